/*
 * Wraps two VideoDataSource implementations behind one getVideoUrl call.
 */
package com.jalsavia.android.nekoanime.data.network.di

import com.jalsavia.android.nekoanime.data.network.VideoDataSource
import com.jalsavia.android.nekoanime.data.network.YhdmzzVideoSource
import com.jalsavia.android.nekoanime.data.network.YinghuacdVideoSource
import java.io.IOException

/** The app's video source: asks Yhdmzz first and Yinghuacd when that fails. */
class `NetworkModule$videoDataSource$1`(
    private val yhdmzz: YhdmzzVideoSource,
    private val yinghuacd: YinghuacdVideoSource,
) : VideoDataSource {
    override suspend fun getVideoUrl(animeId: Int, episode: Int): String = try {
        yhdmzz.getVideoUrl(animeId, episode)
    } catch (e: IOException) {
        // Reached on any IOException, which includes NetworkException for a failed request or a
        // page without a video. Other exceptions from the first source pass through, and a second
        // failure reaches the caller.
        yinghuacd.getVideoUrl(animeId, episode)
    }
}
