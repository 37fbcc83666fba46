package com.jalsavia.android.nekoanime.ui

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.jalsavia.android.nekoanime.WithSites
import com.jalsavia.android.nekoanime.find
import com.jalsavia.android.nekoanime.until
import com.jalsavia.android.nekoanime.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** What the app shows as it starts, by what the sites answer. */
@RunWith(RobolectricTestRunner::class)
class StartupTest : WithSites() {
    @get:Rule val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun updateDialogShowsTheNotesOnlyForANewerVersion() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor("Neko Days")
            // At the 1.0 that WithSites sets, no update is offered.
            assertEquals(false, shown("发现新版本"))
        }
        // 2.0 is newer than the installed version, so the next launch must show the dialog with
        // the version in its title.
        site.version = "2.0"
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor("发现新版本 2.0")
            // The notes are the first TextView found in the newest dialog's window.
            val notes = ShadowDialog.getLatestDialog().window!!.decorView.find<TextView>()!!.text
            assertEquals("Faster search and a new schedule page.", notes.toString())
        }
    }

    @Test
    fun aFailingSiteShowsAnError() {
        site.failing = true
        // A failing site must show 加载失败 on the home page.
        ActivityScenario.launch(MainActivity::class.java).use { compose.until { shown("加载失败") } }
    }
}
