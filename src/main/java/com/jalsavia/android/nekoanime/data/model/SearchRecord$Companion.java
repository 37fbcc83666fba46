/*
 * Hands callers the one shared SearchRecord serializer instance.
 */
package com.jalsavia.android.nekoanime.data.model;

import kotlinx.serialization.KSerializer;

public final class SearchRecord$Companion {
    public final KSerializer serializer() {
        return SearchRecord$$serializer.INSTANCE;
    }
}
