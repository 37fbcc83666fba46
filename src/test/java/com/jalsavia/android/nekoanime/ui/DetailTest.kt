package com.jalsavia.android.nekoanime.ui

import android.content.pm.ActivityInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.jalsavia.android.nekoanime.WithSites
import com.jalsavia.android.nekoanime.click
import com.jalsavia.android.nekoanime.find
import com.jalsavia.android.nekoanime.data.network.util.Sites
import com.jalsavia.android.nekoanime.until
import com.jalsavia.android.nekoanime.userData
import com.jalsavia.android.nekoanime.userDataRepository
import com.jalsavia.android.nekoanime.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailTest : WithSites() {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Matches by substring, so any failure message containing 播放失败 counts.
     */
    private fun failed() = compose.onAllNodesWithText("播放失败", substring = true).fetchSemanticsNodes()

    /**
     * Waits until no node shows the text, which means the list has been filtered again.
     */
    private fun gone(text: String) = compose.until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun scheduleFilterListsOnlyFollowedAnime() {
        // Follows only id 2, Sky Blade, so the followed filter must drop Neko Days and keep Sky
        // Blade.
        runBlocking { userDataRepository.setFollowed(2, true) }
        compose.click("时间表")
        compose.waitFor("Neko Days")
        compose.click("已追番")
        gone("Neko Days")
        compose.waitFor("Sky Blade")
    }

    @Test
    fun categoryChoiceListsOnlyThatCategory() {
        compose.click("分类")
        compose.waitFor("Neko Days")
        // Neko Days must not be in Action, and Sky Blade must be.
        compose.click("Action")
        gone("Neko Days")
        compose.waitFor("Sky Blade")
    }

    @Test
    fun playerPlaysTheEpisodeFollowsAndKeepsTheWatchRecord() {
        compose.click("Neko Days")
        compose.waitFor("A cat café and its regulars.")
        compose.waitFor("Ep 2")
        // Failing the site before Ep 1 is tapped makes that episode's video lookup fail, which the
        // page reports with 播放失败.
        site.failing = true
        compose.onNodeWithText("Ep 1").performScrollTo().performClick()
        compose.until { failed().isNotEmpty() }
        site.failing = false
        compose.onNodeWithText("Ep 2").performScrollTo().performClick() // only Yinghuacd has it
        // PlayerView is a classic View, not a Compose node, so it is found by walking the window's
        // view tree.
        val player = compose.activity.window.decorView.find<PlayerView>()!!.player!!
        // Waits until the player holds the second source's file for episode index 1.
        compose.until { player.currentMediaItem?.localConfiguration?.uri.toString() == Sites.base + "/media/c1-1.mp4" }
        assertEquals(0, failed().size) // the earlier episode's error is gone
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED) // to the background
        // Going to the background must store the record. recentEpisode 1 is the index of Ep 2.
        compose.until { userData().watchRecords[1]?.recentEpisode == 1 }
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        runBlocking { userDataRepository.clearWatchRecords() } // leaving stores it anew
        // 追番 is the follow button's content description. After the tap the same button reads 已追番.
        compose.onNodeWithContentDescription("追番").performClick()
        compose.until { 1 in userData().followedAnime }
        compose.onNodeWithContentDescription("已追番").assertExists()
        // Going back stores the record again. Only Ep 2, index 1, has a saved position, because Ep
        // 1 never played.
        compose.click("返回")
        compose.until { userData().watchRecords[1]?.recentEpisode == 1 }
        assertEquals(setOf(1), userData().watchRecords.getValue(1).positions.keys)
        // After leaving the player, the activity must be back in portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, compose.activity.requestedOrientation)
        compose.onNodeWithText("A cat café and its regulars.").assertDoesNotExist()
    }
}
