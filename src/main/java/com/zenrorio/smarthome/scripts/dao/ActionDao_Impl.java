/*
 * Implements ActionDao against a RoomDatabase. The constructor builds one insertion, one deletion
 * and one update adapter, plus a reusable delete statement. Each write method runs its adapter or
 * statement inside its own transaction, which is committed only when no exception escapes. Rows
 * map to Action field by field, and the devices, groups and params lists are stored as strings
 * through Converters on write and parsed back on read. The Script/Receiver joins limit the lookup
 * and the bulk delete to actions of a receiver whose currentConnection is 1, and every method
 * first asserts it is not inside a suspending transaction.
 */
package com.zenrorio.smarthome.scripts.dao;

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

import com.zenrorio.smarthome.common.database.Converters;
import com.zenrorio.smarthome.scripts.entity.Action;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDao_Impl extends ActionDao {
  // This is the database that every adapter and statement is bound to; it also supplies the
  // transactions.
  private final RoomDatabase __db;

  // Writes all ten columns with INSERT OR REPLACE, so a row that conflicts on a key is replaced
  // instead of raising an error.
  private final EntityInsertionAdapter<Action> __insertionAdapterOfAction;

  // Deletes by dbId only; the other fields of the passed Action are ignored.
  private final EntityDeletionOrUpdateAdapter<Action> __deletionAdapterOfAction;

  // Rewrites all ten columns of the row matched by dbId; OR ABORT makes a constraint failure abort
  // the statement.
  private final EntityDeletionOrUpdateAdapter<Action> __updateAdapterOfAction;

  // This pooled delete-by-script statement is compiled once and reused, so every acquire must be
  // paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActionsForScript;

  public ActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAction = new EntityInsertionAdapter<Action>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Action` (`dbId`,`id`,`mmtpId`,`number`,`oppyKey`,`zclId`,`scrtLocalId`,`devices`,`groups`,`params`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Action value) {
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
        if (value.getMmtpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMmtpId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumber());
        }
        if (value.getOppyKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOppyKey());
        }
        if (value.getZclId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getZclId());
        }
        if (value.getScrtLocalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScrtLocalId());
        }
        // Each list column is written as the string Converters produces, and as NULL when the
        // converter returns null.
        final String _tmp = Converters.integerListToString(value.getDevices());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = Converters.integerListToString(value.getGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = Converters.integerListToString(value.getParams());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfAction = new EntityDeletionOrUpdateAdapter<Action>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Action` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Action value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfAction = new EntityDeletionOrUpdateAdapter<Action>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Action` SET `dbId` = ?,`id` = ?,`mmtpId` = ?,`number` = ?,`oppyKey` = ?,`zclId` = ?,`scrtLocalId` = ?,`devices` = ?,`groups` = ?,`params` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Action value) {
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
        if (value.getMmtpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMmtpId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumber());
        }
        if (value.getOppyKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOppyKey());
        }
        if (value.getZclId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getZclId());
        }
        if (value.getScrtLocalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScrtLocalId());
        }
        final String _tmp = Converters.integerListToString(value.getDevices());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = Converters.integerListToString(value.getGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = Converters.integerListToString(value.getParams());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Index 11 fills the WHERE dbId placeholder, so the row is found by the entity's dbId, and
        // placeholder 1 writes the same value back.
        if (value.getDbId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDbId());
        }
      }
    };
    // Only the delete-by-script query has a fixed shape, so only it is kept as a shared statement;
    // deleteActionIfNotExist needs new SQL for each list size.
    this.__preparedStmtOfDeleteAllActionsForScript = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Action` WHERE `Action`.scrtLocalId = ?";
        return _query;
      }
    };
  }

  // Returns the row id reported for the inserted or replaced row; if the adapter throws, the
  // transaction is ended without success and the write rolls back.
  @Override
  public Long insert(final Action entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfAction.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every entity in one transaction, so a failure part way through discards the earlier
  // rows; the returned array holds one id per entity in list order.
  @Override
  public Long[] insert(final List<Action> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfAction.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Action entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAction.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by its dbId within a single transaction.
  @Override
  public void delete(final List<Action> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAction.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Discards the changed-row count from handle; the list overload returns a total.
  @Override
  public void update(final Action entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAction.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed across the list, and an entity whose dbId matches no row
  // adds 0. For example, three entities of which one has no stored row give 2.
  @Override
  public int update(final List<Action> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfAction.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The String argument is bound as text against scrtLocalId; a null argument binds NULL, which
  // matches no row.
  @Override
  public void deleteAllActionsForScript(final String scrtLocalId) {
    __db.assertNotSuspendingTransaction();
    // The finally block ends the transaction and then returns the statement to the pool, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActionsForScript.acquire();
    int _argIndex = 1;
    if (scrtLocalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scrtLocalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActionsForScript.release(_stmt);
    }
  }

  // Returns the first joined row, or null when nothing matches, and a null actId matches nothing
  // because id = NULL is never true. If several rows match, only the first is mapped.
  @Override
  public Action getActionById(final Integer actId) {
    final String _sql = "SELECT `Action`.* FROM `Action` INNER JOIN Script ON `Action`.scrtLocalId = Script.dbId INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE `Action`.id = ? AND Receiver.currentConnection = 1";
    // Takes a pooled query sized for one argument; it goes back to the pool in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, actId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false tells DBUtil not to copy the cursor, and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMmtpId = CursorUtil.getColumnIndexOrThrow(_cursor, "mmtpId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOppyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oppyKey");
      final int _cursorIndexOfZclId = CursorUtil.getColumnIndexOrThrow(_cursor, "zclId");
      final int _cursorIndexOfScrtLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "scrtLocalId");
      final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final Action _result;
      if(_cursor.moveToFirst()) {
        _result = new Action();
        final Long _tmpDbId;
        // isNull is checked first because getLong and getInt return primitives and cannot report a
        // NULL column as null.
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
        final Integer _tmpMmtpId;
        if (_cursor.isNull(_cursorIndexOfMmtpId)) {
          _tmpMmtpId = null;
        } else {
          _tmpMmtpId = _cursor.getInt(_cursorIndexOfMmtpId);
        }
        _result.setMmtpId(_tmpMmtpId);
        final Integer _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final Integer _tmpOppyKey;
        if (_cursor.isNull(_cursorIndexOfOppyKey)) {
          _tmpOppyKey = null;
        } else {
          _tmpOppyKey = _cursor.getInt(_cursorIndexOfOppyKey);
        }
        _result.setOppyKey(_tmpOppyKey);
        final Integer _tmpZclId;
        if (_cursor.isNull(_cursorIndexOfZclId)) {
          _tmpZclId = null;
        } else {
          _tmpZclId = _cursor.getInt(_cursorIndexOfZclId);
        }
        _result.setZclId(_tmpZclId);
        // scrtLocalId is read as a Long, as dbId is, while the other numeric columns are read as
        // Integer.
        final Long _tmpScrtLocalId;
        if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
          _tmpScrtLocalId = null;
        } else {
          _tmpScrtLocalId = _cursor.getLong(_cursorIndexOfScrtLocalId);
        }
        _result.setScrtLocalId(_tmpScrtLocalId);
        final List<Integer> _tmpDevices;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDevices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDevices);
        }
        // The stored text, or null for a NULL column, is turned back into a list by the same
        // Converters class used on write.
        _tmpDevices = Converters.integerListFromString(_tmp);
        _result.setDevices(_tmpDevices);
        final List<Integer> _tmpGroups;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGroups)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
        }
        _tmpGroups = Converters.integerListFromString(_tmp_1);
        _result.setGroups(_tmpGroups);
        final List<Integer> _tmpParams;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParams);
        }
        _tmpParams = Converters.integerListFromString(_tmp_2);
        _result.setParams(_tmpParams);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the SQL on every call, with one placeholder per element. For example, [4, 9] gives NOT
  // IN (?,?), with 4 bound at 1 and 9 at 2. A null list throws on size(). An empty list gives NOT
  // IN (), which SQLite treats as true, so every action of a connected receiver is deleted. A null
  // element makes NOT IN never true, so then nothing is deleted.
  @Override
  public void deleteActionIfNotExist(final List<Integer> actIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `Action` WHERE `Action`.id NOT IN (");
    final int _inputSize = actIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND `Action`.scrtLocalId IN (SELECT Script.dbId FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Receiver.currentConnection = 1 )");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled anew each time rather than shared, because the placeholder count
    // follows the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : actIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, so no converter instances need to be supplied when the database is
  // built; Converters is reached through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
