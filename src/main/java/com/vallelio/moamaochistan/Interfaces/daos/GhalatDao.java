/*
 * Reads one tbl_Ghalat row as LiveData and changes its flags one way only: unlock, then solve.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.Ghalat;

@Dao
public interface GhalatDao {
    /**
     * Room runs this query off the main thread and emits again after each write to the table.
     */
    @Query("SELECT * FROM tbl_Ghalat WHERE id = :id")
    LiveData<Ghalat> getGhalatById(int id);

    @Query("UPDATE tbl_Ghalat SET isLocked = 0 WHERE id = :id")
    void updateLock(int id);

    @Query("UPDATE tbl_Ghalat SET isSolved = 1 WHERE id = :id")
    void updateSolve(int id);
}
