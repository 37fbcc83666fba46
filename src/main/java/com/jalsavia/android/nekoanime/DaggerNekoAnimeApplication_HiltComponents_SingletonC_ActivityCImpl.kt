/*
 * Serves as the dependency scope for one activity and the source of its view model factory. It
 * holds the singleton and retained scopes it was built from, reports which view model classes can
 * be injected, and assembles the factory that later creates them. The view model path runs from
 * getHiltInternalFactoryFactory through getViewModelComponentBuilder into a ViewModelCBuilder.
 * That builder carries the same two parent scopes, so every view model built for this activity
 * takes its dependencies from the one singleton scope.
 */
package com.jalsavia.android.nekoanime

import com.google.common.collect.ImmutableSet
import com.jalsavia.android.nekoanime.ui.MainActivity
import com.jalsavia.android.nekoanime.ui.MainActivity_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityCImpl` constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`) :
    ActivityComponent,
    MainActivity_GeneratedInjector,
    ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {
  /**
   * Lists seven fully qualified class names, one for each view model in ViewModelCImpl's map. A
   * new view model needs its name added here and a matching key and provider id added there.
   */
  override fun getViewModelKeys(): ImmutableSet<String> = ImmutableSet.of(
      "com.jalsavia.android.nekoanime.ui.player.AnimePlayViewModel",
      "com.jalsavia.android.nekoanime.ui.category.CategoryViewModel",
      "com.jalsavia.android.nekoanime.ui.home.HomeViewModel",
      "com.jalsavia.android.nekoanime.ui.MainActivityViewModel",
      "com.jalsavia.android.nekoanime.ui.mine.MineScreenViewModel",
      "com.jalsavia.android.nekoanime.ui.schedule.ScheduleViewModel",
      "com.jalsavia.android.nekoanime.ui.search.SearchViewModel")

  override fun injectMainActivity(mainActivity: MainActivity) {
  }

  override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
      getViewModelComponentBuilder())

  /**
   * Each call returns a new builder that receives this activity's singleton and retained parents
   * rather than the activity scope itself.
   */
  override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl,
      activityRetainedCImpl)
}
