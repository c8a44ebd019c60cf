/*
 * Implements the Room database that holds the controller_instances table, one row per controllerId
 * with domain, dreId, token and model. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the schema, and passes hash strings that RoomOpenHelper
 * checks against the one stored in room_master_table. createInvalidationTracker lets Room notify
 * observers when controller_instances changes. clearAllTables empties the table off the main
 * thread, and drmDao lazily creates one shared DrmDao_Impl for this database.
 */
package com.jalbenia.authorization.drm.databse;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalbenia.authorization.drm.databse.dao.DrmDao;
import com.jalbenia.authorization.drm.databse.dao.DrmDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuthDrmDatabase_Impl extends AuthDrmDatabase {
  /**
   * volatile so the unlocked first read in drmDao sees a fully built DAO published by another
   * thread.
   */
  private volatile DrmDao _drmDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two trailing strings are the identity hash and
    // legacy hash that RoomOpenHelper checks on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and controllerId is the primary key, so a row cannot exist
        // without all five values and duplicates on controllerId conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `controller_instances` (`controllerId` TEXT NOT NULL, `domainId` INTEGER NOT NULL, `dreId` TEXT NOT NULL, `token` TEXT NOT NULL, `model` TEXT NOT NULL, PRIMARY KEY(`controllerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c2d8a0b5e4f3a9c7d1e2b3a4c5d6e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `controller_instances`");
        // Registered callbacks are told after the table is dropped so they can react to the lost
        // data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so onOpen
        // callbacks can already use the database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema built from the entity; in each column the int argument is its
        // primary-key position, 1 for controllerId and 0 for the others.
        final HashMap<String, TableInfo.Column> _columnsControllerInstances = new HashMap<String, TableInfo.Column>(5);
        _columnsControllerInstances.put("controllerId", new TableInfo.Column("controllerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerInstances.put("domainId", new TableInfo.Column("domainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerInstances.put("dreId", new TableInfo.Column("dreId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerInstances.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerInstances.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControllerInstances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControllerInstances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoControllerInstances = new TableInfo("controller_instances", _columnsControllerInstances, _foreignKeysControllerInstances, _indicesControllerInstances);
        final TableInfo _existingControllerInstances = TableInfo.read(_db, "controller_instances");
        // Any mismatch in columns, types, nullability, keys or indices returns an invalid result,
        // which makes Room refuse to open the database and report expected against found.
        if (!_infoControllerInstances.equals(_existingControllerInstances)) {
          return new RoomOpenHelper.ValidationResult(false, "controller_instances(com.jalbenia.authorization.drm.databse.entity.DrmControllerEntity).\n"
                  + " Expected:\n" + _infoControllerInstances + "\n"
                  + " Found:\n" + _existingControllerInstances);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6f1c2d8a0b5e4f3a9c7d1e2b3a4c5d6e", "0b9d3e7f2a6c4d8e1f5a9b3c7d2e6f40");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory makes the actual SQLite helper, and the callback above drives create,
    // migrate and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only controller_instances is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "controller_instances");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `controller_instances`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the checkpoint still happens if the delete
      // threw; VACUUM is skipped while an outer transaction is open because SQLite rejects it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DrmDao_Impl reports an empty converter list, so no converters are required.
    _typeConvertersMap.put(DrmDao.class, DrmDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DrmDao drmDao() {
    // Double-checked locking: the fast path reads without a lock, and the second check under the
    // lock ensures only one DrmDao_Impl is created.
    if (_drmDao != null) {
      return _drmDao;
    } else {
      synchronized(this) {
        if(_drmDao == null) {
          _drmDao = new DrmDao_Impl(this);
        }
        return _drmDao;
      }
    }
  }
}
