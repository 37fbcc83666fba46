package com.jalsavia.android.nekoanime

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.jalsavia.android.nekoanime.ui.MainActivity
import com.jalsavia.android.nekoanime.ui.MainActivityViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest : WithSites() {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startJoinsTheComponents() {
        val activity = compose.activity
        // MainActivityViewModel has no no-argument constructor: only the Hilt map can build it.
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        // assertSame proves activity.viewModel is the instance held in the activity's
        // ViewModelStore, not a second one built elsewhere.
        assertSame(activity.viewModel, ViewModelProvider(activity)[MainActivityViewModel::class.java])
        // 首页 is the home tab's label in the bottom bar, so its presence shows the Compose content
        // was set.
        compose.onNodeWithText("首页").assertExists()
    }
}
