/*
 * Re-invokes AnimatedRadioButton with the stored modifier, selection, duration and masks each time
 * it gets a Composer. The int argument is not read, and changed gets bit 0 set before
 * updateChangedFlags.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class AnimatedRadioButtonContent(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val durationMillis: Int,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        AnimatedRadioButton(modifier, selected, durationMillis, composer, updateChangedFlags(
                changed or 1), default)
    }
}
