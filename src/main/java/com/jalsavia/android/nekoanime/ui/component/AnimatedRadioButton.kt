/*
 * Draws a radio button on a 20 dp canvas: a fixed outline ring plus a filled dot. The dot's radius
 * follows an animated fraction that tweens over the chosen duration, and both shapes use the
 * theme's primary colour.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.animation.core.*
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Ring whose inner dot grows in when selected. Compiled composable form. */
fun AnimatedRadioButton(modifier: Modifier, selected: Boolean, durationMillis: Int, composer: Composer,
                        changed: Int, default: Int) {
    val c = composer.startRestartGroup(1843256037)
    // Bit 4 of default means durationMillis was not passed, so the tween lasts 300 ms.
    val d = if (default and 4 != 0) 300 else durationMillis
    val p = (@Composable { animateFloatAsState(if (selected) 1f else 0f, tween(d), label = "radio") }
            as Any as (Composer, Int) -> State<Float>)(c, 0).value
    (@Composable {
        val color = MaterialTheme.colorScheme.primary
        Canvas((if (default and 1 != 0) Modifier else modifier).size(20.dp)) {
            // At 20 dp, r is 10 dp. The ring is drawn at 9 dp with a 2 dp stroke, so its outer
            // edge lands on the canvas edge. The dot grows from 0 to 5 dp as p goes from 0 to 1.
            val r = size.minDimension / 2
            drawCircle(color, r - 1.dp.toPx(), style = Stroke(2.dp.toPx()))
            drawCircle(color, r / 2 * p)
        }
    } as Any as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(AnimatedRadioButtonContent(modifier, selected, durationMillis, changed, default))
}
