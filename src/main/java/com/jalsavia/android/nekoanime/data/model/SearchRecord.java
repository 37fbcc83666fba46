package com.jalsavia.android.nekoanime.data.model;

import androidx.compose.ui.ActualKt$$ExternalSyntheticOutline0;

import okio.Okio;

public final class SearchRecord {

    public final String value;

    // Used by the generated serializer; the mask tells which fields were decoded.
    public SearchRecord(int seenMask, String value) {
        // Bit 0 set means "value" was decoded. Otherwise no record is built, and throw null
        // ensures this constructor never returns normally.
        if (1 != (seenMask & 1)) {
            Okio.throwMissingFieldException(seenMask, 1, SearchRecord$$serializer.descriptor);
            throw null;
        }
        this.value = value;
    }

    /**
     * equals and hashCode depend only on this string, so two records with the same text are
     * interchangeable.
     */
    public SearchRecord(String value) {
        Okio.checkNotNullParameter(value, "value");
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
        if (!Okio.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ActualKt$$ExternalSyntheticOutline0.m(new StringBuilder("SearchRecord(value="), this.value, ")");
    }

    public static final SearchRecord$Companion Companion = new SearchRecord$Companion();
}
