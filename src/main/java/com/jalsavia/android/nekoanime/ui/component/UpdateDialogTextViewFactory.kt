/*
 * Creates a new TextView for each Context passed in, adding 20 pixels of extra space between lines
 * with no scaling.
 */
package com.jalsavia.android.nekoanime.ui.component

import android.content.Context
import android.widget.TextView

internal object UpdateDialogTextViewFactory : (Context) -> TextView {
  public override fun invoke(context: Context): TextView {
    val view: TextView = TextView(context)
    view.setLineSpacing(20.0f, 1.0f)
    return view
  }
}
