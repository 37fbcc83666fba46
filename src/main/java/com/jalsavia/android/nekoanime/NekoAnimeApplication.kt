/*
 * Starts the application's dependency graph. The component manager builds the root component from
 * this application's context, and onCreate injects the application from that component.
 */
package com.jalsavia.android.nekoanime

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The application: Hilt's ApplicationComponentManager builds and holds the singleton component. */
class NekoAnimeApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        DaggerNekoAnimeApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this)).build()
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection comes before super.onCreate, so injected members are ready before the framework's
     * own startup continues.
     */
    override fun onCreate() {
        (generatedComponent() as NekoAnimeApplication_GeneratedInjector).injectNekoAnimeApplication(this)
        super.onCreate()
    }
}
