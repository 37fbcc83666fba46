/*
 * Builds an activity-scoped component on top of the singleton and activity-retained component
 * implementations it was created with.
 */
package com.jalsavia.android.nekoanime

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityCBuilder` constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`) :
    ActivityComponentBuilder {
  /**
   * This must be set before build(). build() checks that it is set, but passes only the two parent
   * components to the component it builds.
   */
  private var activity: Activity? = null

  override fun activity(activity: Activity): ActivityComponentBuilder =
      apply { this.activity = Preconditions.checkNotNull(activity) }

  override fun build(): ActivityComponent {
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl,
        activityRetainedCImpl)
  }
}
