/*
 * Builds the root component: builder() returns a fresh Builder, which must be given the
 * application context module before build() returns the singleton component implementation.
 */
package com.jalsavia.android.nekoanime

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions

/** Builds the root component from the application context module. */
class DaggerNekoAnimeApplication_HiltComponents_SingletonC private constructor() {
  class Builder {
    private var applicationContextModule: ApplicationContextModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder =
        apply { this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule) }

    fun build(): Any {
      // build() fails here if applicationContextModule was never called, so the !! on the next
      // line cannot meet a null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
      return `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`(applicationContextModule!!)
    }
  }

  companion object {
    @JvmStatic fun builder(): Builder = Builder()
  }
}
