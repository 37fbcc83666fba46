/*
 * Hosts the whole Compose UI. The activity gets its component through ActivityComponentManager and
 * injects itself in onCreate before the superclass call. It routes view-model creation through
 * Hilt's activity factory. Its content reads the stored theme choice from MainActivityViewModel
 * and picks light or dark before drawing NekoAnimeApp.
 */
package com.jalsavia.android.nekoanime.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.ui.theme.NekoAnimeTheme
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The one activity: joined to the components through Hilt's ActivityComponentManager. */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Created on first use rather than at construction.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    // by viewModels(), with its extras lambda (id 17) written out
    @Suppress("UNCHECKED_CAST")
    val viewModel: MainActivityViewModel by ViewModelLazy(MainActivityViewModel::class, { viewModelStore },
        { defaultViewModelProviderFactory }, NodeCoordinatorInvokeLambda(null, 17, this) as () -> CreationExtras)

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Every view model made through this activity's provider goes through a Hilt factory that
     * wraps the default one. This includes those that hiltViewModel() requests in NekoAnimeApp.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContent {
            val themeConfig by viewModel.themeConfig.collectAsStateWithLifecycle()
            // themeConfig is null until the stored value is read, so the first frame follows the
            // system setting, as THEME_CONFIG_FOLLOW_SYSTEM does.
            val dark = when (themeConfig) {
                ThemeConfig.THEME_CONFIG_DARK -> true
                ThemeConfig.THEME_CONFIG_LIGHT -> false
                else -> isSystemInDarkTheme()
            }
            NekoAnimeTheme(dark) { NekoAnimeApp(viewModel) }
        }
    }
}
