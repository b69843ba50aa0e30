/*
 * Sets up an upgrade from a build that kept its questions in a plain SQLite tbl_Question file.
 * setUp marks the first launch done at db_version 1 in Persian, and oldFile writes 35 questions,
 * with a given number solved, into the databases folder. After launch the file must be gone and
 * its solved and locked flags copied into GameDatabase or EnGameDatabase, chosen by the file's
 * name. With first_install false nothing is copied. tearDown deletes every file in the folder so
 * each test starts with no old or Room files.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.Cache.EnGameDatabase;
import com.vallelio.moamaochistan.Cache.GameDatabase;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.Level;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Job 17: an upgrade from the version that kept its questions in a plain SQLite file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MigrationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();
    /**
     * The app's databases folder under the test filesystem; oldFile writes there so the launch
     * finds the file.
     */
    private final File databases = new File("/data/data/" + app.getPackageName() + "/databases/");

    @Before
    public void setUp() {
        AppLauncher.resetApp();
        // Creates the folder before oldFile opens a database file inside it.
        databases.mkdirs();
        // What the old version leaves: its first launch done, its question file copied, no Room yet.
        utils.savePreferencesBool(app, "first_install", true);
        utils.savePreferencesInt(app, "db_version", 1);
        utils.savePreferencesStr(app, "current_language", "fa");
    }

    @After
    public void tearDown() {
        for (File file : databases.listFiles()) file.delete();
    }

    /**
     * With 3 solved, the launch must remove the file. It must mark id 3 solved, leave id 4
     * unlocked and id 5 locked, following oldFile's pattern. A level opened afterwards must show
     * as many filled slots as "شانه" has letters.
     */
    @Test
    public void anUpgradeCopiesTheOldProgressIntoRoomSoASolvedLevelOpensAnswered() {
        File old = oldFile(R.string.db_name, 3);

        AppLauncher.launch();
        AppLauncher.run(500);

        assertFalse(old.exists());
        assertEquals(1, AppLauncher.value(GameDatabase.getInstance(app), "SELECT isSolved FROM tbl_Chistan WHERE id = 3"));
        assertEquals(0, AppLauncher.value(GameDatabase.getInstance(app), "SELECT isLocked FROM tbl_Chistan WHERE id = 4"));
        assertEquals(1, AppLauncher.value(GameDatabase.getInstance(app), "SELECT isLocked FROM tbl_Chistan WHERE id = 5"));
        Activity game = AppLauncher.start(new Intent(app, GameActivity.class)
                .putExtra("game", new Game(1, PersianGamesTest.RIDDLES, "chistan.png", 35, 0))
                .putExtra("level", new Level(2, 0, 1)));
        AppLauncher.run(500);
        assertEquals("شانه".length(), PersianGamesTest.countShown(PersianGamesTest.slots(game)));
    }

    /**
     * An English file is copied into EnGameDatabase, current_language is fa again after the copy,
     * and firstRoomDb is set. A second English file written afterwards is neither removed nor
     * copied on the next launch, so the migration runs once.
     */
    @Test
    public void anEnglishFileGoesToTheEnglishDatabaseTheLanguageComesBackAndItRunsOnce() {
        File old = oldFile(R.string.db_name_en, 2);

        AppLauncher.launch();
        AppLauncher.run(500);

        assertFalse(old.exists());
        assertEquals(1, AppLauncher.value(EnGameDatabase.getInstance(app), "SELECT isSolved FROM tbl_questions WHERE id = 2"));
        assertEquals("fa", utils.loadPreferencesStr(app, "current_language"));
        assertTrue(utils.loadPreferencesBool(app, "firstRoomDb"));

        File again = oldFile(R.string.db_name_en, 5);
        AppLauncher.resetApp();
        AppLauncher.launch();
        assertTrue(again.exists());
        assertEquals(0, AppLauncher.value(EnGameDatabase.getInstance(app), "SELECT isSolved FROM tbl_questions WHERE id = 5"));
    }

    /**
     * With first_install false the launch counts as a fresh install: the old file stays and
     * question 1 stays unsolved.
     */
    @Test
    public void aFreshInstallMigratesNothing() {
        utils.savePreferencesBool(app, "first_install", false);
        File old = oldFile(R.string.db_name, 3);

        AppLauncher.launch();
        AppLauncher.run(500);

        assertTrue(old.exists());
        assertEquals(0, AppLauncher.value(GameDatabase.getInstance(app), "SELECT isSolved FROM tbl_Chistan WHERE id = 1"));
    }

    /** An old-format question file of 35 questions with the first solved ones as given. */
    private File oldFile(int name, int solved) {
        File file = new File(databases, app.getString(name));
        // try-with-resources closes the database, so the file is written out before the launch
        // reads it.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE tbl_Question (id INTEGER PRIMARY KEY, icon TEXT, text TEXT, answer TEXT, isLocked INTEGER, isSolved INTEGER, coin INTEGER)");
            // With solved = 3, ids 1 to 3 get isSolved 1, ids 1 to 4 get isLocked 0 (the next
            // question is open), and ids 5 to 35 stay locked.
            for (int id = 1; id <= 35; id++)
                db.execSQL("INSERT INTO tbl_Question VALUES (?, '', 'question', 'answer', ?, ?, 5)",
                        new Object[]{id, id <= solved + 1 ? 0 : 1, id <= solved ? 1 : 0});
        }
        return file;
    }
}
