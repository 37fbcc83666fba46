/*
 * Loads a cover from a URL with coil's AsyncImage at one fixed size, cropped to fill and clipped
 * to rounded corners. Grid cards, schedule rows and the player page all use it.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** Portrait cover loaded by coil. Compiled composable form. */
fun AnimeImage(imageUrl: String, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-726374819)
    (@Composable {
        // A width of 120 dp at ratio 0.75 gives a 120 by 160 dp box. Crop fills that box and trims
        // whatever overflows.
        AsyncImage(imageUrl, null, Modifier.width(120.dp).aspectRatio(0.75f).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop)
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(AnimeImageContent(imageUrl, changed, 0))
}
