/*
 * Room DAO for tbl_Chistan: three LiveData reads ordered by id, and three writes by id that clear
 * the lock, mark a row solved, or set both flags.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.Chistan;

import java.util.List;

@Dao
public interface ChistanDao {
    @Query("SELECT * FROM tbl_Chistan ORDER BY id")
    LiveData<List<Chistan>> getAllChistans();

    @Query("SELECT * FROM tbl_Chistan WHERE id = :id")
    LiveData<Chistan> getChistanById(int id);

    @Query("SELECT * FROM tbl_Chistan WHERE isLocked = 1 ORDER BY id")
    LiveData<List<Chistan>> getAllGamesLocked();

    @Query("UPDATE tbl_Chistan  SET isLocked = 0 WHERE id = :id")
    void updateLock(int id);

    @Query("UPDATE tbl_Chistan  SET isSolved = 1 WHERE id = :id")
    void updateSolve(int id);

    /**
     * Writes both flags at once. An id with no matching row changes nothing.
     */
    @Query("UPDATE tbl_Chistan  SET isSolved = :isSolved, isLocked = :isLocked WHERE id = :id")
    void update(int id, int isLocked, int isSolved);


}
