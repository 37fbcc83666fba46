/*
 * Shows one anime as a clickable column of cover, one-line name and status. The click handler is
 * built by ExpandAnimeCardClick from onClick and the anime, and the restart block is registered
 * once the group ends.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalsavia.android.nekoanime.data.model.AnimeShell

/** Grid card: cover, one-line name, status; a click passes the id. Compiled composable form. */
fun ExpandAnimeCard(modifier: Modifier, anime: AnimeShell, onClick: (Any) -> Unit, composer: Composer,
                    changed: Int, default: Int) {
    val c = composer.startRestartGroup(-2087561943)
    (@Composable {
        // Bit 1 of default means no modifier was passed. The card is 128 dp wide less 4 dp padding
        // on each side, which leaves 120 dp, exactly the cover's width. Padding follows clickable,
        // so the padded edge is also tappable.
        Column((if (default and 1 != 0) Modifier else modifier).clickable(onClick = ExpandAnimeCardClick(onClick, anime))
            .width(128.dp).padding(4.dp)) {
            AnimeImage(anime.imageUrl, currentComposer, 0)
            Text(anime.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            Text(anime.status, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
        }
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(ExpandAnimeCardContent(modifier, anime, onClick, changed, default, 0))
}
