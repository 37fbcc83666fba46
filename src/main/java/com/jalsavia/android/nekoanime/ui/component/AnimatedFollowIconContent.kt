/*
 * Restart lambda for AnimatedFollowIcon: it stores the modifier, the follow flag and both masks,
 * and on each invoke replays that call with bit 0 of changed set, ignoring i.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class AnimatedFollowIconContent(
    private val modifier: Modifier,
    private val isFollowed: Boolean,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        AnimatedFollowIcon(modifier, isFollowed = isFollowed, composer, updateChangedFlags(changed or 1),
                default)
    }
}
