/*
 * Creates a new view model on each call, chosen by id, and feeds each constructor from the
 * singleton scope's cached providers. Because those providers cache, view models created at
 * different times share the same AnimeRepository and UserDataRepository objects, such as one for
 * the home screen and one for search.
 */
package com.jalsavia.android.nekoanime

import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.domain.GetFollowedAnimeUseCase
import com.jalsavia.android.nekoanime.ui.MainActivityViewModel
import com.jalsavia.android.nekoanime.ui.category.CategoryViewModel
import com.jalsavia.android.nekoanime.ui.home.HomeViewModel
import com.jalsavia.android.nekoanime.ui.mine.MineScreenViewModel
import com.jalsavia.android.nekoanime.ui.player.AnimePlayViewModel
import com.jalsavia.android.nekoanime.ui.schedule.ScheduleViewModel
import com.jalsavia.android.nekoanime.ui.search.SearchViewModel
import com.jalsavia.android.nekoanime.util.NekoAnimeUpdater

import javax.inject.Provider

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`
    constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val id: Int
) : Provider<Any> {
  // Each id selects one view model; the ids are assigned in ViewModelCImpl.
  override fun `get`(): Any {
    // An id outside 0 to 6 throws AssertionError carrying that id. This can happen only if
    // ViewModelCImpl creates a provider with an unlisted id.
    return when (id) {
      0 -> {
        // AnimePlayViewModel receives the application context, not an activity context, so holding
        // it does not tie the view model to one activity.
        AnimePlayViewModel(singletonCImpl.applicationContextModule.applicationContext,
            singletonCImpl.animeRepositoryProvider.get() as AnimeRepository,
            singletonCImpl.userDataRepositoryProvider.get() as UserDataRepository)
      }
      1 -> {
        CategoryViewModel(singletonCImpl.animeRepositoryProvider.get() as AnimeRepository)
      }
      2 -> {
        // HomeViewModel gets the repository both directly and inside GetFollowedAnimeUseCase. Both
        // come from the cached animeRepositoryProvider, so they are the same instance.
        HomeViewModel(singletonCImpl.getFollowedAnimeUseCaseProvider.get() as
            GetFollowedAnimeUseCase,
            singletonCImpl.animeRepositoryProvider.get() as AnimeRepository)
      }
      3 -> {
        MainActivityViewModel(singletonCImpl.userDataRepositoryProvider.get() as
            UserDataRepository,
            singletonCImpl.nekoAnimeUpdaterProvider.get() as NekoAnimeUpdater)
      }
      4 -> {
        MineScreenViewModel(singletonCImpl.applicationContextModule.applicationContext,
            singletonCImpl.animeRepositoryProvider.get() as AnimeRepository,
            singletonCImpl.userDataRepositoryProvider.get() as UserDataRepository,
            singletonCImpl.getFollowedAnimeUseCaseProvider.get() as GetFollowedAnimeUseCase)
      }
      5 -> {
        ScheduleViewModel(singletonCImpl.animeRepositoryProvider.get() as AnimeRepository,
            singletonCImpl.userDataRepositoryProvider.get() as UserDataRepository)
      }
      6 -> {
        SearchViewModel(singletonCImpl.animeRepositoryProvider.get() as AnimeRepository,
            singletonCImpl.userDataRepositoryProvider.get() as UserDataRepository)
      }
      else -> throw AssertionError(id)
    }
  }
}
