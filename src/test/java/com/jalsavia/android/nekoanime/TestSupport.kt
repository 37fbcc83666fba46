package com.jalsavia.android.nekoanime

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.datastore.UserData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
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

/** The stored user data, once the main looper has run what it holds (DataStore runs its updates there). */
fun userData(): UserData {
    ShadowLooper.idleMainLooper()
    return runBlocking { userDataRepository.userData.first() }
}

/** Waits for [condition], running the main looper in between (the app's coroutines resume there). */
fun ComposeTestRule.until(condition: () -> Boolean) =
    waitUntil(5_000) { ShadowLooper.idleMainLooper(); condition() }

fun ComposeTestRule.waitFor(text: String) = until { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** The first view of type [T] in this view's tree. */
inline fun <reified T : View> View.find(): T? = find(T::class.java) as T?

fun View.find(type: Class<*>): View? =
    takeIf { type.isInstance(it) } ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type) }

fun ComposeTestRule.click(text: String) {
    waitFor(text)
    onNodeWithText(text).performClick()
    waitForIdle()
}
