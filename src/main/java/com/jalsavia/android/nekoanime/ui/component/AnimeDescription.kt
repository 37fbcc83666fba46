/*
 * Shows the description text in the body medium style and the on-surface variant colour, then
 * registers the group's restart block.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.material3.*
import androidx.compose.runtime.*

/** The anime's description. Compiled composable form. */
fun AnimeDescription(text: String, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1959214706)
    (@Composable {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(AnimeImageContent(text, changed, 2))
}
