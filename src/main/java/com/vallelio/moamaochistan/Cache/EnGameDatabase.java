/*
 * Room database holding the Game and QuestionEn tables. It is seeded from the guessingameen.db
 * asset when Room first creates the file and exposes one DAO for each table.
 */
package com.vallelio.moamaochistan.Cache;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.QuestionEn;
import com.vallelio.moamaochistan.Interfaces.daos.GameDao;
import com.vallelio.moamaochistan.Interfaces.daos.QuestionEnDao;

@Database(entities = {Game.class, QuestionEn.class}, version = 1, exportSchema = false)
public abstract class EnGameDatabase extends RoomDatabase {
    private static EnGameDatabase instance;
    static final String DB_NAME = "guessingameen.db";

    // The synchronized method keeps two threads from building separate instances, and using the
    // application context avoids holding on to a caller's context.
    public static synchronized EnGameDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), EnGameDatabase.class, DB_NAME)
                    .createFromAsset(DB_NAME)
                    .build();
        }
        return instance;
    }

    public abstract GameDao gameDao();

    public abstract QuestionEnDao questionEnDao();
}
