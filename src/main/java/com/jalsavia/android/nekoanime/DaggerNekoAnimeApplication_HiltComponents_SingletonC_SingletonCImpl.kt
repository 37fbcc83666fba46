/*
 * Acts as the application-wide dependency scope, with one lazily created, cached provider for each
 * shared object. These range from the database and HTTP client up to the repositories, the
 * followed-anime use case and the updater. Each provider wraps a SwitchingProvider that receives
 * this instance and a numeric id. That provider reads sibling fields only when asked for a value,
 * so objects are built on first request in dependency order, not in declaration order. The
 * retained, activity and view model scopes reach these singletons through the reference that
 * retainedComponentBuilder passes down.
 */
package com.jalsavia.android.nekoanime

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

import javax.inject.Provider

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl` constructor(
  val applicationContextModule: ApplicationContextModule) :
    NekoAnimeApplication_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * This self-reference is given to every SwitchingProvider below and to the retained builder, so
   * they can read this scope's provider fields.
   */
  val singletonCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * Ids need not follow declaration order. For example, the first get on animeRepositoryProvider
   * (id 0) asks for the source of truth (1), which asks for the DAO (2), which asks for this
   * database (3). The database is therefore built first, and DoubleCheck keeps it for later
   * callers.
   */
  var animeDatabaseProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      3))

  var animeDaoProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      2))

  var animeSourceOfTruthProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      1))

  var animeDataValidatorProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      4))

  var okHttpClientProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      6))

  var videoDataSourceProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      7))

  var networkDataFetcherProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      5))

  var animeRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      0))

  var dataStoreProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      10))

  var userDataSourceProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      9))

  var userDataRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      8))

  var getFollowedAnimeUseCaseProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      11))

  var nekoAnimeUpdaterProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl,
      12))

  override fun injectNekoAnimeApplication(nekoAnimeApplication: NekoAnimeApplication) {
  }

  /**
   * Each call returns a new builder, but every retained scope built from it shares this one
   * singleton scope and its cached objects.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)
}
