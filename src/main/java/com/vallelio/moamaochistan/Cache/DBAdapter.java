/*
 * Serves quiz questions from a prebuilt SQLite file that is copied out of the app's assets into
 * the app's databases directory and read by path. The file is chosen once by the current_language
 * preference, with "en" selecting db_name_en and anything else selecting db_name. getInstance must
 * set DATABASE_NAME and DB_LOCATION before the private constructor runs, because the superclass
 * call, the existence check and the copy all read them. The constructor recopies the asset when
 * the stored db_version is below DATABASE_VERSION or the file is missing. Each query or update
 * opens the file, works on tbl_Question, then closes it, logging any exception and returning an
 * empty or default result.
 */
package com.vallelio.moamaochistan.Cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.vallelio.moamaochistan.Entities.Question;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBAdapter extends SQLiteOpenHelper {
    private static DBAdapter mInstance = null;
    /**
     * Raising this makes the next construction recopy the asset. Since the copy deletes the
     * existing file, any solved or unlocked state stored in that file is replaced by the asset's
     * values.
     */
    private static int DATABASE_VERSION = 1;
    /**
     * Stays null until setDatabaseName runs inside getInstance, and is then shared by every later
     * instance until it is set again.
     */
    public static String DATABASE_NAME;
    private static String DB_LOCATION;
    private static final String TAG = "DBAdapter";
    private Context mContext;
    private SQLiteDatabase db;

    private String TABLE_QUESTION = "tbl_Question";
    private String KEY_QUESTION_ID = "id";
    private String KEY_QUESTION_ICON = "icon";
    private String KEY_QUESTION_TEXT = "text";
    private String KEY_QUESTION_ANSWER = "answer";
    private String KEY_QUESTION_IS_LOCKED = "isLocked";
    private String KEY_QUESTION_IS_SOLVED = "isSolved";
    private String KEY_QUESTION_COIN = "coin";

    /**
     * Only reachable through getInstance, which has already filled the static name and location
     * this constructor depends on.
     */
    private DBAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        Utils utils = new Utils();
        if (utils.loadPreferencesInt(mContext, "db_version") < DATABASE_VERSION || !DBExists()) {
            copyDBFromAssets();
            // copyDBFromAssets logs errors instead of throwing, so the version is saved whether or
            // not the copy succeeded. Later starts recopy only if the file is absent.
            utils.savePreferencesInt(mContext, "db_version", DATABASE_VERSION);
        }
    }

    public static DBAdapter getInstance(Context context) {
        if (mInstance == null) {
            DBAdapter.setDatabaseName(context);
            // Both the existence check and the copy build their path from this directory plus
            // DATABASE_NAME, so it must be set before the constructor below.
            DB_LOCATION = "/data/data/" + context.getPackageName() + "/databases/";
            // The database file is chosen once, from the language preference at first use. Call
            // clearInstance() before getInstance to switch to the other language's file.
            mInstance = new DBAdapter(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Clears the cached instance so the next getInstance call sets up the database again.
     */
    public static void clearInstance() {
        mInstance = null;
    }

    private void openDB() {
        // Reuses a connection that is still open instead of opening a second one.
        if (db != null && db.isOpen()) {
            return;
        }
        // Opening by full path reads the copied file as it is, without going through the helper,
        // so onCreate and onUpgrade are not run for it.
        db = SQLiteDatabase.openDatabase(DB_LOCATION + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    private void closeDB() {
        if (db != null) {
            db.close();
        }
    }

    /**
     * Copies in 1024-byte chunks until read reports no more data. Both streams are closed only
     * when the copy finishes without an exception.
     */
    private void copyDB(InputStream inputStream, OutputStream outputStream) {
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private void copyDBFromAssets() {
        try {
            File dbDir = new File(DB_LOCATION);

            // mkdir creates only the last folder of the path.
            if (!dbDir.exists()) {
                dbDir.mkdir();
            }

            String filePath = DB_LOCATION + DATABASE_NAME;
            File file = new File(filePath);

            // The old file is deleted first so the copy fully replaces it. If opening the asset
            // then fails, the exception is logged and the file stays absent, so the next
            // construction tries again.
            if (file.exists()) {
                file.delete();
            }

            InputStream inputStream = mContext.getAssets().open("database/" + DATABASE_NAME);
            OutputStream outputStream = new FileOutputStream(filePath);

            copyDB(inputStream, outputStream);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private boolean DBExists() {
        try {
            return new File(DB_LOCATION + DATABASE_NAME).exists();
        } catch (Exception e) {
            return false;
        }
    }

    private static void setDatabaseName(Context context) {
        // The comparison ignores case, so "EN" also picks the English file.
        if (new Utils().loadPreferencesStr(context, "current_language")
                .equalsIgnoreCase("en"))
            DATABASE_NAME = context.getString(R.string.db_name_en);
        else DATABASE_NAME = context.getString(R.string.db_name);
    }

    /**
     * Left empty because the schema and rows come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads every row of the table in the order the query returns them, looking up each column by
     * name.
     */
    public ArrayList<Question> getQuestions() {
        ArrayList<Question> questions = new ArrayList<>();
        try {
            openDB();
            String query = " SELECT * FROM " + TABLE_QUESTION;

            Cursor cursor = db.rawQuery(query, null);

            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_ID));
                String icon = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_ICON));
                String questionText = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_TEXT));
                String answer = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_ANSWER));
                int isLocked = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_IS_LOCKED));
                int isSolved = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_IS_SOLVED));
                int coin = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_COIN));

                Question question = new Question();
                question.setId(id);
                question.setIcon(icon);
                question.setQuestion(questionText);
                question.setAnswer(answer);
                question.setIsLocked(isLocked);
                question.setIsSolved(isSolved);
                question.setCoin(coin);

                questions.add(question);
            }
            cursor.close();
            closeDB();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return questions;
    }

    /**
     * OFFSET counts rows, not ids. For example, currentId 40 returns rows 41 to 60, and fewer near
     * the end of the table. Only an int is concatenated into the SQL.
     */
    public ArrayList<Question> getQuestions(int currentId) {
        ArrayList<Question> questions = new ArrayList<>();
        try {
            openDB();

            String query = " SELECT * FROM " + TABLE_QUESTION + " LIMIT 20 OFFSET " + (currentId);

            Cursor cursor = db.rawQuery(query, null);

            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_ID));
                String icon = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_ICON));
                String questionText = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_TEXT));
                String answer = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_ANSWER));
                int isLocked = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_IS_LOCKED));
                int isSolved = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_IS_SOLVED));
                int coin = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_COIN));

                Question question = new Question();
                question.setId(id);
                question.setIcon(icon);
                question.setQuestion(questionText);
                question.setAnswer(answer);
                question.setIsLocked(isLocked);
                question.setIsSolved(isSolved);
                question.setCoin(coin);

                questions.add(question);
            }
            cursor.close();
            closeDB();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return questions;
    }

    /**
     * Looks up the row whose id is currentId + 1, so currentId 7 fetches id 8. With no match, or
     * if the query fails, the caller gets the Question built on the next line with its default
     * field values.
     */
    public Question getNextQuestion(int currentId) {
        Question question = new Question();
        try {
            openDB();

            String selectQuery = "SELECT * FROM " + TABLE_QUESTION + " WHERE " + KEY_QUESTION_ID + "=?";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(currentId + 1)});

            // If several rows matched, each one would overwrite the same object, so the last row
            // read would be returned.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_ID));
                String icon = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_ICON));
                String questionText = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_TEXT));
                String answer = cursor.getString(cursor.getColumnIndex(KEY_QUESTION_ANSWER));
                int isLocked = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_IS_LOCKED));
                int isSolved = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_IS_SOLVED));
                int coin = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_COIN));

                question.setId(id);
                question.setIcon(icon);
                question.setQuestion(questionText);
                question.setAnswer(answer);
                question.setIsLocked(isLocked);
                question.setIsSolved(isSolved);
                question.setCoin(coin);
            }
            cursor.close();
            closeDB();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return question;
    }

    /**
     * Marks only the row with this question's id as solved.
     */
    public void updateSolve(Question question) {
        try {
            openDB();
            int levelId = question.getId();

            ContentValues values = new ContentValues();
            values.put(KEY_QUESTION_IS_SOLVED, 1);
            db.update(TABLE_QUESTION, values, KEY_QUESTION_ID + "=\"" + levelId + "\"", null);
            closeDB();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * Unlocks the row after this one, so solving question 5 clears isLocked on row 6. For the last
     * id no row matches and nothing changes.
     */
    public void updateLock(Question question) {
        try {
            openDB();
            int levelId = question.getId() + 1;

            ContentValues values = new ContentValues();
            values.put(KEY_QUESTION_IS_LOCKED, 0);
            db.update(TABLE_QUESTION, values, KEY_QUESTION_ID + "=\"" + levelId + "\"", null);
            closeDB();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public boolean areAllGamesDone() {
        ArrayList<Integer> levels = new ArrayList<>();
        try {
            openDB();
            String query = "SELECT " + KEY_QUESTION_ID + " FROM " + TABLE_QUESTION + " WHERE " + KEY_QUESTION_IS_LOCKED + "=?";

            // Collects the ids of questions still locked. The method returns true when none
            // exists, and false if the query fails.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(1)});

            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(KEY_QUESTION_ID));
                levels.add(id);
            }
            cursor.close();
            closeDB();
            // The cursor and connection are closed before the result is returned, so the early
            // return skips the fallback below.
            return levels.size() == 0;
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return false;
    }
}
