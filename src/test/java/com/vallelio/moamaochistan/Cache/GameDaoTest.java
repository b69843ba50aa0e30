package com.vallelio.moamaochistan.Cache;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.vallelio.moamaochistan.Entities.Game;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDaoTest {
    private GameDatabase db;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GameDatabase.class)
                .allowMainThreadQueries().build();
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tbl_games (id, title, image, lCount, aCount) VALUES (1, 'a', 'a.png', 40, 0), (2, 'b', 'b.png', 20, 5)");
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void updateGameStoresTheSolvedCountOfThatGameOnly() {
        db.gameDao().updateGame(1, 3);

        List<Game> games = db.gameDao().getAllEnGames();
        assertEquals(Integer.valueOf(3), games.get(0).getACount());
        assertEquals(Integer.valueOf(40), games.get(0).getLCount());
        assertEquals(Integer.valueOf(5), games.get(1).getACount());
    }
}
