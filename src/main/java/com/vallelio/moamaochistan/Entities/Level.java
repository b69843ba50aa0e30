package com.vallelio.moamaochistan.Entities;

import java.io.Serializable;

/**
 * One cell of the level grid; isLocked and isSolved hold 0 (no) or 1 (yes).
 */
public class Level implements Serializable {
    private int id;
    private int isLocked;
    private int isSolved;

    public Level(int id, int isLocked, int isSolved) {
        this.id = id;
        this.isLocked = isLocked;
        this.isSolved = isSolved;
    }

    public int getId() {
        return id;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public int getIsSolved() {
        return isSolved;
    }
}
