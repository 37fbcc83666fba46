package com.jalsavia.android.nekoanime.ui.schedule

/** Which anime the schedule lists. */
enum class ScheduleFilterType(val label: String) {
    ALL("全部"),
    FOLLOWED("已追番"),
}
