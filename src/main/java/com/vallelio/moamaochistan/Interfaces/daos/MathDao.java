/*
 * Reads one tbl_Math row as LiveData and changes its flags one way only: unlock, then solve.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.Math;

@Dao
public interface MathDao {
    /**
     * Room runs this query off the main thread and emits again after each write to the table.
     */
    @Query("SELECT * FROM tbl_Math WHERE id = :id")
    LiveData<Math> getMathById(int id);

    @Query("UPDATE tbl_Math SET isLocked = 0 WHERE id = :id")
    void updateLock(int id);

    @Query("UPDATE tbl_Math SET isSolved = 1 WHERE id = :id")
    void updateSolve(int id);
}
