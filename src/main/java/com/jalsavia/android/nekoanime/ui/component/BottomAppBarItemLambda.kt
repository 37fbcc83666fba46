/*
 * Computes a value for a bottom bar item from its selected flag and a stored object whose type
 * must match classId. The result comes back as Any, a boxed Float or Boolean. Visibility checks
 * are suppressed across the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.State

// classId 0..2 read the animation progress, any other value reports whether the item should look raised
internal class BottomAppBarItemLambda(
    private val selected: Boolean,
    private val animationProgress: Any,
    private val classId: Int,
) : () -> Any {
    public override fun invoke(): Any =
        when (classId) {
            // animationProgress must be a State holding a Number here, or a cast throws.
            0, 1, 2 -> progress(selected, animationProgress as State<*>)
            else -> selected || (animationProgress as PullRefreshState).position > 0.5f
        }

    /**
     * Selected with a state value of 0.4 gives 0.4f; unselected gives 0f whatever the state holds.
     */
    private fun progress(selected: Boolean, state: State<*>): Float =
        if (selected) (state.value as Number).toFloat() else 0.0f
}
