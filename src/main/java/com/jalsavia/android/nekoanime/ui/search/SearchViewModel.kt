/*
 * Holds the search screen's state: the keyword being typed, the outcome of the last search and the
 * kept search records read from the user data. search stores the record before it queries the
 * repository, so the keyword is kept even when the search then fails.
 */
package com.jalsavia.android.nekoanime.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.model.Anime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The keyword, its results (null before a search) and the kept search records. */
class SearchViewModel(
    private val repository: AnimeRepository,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {
    val keyword = MutableStateFlow("")

    /**
     * Null until the first search. A later search replaces it only when it finishes, so the
     * previous results stay visible meanwhile.
     */
    val results = MutableStateFlow<Result<List<Anime>>?>(null)

    /**
     * Each stored record is reduced to its text. Eager sharing with an empty start keeps a list
     * ready before the screen collects it.
     */
    val searchRecords = userDataRepository.userData.map { data -> data.searchRecords.map { it.value } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun onKeywordChange(keyword: String) {
        this.keyword.value = keyword
    }

    /** An empty keyword is not searched. */
    fun search(keyword: String) {
        // isBlank also rejects keywords made only of whitespace, such as "  ".
        if (keyword.isBlank()) return
        // Writing the keyword back puts a tapped record's text into the field.
        this.keyword.value = keyword
        // Each call launches its own coroutine. When two searches overlap, whichever finishes last
        // decides results.
        viewModelScope.launch {
            userDataRepository.addSearchRecord(keyword)
            results.value = runCatching { repository.search(keyword) }
        }
    }
}
