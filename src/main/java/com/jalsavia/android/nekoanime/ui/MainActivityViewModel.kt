/*
 * Exposes the theme choice as an eagerly started state flow, and checks for an update once when
 * the view model is created.
 */
package com.jalsavia.android.nekoanime.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.util.NekoAnimeUpdater
import com.jalsavia.android.nekoanime.util.UpdateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The stored theme (null until read), and a newer version's notes if the update server has one. */
class MainActivityViewModel(userDataRepository: UserDataRepository, updater: NekoAnimeUpdater) : ViewModel() {
    val themeConfig = userDataRepository.userData.map { it.themeConfig }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Mutable so the dialog can clear it when dismissed.
     */
    val updateInfo = MutableStateFlow<UpdateInfo?>(null)

    init {
        // Any failure of the check leaves updateInfo null, so no dialog shows.
        viewModelScope.launch { updateInfo.value = runCatching { updater.checkUpdate() }.getOrNull() }
    }
}
