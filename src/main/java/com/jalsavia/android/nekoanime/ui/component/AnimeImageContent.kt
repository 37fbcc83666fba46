package com.jalsavia.android.nekoanime.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AnimeImageContent(
    private val value: String,
    private val changed: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        // Each branch gets value (the cover address or the text) as its only argument; every
        // classId other than 0 and 1 calls AnimeDescription.
        when (classId) {
            0 -> AnimeImage(value, composer, updateChangedFlags(changed or 1))
            1 -> StylizedHead(value, composer, updateChangedFlags(changed or 1))
            else -> AnimeDescription(value, composer, updateChangedFlags(changed or 1))
        }
    }
}
