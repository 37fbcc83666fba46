/*
 * Writes a Calendar as a single long of epoch milliseconds and reads it back into a new Calendar.
 */
package com.jalsavia.android.nekoanime.data.model.util

import java.util.Calendar
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Stores a Calendar as its epoch milliseconds. */
object CalendarAsLongSerializer : KSerializer<Calendar> {
    override val descriptor = PrimitiveSerialDescriptor("Calendar", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Calendar) = encoder.encodeLong(value.timeInMillis)

    /**
     * Only the instant survives the round trip. The saved Calendar's time zone is lost, and the
     * rebuilt one takes the device default.
     */
    override fun deserialize(decoder: Decoder): Calendar =
        Calendar.getInstance().apply { timeInMillis = decoder.decodeLong() }
}
