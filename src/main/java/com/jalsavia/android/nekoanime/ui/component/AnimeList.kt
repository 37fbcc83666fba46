/*
 * Turns a nullable Result into one of three views: loading text while null, an error line on
 * failure, or a lazy column of cards.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.jalsavia.android.nekoanime.data.model.AnimeShell

/** A site list as ExpandAnimeCards; null is still loading, a failure shows its error. */
@Composable
fun AnimeList(result: Result<List<AnimeShell>>?, onClick: (Any) -> Unit, modifier: Modifier = Modifier) {
    when {
        result == null -> Text("加载中…")
        result.isFailure -> LoadError(result.exceptionOrNull())
        else -> LazyColumn(modifier) {
            // getOrThrow cannot throw here, because failures are handled in the branch above. Each
            // card receives onClick unchanged.
            items(result.getOrThrow()) { ExpandAnimeCard(Modifier, it, onClick, currentComposer, 0, 0) }
        }
    }
}

/**
 * A null error, or an error with a null message, prints as null after the prefix.
 */
@Composable
fun LoadError(error: Throwable?) = Text("加载失败：${error?.message}")
