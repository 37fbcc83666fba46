/*
 * Provides the scope that sits between the singleton scope and each activity scope and outlives a
 * single activity instance, for example across configuration changes. It keeps one retained
 * lifecycle object for as long as it lives. It hands out activity builders that link each new
 * activity scope back to itself and to the singleton scope.
 */
package com.jalsavia.android.nekoanime

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

import javax.inject.Provider

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl` constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`) :
    ActivityRetainedComponent,
    ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  val activityRetainedCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * DoubleCheck caches the first RetainedLifecycleImpl it receives, so
   * getActivityRetainedLifecycle returns that same object on every call within this scope.
   */
  var provideActivityRetainedLifecycleProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())

  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl,
      activityRetainedCImpl)

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle
}
