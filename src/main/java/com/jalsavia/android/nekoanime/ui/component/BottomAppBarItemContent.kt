/*
 * Keeps every argument of one BottomAppBarItem call, click callback and icon id included, and
 * repeats that call when invoked with a Composer. Changed passes through updateChangedFlags with
 * bit 0 set, and i is not read.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class BottomAppBarItemContent(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val iconId: Int,
    private val label: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        BottomAppBarItem(selected, onClick, iconId, label, modifier, composer, updateChangedFlags(changed or 1),
                default)
    }
}
