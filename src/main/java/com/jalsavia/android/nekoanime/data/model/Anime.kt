package com.jalsavia.android.nekoanime.data.model

import kotlinx.serialization.Serializable

/** An anime's detail page: its episodes are named in site order, episode n at index n. */
@Serializable
data class Anime(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val description: String,
    val category: String,
    val episodes: List<String>,
)
