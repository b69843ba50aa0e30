/*
 * Room entity for rows of tbl_Math, with the same columns as tbl_Ghalat: a non-generated int id,
 * logo_q, answer, and nullable Integer isLocked, coin and isSolved. Unlike Ghalat, every field has
 * a setter, including id, so an object's primary key can change after construction. Inside this
 * package the simple name Math refers to this class, so code here that needs java.lang.Math must
 * write the full name.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbl_Math")
public class Math implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "logo_q")
    private String logo_q;

    @ColumnInfo(name = "answer")
    private String answer;

    @ColumnInfo(name = "isLocked")
    private Integer isLocked;

    @ColumnInfo(name = "coin")
    private Integer coin;

    @ColumnInfo(name = "isSolved")
    private Integer isSolved;

    public Math(int id, String logo_q, String answer, Integer isLocked, Integer coin, Integer isSolved) {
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

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo_q() {
        return logo_q;
    }

    public void setLogo_q(String logo_q) {
        this.logo_q = logo_q;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getIsSolved() {
        return isSolved;
    }

    public void setIsSolved(Integer isSolved) {
        this.isSolved = isSolved;
    }
}
