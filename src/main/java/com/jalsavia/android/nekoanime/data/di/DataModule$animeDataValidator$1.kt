package com.jalsavia.android.nekoanime.data.di

import com.jalsavia.android.nekoanime.data.AnimeDataValidator
import com.jalsavia.android.nekoanime.data.db.entity.AnimeEntity
import java.util.concurrent.TimeUnit

/** A cached anime stays valid for a day after it was fetched. */
class `DataModule$animeDataValidator$1` : AnimeDataValidator {
    override suspend fun isValid(item: AnimeEntity): Boolean =
        System.currentTimeMillis() - item.updatedAt < TimeUnit.DAYS.toMillis(1)
}
