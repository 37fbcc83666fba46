/*
 * Holds one search string as a value object whose equality, hash and text form depend only on that
 * string. It has two constructors: a null-checked one for direct use and a mask-checked one that
 * the serializer calls after decoding.
 */
package com.jalsavia.android.nekoanime.data.model;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SearchRecord {

    public final String value;

    // Used by the generated serializer; the mask tells which fields were decoded.
    public SearchRecord(int seenMask, String value) {
        // Bit 0 must be set; a mask of 0 means "value" never arrived, and the helper throws a
        // missing-field exception that takes the element's name from the descriptor.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SearchRecord$$serializer.descriptor);
            throw null;
        }
        this.value = value;
    }

    public SearchRecord(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchRecord)) {
            return false;
        }
        SearchRecord other = (SearchRecord) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, so records with equal strings give equal hashes.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SearchRecord(value=").append(this.value).append(")").toString();
    }

    public static final SearchRecord$Companion Companion = new SearchRecord$Companion();
}
