package com.jalsavia.android.nekoanime.data.network

/** Resolves the address of an anime's episode video (episode counted from 0). */
interface VideoDataSource {
    suspend fun getVideoUrl(animeId: Int, episode: Int): String
}
