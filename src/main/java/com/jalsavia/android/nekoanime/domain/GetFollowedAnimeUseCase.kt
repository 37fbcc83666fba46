/*
 * Turns the stored follows into displayable anime. Each time the followed map changes, it sorts
 * ids by follow date and loads each anime's name and image through the repository.
 */
package com.jalsavia.android.nekoanime.domain

import com.jalsavia.android.nekoanime.data.AnimeRepository
import com.jalsavia.android.nekoanime.data.UserDataRepository
import com.jalsavia.android.nekoanime.domain.model.FollowedAnime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The followed anime, newest follow first; one that can't be loaded is left out. */
class GetFollowedAnimeUseCase(
    private val animeRepository: AnimeRepository,
    private val userDataRepository: UserDataRepository,
) {
    /**
     * distinctUntilChanged skips changes to other user data. Loads run one after another, so n
     * follows mean n cached or fetched details.
     */
    operator fun invoke(): Flow<List<FollowedAnime>> =
        userDataRepository.userData.map { it.followedAnime }.distinctUntilChanged().map { follows ->
            follows.entries.sortedByDescending { it.value }.mapNotNull { (id, date) ->
                runCatching { animeRepository.getAnime(id) }.getOrNull()
                    ?.let { FollowedAnime(id, it.name, it.imageUrl, date) }
            }
        }
}
