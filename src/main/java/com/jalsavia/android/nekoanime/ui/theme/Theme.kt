/*
 * Defines a light and a dark Material 3 color scheme around a pink primary and picks one from the
 * darkTheme flag.
 */
package com.jalsavia.android.nekoanime.ui.theme

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared dark tone. It is the text color of the light scheme and the background and surface of the
 * dark one.
 */
val basicBlack = Color(0xFF1D1B20)
val pink = Color(0xFFD46E92)

private val light = lightColorScheme(primary = pink, secondary = Color(0xFFD49DB0),
    onBackground = basicBlack, onSurface = basicBlack)
private val dark = darkColorScheme(primary = Color(0xFFF2A7C0), secondary = Color(0xFFD49DB0),
    background = basicBlack, surface = basicBlack)

/**
 * Colors not set in a scheme keep that scheme's Material 3 defaults.
 */
@Composable
fun NekoAnimeTheme(darkTheme: Boolean, content: @Composable () -> Unit) =
    MaterialTheme(if (darkTheme) dark else light, content = content)
