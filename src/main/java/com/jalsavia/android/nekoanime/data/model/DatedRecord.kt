package com.jalsavia.android.nekoanime.data.model

import java.util.Calendar

/** A stored record that lists sort by, newest first. */
interface DatedRecord {
    val date: Calendar
}
