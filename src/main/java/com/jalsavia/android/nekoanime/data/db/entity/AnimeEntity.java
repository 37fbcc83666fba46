package com.jalsavia.android.nekoanime.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A cached anime: its detail as JSON, and when it was fetched (epoch milliseconds). */
@Entity(tableName = "anime")
public class AnimeEntity {
    @PrimaryKey
    public final int id;

    @NonNull
    public final String json;

    public final long updatedAt;

    public AnimeEntity(int id, @NonNull String json, long updatedAt) {
        this.id = id;
        this.json = json;
        this.updatedAt = updatedAt;
    }
}
