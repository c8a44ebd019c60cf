/*
 * Runs the SQL behind DrmDao against controller_instances: writes by whole entity, deletes by
 * dreId, controllerId or domainId, and reads of tokens, entities and distinct domain IDs. The
 * constructor builds the Room adapters for entity inserts, deletes and updates and three shared
 * statements for the fixed deletes; all are reused for the life of the DAO. Each write runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception before
 * setTransactionSuccessful rolls the work back. Each read acquires a pooled RoomSQLiteQuery, binds
 * its argument, and closes the cursor and releases the query in finally.
 */
package com.jalbenia.authorization.drm.databse.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenia.authorization.drm.databse.entity.DrmControllerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrmDao_Impl extends DrmDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose controllerId already exists replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<DrmControllerEntity> __insertionAdapterOfDrmControllerEntity;

  /**
   * Matches only on controllerId; the other fields of the passed entity play no part in deletion.
   */
  private final EntityDeletionOrUpdateAdapter<DrmControllerEntity> __deletionAdapterOfDrmControllerEntity;

  /**
   * UPDATE OR ABORT keyed on controllerId; a row whose key is not present is left alone and counts
   * as zero changed.
   */
  private final EntityDeletionOrUpdateAdapter<DrmControllerEntity> __updateAdapterOfDrmControllerEntity;

  /**
   * Shared statements are compiled once and reused; every acquire must be paired with a release so
   * the next call can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevices;

  private final SharedSQLiteStatement __preparedStmtOfDeleteController;

  /**
   * Backs deleteController(int), which deletes by domainId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteController_1;

  public DrmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrmControllerEntity = new EntityInsertionAdapter<DrmControllerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `controller_instances` (`controllerId`,`domainId`,`dreId`,`token`,`model`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrmControllerEntity value) {

        // A null field is bound as SQL NULL; every column is NOT NULL and none has a default, so
        // the REPLACE conflict rule falls back to ABORT and the insert throws.
        if (value.getControllerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getControllerId());
        }
        // domainId comes from a primitive getter and is bound directly with no null branch.
        stmt.bindLong(2, value.getDomainId());
        if (value.getDreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDreId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        if (value.getModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel());
        }
      }
    };
    this.__deletionAdapterOfDrmControllerEntity = new EntityDeletionOrUpdateAdapter<DrmControllerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `controller_instances` WHERE `controllerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrmControllerEntity value) {
        if (value.getControllerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getControllerId());
        }
      }
    };
    this.__updateAdapterOfDrmControllerEntity = new EntityDeletionOrUpdateAdapter<DrmControllerEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `controller_instances` SET `controllerId` = ?,`domainId` = ?,`dreId` = ?,`token` = ?,`model` = ? WHERE `controllerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrmControllerEntity value) {
        if (value.getControllerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getControllerId());
        }
        stmt.bindLong(2, value.getDomainId());
        if (value.getDreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDreId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        if (value.getModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel());
        }
        // Parameter 6 is the WHERE key and repeats parameter 1, so this adapter rewrites a row in
        // place and cannot move it to another controllerId.
        if (value.getControllerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getControllerId());
        }
      }
    };
    this.__preparedStmtOfDeleteDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows of the given dreId: with rows A, A, B and argument A, the B row is
        // deleted and 1 is returned. With a null argument, dreId != NULL is never true in SQL, so
        // nothing is deleted.
        final String _query = "DELETE FROM controller_instances WHERE dreId != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteController = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM controller_instances WHERE controllerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteController_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM controller_instances WHERE domainId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DrmControllerEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the new replacement row when an existing
      // controllerId was replaced.
      final Long _result = __insertionAdapterOfDrmControllerEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<DrmControllerEntity> objectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one ID per list element in list order; the whole list runs in one transaction, so
      // a failure part way leaves none of it inserted.
      final Long[] _result = __insertionAdapterOfDrmControllerEntity.insertAndReturnIdsArrayBox(objectList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DrmControllerEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDrmControllerEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DrmControllerEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so they succeed or roll back together.
      __deletionAdapterOfDrmControllerEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DrmControllerEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-entity form discards the affected count; use the list form to learn how many
      // rows changed.
      __updateAdapterOfDrmControllerEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<DrmControllerEntity> objects) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the total rows changed: a list of three where one controllerId has
      // no row gives 2.
      _total +=__updateAdapterOfDrmControllerEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDevices(final String dreId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts, and releasing it in finally returns it
    // for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevices.acquire();
    int _argIndex = 1;
    if (dreId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dreId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 if none matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevices.release(_stmt);
    }
  }

  @Override
  public int deleteController(final String controllerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteController.acquire();
    int _argIndex = 1;
    // A null controllerId binds NULL, and controllerId = NULL matches no row, so the call returns
    // 0.
    if (controllerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, controllerId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteController.release(_stmt);
    }
  }

  @Override
  public int deleteController(final int domainId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteController_1.acquire();
    int _argIndex = 1;
    // domainId is an int here and is widened to the long bind; the column stores INTEGER.
    _stmt.bindLong(_argIndex, domainId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteController_1.release(_stmt);
    }
  }

  @Override
  public List<Long> getDomainIdList() {
    // DISTINCT yields one entry per domain; there is no ORDER BY, so list order is whatever SQLite
    // returns.
    final String _sql = "SELECT DISTINCT domainId FROM controller_instances";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count and is empty, not null, when the table has no rows.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getToken(final String controllerId) {
    final String _sql = "SELECT token FROM controller_instances WHERE controllerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (controllerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controllerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With no matching row the result is null; controllerId is the primary key, so at most one
      // row can match.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DrmControllerEntity readController(final String controllerId) {
    final String _sql = "SELECT * FROM controller_instances WHERE controllerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (controllerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controllerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are found by name, so the order of SELECT * columns doesn't matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfControllerId = CursorUtil.getColumnIndexOrThrow(_cursor, "controllerId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final DrmControllerEntity _result;
      // Only the first row is read, and null is returned when the controllerId has no row.
      if(_cursor.moveToFirst()) {
        final String _tmpControllerId;
        if (_cursor.isNull(_cursorIndexOfControllerId)) {
          _tmpControllerId = null;
        } else {
          _tmpControllerId = _cursor.getString(_cursorIndexOfControllerId);
        }
        final long _tmpDomainId;
        // domainId is read as a primitive long with no null check.
        _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        final String _tmpDreId;
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _tmpDreId = null;
        } else {
          _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result = new DrmControllerEntity(_tmpControllerId,_tmpDomainId,_tmpDreId,_tmpToken,_tmpModel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DrmControllerEntity> readControllerList(final String dreId) {
    final String _sql = "SELECT * FROM controller_instances WHERE dreId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfControllerId = CursorUtil.getColumnIndexOrThrow(_cursor, "controllerId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      // Returns an empty list, never null, when no controller has the given dreId; a null dreId
      // matches nothing and also gives an empty list.
      final List<DrmControllerEntity> _result = new ArrayList<DrmControllerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DrmControllerEntity _item;
        final String _tmpControllerId;
        if (_cursor.isNull(_cursorIndexOfControllerId)) {
          _tmpControllerId = null;
        } else {
          _tmpControllerId = _cursor.getString(_cursorIndexOfControllerId);
        }
        final long _tmpDomainId;
        _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        final String _tmpDreId;
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _tmpDreId = null;
        } else {
          _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item = new DrmControllerEntity(_tmpControllerId,_tmpDomainId,_tmpDreId,_tmpToken,_tmpModel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All columns map to String or long, so no type converters are needed.
    return Collections.emptyList();
  }
}
