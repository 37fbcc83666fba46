package com.jalsavia.android.nekoanime.data

import androidx.datastore.core.DataStoreFactory
import com.jalsavia.android.nekoanime.data.datastore.UserDataSerializer
import com.jalsavia.android.nekoanime.data.model.ThemeConfig
import com.jalsavia.android.nekoanime.data.model.WatchRecord
import com.jalsavia.android.nekoanime.userData
import com.jalsavia.android.nekoanime.userDataRepository
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    @Test
    fun userDataIsReadBackFromItsFileAfterARestart() {
        runBlocking {
            userDataRepository.setThemeConfig(ThemeConfig.THEME_CONFIG_DARK)
            userDataRepository.setFollowed(2, true)
            // neko is added twice, and the records read back are [neko, sky], so a repeated
            // keyword is stored only once.
            listOf("neko", "sky", "neko").forEach { userDataRepository.addSearchRecord(it) }
            userDataRepository.setWatchRecord(2, WatchRecord(Calendar.getInstance(), 1, mapOf(1 to 42L), linkedMapOf(1 to 50)))
        }
        // A second DataStore may not open the live file in this process: it reads a copy of it.
        val files = RuntimeEnvironment.getApplication().filesDir
        // copyTo does not overwrite and throws if restart.json already exists.
        val copy = File(files, "datastore/user_data.json").copyTo(File(files, "restart.json"))
        // Uses the app's own UserDataSerializer, so the copy is read the way a restarted app would
        // read its file.
        val reread = runBlocking { DataStoreFactory.create(UserDataSerializer) { copy }.data.first() }
        // userData() runs the main looper first, so the live side includes every finished
        // DataStore write.
        assertEquals(userData(), reread)
        assertEquals(listOf("neko", "sky"), reread.searchRecords.map { it.value })
        // followedAnime is keyed by anime id, and only id 2 was followed.
        assertEquals(setOf(2), reread.followedAnime.keys)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aWatchRecordWithAFieldMissingFailsToDecode() {
        val serializer = WatchRecord.Companion.serializer() as KSerializer<WatchRecord>
        val record = WatchRecord(Calendar.getInstance(), 1, mapOf(1 to 42L), linkedMapOf(1 to 50))
        // Encoding then decoding must give back an equal record, Calendar included.
        assertEquals(record, Json.decodeFromString(serializer, Json.encodeToString(serializer, record)))
        assertThrows(MissingFieldException::class.java) {
            // This JSON leaves out one of the record's properties. Decoding must fail rather than
            // fill in a default.
            Json.decodeFromString(serializer, """{"date":0,"recentEpisode":1,"positions":{"1":42}}""")
        }
    }
}
