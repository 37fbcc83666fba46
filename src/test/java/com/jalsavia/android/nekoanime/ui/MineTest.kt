/*
 * Checks the 我的 page: clearing the cache, the invite link, clearing watch records only after a
 * confirmation, and the theme choice. The tall h1200dp screen and native graphics give room for
 * the page and real pixels for the theme check.
 */
package com.jalsavia.android.nekoanime.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.jalsavia.android.nekoanime.WithSites
import com.jalsavia.android.nekoanime.click
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.db.dao.AnimeDao
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.data.model.WatchRecord
import com.jalsavia.android.nekoanime.singleton
import com.jalsavia.android.nekoanime.until
import com.jalsavia.android.nekoanime.userData
import com.jalsavia.android.nekoanime.userDataRepository
import com.jalsavia.android.nekoanime.waitFor
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest : WithSites() {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use takes the DAO from the component of the application that is running at
     * that moment.
     */
    private val dao get() = singleton.animeDaoProvider.get() as AnimeDao

    @Test
    fun clearCacheEmptiesItWithASnackbarAndInviteOpensTheBrowser() {
        // Loads anime 1 first, so the cache has a row to clear.
        runBlocking { (singleton.animeRepositoryProvider.get() as AnimeRepository).getAnime(1) }
        compose.click("我的")
        compose.click("清除缓存")
        compose.waitFor("缓存已清除")
        // Room returns null once the row is gone. The query runs on Dispatchers.IO to stay off the
        // main thread.
        assertNull(runBlocking(Dispatchers.IO) { dao.get(1) })
        compose.click("邀请好友")
        // Robolectric records the started intent instead of opening anything. The invite only has
        // to start an ACTION_VIEW activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(compose.activity).nextStartedActivity.action)
    }

    @Test
    fun clearWatchRecordsAsksOnlyWhenThereAreRecords() {
        compose.click("我的")
        compose.click("清除观看记录")
        // With no records, the clear button shows no confirmation.
        compose.onNodeWithText("确定清除所有观看记录？").assertDoesNotExist()
        runBlocking { userDataRepository.setWatchRecord(1, WatchRecord(Calendar.getInstance(), 1, mapOf(1 to 5L), linkedMapOf(1 to 2))) }
        // The record showing as Neko Days 第2集 means the page has seen it.
        compose.waitFor("Neko Days 第2集")
        compose.click("清除观看记录")
        compose.click("确定")
        compose.until { userData().watchRecords.isEmpty() }
        // After the confirmation the dialog is gone.
        compose.onNodeWithText("确定清除所有观看记录？").assertDoesNotExist()
    }

    @Test
    fun themeChoiceIsStoredAndApplied() {
        compose.click("我的")
        compose.click("深色")
        compose.until { userData().themeConfig == ThemeConfig.THEME_CONFIG_DARK }
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        // Samples a pixel two in from the right edge at mid height, where background is expected.
        // A luminance below 0.2 means a dark color.
        val background = bitmap.getPixel(view.width - 2, view.height / 2)
        assertTrue(Integer.toHexString(background), Color.luminance(background) < 0.2f)
    }
}
