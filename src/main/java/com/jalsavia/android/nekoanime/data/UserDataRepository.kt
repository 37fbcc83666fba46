/*
 * Passes each user-data read and change straight through to UserDataSource. Its only work of its
 * own is wrapping a search keyword in a SearchRecord.
 */
package com.jalsavia.android.nekoanime.data

import com.jalsavia.android.nekoanime.data.datastore.UserDataSource
import com.jalsavia.android.nekoanime.data.model.SearchRecord
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.data.model.WatchRecord

/** The user data the view models read and change. */
class UserDataRepository(private val userDataSource: UserDataSource) {
    /**
     * A flow of the whole UserData, which emits again after each change made below.
     */
    val userData = userDataSource.userData

    suspend fun setThemeConfig(themeConfig: ThemeConfig) = userDataSource.setThemeConfig(themeConfig)

    suspend fun setFollowed(animeId: Int, followed: Boolean) = userDataSource.setFollowed(animeId, followed)

    suspend fun addSearchRecord(keyword: String) = userDataSource.addSearchRecord(SearchRecord(keyword))

    suspend fun setWatchRecord(animeId: Int, record: WatchRecord) = userDataSource.setWatchRecord(animeId, record)

    suspend fun clearWatchRecords() = userDataSource.clearWatchRecords()
}
