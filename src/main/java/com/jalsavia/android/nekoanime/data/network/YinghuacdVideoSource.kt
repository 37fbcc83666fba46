package com.jalsavia.android.nekoanime.data.network

import com.jalsavia.android.nekoanime.data.network.util.NetworkException
import com.jalsavia.android.nekoanime.data.network.util.page
import okhttp3.OkHttpClient

/** The Yinghuacd site's videos: its episode page names the video in `#play[data-vurl]`. */
class YinghuacdVideoSource(private val client: OkHttpClient) : VideoDataSource {
    override suspend fun getVideoUrl(animeId: Int, episode: Int): String =
        client.page("/yinghuacd/$animeId-$episode").selectFirst("#play[data-vurl]")?.absUrl("data-vurl")
            ?: throw NetworkException("No Yinghuacd video for $animeId-$episode")
}
