package com.jalsavia.android.nekoanime.domain.model

import com.jalsavia.android.nekoanime.data.model.DatedRecord
import java.util.Calendar

/** A followed anime, dated by when it was followed. */
data class FollowedAnime(val id: Int, val name: String, val imageUrl: String, override val date: Calendar) : DatedRecord
