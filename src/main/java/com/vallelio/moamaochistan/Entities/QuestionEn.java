/*
 * Maps one tbl_questions row. It has getters only, so lock and solve changes go through
 * QuestionEnDao and reach the screen on the next read.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An English riddle, stored as written (English rows are not encrypted).
 */
@Entity(tableName = "tbl_questions")
public class QuestionEn {

    /**
     * The id is never generated, so each row must supply its own. A duplicate id conflicts on
     * insert.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "question")
    private String question;

    @ColumnInfo(name = "answer")
    private String answer;

    /**
     * 1 means locked; updateLock sets it to 0. Callers must allow for null before unboxing.
     */
    @ColumnInfo(name = "isLocked")
    private Integer isLocked;

    @ColumnInfo(name = "coin")
    private Integer coin;

    @ColumnInfo(name = "isSolved")
    private Integer isSolved;

    /**
     * Room fills rows through this constructor, matching parameters to fields by name.
     */
    public QuestionEn(int id, String question, String answer, Integer isLocked, Integer coin, Integer isSolved) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.isLocked = isLocked;
        this.coin = coin;
        this.isSolved = isSolved;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getIsLocked() {
        return isLocked;
    }

    public Integer getCoin() {
        return coin;
    }

    public Integer getIsSolved() {
        return isSolved;
    }
}
