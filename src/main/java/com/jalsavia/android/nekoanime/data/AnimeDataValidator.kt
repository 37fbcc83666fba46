package com.jalsavia.android.nekoanime.data

import com.jalsavia.android.nekoanime.data.db.entity.AnimeEntity
import org.mobilenativefoundation.store.store5.Validator

/** Decides whether a cached anime may be served or must be fetched again. */
interface AnimeDataValidator : Validator<AnimeEntity>
