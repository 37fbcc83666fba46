/*
 * Shows the weekly schedule under a row of filter labels, one for each ScheduleFilterType entry. A
 * tap calls setFilterType through a cast handler, and the chosen entry gets the primary container
 * background. The schedule Result maps day numbers to anime and shows as loading text, an error
 * line, or a lazy column of day headings, each followed by its items.
 */
package com.jalsavia.android.nekoanime.ui.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalsavia.android.nekoanime.ui.component.LoadError

/**
 * Monday comes first, so day 1 is index 0 and day 7 is index 6.
 */
private val weekdays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

@Suppress("UNCHECKED_CAST")
@Composable
fun ScheduleScreen(viewModel: ScheduleViewModel, open: (Any) -> Unit) {
    val filterType by viewModel.filterType.collectAsStateWithLifecycle()
    val schedule by viewModel.schedule.collectAsStateWithLifecycle()
    Column {
        Row {
            ScheduleFilterType.entries.forEach {
                Text(it.label, Modifier.clickable(onClick = NodeCoordinatorInvokeLambda(viewModel::setFilterType, 26, it) as () -> Unit)
                    .background(if (it == filterType) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                    .padding(16.dp))
            }
        }
        // The value is copied to a plain local so the null and failure checks can smart-cast it,
        // which a delegated property does not allow.
        val result = schedule
        when {
            result == null -> Text("加载中…")
            result.isFailure -> LoadError(result.exceptionOrNull())
            else -> LazyColumn {
                // toSortedMap orders the days from 1 upward. A day outside 1 to 7 throws
                // IndexOutOfBoundsException when its heading is built.
                result.getOrThrow().toSortedMap().forEach { (day, anime) ->
                    item { Text(weekdays[day - 1], Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
                    items(anime) { ScheduleItem(Modifier, it, open, currentComposer, 0, 0) }
                }
            }
        }
    }
}
