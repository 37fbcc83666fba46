/*
 * Converts the user data file to UserData and back as JSON for DataStore. One Json instance
 * carries the contextual serializers that UserData's @Contextual fields need. Unreadable content
 * becomes a CorruptionException, and a file that does not exist yet yields defaultValue.
 */
package com.jalsavia.android.nekoanime.data.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.jalsavia.android.nekoanime.data.model.SearchRecord
import com.jalsavia.android.nekoanime.data.model.WatchRecord
import com.jalsavia.android.nekoanime.data.model.util.CalendarAsLongSerializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/** The user data file's format: JSON, records through their own serializers. */
@Suppress("UNCHECKED_CAST")
object UserDataSerializer : Serializer<UserData> {
    private val json = Json {
        // Unknown keys are skipped, so a file with fields this UserData lacks still reads.
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            contextual(SearchRecord::class, SearchRecord.Companion.serializer() as KSerializer<SearchRecord>)
            contextual(WatchRecord::class, WatchRecord.Companion.serializer() as KSerializer<WatchRecord>)
            // Without these registrations, the @Contextual Calendar, SearchRecord and WatchRecord
            // values could not be encoded or decoded for lack of a serializer.
            contextual(java.util.Calendar::class, CalendarAsLongSerializer)
        }
    }

    override val defaultValue = UserData()

    override suspend fun readFrom(input: InputStream): UserData = try {
        json.decodeFromString(UserData.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Unreadable user data", e)
    }

    override suspend fun writeTo(t: UserData, output: OutputStream) =
        output.write(json.encodeToString(UserData.serializer(), t).encodeToByteArray())
}
