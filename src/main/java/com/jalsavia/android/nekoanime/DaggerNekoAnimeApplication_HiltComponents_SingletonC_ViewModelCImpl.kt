/*
 * Acts as the view model scope by binding each of seven view model class names to a
 * SwitchingProvider that creates that view model. The providers carry only the singleton scope and
 * a fixed id, so every view model draws its repositories and use cases from the shared singletons.
 * The map returned by getHiltViewModelMap is the table that the view model factory looks up by
 * class name.
 */
package com.jalsavia.android.nekoanime

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl` constructor(
  singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`) :
    ViewModelComponent,
    ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * These providers are not wrapped in DoubleCheck, so every get builds a new view model instance.
   * Ids 0 to 6 must stay in step with the branches in ViewModelCImpl's SwitchingProvider, because
   * a mismatched id would build the wrong view model under a key.
   */
  var animePlayViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      0)

  var categoryViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      1)

  var homeViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      2)

  var mainActivityViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      3)

  var mineScreenViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      4)

  var scheduleViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      5)

  /**
   * Entry order in the map below does not affect lookups. However, ImmutableMap.Builder.build
   * throws IllegalArgumentException on a repeated key, so each class name may appear only once.
   */
  var searchViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      6)

  /**
   * The keys are the ones in ActivityCImpl.getViewModelKeys, each bound to its provider above.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = ImmutableMap.builder<String, Provider<*>>()
      .put("com.jalsavia.android.nekoanime.ui.player.AnimePlayViewModel", animePlayViewModelProvider)
      .put("com.jalsavia.android.nekoanime.ui.category.CategoryViewModel", categoryViewModelProvider)
      .put("com.jalsavia.android.nekoanime.ui.home.HomeViewModel", homeViewModelProvider)
      .put("com.jalsavia.android.nekoanime.ui.MainActivityViewModel", mainActivityViewModelProvider)
      .put("com.jalsavia.android.nekoanime.ui.mine.MineScreenViewModel", mineScreenViewModelProvider)
      .put("com.jalsavia.android.nekoanime.ui.schedule.ScheduleViewModel", scheduleViewModelProvider)
      .put("com.jalsavia.android.nekoanime.ui.search.SearchViewModel", searchViewModelProvider)
      .build() as Map<String, Provider<ViewModel>>
}
