/*
 * Shows a platform Dialog holding a white, rounded Surface. The message and both buttons come from
 * ConfirmationDialogContent, which is invoked inside the surface with the current composer.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** White dialog with a message and cancel / confirm. Compiled composable form. */
fun ConfirmationDialog(text: String, onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1137720395)
    (@Composable {
        // Pressing back or tapping outside calls onDismiss, the same callback the cancel path
        // receives.
        Dialog(onDismiss) {
            // The 24 dp padding keeps the card off the dialog's edges, and the corners round at 16
            // dp.
            Surface(Modifier.padding(24.dp), RoundedCornerShape(16.dp), Color.White) {
                ConfirmationDialogContent(text, onDismiss, onConfirm, changed, 0)(currentComposer, 0)
            }
        }
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(ConfirmationDialogContent(text, onDismiss, onConfirm, changed, 1))
}
