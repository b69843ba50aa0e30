/*
 * Builds one Room database for the whole process and hands out its DAOs, so every screen reads and
 * writes the same tables. Its first build copies the bundled asset into app storage.
 */
package com.vallelio.moamaochistan.Cache;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.vallelio.moamaochistan.Entities.Chistan;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.Ghalat;
import com.vallelio.moamaochistan.Entities.Logo;
import com.vallelio.moamaochistan.Entities.Math;
import com.vallelio.moamaochistan.Interfaces.daos.ChistanDao;
import com.vallelio.moamaochistan.Interfaces.daos.GameDao;
import com.vallelio.moamaochistan.Interfaces.daos.GhalatDao;
import com.vallelio.moamaochistan.Interfaces.daos.LogoDao;
import com.vallelio.moamaochistan.Interfaces.daos.MathDao;

/**
 * Room database for the Persian games. It is seeded from the same-named asset file when first
 * created, then kept in app storage.
 */
@Database(entities = {Game.class, Chistan.class, Logo.class, Ghalat.class, Math.class}, version = 1, exportSchema = false)
public abstract class GameDatabase extends RoomDatabase {
    // Null until the first getInstance call. After that every caller shares this one object.
    private static GameDatabase instance;
    static final String DB_NAME = "guessingame.db";

    // Synchronized so that two threads calling at the same time cannot each build a database. The
    // application context is kept, so no activity is held past its life.
    public static synchronized GameDatabase getInstance(Context context) {
        if (instance == null) {
            // Room copies the asset only when no database file exists yet, so saved progress
            // survives restarts. The builder does not allow main-thread queries, so every void DAO
            // update has to run on a background thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), GameDatabase.class, DB_NAME)
                    .createFromAsset(DB_NAME)
                    .build();
        }
        return instance;
    }

    // Room generates the bodies of these DAO accessors.
    public abstract ChistanDao chistanDao();

    public abstract LogoDao logoDao();

    public abstract GameDao gameDao();

    public abstract GhalatDao ghalatDao();

    public abstract MathDao mathDao();
}
