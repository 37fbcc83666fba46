/*
 * Owns one ExoPlayer and the state of the anime being played. load fetches the detail and then
 * follows the follow set. play resolves a URL, saves the current position and starts the new
 * episode from its stored position. saveWatchRecord reads the player at once and writes in a
 * NonCancellable coroutine, and onCleared saves before releasing the player.
 */
package com.jalsavia.android.nekoanime.ui.player

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.data.model.Anime
import com.jalsavia.android.nekoanime.data.model.WatchRecord
import java.util.Calendar
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** One anime: its detail, its follow state, and its episodes played through media3's ExoPlayer. */
class AnimePlayViewModel(
    context: Context,
    private val repository: AnimeRepository,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {
    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    val anime = MutableStateFlow<Result<Anime>?>(null)

    val isFollowed = MutableStateFlow(false)

    /**
     * -1 means no episode has been played yet, and saveWatchRecord does nothing in that state.
     */
    val episode = MutableStateFlow(-1)

    val error = MutableStateFlow<String?>(null)

    private var animeId = -1

    fun load(animeId: Int) {
        // A repeat call with the same id does nothing, so a restarted effect does not reload.
        if (this.animeId == animeId) return
        this.animeId = animeId
        viewModelScope.launch {
            anime.value = runCatching { repository.getAnime(animeId) }
            // collect runs as long as userData keeps emitting, so isFollowed tracks later follow
            // changes.
            userDataRepository.userData.collect { isFollowed.value = animeId in it.followedAnime }
        }
    }

    fun setFollowed(followed: Boolean) {
        viewModelScope.launch { userDataRepository.setFollowed(animeId, followed) }
    }

    /** Resolves the episode's video address and plays it from the stored position; a new try clears the last error. */
    fun play(episode: Int) {
        viewModelScope.launch {
            error.value = null
            runCatching {
                val url = repository.getVideoUrl(animeId, episode)
                // This runs before episode changes, so it stores the position of the episode that
                // was playing.
                saveWatchRecord()
                val record = userDataRepository.userData.first().watchRecords[animeId]
                this@AnimePlayViewModel.episode.value = episode
                // With no record or no stored position, playback starts at 0 ms.
                player.setMediaItem(MediaItem.fromUri(url), (record?.positions?.get(episode) as Long?) ?: 0L)
                player.prepare()
                player.play()
            }.onFailure { error.value = it.message }
        }
    }

    /** Keeps the played position and progress (percent) of the current episode in the anime's WatchRecord. */
    fun saveWatchRecord() {
        val episode = episode.value
        if (episode < 0) return
        val position = player.currentPosition
        // The value is a percent of duration: 45000 ms of 90000 ms gives 50. An unknown or zero
        // duration gives 0 instead of dividing.
        val progress = if (player.duration > 0) (position * 100 / player.duration).toInt() else 0
        // NonCancellable replaces the scope's job, so the write still runs when viewModelScope is
        // already cancelled, as when called from onCleared.
        viewModelScope.launch(NonCancellable) {
            val old = userDataRepository.userData.first().watchRecords[animeId]
            // Earlier episodes keep their entries; only this episode's position and progress are
            // replaced.
            @Suppress("UNCHECKED_CAST")
            val record = WatchRecord(Calendar.getInstance(), episode,
                ((old?.positions ?: emptyMap<Int, Long>()) as Map<Int, Long>) + (episode to position),
                LinkedHashMap(((old?.progress ?: emptyMap<Int, Int>()) as Map<Int, Int>) + (episode to progress)))
            userDataRepository.setWatchRecord(animeId, record)
        }
    }

    override fun onCleared() {
        // saveWatchRecord captures position and duration before launching, so releasing the player
        // next does not change the saved values.
        saveWatchRecord()
        player.release()
    }
}
