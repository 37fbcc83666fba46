/*
 * Builds the profile page as one lazy column of sections: follows, watch history, theme choice and
 * settings. Taps on follows and history go to open, and a theme row writes through setThemeConfig.
 * The settings entries and the confirmation dialog run click handlers built with the view model,
 * the watch records, the dialog flag or the context. The dialog shows while showDialog is true.
 */
package com.jalsavia.android.nekoanime.ui.mine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.ui.component.AnimatedRadioButton
import com.jalsavia.android.nekoanime.ui.component.ConfirmationDialog

/**
 * getValue throws NoSuchElementException for a missing key, so every ThemeConfig entry listed
 * below needs a label here.
 */
private val themeLabels = mapOf(ThemeConfig.THEME_CONFIG_DARK to "深色", ThemeConfig.THEME_CONFIG_LIGHT to "浅色",
    ThemeConfig.THEME_CONFIG_FOLLOW_SYSTEM to "跟随系统")

@Suppress("UNCHECKED_CAST")
@Composable
fun MineScreen(viewModel: MineScreenViewModel, open: (Any) -> Unit, snackbarHostState: SnackbarHostState) {
    val followed by viewModel.followedAnime.collectAsStateWithLifecycle()
    val history by viewModel.history.collectAsStateWithLifecycle()
    val themeConfig by viewModel.themeConfig.collectAsStateWithLifecycle()
    // Kept as the State object itself because it is passed whole to a click handler below.
    val watchRecords = viewModel.watchRecords.collectAsStateWithLifecycle()
    // remember keeps the flag across recompositions only; it is not saved across configuration
    // changes.
    val showDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val title: @Composable (String) -> Unit = { Text(it, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
    // onClick arrives as Any and must be a () -> Unit, or the cast throws.
    val entry: @Composable (String, Any) -> Unit = { text, onClick ->
        Text(text, Modifier.clickable(onClick = onClick as () -> Unit).padding(16.dp))
    }
    LazyColumn {
        item { title("我的追番") }
        items(followed) { entry(it.name, NodeCoordinatorInvokeLambda(open, 19, it)) }
        item { title("观看历史") }
        // Each history item is a label and anime id pair, and only the label is shown.
        items(history) { entry(it.first, NodeCoordinatorInvokeLambda(open, 29, it)) }
        item { title("主题") }
        items(ThemeConfig.entries) {
            Row(Modifier.clickable { viewModel.setThemeConfig(it) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The radio is selected when this row's entry equals the stored theme, and it
                // animates over 300 ms.
                AnimatedRadioButton(Modifier, it == themeConfig, 300, currentComposer, 0, 0)
                Text(themeLabels.getValue(it), Modifier.padding(start = 8.dp))
            }
        }
        item { title("设置") }
        item { entry("清除缓存", NodeCoordinatorInvokeLambda(viewModel, 22, snackbarHostState)) }
        item { entry("清除观看记录", NodeCoordinatorInvokeLambda(watchRecords, 24, showDialog)) }
        item { entry("邀请好友", NodeCoordinatorInvokeLambda(null, 23, context)) }
    }
    // The confirm handler is built with the view model and showDialog. Dismissing only resets the
    // flag.
    if (showDialog.value) {
        ConfirmationDialog("确定清除所有观看记录？", { showDialog.value = false },
            NodeCoordinatorInvokeLambda(viewModel, 25, showDialog) as () -> Unit, currentComposer, 0)
    }
}
