/*
 * Creates a new RetainedLifecycleImpl on every call, and ActivityRetainedCImpl caches the first
 * one.
 */
package com.jalsavia.android.nekoanime

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

import javax.inject.Provider

class `DaggerNekoAnimeApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` :
    Provider<Any> {
  override fun `get`(): Any = RetainedLifecycleImpl()
}
