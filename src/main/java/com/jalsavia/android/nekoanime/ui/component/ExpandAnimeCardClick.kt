/*
 * Click handler that passes the stored anime's id to onClick, reading the id anew on each
 * invocation.
 */
package com.jalsavia.android.nekoanime.ui.component

import com.jalsavia.android.nekoanime.data.model.AnimeShell

internal class ExpandAnimeCardClick(
    private val onClick: (Any) -> Unit,
    private val anime: AnimeShell,
) : () -> Unit {
    public override fun invoke() {
        onClick(this.anime.id)
    }
}
