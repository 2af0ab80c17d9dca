/*
 * Holds the Room database for the home-banner table. createOpenHelper gives the SQLite open helper
 * a delegate that creates, drops and checks `homebanner_table` and its unique index on `id`.
 * createInvalidationTracker registers that table so observers hear of changes. homeBannerDao
 * lazily builds one DAO bound to this database, and that DAO runs its queries through the helper.
 * The delegate's onOpen stores the opened connection and starts change tracking, and
 * clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.cyvabex.th.Main.ui.home;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeBannerRoomDatabase_Impl extends HomeBannerRoomDatabase {
// Volatile so the double-checked lazy set-up in homeBannerDao hands other threads a fully built
// DAO and never a half-made one.
private volatile HomeBannerDao _homeBannerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 8 goes to RoomOpenHelper, which compares it with the file's stored version to
    // choose between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // homebanner_id is an auto-increment surrogate key, so inserted rows get increasing ids.
        // `order` is quoted because ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homebanner_table` (`homebanner_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `storeKeyName` TEXT, `componentType` TEXT, `status` TEXT, `order` INTEGER, `heading` TEXT, `orientation` TEXT, `heightSize` TEXT, `description` TEXT, `alignContent` TEXT, `searchQuery` TEXT, `items` TEXT)");
        // A second row with an `id` already present violates this index, but SQLite lets several
        // rows share a NULL `id`.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_homebanner_table_id` ON `homebanner_table` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the schema identity hash, which RoomOpenHelper
        // compares on later opens to spot a schema that changed without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd006f1445c0de60b032f0fb4c99252fd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called during destructive migration, so every banner row is lost before createAllTables
        // rebuilds the table. The registered callbacks are told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `homebanner_table`");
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

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracking starts, because the invalidation tracker and
        // later calls read it from mDatabase.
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
        // Removes any Room FTS content-sync triggers before migrations run. This table declares
        // none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Expected schema, one entry per column: name, type affinity, not-null flag, primary-key
        // position (1 only for homebanner_id, 0 for the rest), and no default value.
        final HashMap<String, TableInfo.Column> _columnsHomebannerTable = new HashMap<String, TableInfo.Column>(13);
        _columnsHomebannerTable.put("homebanner_id", new TableInfo.Column("homebanner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("storeKeyName", new TableInfo.Column("storeKeyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("componentType", new TableInfo.Column("componentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("orientation", new TableInfo.Column("orientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("heightSize", new TableInfo.Column("heightSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("alignContent", new TableInfo.Column("alignContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomebannerTable.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomebannerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomebannerTable = new HashSet<TableInfo.Index>(1);
        _indicesHomebannerTable.add(new TableInfo.Index("index_homebanner_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoHomebannerTable = new TableInfo("homebanner_table", _columnsHomebannerTable, _foreignKeysHomebannerTable, _indicesHomebannerTable);
        final TableInfo _existingHomebannerTable = TableInfo.read(_db, "homebanner_table");
        // A mismatch makes RoomOpenHelper refuse to open the database and report the expected and
        // found table descriptions side by side.
        if (!_infoHomebannerTable.equals(_existingHomebannerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "homebanner_table(com.cyvabex.th.Services.API.Models.HomePage.HomeBanner).\n"
                  + " Expected:\n" + _infoHomebannerTable + "\n"
                  + " Found:\n" + _existingHomebannerTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d006f1445c0de60b032f0fb4c99252fd", "92c4b67d70b8db374768ceadc5ef2a90");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SQLite implementation backs the
    // helper. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to homebanner_table notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homebanner_table");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries were allowed, because the delete
    // and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `homebanner_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies write-ahead-log pages into the main file first. VACUUM runs
      // only outside an enclosing transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, so Room can check they were supplied when it
    // builds the database.
    _typeConvertersMap.put(HomeBannerDao.class, HomeBannerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes rely on migrations or destructive
    // fallback set in the builder.
    return Arrays.asList();
  }

  @Override
  public HomeBannerDao homeBannerDao() {
    // Fast path without a lock once the DAO exists. The lock and second null check below make sure
    // two threads can't each build one.
    if (_homeBannerDao != null) {
      return _homeBannerDao;
    } else {
      synchronized(this) {
        if(_homeBannerDao == null) {
          _homeBannerDao = new HomeBannerDao_Impl(this);
        }
        return _homeBannerDao;
      }
    }
  }
}
