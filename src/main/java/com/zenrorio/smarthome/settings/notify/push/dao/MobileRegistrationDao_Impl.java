/*
 * Stores and reads the phone's push registrations in the MobileRegistration table through Room.
 * The constructor builds one reusable statement holder for each kind of write: insert-or-replace,
 * delete by dbId, update by dbId, and delete by receiverId. Each write method wraps its holder in
 * a database transaction. Each read builds a query, runs it through DBUtil.query and copies every
 * cursor row, column by column, into a new MobileRegistrationEntity, keeping SQL NULL as Java
 * null. Two reads keep only rows of the Receiver whose currentConnection is 1, so their results
 * depend on that table's flags. Every method first asserts that it is not running inside a
 * suspending transaction.
 */
package com.zenrorio.smarthome.settings.notify.push.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MobileRegistrationDao_Impl extends MobileRegistrationDao {
  // Database that every adapter and method here runs against; transactions begun on it enclose the
  // adapters' statements.
  private final RoomDatabase __db;

  // Binds all eight columns of an entity, in the column order of its INSERT; both insert methods
  // use it.
  private final EntityInsertionAdapter<MobileRegistrationEntity> __insertionAdapterOfMobileRegistrationEntity;

  // Deletes by dbId alone; every other field of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<MobileRegistrationEntity> __deletionAdapterOfMobileRegistrationEntity;

  // Rewrites every column of the row whose dbId matches, binding nine values, the ninth being dbId
  // again for the WHERE.
  private final EntityDeletionOrUpdateAdapter<MobileRegistrationEntity> __updateAdapterOfMobileRegistrationEntity;

  // Reusable delete for deleteAllMRForReceiver; each call acquires it and gives it back when done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMRForReceiver;

  public MobileRegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobileRegistrationEntity = new EntityInsertionAdapter<MobileRegistrationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: on a constraint conflict the existing row is removed and this one written in
        // its place, so the insert replaces the row instead of failing.
        return "INSERT OR REPLACE INTO `MobileRegistration` (`dbId`,`id`,`token`,`hwId`,`name`,`stbDisconnect`,`duration`,`receiverId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileRegistrationEntity value) {
        // Each nullable getter is tested before binding because bindLong takes a primitive and
        // cannot take null; null becomes SQL NULL at the same 1-based index as the column list.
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
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getHwId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHwId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getStbDisconnect() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStbDisconnect());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfMobileRegistrationEntity = new EntityDeletionOrUpdateAdapter<MobileRegistrationEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; with a null dbId the clause reads dbId = NULL, which is never
        // true in SQL, so nothing is deleted.
        return "DELETE FROM `MobileRegistration` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileRegistrationEntity value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfMobileRegistrationEntity = new EntityDeletionOrUpdateAdapter<MobileRegistrationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation throws, so the caller never marks its transaction
        // successful and endTransaction rolls it back. dbId is both set and matched, so this
        // update never changes a row's key.
        return "UPDATE OR ABORT `MobileRegistration` SET `dbId` = ?,`id` = ?,`token` = ?,`hwId` = ?,`name` = ?,`stbDisconnect` = ?,`duration` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileRegistrationEntity value) {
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
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getHwId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHwId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getStbDisconnect() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStbDisconnect());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverId());
        }
        // Parameter 9 feeds the WHERE clause with the same value as parameter 1, e.g. dbId 7 gives
        // SET dbId = 7 ... WHERE dbId = 7; a null dbId updates no row.
        if (value.getDbId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMRForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // receiverId is bound on each call; SQL equality means a null argument matches and deletes
        // nothing.
        final String _query = "DELETE FROM MobileRegistration WHERE receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final MobileRegistrationEntity entity) {
    // Pattern of every write below: assert, begin, run, mark successful, end in finally; an
    // exception before setTransactionSuccessful makes endTransaction roll the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id SQLite gave the inserted row, boxed into the Long return.
      long _result = __insertionAdapterOfMobileRegistrationEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<MobileRegistrationEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in list order, all in one transaction, so a failure partway leaves none
      // of the list inserted.
      Long[] _result = __insertionAdapterOfMobileRegistrationEntity.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MobileRegistrationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of deleted rows is dropped here, so a row that no longer exists is not
      // reported.
      __deletionAdapterOfMobileRegistrationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<MobileRegistrationEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own dbId inside the single transaction, so either all the
      // deletes are kept or a failure rolls every one back.
      __deletionAdapterOfMobileRegistrationEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MobileRegistrationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so an entity whose dbId is not in the table changes
      // nothing, silently.
      __updateAdapterOfMobileRegistrationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<MobileRegistrationEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sum of the rows changed across the list, e.g. three entities of which one has an unknown
      // dbId give 2.
      int _result = __updateAdapterOfMobileRegistrationEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MobileRegistrationEntity> getMRListForReceiver() {
    // The scalar subquery takes the Receiver row with currentConnection = 1. With none it yields
    // NULL and the list is empty. With several, SQLite compares against the first row the subquery
    // returns.
    final String _sql = "SELECT * FROM MobileRegistration WHERE receiverId = (SELECT id FROM Receiver WHERE currentConnection = 1)";
    // No bound arguments. The query object comes from Room's pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name, so the loop does not depend on the table's
      // column order; a missing column throws.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfHwId = CursorUtil.getColumnIndexOrThrow(_cursor, "hwId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStbDisconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "stbDisconnect");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // Presized to the row count; no matching row gives an empty list, never null.
      final List<MobileRegistrationEntity> _result = new ArrayList<MobileRegistrationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MobileRegistrationEntity _item;
        _item = new MobileRegistrationEntity();
        final Long _tmpDbId;
        // isNull is checked first because getLong and getInt return 0 for NULL, which could not be
        // told apart from a stored zero.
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
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpHwId;
        if (_cursor.isNull(_cursorIndexOfHwId)) {
          _tmpHwId = null;
        } else {
          _tmpHwId = _cursor.getString(_cursorIndexOfHwId);
        }
        _item.setHwId(_tmpHwId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpStbDisconnect;
        if (_cursor.isNull(_cursorIndexOfStbDisconnect)) {
          _tmpStbDisconnect = null;
        } else {
          _tmpStbDisconnect = _cursor.getInt(_cursorIndexOfStbDisconnect);
        }
        _item.setStbDisconnect(_tmpStbDisconnect);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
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
      // The cursor is closed before the query goes back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllMRForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement, which must be handed back in finally so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMRForReceiver.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex ++;
    // Binding happens before the transaction starts; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned; a receiver with no rows is a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is no longer in use by the
      // transaction.
      __preparedStmtOfDeleteAllMRForReceiver.release(_stmt);
    }
  }

  @Override
  public MobileRegistrationEntity getMRListWithHwId(final String hwID) {
    // Same current-receiver subquery as getMRListForReceiver, with the hwId match added.
    final String _sql = "SELECT * FROM MobileRegistration WHERE hwId = ? AND receiverId = (SELECT id FROM Receiver WHERE currentConnection = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hwID binds NULL, and hwId = NULL is never true, so the method then returns null.
    if (hwID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hwID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfHwId = CursorUtil.getColumnIndexOrThrow(_cursor, "hwId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStbDisconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "stbDisconnect");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final MobileRegistrationEntity _result;
      // Only the first matching row is used: further rows with this hwId for the current receiver
      // are ignored, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new MobileRegistrationEntity();
        final Long _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _result.setDbId(_tmpDbId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpHwId;
        if (_cursor.isNull(_cursorIndexOfHwId)) {
          _tmpHwId = null;
        } else {
          _tmpHwId = _cursor.getString(_cursorIndexOfHwId);
        }
        _result.setHwId(_tmpHwId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpStbDisconnect;
        if (_cursor.isNull(_cursorIndexOfStbDisconnect)) {
          _tmpStbDisconnect = null;
        } else {
          _tmpStbDisconnect = _cursor.getInt(_cursorIndexOfStbDisconnect);
        }
        _result.setStbDisconnect(_tmpStbDisconnect);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.setReceiverId(_tmpReceiverId);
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
  public List<MobileRegistrationEntity> getMRListForReceiverAndIds(final List<Integer> mobileRegistrationIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built on each call because its length follows the input, one placeholder per
    // element, e.g. [3, 8, 9] gives dbId in (?,?,?) with three bound arguments. The filter is on
    // dbId alone; no receiver condition applies.
    _stringBuilder.append("SELECT * FROM MobileRegistration WHERE dbId in (");
    // A null list throws here, before any query is built.
    final int _inputSize = mobileRegistrationIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound in list order from index 1; a null element binds NULL, which matches no row.
    for (Integer _item : mobileRegistrationIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfHwId = CursorUtil.getColumnIndexOrThrow(_cursor, "hwId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStbDisconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "stbDisconnect");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final List<MobileRegistrationEntity> _result = new ArrayList<MobileRegistrationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MobileRegistrationEntity _item;
        _item = new MobileRegistrationEntity();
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
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpHwId;
        if (_cursor.isNull(_cursorIndexOfHwId)) {
          _tmpHwId = null;
        } else {
          _tmpHwId = _cursor.getString(_cursorIndexOfHwId);
        }
        _item.setHwId(_tmpHwId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpStbDisconnect;
        if (_cursor.isNull(_cursorIndexOfStbDisconnect)) {
          _tmpStbDisconnect = null;
        } else {
          _tmpStbDisconnect = _cursor.getInt(_cursorIndexOfStbDisconnect);
        }
        _item.setStbDisconnect(_tmpStbDisconnect);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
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

  // No type converters: every column maps straight to a Long, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
