package com.jalsavia.android.nekoanime.data

import com.jalsavia.android.nekoanime.WithSites
import com.jalsavia.android.nekoanime.data.db.dao.AnimeDao
import com.jalsavia.android.nekoanime.data.db.entity.AnimeEntity
import com.jalsavia.android.nekoanime.data.network.util.NetworkException
import com.jalsavia.android.nekoanime.singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest : WithSites() {
    @Test
    fun animeComesFromRoomWhileValidAndFromTheSiteOnceStale() = runBlocking {
        val repository = singleton.animeRepositoryProvider.get() as AnimeRepository
        val dao = singleton.animeDaoProvider.get() as AnimeDao
        // The first read comes from the site. The steps that follow rely on it also leaving a row
        // in Room.
        assertEquals(listOf("Ep 1", "Ep 2"), repository.getAnime(1).episodes)
        site.failing = true
        // With the site failing, this name can only come from the stored row.
        assertEquals("Neko Days", repository.getAnime(1).name)
        // Rewrites the row with the same JSON and 0 as its third field, which the next step
        // expects to make the row stale. Room queries are run on Dispatchers.IO to stay off the
        // main thread.
        withContext(Dispatchers.IO) { dao.insert(AnimeEntity(1, dao.get(1).json, 0)) }
        val error = runCatching { repository.getAnime(1) }.exceptionOrNull()
        assertTrue(error.toString(), error is NetworkException)
        site.failing = false
        // Once the site answers again, the stale row no longer stops the anime from loading.
        assertEquals("Neko Days", repository.getAnime(1).name)
    }
}
