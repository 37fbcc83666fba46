/*
 * Shows a horizontal row of category labels above the anime list for the chosen category, reading
 * all three flows of CategoryViewModel with the lifecycle. A tap on a label reaches the view
 * model's select through a cast click handler. That call changes selected and reloads animeList,
 * and recomposition then moves the highlight and swaps the list.
 */
package com.jalsavia.android.nekoanime.ui.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalsavia.android.nekoanime.ui.component.AnimeList

@Suppress("UNCHECKED_CAST")
@Composable
fun CategoryScreen(viewModel: CategoryViewModel, open: (Any) -> Unit) {
    val selected by viewModel.selected.collectAsStateWithLifecycle()
    val options by viewModel.options.collectAsStateWithLifecycle()
    val animeList by viewModel.animeList.collectAsStateWithLifecycle()
    Column {
        LazyRow {
            items(options) {
                // Each option is a pair: first is the label shown, and second is the value
                // compared with selected to decide the highlight.
                Text(it.first, Modifier.clickable(onClick = NodeCoordinatorInvokeLambda(viewModel::select, 29, it) as () -> Unit)
                    .background(if (it.second == selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                    .padding(16.dp))
            }
        }
        // The same open handler goes to every card in the list.
        AnimeList(animeList, open)
    }
}
