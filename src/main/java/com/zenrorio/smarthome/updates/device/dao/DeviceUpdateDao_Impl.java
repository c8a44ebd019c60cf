/*
 * Implements DeviceUpdateDao on a RoomDatabase. The constructor prepares one insert, one delete,
 * one update and one shared delete-by-receiver statement, and each entity method binds fields into
 * them inside its own transaction. The two queries read the cursor column by column, keeping SQL
 * NULL as Java null in every boxed field. getDeviceUpdatesFull also builds a nested DeviceUpdate
 * from the u.* columns and attaches the joined device name, room name and dvsnNum. Each method
 * first asserts it is not running inside a suspending transaction.
 */
package com.zenrorio.smarthome.updates.device.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdate;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdateFull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceUpdateDao_Impl extends DeviceUpdateDao {
  // The database that every statement and transaction here runs on.
  private final RoomDatabase __db;

  // Prepared insert of all five columns, compiled once and reused for each call.
  private final EntityInsertionAdapter<DeviceUpdate> __insertionAdapterOfDeviceUpdate;

  // Delete keyed by dbId only; the other fields of the entity are ignored.
  private final EntityDeletionOrUpdateAdapter<DeviceUpdate> __deletionAdapterOfDeviceUpdate;

  // Update that rewrites all five columns of the row matched by dbId.
  private final EntityDeletionOrUpdateAdapter<DeviceUpdate> __updateAdapterOfDeviceUpdate;

  // Shared compiled statement for deleteDeviceUpdatesForReceiver; each call acquires it and
  // releases it when done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceUpdatesForReceiver;

  public DeviceUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceUpdate = new EntityInsertionAdapter<DeviceUpdate>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose dbId already exists instead of failing; a null dbId
        // makes SQLite assign a new key, since dbId is the autoGenerate primary key.
        return "INSERT OR REPLACE INTO `DeviceUpdate` (`dbId`,`id`,`status`,`progress`,`receiverId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUpdate value) {
        // Indices are 1-based and follow the column list: 1 dbId, 2 id, 3 status, 4 progress, 5
        // receiverId; each field is null-checked so NULL is bound instead of unboxing a null.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgress());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfDeviceUpdate = new EntityDeletionOrUpdateAdapter<DeviceUpdate>(__db) {
      @Override
      public String createQuery() {
        // A null dbId binds NULL, and dbId = NULL matches no row, so such an entity deletes
        // nothing.
        return "DELETE FROM `DeviceUpdate` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUpdate value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfDeviceUpdate = new EntityDeletionOrUpdateAdapter<DeviceUpdate>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure undoes this statement's changes and raises an error.
        return "UPDATE OR ABORT `DeviceUpdate` SET `dbId` = ?,`id` = ?,`status` = ?,`progress` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUpdate value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgress());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }
        // Parameter 6 is the WHERE key, the same dbId as parameter 1, so the matched row keeps its
        // key and has the other four columns rewritten.
        if (value.getDbId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteDeviceUpdatesForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // receiverId is the only parameter, bound at index 1.
        final String _query = "DELETE FROM DeviceUpdate WHERE receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DeviceUpdate entity) {
    // Fails fast when called while a suspending transaction is active, since this method opens a
    // blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; when dbId was set, that is the same dbId.
      long _result = __insertionAdapterOfDeviceUpdate.insertAndReturnId(entity);
      // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the
      // insert leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<DeviceUpdate> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every row is inserted or, on an exception,
      // none; the new ids come back boxed in a Long array.
      Long[] _result = __insertionAdapterOfDeviceUpdate.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceUpdate entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's dbId and runs the delete; the changed-row count is not returned
      // by this overload.
      __deletionAdapterOfDeviceUpdate.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DeviceUpdate> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes of the list commit together or not at all.
      __deletionAdapterOfDeviceUpdate.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceUpdate entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceUpdate.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<DeviceUpdate> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the total rows changed over the list; an entity whose dbId matches no row adds 0,
      // so 3 entities with one unknown dbId give 2.
      int _result = __updateAdapterOfDeviceUpdate.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceUpdate> getDeviceUpdates() {
    final String _sql = "SELECT DeviceUpdate.* FROM DeviceUpdate INNER JOIN Receiver ON DeviceUpdate.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    // The query has no arguments, so it is acquired with zero bind slots; the finally block
    // releases it back to the shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if a column is missing; the loop
      // then reads by position.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // Sized to the row count so the list does not grow while filling.
      final List<DeviceUpdate> _result = new ArrayList<DeviceUpdate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceUpdate _item;
        _item = new DeviceUpdate();
        final Long _tmpDbId;
        // Cursor getters have no defined null result for a NULL column, so isNull is checked first
        // to keep a missing value as Java null rather than a number such as 0.
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteDeviceUpdatesForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // The statement must be released in finally, even if the delete throws, so the shared instance
    // can be handed out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceUpdatesForReceiver.acquire();
    int _argIndex = 1;
    // A null receiverId binds NULL, and receiverId = NULL matches no row, so nothing is deleted.
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      // Removes every row of that receiver in a single transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceUpdatesForReceiver.release(_stmt);
    }
  }

  @Override
  public List<DeviceUpdateFull> getDeviceUpdatesFull() {
    final String _sql = "SELECT u.*, cp.name AS deviceName, r.roomName AS roomName, d.dvsnNum AS dvsnNum FROM DeviceUpdate u INNER JOIN Receiver rc ON u.receiverId = rc.id LEFT JOIN Device d ON d.devId = u.id INNER JOIN CommonPeripheral cp ON d.commonPeripheralId = cp.commonId AND cp.receiverId = u.receiverId LEFT JOIN Groups g ON cp.parentGroupId = g.groupId LEFT JOIN Room r ON g.roomId = r.id WHERE rc.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // u.* supplies the five DeviceUpdate columns; the joined values are found by their aliases
      // deviceName, roomName and dvsnNum.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
      final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
      final List<DeviceUpdateFull> _result = new ArrayList<DeviceUpdateFull>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceUpdateFull _item;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpRoomName;
        if (_cursor.isNull(_cursorIndexOfRoomName)) {
          _tmpRoomName = null;
        } else {
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        }
        final Integer _tmpDvsnNum;
        if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
          _tmpDvsnNum = null;
        } else {
          _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
        }
        final DeviceUpdate _tmpDeviceUpdate;
        // The nested DeviceUpdate is null only when all five of its columns are NULL; a row with
        // any of them set, say only status, still gets an object with the other fields null.
        if (! (_cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfReceiverId))) {
          _tmpDeviceUpdate = new DeviceUpdate();
          final Long _tmpDbId_1;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId_1 = null;
          } else {
            _tmpDbId_1 = _cursor.getLong(_cursorIndexOfDbId);
          }
          _tmpDeviceUpdate.setDbId(_tmpDbId_1);
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpDeviceUpdate.setId(_tmpId_1);
          final Integer _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          _tmpDeviceUpdate.setStatus(_tmpStatus_1);
          final Integer _tmpProgress_1;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress_1 = null;
          } else {
            _tmpProgress_1 = _cursor.getInt(_cursorIndexOfProgress);
          }
          _tmpDeviceUpdate.setProgress(_tmpProgress_1);
          final String _tmpReceiverId_1;
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpReceiverId_1 = null;
          } else {
            _tmpReceiverId_1 = _cursor.getString(_cursorIndexOfReceiverId);
          }
          _tmpDeviceUpdate.setReceiverId(_tmpReceiverId_1);
        }  else  {
          _tmpDeviceUpdate = null;
        }
        // The outer record takes the nested update plus the three joined values, each of which may
        // be null.
        _item = new DeviceUpdateFull();
        _item.setDeviceUpdate(_tmpDeviceUpdate);
        _item.setDeviceName(_tmpDeviceName);
        _item.setRoomName(_tmpRoomName);
        _item.setDvsnNum(_tmpDvsnNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps to a boxed number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
