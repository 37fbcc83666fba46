/*
 * Draws a heart icon whose tint and scale both follow one animated fraction, 0 when not followed
 * and 1 when followed. The fraction is read first and then used by the icon block. After the group
 * ends, a restart block is registered with the scope that endRestartGroup returns.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.*

/** Heart that turns pink, with a small pop halfway, when followed. Compiled composable form. */
fun AnimatedFollowIcon(modifier: Modifier, isFollowed: Boolean, composer: Composer, changed: Int, default: Int) {
    val c = composer.startRestartGroup(-1504327390)
    // p runs from 0 to 1 after following. The scale 1 + p(1 - p) is 1 at both ends and peaks at
    // 1.25 when p is 0.5, which gives the pop.
    val p = (@Composable { animateFloatAsState(if (isFollowed) 1f else 0f, label = "follow") }
            as Any as (Composer, Int) -> State<Float>)(c, 0).value
    (@Composable {
        // Bit 1 of default means no modifier was passed, so the plain Modifier is used instead.
        Icon(Icons.Filled.Favorite, null, (if (default and 1 != 0) Modifier else modifier)
            .scale(1f + p * (1f - p)), tint = lerp(Color.Gray, MaterialTheme.colorScheme.primary, p))
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(AnimatedFollowIconContent(modifier, isFollowed, changed, default))
}
