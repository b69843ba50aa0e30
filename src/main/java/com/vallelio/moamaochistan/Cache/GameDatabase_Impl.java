/*
 * Creates, checks and opens the SQLite database behind GameDatabase, which holds five puzzle
 * tables, and hands out one DAO per table group. createOpenHelper wires a RoomOpenHelper delegate
 * for schema version 1 that creates, drops, validates and opens the schema, then asks the
 * configured factory to build the helper. createInvalidationTracker lists the same five tables so
 * writes to them can notify observers, and clearAllTables empties them in one transaction. Each
 * DAO getter builds its implementation on first use, passing this database, and guards creation
 * with double-checked locking on this object.
 */
package com.vallelio.moamaochistan.Cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.vallelio.moamaochistan.Interfaces.daos.ChistanDao;
import com.vallelio.moamaochistan.Interfaces.daos.ChistanDao_Impl;
import com.vallelio.moamaochistan.Interfaces.daos.GameDao;
import com.vallelio.moamaochistan.Interfaces.daos.GameDao_GameDatabase_Impl;
import com.vallelio.moamaochistan.Interfaces.daos.GhalatDao;
import com.vallelio.moamaochistan.Interfaces.daos.GhalatDao_Impl;
import com.vallelio.moamaochistan.Interfaces.daos.LogoDao;
import com.vallelio.moamaochistan.Interfaces.daos.LogoDao_Impl;
import com.vallelio.moamaochistan.Interfaces.daos.MathDao;
import com.vallelio.moamaochistan.Interfaces.daos.MathDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GameDatabase_Impl extends GameDatabase {
  /**
   * Each DAO field stays null until its getter first runs; volatile lets the unlocked null check
   * in the getter see an instance that was fully built inside the synchronized block.
   */
  private volatile ChistanDao _chistanDao;

  private volatile LogoDao _logoDao;

  private volatile GameDao _gameDao;

  private volatile GhalatDao _ghalatDao;

  private volatile MathDao _mathDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version. The first trailing string is the same
    // identity value that createAllTables writes into room_master_table, so RoomOpenHelper can
    // compare the stored value with the expected one when the file is opened. The second string is
    // a further accepted value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table is created IF NOT EXISTS, and all columns other than id may hold NULL. That
        // is why onValidateSchema expects notNull false for each of those columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image` TEXT, `lCount` INTEGER, `aCount` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Chistan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `answer` TEXT, `isLocked` INTEGER, `coin` INTEGER, `isSolved` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_logo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logo_q` TEXT, `logo_a` TEXT, `answer` TEXT, `isLocked` INTEGER, `coin` INTEGER, `isSolved` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ghalat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logo_q` TEXT, `answer` TEXT, `isLocked` INTEGER, `coin` INTEGER, `isSolved` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_math` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logo_q` TEXT, `answer` TEXT, `isLocked` INTEGER, `coin` INTEGER, `isSolved` INTEGER)");
        // room_master_table holds a single row keyed 42. INSERT OR REPLACE overwrites that row
        // rather than adding a second one, so re-running table creation leaves exactly one
        // identity value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d4ad14aea35ead542a3c25dcaf9de36')");
      }

      // Drops the five data tables but not room_master_table, then tells every registered callback
      // that a destructive migration happened, so they can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_games`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_Chistan`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_logo`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_ghalat`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_math`");
        // mCallbacks is null when no callbacks were registered, so the loops here and below skip
        // it. An index loop is used instead of an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The opened database is stored in mDatabase and invalidation tracking is set up on it
      // before any user onOpen callback runs. Queries made from those callbacks therefore go
      // through a fully prepared database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run. onPostMigrate has nothing to
        // restore afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares them with equals. The first mismatch returns false with a
      // message showing both forms. For example, if tbl_logo lacked logo_a, the live info would
      // have six columns against seven expected, equals would fail, and the result would name
      // tbl_logo.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblGames = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, notNull, primary key position and default value.
        // Only id is notNull and sits at key position 1, and no column expects a default.
        _columnsTblGames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGames.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGames.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGames.put("lCount", new TableInfo.Column("lCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGames.put("aCount", new TableInfo.Column("aCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected on any of the five tables. The same empty
        // sets are built for each one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGames = new TableInfo("tbl_games", _columnsTblGames, _foreignKeysTblGames, _indicesTblGames);
        final TableInfo _existingTblGames = TableInfo.read(_db, "tbl_games");
        if (!_infoTblGames.equals(_existingTblGames)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_games(com.vallelio.moamaochistan.Entities.Game).\n"
                  + " Expected:\n" + _infoTblGames + "\n"
                  + " Found:\n" + _existingTblGames);
        }
        // tbl_Chistan differs from the other puzzle tables by using question rather than logo_q
        // for its prompt column. The table name is case-sensitive here, as in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTblChistan = new HashMap<String, TableInfo.Column>(6);
        _columnsTblChistan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChistan.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChistan.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChistan.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChistan.put("coin", new TableInfo.Column("coin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChistan.put("isSolved", new TableInfo.Column("isSolved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblChistan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblChistan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblChistan = new TableInfo("tbl_Chistan", _columnsTblChistan, _foreignKeysTblChistan, _indicesTblChistan);
        final TableInfo _existingTblChistan = TableInfo.read(_db, "tbl_Chistan");
        if (!_infoTblChistan.equals(_existingTblChistan)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_Chistan(com.vallelio.moamaochistan.Entities.Chistan).\n"
                  + " Expected:\n" + _infoTblChistan + "\n"
                  + " Found:\n" + _existingTblChistan);
        }
        // tbl_logo is the only table with seven columns; it adds logo_a next to answer.
        final HashMap<String, TableInfo.Column> _columnsTblLogo = new HashMap<String, TableInfo.Column>(7);
        _columnsTblLogo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLogo.put("logo_q", new TableInfo.Column("logo_q", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLogo.put("logo_a", new TableInfo.Column("logo_a", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLogo.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLogo.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLogo.put("coin", new TableInfo.Column("coin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLogo.put("isSolved", new TableInfo.Column("isSolved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLogo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLogo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLogo = new TableInfo("tbl_logo", _columnsTblLogo, _foreignKeysTblLogo, _indicesTblLogo);
        final TableInfo _existingTblLogo = TableInfo.read(_db, "tbl_logo");
        if (!_infoTblLogo.equals(_existingTblLogo)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_logo(com.vallelio.moamaochistan.Entities.Logo).\n"
                  + " Expected:\n" + _infoTblLogo + "\n"
                  + " Found:\n" + _existingTblLogo);
        }
        // tbl_ghalat and tbl_math share the same six-column layout but are separate tables, each
        // checked on its own.
        final HashMap<String, TableInfo.Column> _columnsTblGhalat = new HashMap<String, TableInfo.Column>(6);
        _columnsTblGhalat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGhalat.put("logo_q", new TableInfo.Column("logo_q", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGhalat.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGhalat.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGhalat.put("coin", new TableInfo.Column("coin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblGhalat.put("isSolved", new TableInfo.Column("isSolved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGhalat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGhalat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGhalat = new TableInfo("tbl_ghalat", _columnsTblGhalat, _foreignKeysTblGhalat, _indicesTblGhalat);
        final TableInfo _existingTblGhalat = TableInfo.read(_db, "tbl_ghalat");
        if (!_infoTblGhalat.equals(_existingTblGhalat)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ghalat(com.vallelio.moamaochistan.Entities.Ghalat).\n"
                  + " Expected:\n" + _infoTblGhalat + "\n"
                  + " Found:\n" + _existingTblGhalat);
        }
        final HashMap<String, TableInfo.Column> _columnsTblMath = new HashMap<String, TableInfo.Column>(6);
        _columnsTblMath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMath.put("logo_q", new TableInfo.Column("logo_q", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMath.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMath.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMath.put("coin", new TableInfo.Column("coin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMath.put("isSolved", new TableInfo.Column("isSolved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMath = new TableInfo("tbl_math", _columnsTblMath, _foreignKeysTblMath, _indicesTblMath);
        final TableInfo _existingTblMath = TableInfo.read(_db, "tbl_math");
        if (!_infoTblMath.equals(_existingTblMath)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_math(com.vallelio.moamaochistan.Entities.Math).\n"
                  + " Expected:\n" + _infoTblMath + "\n"
                  + " Found:\n" + _existingTblMath);
        }
        // Reached only when all five tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d4ad14aea35ead542a3c25dcaf9de36", "244eaa545799b0e22ae8b2f021cbd13a");
    // The helper is built for the configured context and file name, with the callback above
    // handling create, upgrade and open. A null name gives an in-memory database under the
    // SupportSQLite contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the actual SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only the five
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_games","tbl_Chistan","tbl_logo","tbl_ghalat","tbl_math");
  }

  /**
   * Must run off the main thread, since assertNotMainThread rejects a main-thread call. All five
   * DELETEs share one transaction: if any of them throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back every delete.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_games`");
      _db.execSQL("DELETE FROM `tbl_Chistan`");
      _db.execSQL("DELETE FROM `tbl_logo`");
      _db.execSQL("DELETE FROM `tbl_ghalat`");
      _db.execSQL("DELETE FROM `tbl_math`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even after a failed delete. A FULL WAL checkpoint writes logged
      // pages back to the main file. VACUUM runs only when no transaction remains open, because
      // SQLite refuses VACUUM inside a transaction; if the caller already holds an outer
      // transaction, it is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation reports needing, so the
    // base database can check at build time that every one of them was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChistanDao.class, ChistanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogoDao.class, LogoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_GameDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(GhalatDao.class, GhalatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MathDao.class, MathDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty mutable set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The schema defines no automatic migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public ChistanDao chistanDao() {
    // Fast path: once set, the DAO is returned without locking. The second null check inside the
    // lock stops two threads that both saw null from each building an instance.
    if (_chistanDao != null) {
      return _chistanDao;
    } else {
      synchronized(this) {
        if(_chistanDao == null) {
          _chistanDao = new ChistanDao_Impl(this);
        }
        return _chistanDao;
      }
    }
  }

  @Override
  public LogoDao logoDao() {
    // Same double-checked pattern as chistanDao. All the getters lock on this database, so
    // first-time creation of any DAO is serialized with the others.
    if (_logoDao != null) {
      return _logoDao;
    } else {
      synchronized(this) {
        if(_logoDao == null) {
          _logoDao = new LogoDao_Impl(this);
        }
        return _logoDao;
      }
    }
  }

  @Override
  public GameDao gameDao() {
    // The game DAO's implementation class carries the database name in its own name, unlike the
    // other four. It is otherwise created the same way.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_GameDatabase_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public GhalatDao ghalatDao() {
    // Same lazy, locked creation, returning the single GhalatDao_Impl shared by all callers.
    if (_ghalatDao != null) {
      return _ghalatDao;
    } else {
      synchronized(this) {
        if(_ghalatDao == null) {
          _ghalatDao = new GhalatDao_Impl(this);
        }
        return _ghalatDao;
      }
    }
  }

  @Override
  public MathDao mathDao() {
    // Same lazy, locked creation. Once this field is set, every later call returns that same
    // MathDao_Impl.
    if (_mathDao != null) {
      return _mathDao;
    } else {
      synchronized(this) {
        if(_mathDao == null) {
          _mathDao = new MathDao_Impl(this);
        }
        return _mathDao;
      }
    }
  }
}
