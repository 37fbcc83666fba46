/*
 * Keeps UserData in a DataStore and changes it only through update. update hands each copy-based
 * transform to updateData, so changes apply one at a time against the latest stored value.
 */
package com.jalsavia.android.nekoanime.data.datastore

import androidx.datastore.core.DataStore
import com.jalsavia.android.nekoanime.data.model.SearchRecord
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.data.model.WatchRecord
import java.util.Calendar

/** Reads and writes the user data file. */
@Suppress("UNCHECKED_CAST")
class UserDataSource(dataStore: DataStore<*>) {
    private val dataStore = dataStore as DataStore<UserData>

    val userData = this.dataStore.data

    suspend fun setThemeConfig(themeConfig: ThemeConfig) = update { it.copy(themeConfig = themeConfig) }

    suspend fun setFollowed(animeId: Int, followed: Boolean) = update {
        // Following stamps the current time, and following again replaces that date. Unfollowing
        // an id that is not followed leaves the map unchanged.
        it.copy(followedAnime = if (followed) it.followedAnime + (animeId to Calendar.getInstance())
                                else it.followedAnime - animeId)
    }

    /** The newest search goes first; searching the same text again moves it to the front. */
    suspend fun addSearchRecord(record: SearchRecord) =
        update { it.copy(searchRecords = listOf(record) + (it.searchRecords - record)) }

    /**
     * A new record for the same anime replaces its old one.
     */
    suspend fun setWatchRecord(animeId: Int, record: WatchRecord) =
        update { it.copy(watchRecords = it.watchRecords + (animeId to record)) }

    suspend fun clearWatchRecords() = update { it.copy(watchRecords = emptyMap()) }

    private suspend fun update(transform: (UserData) -> UserData) {
        dataStore.updateData(transform)
    }
}
