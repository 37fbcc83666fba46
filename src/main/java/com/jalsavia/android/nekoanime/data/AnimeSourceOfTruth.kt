/*
 * Delegates each source-of-truth operation to SourceOfTruth.of and runs every Room call on the IO
 * dispatcher. Reads return the stored entity for an id, and writes store the anime as JSON.
 */
package com.jalsavia.android.nekoanime.data

import com.jalsavia.android.nekoanime.data.db.dao.AnimeDao
import com.jalsavia.android.nekoanime.data.db.entity.AnimeEntity
import com.jalsavia.android.nekoanime.data.model.Anime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.mobilenativefoundation.store.store5.SourceOfTruth

/** The store's source of truth: fetched anime go to Room as JSON, stamped with the fetch time. */
class AnimeSourceOfTruth(dao: AnimeDao) : SourceOfTruth<Int, Anime, AnimeEntity> by SourceOfTruth.of(
    nonFlowReader = { id -> withContext(Dispatchers.IO) { dao.get(id) } },
    writer = { id, anime ->
        withContext(Dispatchers.IO) {
            // The current time becomes updatedAt, which is the age the day-long validator
            // measures. Because insert uses REPLACE, a refetch overwrites the old row.
            dao.insert(AnimeEntity(id, Json.encodeToString(Anime.serializer(), anime), System.currentTimeMillis()))
        }
    },
    delete = { id -> withContext(Dispatchers.IO) { dao.delete(id) } },
    deleteAll = { withContext(Dispatchers.IO) { dao.clear() } },
)
