/*
 * Room entity for rows of tbl_Logo: a non-generated int id, the strings logo_q, logo_a and answer,
 * and nullable Integer columns isLocked, coin and isSolved. Only the three Integer columns have
 * setters, so the id and strings stay as the seven-argument constructor set them.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbl_Logo")
public class Logo implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "logo_q")
    private String logo_q;

    @ColumnInfo(name = "logo_a")
    private String logo_a;

    @ColumnInfo(name = "answer")
    private String answer;

    @ColumnInfo(name = "isLocked")
    private Integer isLocked;

    @ColumnInfo(name = "coin")
    private Integer coin;

    @ColumnInfo(name = "isSolved")
    private Integer isSolved;

    public Logo(int id, String logo_q, String logo_a, String answer, Integer isLocked, Integer coin, Integer isSolved) {
        this.id = id;
        this.logo_q = logo_q;
        this.logo_a = logo_a;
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

    public String getLogo_a() {
        return logo_a;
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
