/*
 * Draws one bottom bar entry as a clickable column holding an icon over a label. State s animates
 * toward 1 when the item is selected, and three values derived from it drive the icon scale, label
 * alpha and label lift. The colour switches at once between primary and gray.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Icon over label; a selected item grows, brightens and lifts. Compiled composable form. */
fun BottomAppBarItem(selected: Boolean, onClick: () -> Unit, iconId: Int, label: String, modifier: Modifier,
                     composer: Composer, changed: Int, default: Int) {
    val c = composer.startRestartGroup(-258195604)
    val s = (@Composable { animateFloatAsState(if (selected) 1f else 0f, label = "item") }
            as Any as (Composer, Int) -> State<Float>)(c, 0)
    val (scale, alpha, lift) = List(3) { BottomAppBarItemLambda(selected, s, it)() as Float }
    (@Composable {
        val color = if (selected) MaterialTheme.colorScheme.primary else Color.Gray
        // Bit 16 of default means no modifier was passed. Padding comes after clickable, so the 4
        // dp edge counts as touch area.
        Column((if (default and 16 != 0) Modifier else modifier).clickable(onClick = onClick).padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // At 1 the icon is drawn 1.2 times its size.
            Icon(painterResource(iconId), null, Modifier.scale(1f + 0.2f * scale), color)
            // At 1 the label goes from alpha 0.7 to fully opaque and rises 2 dp.
            Text(label, Modifier.alpha(0.7f + 0.3f * alpha).offset(y = (-2 * lift).dp), color,
                style = MaterialTheme.typography.labelSmall)
        }
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(BottomAppBarItemContent(selected, onClick, iconId, label, modifier, changed, default))
}
