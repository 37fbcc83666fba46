/*
 * Finds an episode's video address with a client of its own. It fetches the episode page on the
 * sites' host and takes the first video element's src as an absolute URL.
 */
package com.jalsavia.android.nekoanime.data.network

import android.content.Context
import com.jalsavia.android.nekoanime.data.network.util.ErrorHandlerInterceptor
import com.jalsavia.android.nekoanime.data.network.util.NetworkException
import com.jalsavia.android.nekoanime.data.network.util.page
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/** The Yhdmzz site's videos: its episode page plays the video in a `<video src>`. */
class YhdmzzVideoSource(context: Context) : VideoDataSource {
    /**
     * A 1 MiB (1 shl 20 bytes) HTTP cache in the app cache dir. The interceptor turns failed
     * requests into NetworkException.
     */
    private val client = OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, "yhdmzz"), 1L shl 20))
        .addInterceptor(ErrorHandlerInterceptor)
        .build()

    override suspend fun getVideoUrl(animeId: Int, episode: Int): String =
        client.page("/yhdmzz/$animeId-$episode").selectFirst("video[src]")?.absUrl("src")
            ?: throw NetworkException("No Yhdmzz video for $animeId-$episode")
}
