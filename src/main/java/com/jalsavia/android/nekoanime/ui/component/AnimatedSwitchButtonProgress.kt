/*
 * Progress supplier that returns 1.0f on every call, whatever the state.
 */
package com.jalsavia.android.nekoanime.ui.component

internal object AnimatedSwitchButtonProgress : () -> Float {
  public override fun invoke(): Float = 1.0f
}
