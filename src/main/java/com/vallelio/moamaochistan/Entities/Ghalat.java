/*
 * Room entity for one row of table tbl_Ghalat, holding an int id, a logo_q string, an answer and
 * nullable Integer columns for lock state, coin and solve state. The id is the primary key and is
 * not generated, so rows must arrive with their own ids. After construction only isLocked, coin
 * and isSolved can change, because id, logo_q and answer have no setters.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbl_Ghalat")
public class Ghalat implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "logo_q")
    private String logo_q;

    @ColumnInfo(name = "answer")
    private String answer;

    /**
     * Integer rather than int, so a NULL column maps to null instead of 0.
     */
    @ColumnInfo(name = "isLocked")
    private Integer isLocked;

    @ColumnInfo(name = "coin")
    private Integer coin;

    @ColumnInfo(name = "isSolved")
    private Integer isSolved;

    public Ghalat(int id, String logo_q, String answer, Integer isLocked, Integer coin, Integer isSolved) {
        this.id = id;
        this.logo_q = logo_q;
        this.answer = answer;
        this.isLocked = isLocked;
        this.coin = coin;
        this.isSolved = isSolved;
    }

    public int getId() {
        return id;
    }

    public String getLogo_q() {
        return logo_q;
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

    public void setIsLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setIsSolved(Integer isSolved) {
        this.isSolved = isSolved;
    }
}
