/*
 * Derives the profile state from the user data and follow flows, each one a StateFlow started
 * eagerly in viewModelScope. Theme changes, cache clearing and record clearing are written back
 * through the repositories. history is built from watchRecords, so any change to the records
 * rebuilds the whole history list.
 */
package com.jalsavia.android.nekoanime.ui.mine

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.domain.GetFollowedAnimeUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Follows, watch history (name to anime id, newest first), the theme, and clearing caches and records. */
class MineScreenViewModel(
    private val context: Context,
    private val repository: AnimeRepository,
    private val userDataRepository: UserDataRepository,
    getFollowedAnime: GetFollowedAnimeUseCase,
) : ViewModel() {
    val followedAnime = getFollowedAnime().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The theme reads as FOLLOW_SYSTEM until userData first emits.
     */
    val themeConfig = userDataRepository.userData.map { it.themeConfig }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeConfig.THEME_CONFIG_FOLLOW_SYSTEM)

    val watchRecords = userDataRepository.userData.map { it.watchRecords }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Each record costs one getAnime call in this suspending map. A failed call falls back to the
     * id, so id 42 shows as #42. recentEpisode is shown plus one, so a stored 0 reads as episode
     * 1.
     */
    val history = watchRecords.map { records ->
        records.entries.sortedByDescending { it.value.date }.map { (id, record) ->
            val name = runCatching { repository.getAnime(id).name }.getOrDefault("#$id")
            "$name 第${record.recentEpisode + 1}集" to id
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun setThemeConfig(themeConfig: ThemeConfig) {
        viewModelScope.launch { userDataRepository.setThemeConfig(themeConfig) }
    }

    /** Empties the anime cache and the image cache, then runs onCleared. */
    fun clearAnimeCache(onCleared: suspend () -> Unit) {
        viewModelScope.launch {
            repository.clearAnimeCache()
            // coil's memoryCache and diskCache are nullable, and a loader without one skips that
            // step.
            context.imageLoader.memoryCache?.clear()
            context.imageLoader.diskCache?.clear()
            // Runs only after all three clears finish. A failure in any of them ends the coroutine
            // before this call.
            onCleared()
        }
    }

    fun clearWatchRecords() {
        viewModelScope.launch { userDataRepository.clearWatchRecords() }
    }
}
