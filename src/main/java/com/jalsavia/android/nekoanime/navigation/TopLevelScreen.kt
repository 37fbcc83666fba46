package com.jalsavia.android.nekoanime.navigation

import com.jalsavia.android.nekoanime.R

/** The screens of the bottom bar, each with its route, label and icon. */
enum class TopLevelScreen(val route: String, val label: String, val iconId: Int) {
    HOME("home_route", "首页", R.drawable.ic_home),
    SCHEDULE("schedule_route", "时间表", R.drawable.ic_schedule),
    CATEGORY("category_route", "分类", R.drawable.ic_category),
    MINE("mine_route", "我的", R.drawable.ic_mine),
}
