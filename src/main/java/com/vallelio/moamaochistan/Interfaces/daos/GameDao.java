package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.Game;

import java.util.List;

@Dao
public interface GameDao {
    @Query("SELECT * FROM tbl_Game ORDER BY id")
    LiveData<List<Game>> getAllGames();

    /**
     * Blocking and unordered; Room rejects it on the main thread unless main-thread queries are
     * allowed.
     */
    @Query("SELECT * FROM tbl_Game")
    List<Game> getAllEnGames();

    /**
     * Stores orders into isLocked.
     */
    @Query("Update tbl_Game SET isLocked = :orders where id =:id")
    void updateGame(int id, int orders);
}
