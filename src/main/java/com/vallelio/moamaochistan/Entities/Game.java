/*
 * Maps one tbl_games row to a Java object for the menu. Only the solved count can change after
 * construction. equals and hashCode cover all five columns, so two Games are equal only when every
 * column matches.
 */
package com.vallelio.moamaochistan.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * A game of the menu: lCount levels, of which aCount are solved. The picture under
 * assets/pictures/ is stored in the column image.
 */
@Entity(tableName = "tbl_games")
public class Game implements Serializable {

    /**
     * An id of 0 on insert lets SQLite assign the next id. Rows copied from the asset keep their
     * own ids.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "title")
    private String title;

    /**
     * The field is named icon, but it is stored in the column "image".
     */
    @ColumnInfo(name = "image")
    private String icon;

    /**
     * Integer rather than int, so a NULL column maps to null. Unboxing that null would throw.
     */
    @ColumnInfo(name = "lCount")
    private Integer lCount;

    @ColumnInfo(name = "aCount")
    private Integer aCount;

    /**
     * Room builds rows through this constructor because there is no no-arg one. Its parameter
     * names must match the field names.
     */
    public Game(int id, String title, String icon, Integer lCount, Integer aCount) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.lCount = lCount;
        this.aCount = aCount;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getLCount() {
        return lCount;
    }

    public Integer getACount() {
        return aCount;
    }

    /**
     * Changes only this object. The row stays the same until a DAO writes it.
     */
    public void setACount(Integer aCount) {
        this.aCount = aCount;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Game)) return false;
        Game game = (Game) obj;
        // Objects.equals treats two nulls as equal, so a null title or count does not throw.
        return id == game.id && Objects.equals(title, game.title) && Objects.equals(icon, game.icon)
                && Objects.equals(lCount, game.lCount) && Objects.equals(aCount, game.aCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal Games always give equal hashes.
        return Objects.hash(id, title, icon, lCount, aCount);
    }
}
