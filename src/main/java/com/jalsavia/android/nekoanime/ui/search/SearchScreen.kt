/*
 * Draws the search screen from three SearchViewModel flows: the keyword being typed, the outcome
 * of the last search and the kept search records. The text field writes through onKeywordChange.
 * Both the keyboard's search action and the search button call search with the current keyword.
 * Below, one lazy list shows the records while no search has run, a single error row when the last
 * search failed, and otherwise the found anime by name. Each row is clickable.
 */
package com.jalsavia.android.nekoanime.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.node.NodeCoordinatorInvokeLambda
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalsavia.android.nekoanime.ui.component.LoadError

/** The keyword field, then the results, or the kept records before a search. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchScreen(viewModel: SearchViewModel, open: (Any) -> Unit) {
    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below STARTED
    // and resumes when it comes back.
    val keyword by viewModel.keyword.collectAsStateWithLifecycle()
    val results by viewModel.results.collectAsStateWithLifecycle()
    val records by viewModel.searchRecords.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    // Tracks whether the field has focus. onFocusChanged on the field keeps it current.
    val focused = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { NodeCoordinatorInvokeLambda(focusRequester, 2, focused).invoke() }
    Column {
        Row {
            // The positional arguments are value, onValueChange and modifier. weight(1f) gives the
            // field the width the buttons leave.
            TextField(keyword, viewModel::onKeywordChange,
                Modifier.weight(1f).focusRequester(focusRequester).onFocusChanged { focused.value = it.isFocused },
                placeholder = { Text("搜索番剧") }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.search(keyword) }))
            if (NodeCoordinatorInvokeLambda(focused, 1, { keyword.isNotEmpty() }).invoke() as Boolean) {
                TextButton(NodeCoordinatorInvokeLambda(viewModel::onKeywordChange, 27, focusRequester) as () -> Unit) { Text("清除") }
            }
            // Searches the keyword as typed. search ignores a blank keyword, so pressing with an
            // empty field changes nothing and stores no record.
            TextButton({ viewModel.search(keyword) }) { Text("搜索") }
        }
        // Copied to a local val so the when below can smart-cast it, because a value read through
        // a delegated property cannot be smart-cast.
        val result = results
        LazyColumn {
            when {
                // A null result means no search has run yet, so the kept records fill the list in
                // its place.
                result == null -> items(records) {
                    Text(it, Modifier.clickable(onClick = NodeCoordinatorInvokeLambda(viewModel::search, 20, it) as () -> Unit).padding(16.dp))
                }
                // A failed search shows one LoadError row carrying the exception.
                result.isFailure -> item { LoadError(result.exceptionOrNull()) }
                else -> items(result.getOrThrow()) {
                    Text(it.name, Modifier.clickable(onClick = NodeCoordinatorInvokeLambda(open, 28, it) as () -> Unit).padding(16.dp))
                }
            }
        }
    }
}
