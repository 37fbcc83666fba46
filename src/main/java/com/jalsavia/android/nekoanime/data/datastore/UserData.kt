package com.jalsavia.android.nekoanime.data.datastore

import com.jalsavia.android.nekoanime.data.model.SearchRecord
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.data.model.WatchRecord
import java.util.Calendar
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** What the user keeps: the theme, follows by anime id with their date, searches newest first, a watch record per anime id. */
@Serializable
data class UserData(
    val themeConfig: ThemeConfig = ThemeConfig.THEME_CONFIG_FOLLOW_SYSTEM,
    val followedAnime: Map<Int, @Contextual Calendar> = emptyMap(),
    val searchRecords: List<@Contextual SearchRecord> = emptyList(),
    val watchRecords: Map<Int, @Contextual WatchRecord> = emptyMap(),
)
