/*
 * Observes one English riddle and changes its flags. Unlike the other DAOs it can also set both
 * flags freely.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.vallelio.moamaochistan.Entities.QuestionEn;

@Dao
public interface QuestionEnDao {
    @Query("SELECT * FROM tbl_questions WHERE id = :id")
    LiveData<QuestionEn> getQuestionById(int id);

    @Query("UPDATE tbl_questions SET isLocked = 0 WHERE id = :id")
    void updateLock(int id);

    @Query("UPDATE tbl_questions SET isSolved = 1 WHERE id = :id")
    void updateSolve(int id);

    /**
     * Writes both flags at once and can reverse them. For example, update(5, 1, 0) relocks row 5
     * and marks it unsolved.
     */
    @Query("UPDATE tbl_questions SET isSolved = :isSolved, isLocked = :isLocked WHERE id = :id")
    void update(int id, int isLocked, int isSolved);
}
