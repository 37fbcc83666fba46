/*
 * Runs the app once and records what it shows rather than checking behavior. It waits for loading
 * to end and for the covers on screen to reach coil's memory cache. Then it prints every text node
 * and saves a screenshot. Native graphics mode makes Robolectric draw real pixels, so the saved
 * PNG shows the screen.
 */
package com.jalsavia.android.nekoanime

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import coil.imageLoader
import com.jalsavia.android.nekoanime.data.network.util.Sites
import com.jalsavia.android.nekoanime.ui.MainActivity
import java.io.FileOutputStream
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The README's start command: MainActivity with the sites' stand-in; prints the screen's texts and saves target/screenshot.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : WithSites() {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Allows up to 10 seconds for every 加载中… placeholder to disappear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("加载中…").fetchSemanticsNodes().isEmpty() }
        // the covers of the anime on screen, once coil has loaded them into its memory cache
        val cache = compose.activity.imageLoader.memoryCache!!
        // until runs the main looper between checks, so pending loads can finish while it waits.
        compose.until {
            // Only anime whose name is on screen must have their cover cached, so entries off
            // screen do not hold up the wait. A cover counts as loaded when its absolute URL,
            // Sites.base plus the image path, is a cache key.
            val loaded = cache.keys.map { it.key }
            site.data.anime.filter { compose.onAllNodesWithText(it.name).fetchSemanticsNodes().isNotEmpty() }
                .all { Sites.base + it.image in loaded }
        }
        // Passing true selects the unmerged tree, so texts inside merged nodes are listed one by
        // one.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
            .forEach { println("screen: " + it.config[SemanticsProperties.Text].joinToString()) }
        val view = compose.activity.window.decorView
        // A bitmap the size of the whole window. Views must be drawn on the UI thread, hence
        // runOnUiThread.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        // The path is relative to the test run's working directory. use closes the stream once the
        // PNG is written.
        FileOutputStream("target/screenshot.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
