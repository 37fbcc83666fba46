package com.jalsavia.android.nekoanime.data.network

import com.jalsavia.android.nekoanime.data.model.Anime
import org.alvotra.store.store5.Fetcher.Companion.asFlow
import org.mobilenativefoundation.store.store5.Fetcher

/** The store's fetcher: an anime's detail page, fetched once per collection. */
class NetworkDataFetcher(private val dataSource: AnimeDataSource, val videoDataSource: VideoDataSource) {
    val fetcher: Fetcher<Int, Anime> =
        Fetcher.ofFlow(flowFactory = (dataSource::getAnimeDetail as suspend (Int) -> Anime).asFlow())
}
