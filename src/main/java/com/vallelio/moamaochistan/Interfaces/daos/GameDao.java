/*
 * Room DAO for tbl_games with three operations: a LiveData read ordered by id, a plain unordered
 * read that runs on the calling thread, and an update that sets aCount for one id.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.Game;

import java.util.List;

@Dao
public interface GameDao {
    @Query("SELECT * FROM tbl_games ORDER BY id")
    LiveData<List<Game>> getAllGames();

    @Query("SELECT * FROM tbl_games")
    List<Game> getAllEnGames();

    @Query("Update tbl_games SET aCount = :orders where id =:id")
    void updateGame(int id, int orders);
}
