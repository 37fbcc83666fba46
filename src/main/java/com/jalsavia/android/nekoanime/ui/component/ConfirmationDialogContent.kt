/*
 * Either lays out the body of a confirmation dialog, a message above two tappable labels, or
 * re-invokes ConfirmationDialog with the stored text and callbacks. For classId 0 the layout runs
 * directly with the composer and i received here. The stored dirty mask is used only by the other
 * branch, which sets its bit 0 before updateChangedFlags.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.jalsavia.android.nekoanime.ui.theme.basicBlack
import com.jalsavia.android.nekoanime.ui.theme.pink

// classId 0 draws the dialog body, any other value calls ConfirmationDialog itself
internal class ConfirmationDialogContent(
    private val text: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val dirty: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        when (classId) {
            // The composable lambda is cast to a plain (Composer, Int) function so it can be
            // called at once with the composer and i passed to invoke.
            0 -> (@androidx.compose.runtime.Composable { Column(verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.End) {
                // The message spans the full width, so the column's End alignment moves only the
                // button row to the trailing edge.
                Text(
                    text,
                    Modifier.fillMaxWidth(),
                    color = basicBlack,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The two labels sit 30.dp apart at the top of the row.
                Row(horizontalArrangement = Arrangement.spacedBy(30.dp),
                        verticalAlignment = Alignment.Top) {
                    // The first label runs onDismiss. indication = null drops any press feedback,
                    // and the remembered interaction source stays the same across recompositions.
                    Text(
                        "取消",
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.Button,
                            onClick = onDismiss,
                        ),
                        color = Color(0xFFD49DB0),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The second label runs onConfirm. It is styled like the first but in pink,
                    // and it keeps its own remembered source.
                    Text(
                        "确定",
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.Button,
                            onClick = onConfirm,
                        ),
                        color = pink,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } } as Any as (Composer, Int) -> Unit)(composer, i)
            else -> ConfirmationDialog(text, onDismiss, onConfirm, composer,
                    updateChangedFlags(dirty or 1))
        }
    }
}
