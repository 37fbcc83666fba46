/*
 * Builds the home page: a title row with a search button, an optional row of followed anime, and
 * then the site's list. Both HomeViewModel flows are read with the lifecycle. open goes to
 * AnimeList and into the click handler of each followed entry, so one callback receives every tap
 * on an anime.
 */
package com.jalsavia.android.nekoanime.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.jalsavia.android.nekoanime.ui.component.AnimeList

@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(viewModel: HomeViewModel, navController: NavHostController, open: (Any) -> Unit) {
    val followed by viewModel.followedAnime.collectAsStateWithLifecycle()
    val animeList by viewModel.animeList.collectAsStateWithLifecycle()
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight 1f gives the title all the free width, which pushes the search button to the
            // end.
            Text("NekoAnime", Modifier.weight(1f).padding(16.dp), style = MaterialTheme.typography.titleLarge)
            TextButton(NodeCoordinatorInvokeLambda(navController, 16, null) as () -> Unit) { Text("搜索") }
        }
        // With no follows, the heading and the row are left out entirely rather than shown empty.
        if (followed.isNotEmpty()) {
            Text("我的追番", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
            LazyRow {
                items(followed) {
                    Text(it.name, Modifier.clickable(onClick = NodeCoordinatorInvokeLambda(open, 19, it) as () -> Unit).padding(16.dp))
                }
            }
        }
        // animeList starts as null, so the loading text shows until getHomeData finishes.
        AnimeList(animeList, open)
    }
}
