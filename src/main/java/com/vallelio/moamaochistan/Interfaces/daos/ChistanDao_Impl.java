/*
 * Implements ChistanDao against a RoomDatabase. Each write method borrows a reusable prepared
 * UPDATE, binds the id and values, runs it inside a transaction and hands the statement back in a
 * finally block. Each read method binds its query once and gives a Callable to the database's
 * invalidation tracker. The tracker wraps that Callable in LiveData, which reruns the query and
 * maps cursor rows to Chistan objects whenever tbl_Chistan changes. Writes through the update
 * methods therefore reach the observers of all three reads.
 */
package com.vallelio.moamaochistan.Interfaces.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelio.moamaochistan.Entities.Chistan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChistanDao_Impl implements ChistanDao {
  // The database that all methods share. The statements below are created against it and compile
  // their SQL on it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused. Acquire returns the compiled statement and release
  // hands it back, so every call must pair the two.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLock;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSolve;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ChistanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous subclass only supplies the SQL text. The ? placeholders are bound fresh on
    // every call.
    this.__preparedStmtOfUpdateLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_Chistan  SET isLocked = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSolve = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_Chistan  SET isSolved = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_Chistan  SET isSolved = ?, isLocked = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateLock(final int id) {
    // Throws if called inside a suspending transaction, before any statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLock.acquire();
    // SQLite bind indexes start at 1, so the single id parameter goes to index 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The update runs in a transaction. If executeUpdateDelete throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // An id with no row updates nothing and does not throw. The returned row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first, then release returns the statement even when the update failed,
      // so later calls can acquire it again.
      __db.endTransaction();
      __preparedStmtOfUpdateLock.release(_stmt);
    }
  }

  @Override
  public void updateSolve(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSolve.acquire();
    int _argIndex = 1;
    // Same sequence as updateLock, but this SQL sets isSolved = 1 for the row.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSolve.release(_stmt);
    }
  }

  @Override
  public void update(final int id, final int isLocked, final int isSolved) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Placeholders are bound in SQL order, not parameter order: isSolved is ?1, isLocked is ?2, id
    // is ?3. For example, update(7, 0, 1) runs SET isSolved = 1, isLocked = 0 WHERE id = 7.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSolved);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isLocked);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Chistan>> getAllChistans() {
    final String _sql = "SELECT * FROM tbl_Chistan ORDER BY id";
    // The query has zero bind arguments. It is kept by the Callable and released only in finalize,
    // because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches tbl_Chistan and runs the Callable when it is observed and again after
    // writes to that table. The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_Chistan"}, false, new Callable<List<Chistan>>() {
      @Override
      public List<Chistan> call() throws Exception {
        // The cursor is not copied into memory, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSolved");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<Chistan> _result = new ArrayList<Chistan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chistan _item;
            final int _tmpId;
            // The id is a primitive int in Chistan, so it is read without a null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            // Each nullable column is tested with isNull first, because getInt or getString alone
            // would not keep a SQL NULL as a Java null. This way a NULL flag or text reaches
            // Chistan as null.
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final Integer _tmpIsLocked;
            if (_cursor.isNull(_cursorIndexOfIsLocked)) {
              _tmpIsLocked = null;
            } else {
              _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            }
            final Integer _tmpCoin;
            if (_cursor.isNull(_cursorIndexOfCoin)) {
              _tmpCoin = null;
            } else {
              _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            }
            final Integer _tmpIsSolved;
            if (_cursor.isNull(_cursorIndexOfIsSolved)) {
              _tmpIsSolved = null;
            } else {
              _tmpIsSolved = _cursor.getInt(_cursorIndexOfIsSolved);
            }
            // The arguments follow the Chistan constructor order: id, question, answer, isLocked,
            // coin, isSolved.
            _item = new Chistan(_tmpId,_tmpQuestion,_tmpAnswer,_tmpIsLocked,_tmpCoin,_tmpIsSolved);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable is garbage collected, since the LiveData
      // may reuse the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Chistan> getChistanById(final int id) {
    final String _sql = "SELECT * FROM tbl_Chistan WHERE id = ?";
    // The id is bound once here, so every rerun of this LiveData queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_Chistan"}, false, new Callable<Chistan>() {
      @Override
      public Chistan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSolved");
          final Chistan _result;
          // Only the first row is read, and id is the primary key, so at most one row matches.
          // With no match the LiveData delivers null, and observers must handle that.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final Integer _tmpIsLocked;
            if (_cursor.isNull(_cursorIndexOfIsLocked)) {
              _tmpIsLocked = null;
            } else {
              _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            }
            final Integer _tmpCoin;
            if (_cursor.isNull(_cursorIndexOfCoin)) {
              _tmpCoin = null;
            } else {
              _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            }
            final Integer _tmpIsSolved;
            if (_cursor.isNull(_cursorIndexOfIsSolved)) {
              _tmpIsSolved = null;
            } else {
              _tmpIsSolved = _cursor.getInt(_cursorIndexOfIsSolved);
            }
            _result = new Chistan(_tmpId,_tmpQuestion,_tmpAnswer,_tmpIsLocked,_tmpCoin,_tmpIsSolved);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Chistan>> getAllGamesLocked() {
    // Same mapping as getAllChistans, limited to rows whose isLocked is exactly 1. Rows with NULL,
    // 0 or any other value are left out.
    final String _sql = "SELECT * FROM tbl_Chistan WHERE isLocked = 1 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches all of tbl_Chistan, so unlocking a row through updateLock or update
    // triggers a rerun that drops the row from the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_Chistan"}, false, new Callable<List<Chistan>>() {
      @Override
      public List<Chistan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSolved");
          final List<Chistan> _result = new ArrayList<Chistan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chistan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final Integer _tmpIsLocked;
            if (_cursor.isNull(_cursorIndexOfIsLocked)) {
              _tmpIsLocked = null;
            } else {
              _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            }
            final Integer _tmpCoin;
            if (_cursor.isNull(_cursorIndexOfCoin)) {
              _tmpCoin = null;
            } else {
              _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            }
            final Integer _tmpIsSolved;
            if (_cursor.isNull(_cursorIndexOfIsSolved)) {
              _tmpIsSolved = null;
            } else {
              _tmpIsSolved = _cursor.getInt(_cursorIndexOfIsSolved);
            }
            _item = new Chistan(_tmpId,_tmpQuestion,_tmpAnswer,_tmpIsLocked,_tmpCoin,_tmpIsSolved);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed, since every column maps directly to int, Integer
  // or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
