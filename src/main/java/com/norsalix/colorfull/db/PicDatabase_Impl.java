/*
 * Defines the Room database that holds TablePic and hands out its single DAO. createOpenHelper
 * builds the SQLite open helper around a version-1 delegate that creates, drops, opens and
 * validates the schema. createInvalidationTracker registers TablePic for change tracking.
 * getPicDao lazily builds one shared PicBeanDao_Impl. Callbacks in mCallbacks are forwarded on
 * create, open and destructive migration, and clearAllTables empties the table and then compacts
 * the file.
 */
package com.norsalix.colorfull.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PicDatabase_Impl extends PicDatabase {
  private volatile PicBeanDao _picBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the two hash strings passed after the delegate against
    // room_master_table to tell whether the stored schema matches version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The AUTOINCREMENT primary key is what lets the DAO's 0-to-NULL insert produce fresh ids;
        // pic may not be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TablePic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pic` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single identity row even if
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4917bceb1a22469e7853334e1c629656')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only TablePic is dropped; each registered callback is then told that data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `TablePic`");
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
        // mDatabase is set before the invalidation tracker is initialised and before user
        // callbacks run, so both see the opened database.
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
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTablePic = new HashMap<String, TableInfo.Column>(2);
        // The third argument marks the column NOT NULL and the fourth gives its primary-key
        // position: 1 for id, 0 for pic.
        _columnsTablePic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTablePic.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePic = new TableInfo("TablePic", _columnsTablePic, _foreignKeysTablePic, _indicesTablePic);
        // TableInfo.read loads the table as it exists on disk; any difference in columns, foreign
        // keys or indices fails validation with a message showing both forms.
        final TableInfo _existingTablePic = TableInfo.read(_db, "TablePic");
        if (! _infoTablePic.equals(_existingTablePic)) {
          return new RoomOpenHelper.ValidationResult(false, "TablePic(com.norsalix.colorfull.db.MyImageBean).\n"
                  + " Expected:\n" + _infoTablePic + "\n"
                  + " Found:\n" + _existingTablePic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4917bceb1a22469e7853334e1c629656", "cb8348dc957de788aafc8933095a297c");
    // The file name comes from config.name, and the factory in config picks the SQLite helper
    // implementation that opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only TablePic is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TablePic");
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TablePic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back into the main
      // file; VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PicBeanDao.class, PicBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so both the spec set and this list are empty.
    return new ArrayList<Migration>();
  }

  @Override
  public PicBeanDao getPicDao() {
    // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
    // DAO, and the second null check under the lock stops two threads from each creating one.
    if (_picBeanDao != null) {
      return _picBeanDao;
    } else {
      synchronized(this) {
        if(_picBeanDao == null) {
          _picBeanDao = new PicBeanDao_Impl(this);
        }
        return _picBeanDao;
      }
    }
  }
}
