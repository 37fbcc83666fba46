package com.jalsavia.android.nekoanime

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * View model component. Its providers are plain switching providers with no DoubleCheck, so each
 * call to get() yields a fresh view model.
 */
class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl` constructor(
  singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`) :
    ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * Each field's id must match the branch that builds the same class in the switching provider.
   * Swapping two ids would hand back the wrong view model with no compile-time error, because
   * every result is typed as Any.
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

  var searchViewModelProvider: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl,
      6)
}
