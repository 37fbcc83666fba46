/*
 * Builds a view-model component from the singleton and activity-retained component
 * implementations. The caller must set both a saved-state handle and a view-model lifecycle before
 * build(). Each setter rejects null at once, and build() fails if either setter was skipped.
 */
package com.jalsavia.android.nekoanime

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCBuilder` constructor(
  val singletonCImpl: `DaggerNekoAnimeApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl:
      `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`) :
    ViewModelComponentBuilder {
  private var savedStateHandle: SavedStateHandle? = null

  private var viewModelLifecycle: ViewModelLifecycle? = null

  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
      apply { savedStateHandle = Preconditions.checkNotNull(handle) }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
      apply { this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle) }

  override fun build(): ViewModelComponent {
    // Both checks run before construction, so a missing input fails here. The two values
    // themselves are not handed to the new component.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    return `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl,
        activityRetainedCImpl)
  }
}
