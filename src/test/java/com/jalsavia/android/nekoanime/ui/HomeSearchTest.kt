package com.jalsavia.android.nekoanime.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.AnnotatedString
import com.jalsavia.android.nekoanime.WithSites
import com.jalsavia.android.nekoanime.click
import com.jalsavia.android.nekoanime.data.model.SearchRecord
import com.jalsavia.android.nekoanime.userData
import com.jalsavia.android.nekoanime.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSearchTest : WithSites() {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeListsTheSiteAnime() {
        compose.waitFor("Neko Days")
        compose.waitFor("Sky Blade")
    }

    @Test
    fun searchShowsOnlyMatchingAnimeAndKeepsTheRecord() {
        // The first 搜索 opens the search screen. The second presses the search button with an empty
        // field, which must store no record.
        compose.click("搜索")
        compose.click("搜索")
        assertEquals(emptyList<SearchRecord>(), userData().searchRecords)
        // hasSetTextAction finds the search text field.
        compose.onNode(hasSetTextAction()).performTextInput("neko")
        compose.click("搜索")
        // Kuro Neko Club shows only among the results, so waiting for it waits for the search to
        // finish.
        compose.waitFor("Kuro Neko Club")
        compose.onNodeWithText("Neko Days").assertExists()
        compose.onNodeWithText("Sky Blade").assertDoesNotExist()
        // Only the non-empty keyword was recorded.
        assertEquals(listOf(SearchRecord("neko")), userData().searchRecords)
        // Clearing must empty the field and leave it focused.
        compose.click("清除")
        compose.onNode(hasSetTextAction()).assertIsFocused()
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
    }

    @Test
    fun bottomBarSwitchesScreens() {
        // Each tab is confirmed by waiting for a text that only that tab shows.
        compose.click("时间表")
        compose.waitFor("周一")
        compose.click("分类")
        compose.waitFor("Romance")
        compose.click("我的")
        compose.waitFor("我的追番")
        compose.click("首页")
        compose.waitFor("Neko Days")
    }
}
