/*
 * Shows one anime as a full-width clickable row: the fixed-size cover, then name and status
 * stacked to its right. The click handler comes from ExpandAnimeCardClick, as on the grid card,
 * and the restart block is registered after the group ends.
 */
package com.jalsavia.android.nekoanime.ui.schedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import com.jalsavia.android.nekoanime.data.model.AnimeShell
import com.jalsavia.android.nekoanime.ui.component.*

/** Schedule row: cover, then name over status; a click passes the id. Compiled composable form. */
fun ScheduleItem(modifier: Modifier, anime: AnimeShell, onClick: (Any) -> Unit, composer: Composer,
                 changed: Int, default: Int) {
    val c = composer.startRestartGroup(1520317282)
    (@Composable {
        // Bit 1 of default means no modifier was passed. fillMaxWidth comes before padding, so the
        // 8 dp inset lies inside the full width.
        Row((if (default and 1 != 0) Modifier else modifier).clickable(onClick = ExpandAnimeCardClick(onClick, anime))
            .fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            AnimeImage(anime.imageUrl, currentComposer, 0)
            // The 12 dp start padding separates the text from the 120 dp cover.
            Column(Modifier.padding(start = 12.dp)) {
                Text(anime.name, style = MaterialTheme.typography.titleMedium)
                Text(anime.status, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
            }
        }
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(ExpandAnimeCardContent(modifier, anime, onClick, changed, default, 1))
}
