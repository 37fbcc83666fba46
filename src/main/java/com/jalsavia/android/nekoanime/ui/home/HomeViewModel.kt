/*
 * Holds the two home flows: the followed anime from the use case, and the home list, fetched once
 * when the view model is built.
 */
package com.jalsavia.android.nekoanime.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.model.AnimeShell
import com.jalsavia.android.nekoanime.domain.GetFollowedAnimeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The site's list (null while loading) and the followed anime. */
class HomeViewModel(getFollowedAnime: GetFollowedAnimeUseCase, repository: AnimeRepository) : ViewModel() {
    /**
     * Eagerly starts collecting at construction, so the empty list lasts only until the first
     * emission.
     */
    val followedAnime = getFollowedAnime().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val animeList = MutableStateFlow<Result<List<AnimeShell>>?>(null)

    init {
        // runCatching turns any thrown error into a failed Result, and nothing retries the load.
        viewModelScope.launch { animeList.value = runCatching { repository.getHomeData() } }
    }
}
