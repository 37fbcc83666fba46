package com.jalsavia.android.nekoanime.data.network

import android.app.Application
import com.jalsavia.android.nekoanime.data.network.di.`NetworkModule$videoDataSource$1`
import com.jalsavia.android.nekoanime.data.network.util.ErrorHandlerInterceptor
import com.jalsavia.android.nekoanime.data.network.util.NetworkException
import com.jalsavia.android.nekoanime.util.NekoAnimeUpdater
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.SiteStandIn

/** The network layer against the site stand-in, joined as the app joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {
    private val site = SiteStandIn()
    /**
     * The interceptor is added so that failures reach the data sources as they would in the app.
     */
    private val client = OkHttpClient.Builder().apply { addInterceptor(ErrorHandlerInterceptor) }.build()
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        site.start()
    }

    @After
    fun tearDown() = site.stop()

    @Test
    fun searchReturnsOnlyMatchingAnime() = runBlocking<Unit> {
        // Neko Days is id 1 and the other match is id 3. Sky Blade, id 2, lacks the word, so it
        // must be left out.
        assertEquals(listOf(1, 3), AnimeDataSource(client).search("neko").map { it.id })
    }

    @Test
    fun videoComesFromFirstSiteElseSecond() = runBlocking<Unit> {
        // Joins the two site sources in the same way the network module does.
        val video =
            `NetworkModule$videoDataSource$1`(YhdmzzVideoSource(context), YinghuacdVideoSource(client))
        // Episode index 0 must come from the first source, a /media/y file. Index 1 must come from
        // the second source, a /media/c file, because the first cannot supply it.
        assertTrue(video.getVideoUrl(1, 0).endsWith("/media/y1-0.mp4"))
        assertTrue(video.getVideoUrl(1, 1).endsWith("/media/c1-1.mp4"))
    }

    @Test
    fun failingSiteReachesCallerAsNetworkException() = runBlocking<Unit> {
        site.failing = true
        // A failing site must surface as NetworkException, not as a raw I/O or HTTP error.
        val error = runCatching { AnimeDataSource(client).getHomeData() }.exceptionOrNull()
        assertTrue(error.toString(), error is NetworkException)
    }

    @Test
    fun updaterTellsNewerVersionFromSame() = runBlocking<Unit> {
        val updater = NekoAnimeUpdater(client, context)
        // 1.0.1 beats the installed versionName by the numeric part-by-part compare. The null
        // expected at 1.0 relies on the installed version being at least 1.0, because a missing
        // versionName counts as "0".
        site.version = "1.0.1"
        assertEquals("1.0.1", updater.checkUpdate()?.version)
        site.version = "1.0"
        assertNull(updater.checkUpdate())
    }
}
