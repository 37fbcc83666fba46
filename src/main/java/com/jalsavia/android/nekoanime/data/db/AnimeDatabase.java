/*
 * Room database with one table of AnimeEntity rows at schema version 1. animeDao() gives the
 * queries that the store's source of truth runs.
 */
package com.jalsavia.android.nekoanime.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.jalsavia.android.nekoanime.data.db.dao.AnimeDao;
import com.jalsavia.android.nekoanime.data.db.entity.AnimeEntity;

/** The anime cache ("anime-database"). */
@Database(entities = {AnimeEntity.class}, version = 1, exportSchema = false)
public abstract class AnimeDatabase extends RoomDatabase {
    public abstract AnimeDao animeDao();
}
