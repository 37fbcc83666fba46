package com.jalsavia.android.nekoanime

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.datastore.UserData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import stubs.SiteStandIn

/** Starts the sites' stand-in before the app of a test class starts. */
open class WithSites {
    companion object {
        val site = SiteStandIn()

        @JvmStatic @BeforeClass
        fun startSites() {
            site.failing = false
            site.version = "1.0"
            site.start()
        }
    }
}

/** The singleton component of the running application. */
val singleton get() = (RuntimeEnvironment.getApplication() as NekoAnimeApplication).generatedComponent()
    as `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`

val userDataRepository get() = singleton.userDataRepositoryProvider.get() as UserDataRepository

fun userData(): UserData = runBlocking { userDataRepository.userData.first() }

fun AndroidComposeTestRule<*, *>.waitFor(text: String) =
    waitUntil(5_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun AndroidComposeTestRule<*, *>.click(text: String) {
    waitFor(text)
    onNodeWithText(text).performClick()
    waitForIdle()
}
