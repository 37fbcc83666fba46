/*
 * Stores one viewing record: a date exposed through DatedRecord's getDate, the most recent episode
 * number, and two maps keyed by int, one holding long values and one holding int values.
 * Value-style equals, hashCode and toString compare or print all four fields. The serializer
 * builds records through the mask constructor; other code uses the plain constructor.
 */
package com.jalsavia.android.nekoanime.data.model;


import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WatchRecord implements DatedRecord {

    public final Calendar date;

    public final int recentEpisode;

    public final Map positions;

    public final Map progress;
    /**
     * Indices follow the descriptor: 0 and 1 are null because the serializer supplies the Calendar
     * and int serializers itself; 2 maps int keys to long values for positions, and 3 maps int
     * keys to int values for progress.
     */
    public static final KSerializer[] $childSerializers = {null, null, new LinkedHashMapSerializer(IntSerializer.INSTANCE, LongSerializer.INSTANCE), new LinkedHashMapSerializer(IntSerializer.INSTANCE, IntSerializer.INSTANCE)};

    // Used by the generated serializer; the mask tells which fields were decoded.
    public WatchRecord(int seenMask, Calendar date, int recentEpisode, Map positions, Map progress) {
        // 15 is binary 1111, one bit per element; a mask of 7 (progress absent) fails this check
        // and throws a missing-field exception naming the absent element.
        if (15 != (seenMask & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, WatchRecord$$serializer.descriptor);
            throw null;
        }
        this.date = date;
        this.recentEpisode = recentEpisode;
        this.positions = positions;
        this.progress = progress;
    }

    /**
     * No argument is checked here; hashCode dereferences date, positions and progress, so each
     * must be non-null for hashing to work.
     */
    public WatchRecord(Calendar date, int recentEpisode, Map positions, LinkedHashMap progress) {
        this.date = date;
        this.recentEpisode = recentEpisode;
        this.positions = positions;
        this.progress = progress;
    }

    @Override
    public final Calendar getDate() {
        return this.date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchRecord)) {
            return false;
        }
        WatchRecord other = (WatchRecord) obj;
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (this.recentEpisode != other.recentEpisode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positions, other.positions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, other.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order date, recentEpisode, positions,
        // progress, the same fields equals compares; with every hash 0 and recentEpisode 2, it
        // gives (2*31)*31 = 1922.
        return this.progress.hashCode() + ((this.positions.hashCode() + (this.recentEpisode + this.date.hashCode() * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "WatchRecord(date=" + this.date + ", recentEpisode=" + this.recentEpisode + ", positions=" + this.positions + ", progress=" + this.progress + ")";
    }

    public static final WatchRecord$Companion Companion = new WatchRecord$Companion();
}
