/*
 * Stores and reads smart-home scripts in a Room SQLite database by implementing ScriptDao's write
 * and lookup methods over the Script table. Writes go through adapters and shared statements that
 * the constructor builds once, and each write runs in its own transaction on the single
 * RoomDatabase the class holds. Lookups join Script to Receiver and keep only rows whose receiver
 * has currentConnection = 1. The two ScriptFull readers work in two passes over one cursor. They
 * first collect each script's dbId, then load the matching Action, Scheduler and ConditionSensor
 * rows by scrtLocalId through three private fetch helpers, and finally rewind to build each script
 * with its child lists.
 */
package com.zenrorio.smarthome.scripts.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;
import com.zenrorio.smarthome.scripts.entity.Scheduler;
import com.zenrorio.smarthome.scripts.entity.Script;
import com.zenrorio.smarthome.scripts.entity.ScriptFull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete ScriptDao built on one RoomDatabase. Every public method blocks the calling thread and
 * first asserts that it is not inside a suspending transaction. The final fields are prepared once
 * and reused by every call, so the SQL text they hold must stay in step with the Script table's
 * columns and the entity getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScriptDao_Impl extends ScriptDao {
  // The database that every statement and query runs against; it also supplies the begin, success
  // and end calls that wrap each write.
  private final RoomDatabase __db;

  // Insert adapter whose nine bound values map, in order, to dbId, id, tempId, name, description,
  // iconId, activate, favorite and receiverId.
  private final EntityInsertionAdapter<Script> __insertionAdapterOfScript;

  // Delete adapter that identifies a row by dbId alone and ignores every other field of the
  // entity.
  private final EntityDeletionOrUpdateAdapter<Script> __deletionAdapterOfScript;

  // Update adapter that rewrites all nine columns of the row matched by the entity's current dbId.
  private final EntityDeletionOrUpdateAdapter<Script> __updateAdapterOfScript;

  // Reusable DELETE keyed on script id and receiverId together; each deleteScriptsById call
  // acquires it and hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScriptsById;

  // Reusable DELETE that removes every script of one receiver; each deleteAllScriptsForReceiver
  // call acquires it and hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScriptsForReceiver;

  // Builds the three entity adapters and two shared statements against the given database; none of
  // them runs any SQL until a DAO method uses it.
  public ScriptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that when a row with the same key or unique value already exists,
    // SQLite removes it and writes the new one instead of failing, so insert also serves as an
    // upsert.
    this.__insertionAdapterOfScript = new EntityInsertionAdapter<Script>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Script` (`dbId`,`id`,`tempId`,`name`,`description`,`iconId`,`activate`,`favorite`,`receiverId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Script value) {
        // Each nullable field is bound as SQL NULL when absent and otherwise as its value. The
        // index must match the column's position in createQuery's column list, so adding a column
        // means renumbering both places.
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

        if (value.getTempId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTempId());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }

        if (value.getIconId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIconId());
        }

        // activate and favorite are written as integers with bindLong, and the readers below bring
        // them back with getInt as Integer values.
        if (value.getActivate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getActivate());
        }

        if (value.getFavorite() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFavorite());
        }

        if (value.getReceiverId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfScript = new EntityDeletionOrUpdateAdapter<Script>(__db) {
      @Override
      public String createQuery() {
        // Matching uses dbId alone. Because NULL = NULL is not true in SQL, an entity whose dbId
        // is null deletes nothing.
        return "DELETE FROM `Script` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Script value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfScript = new EntityDeletionOrUpdateAdapter<Script>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and throws. The enclosing
        // update call then never reaches setTransactionSuccessful, and its transaction rolls back.
        return "UPDATE OR ABORT `Script` SET `dbId` = ?,`id` = ?,`tempId` = ?,`name` = ?,`description` = ?,`iconId` = ?,`activate` = ?,`favorite` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Script value) {
        // Indexes 1 to 9 carry the new values. dbId is bound again at index 10 for the WHERE
        // clause, so the SET writes back the same dbId and an update cannot move a row to a
        // different key.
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

        if (value.getTempId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTempId());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }

        if (value.getIconId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIconId());
        }

        if (value.getActivate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getActivate());
        }

        if (value.getFavorite() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFavorite());
        }

        if (value.getReceiverId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverId());
        }

        // Same value as index 1. A null dbId here makes the WHERE clause match no row, so the
        // update silently changes nothing.
        if (value.getDbId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDbId());
        }
      }
    };
    // Deletes by id scoped to one receiver, so scripts with the same id under other receivers
    // survive.
    this.__preparedStmtOfDeleteScriptsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. For example, script id 5 stored under receivers A and B is
        // removed only for the receiverId that is passed in.
        final String _query = "DELETE FROM Script WHERE Script.id = ? AND Script.receiverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScriptsForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every Script row whose receiverId equals the argument.
        final String _query = "DELETE FROM Script WHERE Script.receiverId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one script in its own transaction and returns the row id that SQLite
  // reports.
  @Override
  public Long insert(final Script entity) {
    // Fails fast when called inside a suspending transaction, where a blocking call like this one
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the insert adapter, executes it and returns the
      // new row id; with OR REPLACE this is the id of the replacement row.
      Long _result = __insertionAdapterOfScript.insertAndReturnId(entity);
      // Marking success before endTransaction lets the transaction commit. If the insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a whole list in one transaction.
  @Override
  public Long[] insert(final List<Script> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row goes in under the same transaction, so a failure part way leaves none of the
      // list inserted. The array holds one row id per entity in list order, and an empty list
      // gives an empty array.
      Long[] _result = __insertionAdapterOfScript.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Script entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's dbId and runs the DELETE; the count of deleted rows is discarded
      // here.
      __deletionAdapterOfScript.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Script> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity inside this one transaction, so either all
      // deletions commit or none do.
      __deletionAdapterOfScript.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one script by dbId; the caller gets no signal whether any row matched.
  @Override
  public void update(final Script entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so an entity with an unknown or null dbId
      // passes without error.
      __updateAdapterOfScript.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a list of scripts in one transaction and returns how many rows changed.
  @Override
  public int update(final List<Script> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total receives the summed affected-row count from handleMultiple. For example, three
      // entities where one has no matching dbId give 2.
      int _total = 0;
      _total += __updateAdapterOfScript.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the script with this id under the given receiver; it does not use the
  // currentConnection filter that the readers apply.
  @Override
  public void deleteScriptsById(final Integer scrtId, final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The finally block must release it so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScriptsById.acquire();
    int _argIndex = 1;
    // A null scrtId binds NULL, and since id = NULL is never true, nothing is deleted.
    if (scrtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, scrtId);
    }
    _argIndex = 2;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    // Arguments are bound before the transaction opens. Only the DELETE and its commit are
    // wrapped, so a failure leaves the table unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the statement is returned whether the
      // delete succeeded or threw.
      __preparedStmtOfDeleteScriptsById.release(_stmt);
    }
  }

  // Deletes every script belonging to one receiver, whether or not that receiver is currently
  // connected.
  @Override
  public void deleteAllScriptsForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScriptsForReceiver.acquire();
    int _argIndex = 1;
    // A null receiverId binds NULL, which matches no row, so the call deletes nothing.
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllScriptsForReceiver.release(_stmt);
    }
  }

  // Looks up a script's dbId by its id, limited to the connected receiver.
  @Override
  public Long getScriptDbIdById(final Integer scrtId) {
    // The inner join drops scripts whose receiverId has no Receiver row, and the currentConnection
    // filter drops those of disconnected receivers.
    final String _sql = "SELECT Script.dbId FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = ? AND Receiver.currentConnection = 1";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scrtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scrtId);
    }
    __db.assertNotSuspendingTransaction();
    // false passes the cursor through as returned, without the in-memory copy that the ScriptFull
    // readers allow.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // With no ORDER BY, when several connected receivers hold a script with the same id,
      // whichever row SQLite returns first wins. No row gives null, and so does a stored NULL
      // dbId, so the caller cannot tell these two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one Script entity by id with the same connected-receiver filter.
  @Override
  public Script getScriptById(final Integer scrtId) {
    final String _sql = "SELECT Script.* FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scrtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scrtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws if a Script column is missing from the result.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final Script _result;
      // Only the first matching row becomes a Script, and no matching row gives null.
      if(_cursor.moveToFirst()) {
        _result = new Script();
        final Long _tmpDbId;
        // Each column is checked with isNull before it is read, because getLong and getInt return
        // 0 for NULL and would otherwise hide the difference between an absent value and zero.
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
        final Integer _tmpTempId;
        if (_cursor.isNull(_cursorIndexOfTempId)) {
          _tmpTempId = null;
        } else {
          _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
        }
        _result.setTempId(_tmpTempId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Integer _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
        }
        _result.setIconId(_tmpIconId);
        final Integer _tmpActivate;
        if (_cursor.isNull(_cursorIndexOfActivate)) {
          _tmpActivate = null;
        } else {
          _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
        }
        _result.setActivate(_tmpActivate);
        final Integer _tmpFavorite;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmpFavorite = null;
        } else {
          _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _result.setFavorite(_tmpFavorite);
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

  // Returns only the script's name.
  @Override
  public String getScriptNameById(final Integer scrtId) {
    // As in getScriptDbIdById, a missing row and a NULL name both produce null.
    final String _sql = "SELECT Script.name FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scrtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scrtId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  // Same row filter as getScriptById, but it returns a ScriptFull holding the Script together with
  // its actions, schedulers and condition sensors.
  @Override
  public ScriptFull getModelScriptById(final Integer scrtId) {
    final String _sql = "SELECT Script.* FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Script.id = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scrtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scrtId);
    }
    __db.assertNotSuspendingTransaction();
    // true lets the library copy the result into memory before use; this cursor stays open while
    // three further queries run and is then read a second time.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // One map per child type, keyed by script dbId. Each value starts as an empty list that a
      // fetch helper fills, and the same list object later goes into the ScriptFull.
      final LongSparseArray<ArrayList<Action>> _collectionActionList = new LongSparseArray<ArrayList<Action>>();
      final LongSparseArray<ArrayList<Scheduler>> _collectionSchedulerList = new LongSparseArray<ArrayList<Scheduler>>();
      final LongSparseArray<ArrayList<ConditionSensor>> _collectionConditionSensorList = new LongSparseArray<ArrayList<ConditionSensor>>();
      // First pass: every row with a non-null dbId gets an empty list in each map. The
      // get-before-put check stores a repeated dbId only once, and rows with a NULL dbId are left
      // out, so they end with empty child lists.
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey != null) {
          if (_collectionActionList.get(_tmpKey) == null) {
            _collectionActionList.put(_tmpKey, new ArrayList<Action>());
          }
        }
        final Long _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_1 != null) {
          if (_collectionSchedulerList.get(_tmpKey_1) == null) {
            _collectionSchedulerList.put(_tmpKey_1, new ArrayList<Scheduler>());
          }
        }
        final Long _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_2 != null) {
          if (_collectionConditionSensorList.get(_tmpKey_2) == null) {
            _collectionConditionSensorList.put(_tmpKey_2, new ArrayList<ConditionSensor>());
          }
        }
      }
      // Rewinds to before the first row for the second pass. The fetch helpers run their own
      // queries and do not move this cursor.
      _cursor.moveToPosition(-1);
      // Each helper loads the children whose scrtLocalId equals one of the collected dbIds and
      // appends them to the lists in the map.
      __fetchRelationshipActionAscomZenrorioSmarthomeScriptsEntityAction(_collectionActionList);
      __fetchRelationshipSchedulerAscomZenrorioSmarthomeScriptsEntityScheduler(_collectionSchedulerList);
      __fetchRelationshipConditionSensorAscomZenrorioSmarthomeScriptsEntityConditionSensor(_collectionConditionSensorList);
      final ScriptFull _result;
      // Only the first row becomes the result, even though the first pass gathered children for
      // every row.
      if(_cursor.moveToFirst()) {
        final Script _tmpScript;
        // Script is null only when every column is NULL. A row with any non-null value still
        // produces a Script, with null in the fields that are missing.
        if (!(_cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTempId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfActivate) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfReceiverId))) {
          _tmpScript = new Script();
          final Long _tmpDbId;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId = null;
          } else {
            _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          _tmpScript.setDbId(_tmpDbId);
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpScript.setId(_tmpId);
          final Integer _tmpTempId;
          if (_cursor.isNull(_cursorIndexOfTempId)) {
            _tmpTempId = null;
          } else {
            _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
          }
          _tmpScript.setTempId(_tmpTempId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpScript.setName(_tmpName);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpScript.setDescription(_tmpDescription);
          final Integer _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
          }
          _tmpScript.setIconId(_tmpIconId);
          final Integer _tmpActivate;
          if (_cursor.isNull(_cursorIndexOfActivate)) {
            _tmpActivate = null;
          } else {
            _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
          }
          _tmpScript.setActivate(_tmpActivate);
          final Integer _tmpFavorite;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmpFavorite = null;
          } else {
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
          }
          _tmpScript.setFavorite(_tmpFavorite);
          final String _tmpReceiverId;
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpReceiverId = null;
          } else {
            _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          _tmpScript.setReceiverId(_tmpReceiverId);
        }  else  {
          _tmpScript = null;
        }
        // The child list is taken from the map by this row's dbId. A NULL dbId or a key absent
        // from the map falls back to a fresh empty list, so a ScriptFull never carries a null
        // list.
        ArrayList<Action> _tmpActionListCollection = null;
        final Long _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_3 != null) {
          _tmpActionListCollection = _collectionActionList.get(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_tmpActionListCollection == null) {
          _tmpActionListCollection = new ArrayList<Action>();
        }
        ArrayList<Scheduler> _tmpSchedulerListCollection = null;
        final Long _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_4 != null) {
          _tmpSchedulerListCollection = _collectionSchedulerList.get(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_tmpSchedulerListCollection == null) {
          _tmpSchedulerListCollection = new ArrayList<Scheduler>();
        }
        ArrayList<ConditionSensor> _tmpConditionSensorListCollection = null;
        final Long _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_5 != null) {
          _tmpConditionSensorListCollection = _collectionConditionSensorList.get(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_tmpConditionSensorListCollection == null) {
          _tmpConditionSensorListCollection = new ArrayList<ConditionSensor>();
        }
        // Builds the result from the Script and the three lists, which are the same objects the
        // fetch helpers filled.
        _result = new ScriptFull();
        _result.setScript(_tmpScript);
        _result.setActionList(_tmpActionListCollection);
        _result.setSchedulerList(_tmpSchedulerListCollection);
        _result.setConditionSensorList(_tmpConditionSensorListCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every script of connected receivers, each with its child lists.
  @Override
  public List<ScriptFull> getModelScriptList() {
    // There is no id filter and no ORDER BY, so the list follows whatever row order SQLite
    // returns.
    final String _sql = "SELECT Script.* FROM Script INNER JOIN Receiver ON Script.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // These maps gather the children of all listed scripts with one query per child type instead
      // of one per script. For example, 50 scripts cost one Script query plus three child queries
      // rather than 150.
      final LongSparseArray<ArrayList<Action>> _collectionActionList = new LongSparseArray<ArrayList<Action>>();
      final LongSparseArray<ArrayList<Scheduler>> _collectionSchedulerList = new LongSparseArray<ArrayList<Scheduler>>();
      final LongSparseArray<ArrayList<ConditionSensor>> _collectionConditionSensorList = new LongSparseArray<ArrayList<ConditionSensor>>();
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey != null) {
          if (_collectionActionList.get(_tmpKey) == null) {
            _collectionActionList.put(_tmpKey, new ArrayList<Action>());
          }
        }
        final Long _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_1 != null) {
          if (_collectionSchedulerList.get(_tmpKey_1) == null) {
            _collectionSchedulerList.put(_tmpKey_1, new ArrayList<Scheduler>());
          }
        }
        final Long _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_2 != null) {
          if (_collectionConditionSensorList.get(_tmpKey_2) == null) {
            _collectionConditionSensorList.put(_tmpKey_2, new ArrayList<ConditionSensor>());
          }
        }
      }
      // This rewind is required. Without it the moveToNext loop below would start past the last
      // row and return an empty list.
      _cursor.moveToPosition(-1);
      __fetchRelationshipActionAscomZenrorioSmarthomeScriptsEntityAction(_collectionActionList);
      __fetchRelationshipSchedulerAscomZenrorioSmarthomeScriptsEntityScheduler(_collectionSchedulerList);
      __fetchRelationshipConditionSensorAscomZenrorioSmarthomeScriptsEntityConditionSensor(_collectionConditionSensorList);
      // Capacity is the row count, and one ScriptFull is added per row. An empty result gives an
      // empty list, never null.
      final List<ScriptFull> _result = new ArrayList<ScriptFull>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptFull _item;
        final Script _tmpScript;
        // Same all-NULL test as in the single-script reader.
        if (!(_cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTempId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfActivate) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfReceiverId))) {
          _tmpScript = new Script();
          final Long _tmpDbId;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId = null;
          } else {
            _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          _tmpScript.setDbId(_tmpDbId);
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpScript.setId(_tmpId);
          final Integer _tmpTempId;
          if (_cursor.isNull(_cursorIndexOfTempId)) {
            _tmpTempId = null;
          } else {
            _tmpTempId = _cursor.getInt(_cursorIndexOfTempId);
          }
          _tmpScript.setTempId(_tmpTempId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpScript.setName(_tmpName);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpScript.setDescription(_tmpDescription);
          final Integer _tmpIconId;
          if (_cursor.isNull(_cursorIndexOfIconId)) {
            _tmpIconId = null;
          } else {
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
          }
          _tmpScript.setIconId(_tmpIconId);
          final Integer _tmpActivate;
          if (_cursor.isNull(_cursorIndexOfActivate)) {
            _tmpActivate = null;
          } else {
            _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
          }
          _tmpScript.setActivate(_tmpActivate);
          final Integer _tmpFavorite;
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmpFavorite = null;
          } else {
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
          }
          _tmpScript.setFavorite(_tmpFavorite);
          final String _tmpReceiverId;
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpReceiverId = null;
          } else {
            _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          _tmpScript.setReceiverId(_tmpReceiverId);
        }  else  {
          _tmpScript = null;
        }
        // Same lookup as in getModelScriptById: a NULL dbId or a missing key gives an empty list.
        ArrayList<Action> _tmpActionListCollection = null;
        final Long _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_3 != null) {
          _tmpActionListCollection = _collectionActionList.get(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_tmpActionListCollection == null) {
          _tmpActionListCollection = new ArrayList<Action>();
        }
        ArrayList<Scheduler> _tmpSchedulerListCollection = null;
        final Long _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_4 != null) {
          _tmpSchedulerListCollection = _collectionSchedulerList.get(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_tmpSchedulerListCollection == null) {
          _tmpSchedulerListCollection = new ArrayList<Scheduler>();
        }
        ArrayList<ConditionSensor> _tmpConditionSensorListCollection = null;
        final Long _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfDbId);
        }
        if (_tmpKey_5 != null) {
          _tmpConditionSensorListCollection = _collectionConditionSensorList.get(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_tmpConditionSensorListCollection == null) {
          _tmpConditionSensorListCollection = new ArrayList<ConditionSensor>();
        }
        _item = new ScriptFull();
        _item.setScript(_tmpScript);
        _item.setActionList(_tmpActionListCollection);
        _item.setSchedulerList(_tmpSchedulerListCollection);
        _item.setConditionSensorList(_tmpConditionSensorListCollection);
        // Items are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no converter instances supplied to the database; here Converters
  // is called only through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Action rows whose scrtLocalId equals that list's key.
  private void __fetchRelationshipActionAscomZenrorioSmarthomeScriptsEntityAction(
      final LongSparseArray<ArrayList<Action>> _map) {
    // An empty map means no row had a dbId, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than MAX_BIND_PARAMETER_CNT are split into chunks of at most that size. Each
    // chunk goes to a recursive call, which takes the single-query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so a single query stays within the bind parameter limit
      LongSparseArray<ArrayList<Action>> _tmpInnerMap = new LongSparseArray<ArrayList<Action>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows added during a recursive call
        // land in the caller's lists. With a limit of 999 and 2100 keys, the calls cover 999, then
        // 999, then the remaining 102.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipActionAscomZenrorioSmarthomeScriptsEntityAction(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Action>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. It is skipped when the key count is an exact multiple of the
      // limit, because the loop already sent everything.
      if (_tmpIndex > 0) {
        __fetchRelationshipActionAscomZenrorioSmarthomeScriptsEntityAction(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN list with one placeholder per key; for three keys, appendPlaceholders writes
    // three comma-separated question marks between the parentheses.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbId`,`id`,`mmtpId`,`number`,`oppyKey`,`zclId`,`scrtLocalId`,`devices`,`groups`,`params` FROM `Action` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the order the map holds them, which LongSparseArray keeps ascending; order
    // does not affect an IN match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent. No row could then be matched to a
      // script, so the method returns with nothing added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        // A child row with NULL scrtLocalId belongs to no script and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A key not in the map gives null, and that row is ignored.
        final ArrayList<Action> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Action _item_1;
          final Long _tmpDbId;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId = null;
          } else {
            _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final Integer _tmpMmtpId;
          if (_cursor.isNull(_cursorIndexOfMmtpId)) {
            _tmpMmtpId = null;
          } else {
            _tmpMmtpId = _cursor.getInt(_cursorIndexOfMmtpId);
          }
          final Integer _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          }
          final Integer _tmpOppyKey;
          if (_cursor.isNull(_cursorIndexOfOppyKey)) {
            _tmpOppyKey = null;
          } else {
            _tmpOppyKey = _cursor.getInt(_cursorIndexOfOppyKey);
          }
          final Integer _tmpZclId;
          if (_cursor.isNull(_cursorIndexOfZclId)) {
            _tmpZclId = null;
          } else {
            _tmpZclId = _cursor.getInt(_cursorIndexOfZclId);
          }
          final Long _tmpScrtLocalId;
          if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
            _tmpScrtLocalId = null;
          } else {
            _tmpScrtLocalId = _cursor.getLong(_cursorIndexOfScrtLocalId);
          }
          // devices, groups and params are stored as strings and passed to
          // Converters.integerListFromString to become integer lists; a NULL column passes null to
          // it.
          final List<Integer> _tmpDevices;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDevices)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDevices);
          }
          _tmpDevices = Converters.integerListFromString(_tmp);
          final List<Integer> _tmpGroups;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfGroups)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
          }
          _tmpGroups = Converters.integerListFromString(_tmp_1);
          final List<Integer> _tmpParams;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfParams)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfParams);
          }
          _tmpParams = Converters.integerListFromString(_tmp_2);
          _item_1 = new Action();
          _item_1.setDbId(_tmpDbId);
          _item_1.setId(_tmpId);
          _item_1.setMmtpId(_tmpMmtpId);
          _item_1.setNumber(_tmpNumber);
          _item_1.setOppyKey(_tmpOppyKey);
          _item_1.setZclId(_tmpZclId);
          _item_1.setScrtLocalId(_tmpScrtLocalId);
          _item_1.setDevices(_tmpDevices);
          _item_1.setGroups(_tmpGroups);
          _item_1.setParams(_tmpParams);
          // Appended without sorting, so each script's actions keep the order in which the query
          // returned them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs even on the early return for a missing key column, so the cursor is always closed.
      _cursor.close();
    }
  }

  // Fills each list in _map with the Scheduler rows whose scrtLocalId equals that list's key,
  // following the same steps as the Action helper.
  private void __fetchRelationshipSchedulerAscomZenrorioSmarthomeScriptsEntityScheduler(
      final LongSparseArray<ArrayList<Scheduler>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the Action helper: chunks of at most MAX_BIND_PARAMETER_CNT keys, each
    // loaded by a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so a single query stays within the bind parameter limit
      LongSparseArray<ArrayList<Scheduler>> _tmpInnerMap = new LongSparseArray<ArrayList<Scheduler>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares its list objects with _map, so the recursive fill reaches the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSchedulerAscomZenrorioSmarthomeScriptsEntityScheduler(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Scheduler>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSchedulerAscomZenrorioSmarthomeScriptsEntityScheduler(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every Scheduler column for the keys, with one placeholder per key.
    _stringBuilder.append("SELECT `dbId`,`id`,`scrtLocalId`,`repeat`,`startTime`,`endTime`,`weekdays` FROM `Scheduler` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
      // If the scrtLocalId column is absent, no scheduler is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScrtLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "scrtLocalId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekdays");
      while(_cursor.moveToNext()) {
        // Schedulers with NULL scrtLocalId belong to no script and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Scheduler> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Scheduler _item_1;
          final Long _tmpDbId;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId = null;
          } else {
            _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final Long _tmpScrtLocalId;
          if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
            _tmpScrtLocalId = null;
          } else {
            _tmpScrtLocalId = _cursor.getLong(_cursorIndexOfScrtLocalId);
          }
          final Integer _tmpRepeat;
          if (_cursor.isNull(_cursorIndexOfRepeat)) {
            _tmpRepeat = null;
          } else {
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
          }
          // startTime and endTime keep the stored strings as they are, with no conversion.
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          // weekdays goes through the same string-to-list conversion as the action columns.
          final List<Integer> _tmpWeekdays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfWeekdays)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfWeekdays);
          }
          _tmpWeekdays = Converters.integerListFromString(_tmp);
          _item_1 = new Scheduler();
          _item_1.setDbId(_tmpDbId);
          _item_1.setId(_tmpId);
          _item_1.setScrtLocalId(_tmpScrtLocalId);
          _item_1.setRepeat(_tmpRepeat);
          _item_1.setStartTime(_tmpStartTime);
          _item_1.setEndTime(_tmpEndTime);
          _item_1.setWeekdays(_tmpWeekdays);
          // Appended in query order, with no sorting.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map with the ConditionSensor rows whose scrtLocalId equals that list's
  // key, following the same steps as the other two helpers.
  private void __fetchRelationshipConditionSensorAscomZenrorioSmarthomeScriptsEntityConditionSensor(
      final LongSparseArray<ArrayList<ConditionSensor>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking rule: more than MAX_BIND_PARAMETER_CNT keys are split, and each chunk is
    // loaded by a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so a single query stays within the bind parameter limit
      LongSparseArray<ArrayList<ConditionSensor>> _tmpInnerMap = new LongSparseArray<ArrayList<ConditionSensor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares its list objects with _map, so rows added in the recursive call reach
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipConditionSensorAscomZenrorioSmarthomeScriptsEntityConditionSensor(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ConditionSensor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipConditionSensorAscomZenrorioSmarthomeScriptsEntityConditionSensor(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every ConditionSensor column for the keys, with one placeholder per key.
    _stringBuilder.append("SELECT `dbId`,`id`,`devId`,`scrtLocalId`,`value`,`type`,`zclId`,`attrKey` FROM `ConditionSensor` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
      // If the scrtLocalId column is absent, the method returns without adding anything.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfScrtLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "scrtLocalId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfZclId = CursorUtil.getColumnIndexOrThrow(_cursor, "zclId");
      final int _cursorIndexOfAttrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attrKey");
      while(_cursor.moveToNext()) {
        // Sensors with NULL scrtLocalId belong to no script and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ConditionSensor> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ConditionSensor _item_1;
          // ConditionSensor fields are assigned directly rather than through setters. Every field
          // is nullable and is set to null when its column is NULL.
          _item_1 = new ConditionSensor();
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _item_1.dbId = null;
          } else {
            _item_1.dbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1.id = null;
          } else {
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfDevId)) {
            _item_1.devId = null;
          } else {
            _item_1.devId = _cursor.getInt(_cursorIndexOfDevId);
          }
          if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
            _item_1.scrtLocalId = null;
          } else {
            _item_1.scrtLocalId = _cursor.getLong(_cursorIndexOfScrtLocalId);
          }
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _item_1.value = null;
          } else {
            _item_1.value = _cursor.getInt(_cursorIndexOfValue);
          }
          if (_cursor.isNull(_cursorIndexOfType)) {
            _item_1.type = null;
          } else {
            _item_1.type = _cursor.getInt(_cursorIndexOfType);
          }
          if (_cursor.isNull(_cursorIndexOfZclId)) {
            _item_1.zclId = null;
          } else {
            _item_1.zclId = _cursor.getInt(_cursorIndexOfZclId);
          }
          if (_cursor.isNull(_cursorIndexOfAttrKey)) {
            _item_1.attrKey = null;
          } else {
            _item_1.attrKey = _cursor.getInt(_cursorIndexOfAttrKey);
          }
          // Appended in query order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit path, including the early return.
      _cursor.close();
    }
  }
}
