/*
 * Loads the weekly schedule once, when the view model is created, and exposes it filtered by the
 * chosen filter type. The raw result is kept in week. schedule rebuilds from it whenever week,
 * filterType or the user's data changes, so switching the filter or following an anime needs no
 * new load.
 */
package com.jalsavia.android.nekoanime.ui.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.model.AnimeShell
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The week's schedule by weekday (Monday = 1), all of it or only the followed anime. */
class ScheduleViewModel(repository: AnimeRepository, userDataRepository: UserDataRepository) : ViewModel() {
    /**
     * Public and mutable, and also set through setFilterType. The combine below reads it either
     * way.
     */
    val filterType = MutableStateFlow(ScheduleFilterType.ALL)

    /**
     * Null until the load finishes. A failed load is kept as a failed Result rather than thrown.
     */
    private val week = MutableStateFlow<Result<Map<Int, List<AnimeShell>>>?>(null)

    /**
     * Stays null while loading, and a failure passes through unchanged because Result.map only
     * touches a success. Any filter other than ALL keeps only followed ids, and every day keeps
     * its key. For example, Monday holding ids 1 and 2 with only 2 followed becomes Monday -> [2],
     * and a day with nothing followed maps to an empty list.
     */
    val schedule = combine(week, filterType, userDataRepository.userData) { week, filter, userData ->
        week?.map { days ->
            if (filter == ScheduleFilterType.ALL) days
            else days.mapValues { (_, anime) -> anime.filter { it.id in userData.followedAnime } }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // runCatching turns an exception from the repository into a failed Result, which the
        // screen can show instead of crashing.
        viewModelScope.launch { week.value = runCatching { repository.getWeeklySchedule() } }
    }

    fun setFilterType(filterType: ScheduleFilterType) {
        this.filterType.value = filterType
    }
}
