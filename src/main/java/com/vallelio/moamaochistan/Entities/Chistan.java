/*
 * Room entity for one row of table tbl_Chistan: a riddle's question text, its answer, a coin value
 * and integer lock and solve flags. The id is the primary key and is not generated, so whoever
 * inserts rows must supply each id. Room builds instances through the six-argument constructor,
 * and ChistanDao reads rows into it and changes only the flag columns, by id.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbl_Chistan")
public class Chistan implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "question")
    private String question;

    @ColumnInfo(name = "answer")
    private String answer;

    /**
     * ChistanDao lists rows with isLocked = 1 as locked, and updateLock writes 0 to unlock.
     * Because the type is Integer, a NULL column stays null here instead of becoming 0.
     */
    @ColumnInfo(name = "isLocked")
    private Integer isLocked;

    @ColumnInfo(name = "coin")
    private Integer coin;

    @ColumnInfo(name = "isSolved")
    private Integer isSolved;

    public Chistan(int id, String question, String answer, Integer isLocked, Integer coin, Integer isSolved) {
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIsLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setIsSolved(Integer isSolved) {
        this.isSolved = isSolved;
    }

    /**
     * Equality looks only at id and the two flags, so two rows with different question, answer or
     * coin compare equal. This object's isSolved and isLocked must be non-null, or the equals call
     * on them throws NullPointerException.
     */
    public boolean equals(Object obj) {
        return obj instanceof Chistan && id == ((Chistan) obj).getId() && isSolved.equals(((Chistan) obj).getIsSolved()) && isLocked.equals(((Chistan) obj).getIsLocked());
    }

}
