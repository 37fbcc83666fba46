/*
 * Shows a heading in bold title large text in the primary colour, then registers the group's
 * restart block.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Bold section heading in the primary colour. Compiled composable form. */
fun StylizedHead(text: String, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(417783129)
    (@Composable {
        // Only vertical padding is set, so the heading stays aligned with its parent's start edge.
        Text(text, Modifier.padding(vertical = 8.dp), MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(AnimeImageContent(text, changed, 1))
}
