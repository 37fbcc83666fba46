/*
 * Keeps the chosen category value, the options the site returns with each load, and that
 * category's anime. The init block loads the first list, and each select resets the list to null
 * before filling it from the repository in viewModelScope.
 */
package com.jalsavia.android.nekoanime.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.model.AnimeShell
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The site's category options (label to value) and the anime of the chosen one ("" is all). */
class CategoryViewModel(private val repository: AnimeRepository) : ViewModel() {
    val selected = MutableStateFlow("")

    val options = MutableStateFlow<List<Pair<String, String>>>(emptyList())

    val animeList = MutableStateFlow<Result<List<AnimeShell>>?>(null)

    init {
        select("")
    }

    fun select(category: Any?) {
        // Anything but a String fails this cast with ClassCastException, so callers must pass an
        // option's value.
        selected.value = category as String
        // Null makes AnimeList show its loading text until the request ends.
        animeList.value = null
        viewModelScope.launch {
            // Options are replaced only on success, so a failed load keeps the previous options
            // while animeList holds the failure.
            animeList.value = runCatching { repository.getCategory(category) }
                .onSuccess { options.value = it.first }.map { it.second }
        }
    }
}
