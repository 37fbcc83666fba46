/*
 * Room queries on the anime table: fetch one row by id, insert or replace, delete one, delete all.
 */
package com.jalsavia.android.nekoanime.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalsavia.android.nekoanime.data.db.entity.AnimeEntity;

@Dao
public interface AnimeDao {
    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM anime WHERE id = :id")
    AnimeEntity get(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnimeEntity anime);

    @Query("DELETE FROM anime WHERE id = :id")
    void delete(int id);

    @Query("DELETE FROM anime")
    void clear();
}
