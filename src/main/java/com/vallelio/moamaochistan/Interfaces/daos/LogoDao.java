/*
 * Reads one tbl_Logo row as LiveData and changes its flags one way only: unlock, then solve.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.Logo;

@Dao
public interface LogoDao {
    /**
     * Room runs this query off the main thread and emits again after each write to the table.
     */
    @Query("SELECT * FROM tbl_Logo WHERE id = :id")
    LiveData<Logo> getLogoById(int id);

    @Query("UPDATE tbl_Logo SET isLocked = 0 WHERE id = :id")
    void updateLock(int id);

    @Query("UPDATE tbl_Logo SET isSolved = 1 WHERE id = :id")
    void updateSolve(int id);
}
