package com.jalsavia.android.nekoanime.data.model

/** An anime as a list shows it; status is the site's latest-episode text. */
data class AnimeShell(val id: Int, val name: String, val imageUrl: String, val status: String)
