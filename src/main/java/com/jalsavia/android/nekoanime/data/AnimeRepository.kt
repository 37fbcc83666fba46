package com.jalsavia.android.nekoanime.data

import com.jalsavia.android.nekoanime.data.model.Anime
import com.jalsavia.android.nekoanime.data.network.AnimeDataSource
import com.jalsavia.android.nekoanime.data.network.NetworkDataFetcher
import com.jalsavia.android.nekoanime.data.network.VideoDataSource
import kotlinx.serialization.json.Json
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

/** The anime the screens show: lists straight from the site, details through the Room-backed store. */
class AnimeRepository(
    sourceOfTruth: AnimeSourceOfTruth,
    validator: AnimeDataValidator,
    fetcher: NetworkDataFetcher,
    private val dataSource: AnimeDataSource,
    private val videoDataSource: VideoDataSource,
) {
    // No memory cache: a second read comes from Room while the validator accepts it.
    private val store = StoreBuilder.from(fetcher.fetcher, sourceOfTruth).validator(validator).disableCache().build()

    suspend fun getHomeData() = dataSource.getHomeData()

    suspend fun search(keyword: String) = dataSource.search(keyword)

    suspend fun getWeeklySchedule() = dataSource.getWeeklySchedule()

    suspend fun getCategory(category: String) = dataSource.getCategory(category)

    suspend fun getAnime(id: Int): Anime = Json.decodeFromString(Anime.serializer(), store.get(id).json)

    suspend fun getVideoUrl(animeId: Int, episode: Int) = videoDataSource.getVideoUrl(animeId, episode)

    suspend fun clearAnimeCache() = store.clear()
}
