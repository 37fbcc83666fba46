/*
 * Builds the activity-retained component on top of the singleton component implementation. It
 * takes no other input, so build() may be called straight away, and each call constructs a new
 * component.
 */
package com.jalsavia.android.nekoanime

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder` constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`) :
    ActivityRetainedComponentBuilder {
  override fun build(): ActivityRetainedComponent =
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
}
