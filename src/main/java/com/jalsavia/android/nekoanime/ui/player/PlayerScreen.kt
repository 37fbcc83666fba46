/*
 * Lays out the playback page in one vertical scroll: the player view, a back button with the
 * follow icon, an error line, then cover, title, description and episodes. It drives
 * AnimePlayViewModel by loading on entry, playing on an episode tap, toggling follow and saving on
 * stop. The system back gesture and the button share one handler.
 */
package com.jalsavia.android.nekoanime.ui.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import com.jalsavia.android.nekoanime.ui.component.AnimatedFollowIcon
import com.jalsavia.android.nekoanime.ui.component.AnimeDescription
import com.jalsavia.android.nekoanime.ui.component.AnimeImage
import com.jalsavia.android.nekoanime.ui.component.LoadError
import com.jalsavia.android.nekoanime.ui.component.StylizedHead

/** The player over the anime's detail and episodes; back returns to portrait and leaves. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlayerScreen(viewModel: AnimePlayViewModel, animeId: Int, navController: NavHostController) {
    // The effect is keyed by animeId, so a new id reloads, while load itself skips a repeated id.
    LaunchedEffect(animeId) { viewModel.load(animeId) }
    val context = LocalContext.current
    // Leaving clears the view model, which stores the watch record.
    val back = { NodeCoordinatorInvokeLambda(context, 15, navController).invoke(); Unit }
    BackHandler(onBack = back)
    // Going to the background stores it too: the system may end the app there.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { viewModel.saveWatchRecord() }
    val anime by viewModel.anime.collectAsStateWithLifecycle()
    val isFollowed by viewModel.isFollowed.collectAsStateWithLifecycle()
    val episode by viewModel.episode.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // The factory attaches the view model's player to a new PlayerView. The ratio 16 / 9f
        // keeps the height at 9/16 of the width.
        AndroidView({ PlayerView(it).apply { player = viewModel.player } }, Modifier.fillMaxWidth().aspectRatio(16 / 9f))
        Row {
            TextButton(back) { Text("返回") }
            // The handler is built from setFollowed and the current isFollowed. The content
            // description follows the state for accessibility.
            AnimatedFollowIcon(Modifier.clickable(onClick = NodeCoordinatorInvokeLambda(viewModel::setFollowed, 21, isFollowed) as () -> Unit)
                .semantics { contentDescription = if (isFollowed) "已追番" else "追番" },
                isFollowed, currentComposer, 0, 0)
        }
        // Set by a failed play and cleared at the start of the next try.
        error?.let { Text("播放失败：$it") }
        // onSuccess returns the same Result, so the chained onFailure still sees a failed load. A
        // null anime shows neither branch.
        anime?.onSuccess { a ->
            AnimeImage(a.imageUrl, currentComposer, 0)
            StylizedHead(a.name, currentComposer, 0)
            AnimeDescription(a.description, currentComposer, 0)
            // The index is the episode number passed to play. The current episode takes the
            // primary colour, and none does while episode is -1.
            a.episodes.forEachIndexed { i, name ->
                Text(name, Modifier.clickable { viewModel.play(i) }.padding(16.dp),
                    color = if (i == episode) MaterialTheme.colorScheme.primary else Color.Unspecified)
            }
        }?.onFailure { LoadError(it) }
    }
}
