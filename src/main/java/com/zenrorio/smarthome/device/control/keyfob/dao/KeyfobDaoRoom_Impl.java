/*
 * Implements the keyfob DAO on Room's runtime helpers. Writes go through an insertion adapter, a
 * deletion adapter and one shared delete statement, each inside its own transaction that commits
 * only if setTransactionSuccessful is reached before endTransaction. Reads run a fixed SQL join
 * against Receiver, look up each column index once, and turn every cursor row into a new Keyfob,
 * mapping SQL NULL to null fields. Every DAO method first asserts that it is not called inside a
 * suspending transaction.
 */
package com.zenrorio.smarthome.device.control.keyfob.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.control.keyfob.entity.Keyfob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyfobDaoRoom_Impl extends KeyfobDaoRoom {
  // Database shared by all statements; it owns the transactions these methods open and close.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds a Keyfob's eight columns into it.
  private final EntityInsertionAdapter<Keyfob> __insertionAdapterOfKeyfob;

  // Matches rows by dbId alone; no other field of the given Keyfob is read.
  private final EntityDeletionOrUpdateAdapter<Keyfob> __deletionAdapterOfKeyfob;

  // Reusable statement that deletes all rows of one receiver; every acquire must be paired with a
  // release so that it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKeyFobForReceiver;

  public KeyfobDaoRoom_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyfob = new EntityInsertionAdapter<Keyfob>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below, from 1 for dbId to 8 for receiverId.
        // With OR REPLACE, a row that clashes on a unique key is replaced instead of failing.
        return "INSERT OR REPLACE INTO `Keyfob` (`dbId`,`id`,`keyId`,`devId`,`objectType`,`objectId`,`commandId`,`receiverId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Keyfob value) {
        // Each boxed field is checked for null first, because unboxing a null Long or Integer for
        // bindLong would throw a NullPointerException; NULL is bound instead.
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
        if (value.getKeyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getKeyId());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDevId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getObjectType());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getObjectId());
        }
        if (value.getCommandId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCommandId());
        }
        // receiverId is the only text column, so it is bound with bindString.
        if (value.getReceiverId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfKeyfob = new EntityDeletionOrUpdateAdapter<Keyfob>(__db) {
      @Override
      public String createQuery() {
        // Only dbId is bound, so a Keyfob whose dbId is null binds NULL and deletes nothing, since
        // = NULL is never true in SQL.
        return "DELETE FROM `Keyfob` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Keyfob value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllKeyFobForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same condition as the @Query on the abstract method; a null receiverId makes the =
        // comparison match no row.
        final String _query = "DELETE FROM Keyfob WHERE Keyfob.receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertKeyFob(final Keyfob keyFob) {
    // Throws if called from inside a suspending transaction, which blocking DAO methods must not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back the row id of the inserted or replacing row.
      final Long _result = __insertionAdapterOfKeyfob.insertAndReturnId(keyFob);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, and endTransaction commits because the
      // success flag was set first.
      return _result;
    } finally {
      // If the insert threw, the flag was never set, so endTransaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertKeyFob(final List<Keyfob> keyFob) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so on an exception no row from it is kept;
      // ids come back boxed in list order.
      final Long[] _result = __insertionAdapterOfKeyfob.insertAndReturnIdsArrayBox(keyFob);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKeyFob(final Keyfob keyFob) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for one entity; the deleted-row count it returns is dropped.
      __deletionAdapterOfKeyfob.handle(keyFob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKeyFob(final List<Keyfob> keyFobList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so a failure partway through rolls back the earlier
      // ones too.
      __deletionAdapterOfKeyfob.handleMultiple(keyFobList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllKeyFobForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released in finally,
    // so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKeyFobForReceiver.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      // The number of removed rows is not passed on; removing zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllKeyFobForReceiver.release(_stmt);
    }
  }

  @Override
  public List<Keyfob> getKeyfobListForReceiver() {
    final String _sql = "SELECT Keyfob.* FROM Keyfob INNER JOIN Receiver ON Keyfob.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    // The query has no parameters, hence 0 bind slots; the acquired query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction, and the false flag keeps the live cursor instead of copying it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfCommandId = CursorUtil.getColumnIndexOrThrow(_cursor, "commandId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // Sized from the row count up front; an empty result gives an empty list, never null.
      final List<Keyfob> _result = new ArrayList<Keyfob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Keyfob _item;
        _item = new Keyfob();
        final Long _tmpDbId;
        // isNull is checked before each read because getLong and getInt cannot report NULL, so an
        // unset field would look like a real number.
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
        final Integer _tmpKeyId;
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        }
        _item.setKeyId(_tmpKeyId);
        final Integer _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getInt(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final Integer _tmpObjectType;
        if (_cursor.isNull(_cursorIndexOfObjectType)) {
          _tmpObjectType = null;
        } else {
          _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        }
        _item.setObjectType(_tmpObjectType);
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        _item.setObjectId(_tmpObjectId);
        final Integer _tmpCommandId;
        if (_cursor.isNull(_cursorIndexOfCommandId)) {
          _tmpCommandId = null;
        } else {
          _tmpCommandId = _cursor.getInt(_cursorIndexOfCommandId);
        }
        _item.setCommandId(_tmpCommandId);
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
      // The cursor is closed before the query is released, on success and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Keyfob> getKeyfobListForDevice(final int devId) {
    final String _sql = "SELECT Keyfob.* FROM Keyfob INNER JOIN Receiver ON Keyfob.receiverId = Receiver.id WHERE Keyfob.devId == ? AND Receiver.currentConnection = 1";
    // One bind slot for devId; the rest of the read matches getKeyfobListForReceiver column for
    // column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // devId is a primitive int, so it needs no null check, unlike receiverId in the delete.
    _statement.bindLong(_argIndex, devId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfCommandId = CursorUtil.getColumnIndexOrThrow(_cursor, "commandId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final List<Keyfob> _result = new ArrayList<Keyfob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Keyfob _item;
        _item = new Keyfob();
        final Long _tmpDbId;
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
        final Integer _tmpKeyId;
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        }
        _item.setKeyId(_tmpKeyId);
        final Integer _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getInt(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final Integer _tmpObjectType;
        if (_cursor.isNull(_cursorIndexOfObjectType)) {
          _tmpObjectType = null;
        } else {
          _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        }
        _item.setObjectType(_tmpObjectType);
        final Integer _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        }
        _item.setObjectId(_tmpObjectId);
        final Integer _tmpCommandId;
        if (_cursor.isNull(_cursorIndexOfCommandId)) {
          _tmpCommandId = null;
        } else {
          _tmpCommandId = _cursor.getInt(_cursorIndexOfCommandId);
        }
        _item.setCommandId(_tmpCommandId);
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

  // No type converters are needed, because every Keyfob column is a boxed number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
