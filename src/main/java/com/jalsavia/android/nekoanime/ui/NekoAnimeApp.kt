/*
 * Lays out the app's navigation. hiltViewModel builds each screen's view model in the current back
 * stack entry through the activity's factory. NekoAnimeApp shows the bottom bar only on the four
 * top-level routes and hosts every screen in one NavHost that starts at home. It gives the screens
 * a shared callback that opens the player for an anime id. It shows the update dialog whenever
 * MainActivityViewModel holds update notes.
 */
package com.jalsavia.android.nekoanime.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.jalsavia.android.nekoanime.navigation.TopLevelScreen
import com.jalsavia.android.nekoanime.ui.category.CategoryScreen
import com.jalsavia.android.nekoanime.ui.component.BottomAppBarItem
import com.jalsavia.android.nekoanime.ui.component.UpdateDialogTextViewFactory
import com.jalsavia.android.nekoanime.ui.home.HomeScreen
import com.jalsavia.android.nekoanime.ui.mine.MineScreen
import com.jalsavia.android.nekoanime.ui.player.PlayerScreen
import com.jalsavia.android.nekoanime.ui.schedule.ScheduleScreen
import com.jalsavia.android.nekoanime.ui.search.SearchScreen

/** A view model of the current back stack entry, built by the activity's Hilt view-model factory. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM =
    viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory)

/** The bottom bar over the top-level screens, the search and player routes, and the update dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NekoAnimeApp(viewModel: MainActivityViewModel) {
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    // Null before the first destination is set, so the bar stays hidden until then.
    val route = entry?.destination?.route
    val snackbarHostState = remember { SnackbarHostState() }
    // Screens hand this an anime id, which becomes the animeId path segment of the player route.
    val open: (Any) -> Unit = { id -> navController.navigate("player_route/$id") }
    val navigate: (TopLevelScreen) -> Unit = { screen ->
        navController.navigate(screen.route) {
            // Pops everything above home and saves the popped screens' state, so the stack holds
            // home plus at most one other top-level screen.
            popUpTo(TopLevelScreen.HOME.route) { saveState = true }
            launchSingleTop = true
            // restoreState brings back the state saved when that screen was last popped.
            // launchSingleTop stops a repeated tap from stacking a second copy.
            restoreState = true
        }
    }
    // The bottom bar appears only when the current route is one of the four top-level ones, so the
    // search and player screens fill the screen.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }, bottomBar = {
        if (TopLevelScreen.entries.any { it.route == route }) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceAround) {
                TopLevelScreen.entries.forEach { screen ->
                    BottomAppBarItem(route == screen.route, NodeCoordinatorInvokeLambda(navigate, 18, screen) as () -> Unit,
                        screen.iconId, screen.label, Modifier, currentComposer, 0, 0)
                }
            }
        }
    }) { padding ->
        NavHost(navController, TopLevelScreen.HOME.route, Modifier.padding(padding)) {
            composable(TopLevelScreen.HOME.route) { HomeScreen(hiltViewModel(), navController, open) }
            composable(TopLevelScreen.SCHEDULE.route) { ScheduleScreen(hiltViewModel(), open) }
            composable(TopLevelScreen.CATEGORY.route) { CategoryScreen(hiltViewModel(), open) }
            // Only MineScreen gets the shared snackbar host, and its messages show in this
            // Scaffold.
            composable(TopLevelScreen.MINE.route) { MineScreen(hiltViewModel(), open, snackbarHostState) }
            composable("search_route") { SearchScreen(hiltViewModel(), open) }
            // Declaring animeId as IntType lets getInt below read the number parsed from the path
            // segment.
            composable("player_route/{animeId}", listOf(navArgument("animeId") { type = NavType.IntType })) {
                PlayerScreen(hiltViewModel(), it.arguments!!.getInt("animeId"), navController)
            }
        }
    }
    // Confirming or dismissing sets updateInfo to null, which removes the dialog. It does not
    // return unless the view model sets a new value.
    val update by viewModel.updateInfo.collectAsStateWithLifecycle()
    update?.let { info ->
        AlertDialog(
            onDismissRequest = { viewModel.updateInfo.value = null },
            confirmButton = { TextButton({ viewModel.updateInfo.value = null }) { Text("知道了") } },
            title = { Text("发现新版本 ${info.version}") },
            text = { AndroidView(UpdateDialogTextViewFactory, update = { it.text = info.notes }) },
        )
    }
}
