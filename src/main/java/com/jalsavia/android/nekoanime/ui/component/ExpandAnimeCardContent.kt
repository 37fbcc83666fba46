/*
 * Replays either an ExpandAnimeCard or a ScheduleItem call with identical arguments, chosen by
 * classId: 0 gives the card, any other value gives the schedule item. The changed mask, with bit 0
 * set, is updated once before the branch, and i is not read.
 */
package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.jalsavia.android.nekoanime.data.model.AnimeShell
import com.jalsavia.android.nekoanime.ui.schedule.ScheduleItem

internal class ExpandAnimeCardContent(
    private val modifier: Modifier,
    private val anime: AnimeShell,
    private val onClick: (Any) -> Unit,
    private val changed: Int,
    private val default: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        val updatedChanged: Int = updateChangedFlags(changed or 1)
        when (classId) {
            0 -> ExpandAnimeCard(modifier, anime = anime, onClick, composer, updatedChanged, default)
            else -> ScheduleItem(modifier, anime = anime, onClick, composer, updatedChanged, default)
        }
    }
}
