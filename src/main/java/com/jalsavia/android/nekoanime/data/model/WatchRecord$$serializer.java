/*
 * Encodes and decodes WatchRecord as a four-element structure. The date goes through
 * CalendarAsLongSerializer and recentEpisode is an int; the positions and progress maps use the
 * serializers held in WatchRecord.$childSerializers. Element indices 0 to 3 are fixed by the
 * descriptor order and must agree across the descriptor, childSerializers, deserialize and
 * serialize. Decoding records each index it sees as a bit and passes the mask to WatchRecord's
 * mask constructor, which throws unless all four are present.
 */
package com.jalsavia.android.nekoanime.data.model;

import com.jalsavia.android.nekoanime.data.model.util.CalendarAsLongSerializer;

import java.util.Calendar;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class WatchRecord$$serializer implements GeneratedSerializer {
    public static final WatchRecord$$serializer INSTANCE = new WatchRecord$$serializer();
    /**
     * All four elements are added as non-optional; WatchRecord's mask constructor also reads this
     * descriptor to name whichever element is missing.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalsavia.android.nekoanime.data.model.WatchRecord", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("date", false);
        pluginGeneratedSerialDescriptor.addElement("recentEpisode", false);
        pluginGeneratedSerialDescriptor.addElement("positions", false);
        pluginGeneratedSerialDescriptor.addElement("progress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = WatchRecord.$childSerializers;
        // Slots 0 and 1 are filled here because $childSerializers leaves them null, while slots 2
        // and 3 reuse its map serializers.
        return new KSerializer[]{CalendarAsLongSerializer.INSTANCE, IntSerializer.INSTANCE, serializers[2], serializers[3]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // These are the same array entries that serialize uses, so a map written by one is read by
        // the other with the same key and value serializers.
        KSerializer[] serializers = WatchRecord.$childSerializers;
        beginStructure.decodeSequentially();
        boolean running = true;
        Calendar date = null;
        // The bits are date 1, recentEpisode 2, positions 4 and progress 8; input with only date
        // and progress ends at 1|8 = 9, which is not 15, so construction throws.
        int seenMask = 0;
        // The value 0 is only a placeholder; the mask, not this value, tells whether the element
        // was read.
        int recentEpisode = 0;
        Map positions = null;
        Map progress = null;
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                running = false;
            } else if (decodeElementIndex == 0) {
                // The current local is passed as the previous value, and it is null unless index 0
                // already appeared earlier in the same input.
                date = (Calendar) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CalendarAsLongSerializer.INSTANCE, date);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                recentEpisode = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                positions = (Map) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], positions);
                seenMask |= 4;
            } else {
                // No element exists past index 3, so a larger index is rejected as unknown.
                if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                progress = (Map) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], progress);
                seenMask |= 8;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new WatchRecord(seenMask, date, recentEpisode, positions, progress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WatchRecord watchRecord = (WatchRecord) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(watchRecord, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Elements are written in index order 0 to 3 with the same serializers the decoder uses,
        // so output from here sets all four mask bits when read back.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CalendarAsLongSerializer.INSTANCE, watchRecord.getDate());
        beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 1, watchRecord.recentEpisode);
        KSerializer[] serializers = WatchRecord.$childSerializers;
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], watchRecord.positions);
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], watchRecord.progress);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
