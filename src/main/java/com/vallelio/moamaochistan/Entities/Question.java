/*
 * Room entity for tbl_Question, combining the question column of tbl_Chistan with the logo_q and
 * logo_a columns of tbl_Logo, plus answer, an icon string and int columns for lock, coin and solve
 * state. Room builds rows through the no-argument constructor and the setters, because the full
 * constructor is marked @Ignore. Every field has both a getter and a setter.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbl_Question")
public class Question implements Serializable {
    /**
     * The column here is named _id, unlike the id column of the other tables. Without
     * autoGenerate, ids come from the caller or from existing rows.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private int id;
    @ColumnInfo(name = "question")
    @Nullable
    private String question;
    @ColumnInfo(name = "logo_q")
    private String logo_q;
    @ColumnInfo(name = "logo_a")
    @Nullable
    private String logo_a;
    @ColumnInfo(name = "answer")
    private String answer;
    @ColumnInfo(name = "icon")
    private String icon;
    /**
     * Primitive ints, so these flags read as 0 rather than null when no value was given.
     */
    @ColumnInfo(name = "isLocked")
    private int isLocked;
    @ColumnInfo(name = "coin")
    private int coin;
    @ColumnInfo(name = "isSolved")
    private int isSolved;

    /**
     * The constructor Room uses, since the other one is ignored. It starts every string as empty
     * and every number as 0, so no field is null until a setter stores null.
     */
    public Question() {
        this.id = 0;
        this.question = "";
        this.logo_q = "";
        this.logo_a = "";
        this.answer = "";
        this.icon = "";
        this.isLocked = 0;
        this.coin = 0;
        this.isSolved = 0;
    }

    @Ignore
    public Question(int id, @Nullable String question, String logo_q, @Nullable String logo_a, String answer, int isLocked, int coin, int isSolved) {
        this.icon = "";
        this.id = id;
        this.question = question;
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

    public void setId(int id) {
        this.id = id;
    }

    @Nullable
    public String getQuestion() {
        return question;
    }

    public void setQuestion(@Nullable String question) {
        this.question = question;
    }

    public String getLogo_q() {
        return logo_q;
    }

    public void setLogo_q(String logo_q) {
        this.logo_q = logo_q;
    }

    @Nullable
    public String getLogo_a() {
        return logo_a;
    }

    public void setLogo_a(@Nullable String logo_a) {
        this.logo_a = logo_a;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getIsSolved() {
        return isSolved;
    }

    public void setIsSolved(int isSolved) {
        this.isSolved = isSolved;
    }

}
