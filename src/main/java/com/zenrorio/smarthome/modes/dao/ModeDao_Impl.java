/*
 * Stores, deletes and reads Mode rows through Room, and builds ModeFull objects that pair a mode
 * with its ModeAction, ModeScheduler and ModeConditionSensor rows. Writes go through adapters and
 * shared statements set up once in the constructor, and each write runs in its own transaction
 * that is committed only if the statement returns without throwing. Every read joins Receiver on
 * receiverId and keeps only modes whose receiver has currentConnection = 1. The ModeFull reads
 * walk the mode rows twice: first to collect each dbId, then, after three helper queries have
 * filled child lists matched on scrtLocalId, again to build the results.
 */
package com.zenrorio.smarthome.modes.dao;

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
import com.zenrorio.smarthome.modes.entity.Mode;
import com.zenrorio.smarthome.modes.entity.ModeAction;
import com.zenrorio.smarthome.modes.entity.ModeConditionSensor;
import com.zenrorio.smarthome.modes.entity.ModeFull;
import com.zenrorio.smarthome.modes.entity.ModeScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModeDao_Impl extends ModeDao {
  // The database that every adapter, shared statement and query in this class runs against.
  // Transactions are begun and ended on it, so it must be the same instance the adapters and
  // statements were built with.
  private final RoomDatabase __db;

  // Writes all seven Mode columns with INSERT OR REPLACE, so a row that collides on a primary or
  // unique key is replaced instead of making the insert fail.
  private final EntityInsertionAdapter<Mode> __insertionAdapterOfMode;

  // Deletes by dbId alone; every other field of the entity passed in is ignored when choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<Mode> __deletionAdapterOfMode;

  // Rewrites every column of the row whose dbId matches; OR ABORT makes a constraint conflict
  // throw rather than skip the row quietly.
  private final EntityDeletionOrUpdateAdapter<Mode> __updateAdapterOfMode;

  // Deletes by the pair of mode id and receiver id. It is acquired and released around each call
  // so its compiled form can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteModesById;

  // Deletes every mode that belongs to one receiver id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModesForReceiver;

  // All five write helpers share the given database, so this object is only usable while that
  // database is open.
  public ModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMode = new EntityInsertionAdapter<Mode>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Mode` (`dbId`,`id`,`name`,`type`,`sign`,`activate`,`receiverId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mode value) {
        // Bind positions follow the column order in the INSERT text: 1 dbId, 2 id, 3 name, 4 type,
        // 5 sign, 6 activate, 7 receiverId. Each nullable getter is checked first because passing
        // a null wrapper to bindLong would unbox it and throw; SQL NULL is bound instead.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          // Only name and receiverId are bound as text; the numeric fields are all bound as 64-bit
          // integers, which widens smaller wrapper types without loss.
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSign());
        }
        if (value.getActivate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getActivate());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfMode = new EntityDeletionOrUpdateAdapter<Mode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Mode` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mode value) {
        // A null dbId binds NULL, and since `dbId = NULL` is never true in SQL, such an entity
        // deletes nothing and raises no error.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfMode = new EntityDeletionOrUpdateAdapter<Mode>(__db) {
      @Override
      public String createQuery() {
        // dbId appears both in SET and in WHERE and gets the same value in both, so the key is
        // never changed and the row is found by the entity's current dbId.
        return "UPDATE OR ABORT `Mode` SET `dbId` = ?,`id` = ?,`name` = ?,`type` = ?,`sign` = ?,`activate` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mode value) {
        // Positions 1 to 7 mirror the insert binding exactly; position 8 below is the WHERE
        // parameter.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSign());
        }
        if (value.getActivate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getActivate());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiverId());
        }
        // Must carry the same dbId as position 1 so the update hits the entity's own row. A null
        // dbId here matches no row, so nothing is updated and no error is raised.
        if (value.getDbId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteModesById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a mode with the same id under a different receiver is left
        // in place.
        final String _query = "DELETE FROM Mode WHERE Mode.id = ? AND Mode.receiverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllModesForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement touches only the Mode table; the child tables are not named in it.
        final String _query = "DELETE FROM Mode WHERE Mode.receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Mode entity) {
    // Room throws here if this blocking call is made while a suspending transaction is open,
    // instead of letting the two interleave.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only when setTransactionSuccessful is reached; if the insert
    // throws, endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      // The row id SQLite reports for the written row, boxed into the Long return type.
      long _result = __insertionAdapterOfMode.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<Mode> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in list order; an empty list yields an empty array. All entities share
      // one transaction, so a failure part way rolls back the ones already inserted.
      Long[] _result = __insertionAdapterOfMode.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Mode entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's dbId and runs the DELETE; the count of removed rows is
      // discarded, so a missing row goes unnoticed.
      __deletionAdapterOfMode.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Mode> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are deleted one after another inside the single transaction, so either all
      // deletions persist or none do.
      __deletionAdapterOfMode.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Mode entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so a caller cannot tell whether a row with that dbId
      // existed; an OR ABORT conflict throws and the transaction rolls back.
      __updateAdapterOfMode.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Mode> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the sum of rows changed across the list: three entities where one
      // dbId has no row give 2, and an empty list gives 0.
      _total += __updateAdapterOfMode.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteModesById(final Integer modeId, final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally block, so the shared
    // compiled statement is handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModesById.acquire();
    int _argIndex = 1;
    // A null modeId binds NULL, and `Mode.id = NULL` matches nothing, so the call then deletes no
    // rows.
    if (modeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, modeId);
    }
    _argIndex = 2;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not reported back; the method returns normally whether zero
      // or many rows went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModesById.release(_stmt);
    }
  }

  @Override
  public void deleteAllModesForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModesForReceiver.acquire();
    int _argIndex = 1;
    // A null receiverId binds NULL and so deletes nothing, rather than deleting modes whose
    // receiverId is NULL.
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
      __preparedStmtOfDeleteAllModesForReceiver.release(_stmt);
    }
  }

  @Override
  public Mode getModeById(final Integer modeId) {
    // The inner join keeps only modes whose receiver has currentConnection = 1; a mode of any
    // other receiver, or one whose receiverId matches no Receiver row, gives null. Only Mode
    // columns are selected, so the column names looked up below are Mode's own and cannot clash
    // with Receiver's.
    final String _sql = "SELECT Mode.* FROM Mode INNER JOIN Receiver ON Mode.receiverId = Receiver.id WHERE Mode.id = ? AND Receiver.currentConnection = 1";
    // Acquired with one argument slot for the mode id, and released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, modeId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read straight through once, with no copy made.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is absent from the result, so any change to Mode's
      // columns must be mirrored here and in the setters below.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final Mode _result;
      // Only the first row is read. If several connected receivers each hold a mode with this id,
      // one of them is returned, and without ORDER BY SQL defines no order between them.
      if(_cursor.moveToFirst()) {
        _result = new Mode();
        final Long _tmpDbId;
        // Every column is checked for NULL first so a missing value becomes a null wrapper instead
        // of the 0 that getLong or getInt would return.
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getInt(_cursorIndexOfSign);
        }
        _result.setSign(_tmpSign);
        final Integer _tmpActivate;
        if (_cursor.isNull(_cursorIndexOfActivate)) {
          _tmpActivate = null;
        } else {
          _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
        }
        _result.setActivate(_tmpActivate);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.setReceiverId(_tmpReceiverId);
      } else {
        // No matching row gives null rather than an empty Mode.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including a thrown lookup, so neither the cursor nor the pooled query
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModeFull getModelModeById(final Integer modeId) {
    // Same query and filter as getModeById; the difference is that the returned mode is wrapped
    // together with its three child lists.
    final String _sql = "SELECT Mode.* FROM Mode INNER JOIN Receiver ON Mode.receiverId = Receiver.id WHERE Mode.id = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, modeId);
    }
    __db.assertNotSuspendingTransaction();
    // true lets DBUtil copy the result into memory, since this method reads the rows in two passes
    // and runs three other queries between them.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // One map per child kind, each keyed by a mode's dbId; each value is the list that the
      // helpers later append matching child rows to.
      final LongSparseArray<ArrayList<ModeAction>> _collectionActionList = new LongSparseArray<ArrayList<ModeAction>>();
      final LongSparseArray<ArrayList<ModeScheduler>> _collectionSchedulerList = new LongSparseArray<ArrayList<ModeScheduler>>();
      final LongSparseArray<ArrayList<ModeConditionSensor>> _collectionConditionSensorList = new LongSparseArray<ArrayList<ModeConditionSensor>>();
      // First pass: gives each distinct non-null dbId an empty list in all three maps. Rows with a
      // null dbId get no entry, and a repeated dbId reuses the list already there.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ModeAction> _tmpRelation = _collectionActionList.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ModeAction>();
            _collectionActionList.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ModeScheduler> _tmpRelation_1 = _collectionSchedulerList.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<ModeScheduler>();
            _collectionSchedulerList.put(_tmpKey_1, _tmpRelation_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ModeConditionSensor> _tmpRelation_2 = _collectionConditionSensorList.get(_tmpKey_2);
          if (_tmpRelation_2 == null) {
            _tmpRelation_2 = new ArrayList<ModeConditionSensor>();
            _collectionConditionSensorList.put(_tmpKey_2, _tmpRelation_2);
          }
        }
      }
      // Puts the cursor back before the first row before the helper queries run; the second pass
      // below then starts with moveToFirst.
      _cursor.moveToPosition(-1);
      // Each helper queries one child table for rows whose scrtLocalId is among the collected
      // dbIds and appends them to the lists held in the map, so the same maps are read back below
      // to find the filled lists.
      __fetchRelationshipModeActionAscomZenrorioSmarthomeModesEntityModeAction(_collectionActionList);
      __fetchRelationshipModeSchedulerAscomZenrorioSmarthomeModesEntityModeScheduler(_collectionSchedulerList);
      __fetchRelationshipModeConditionSensorAscomZenrorioSmarthomeModesEntityModeConditionSensor(_collectionConditionSensorList);
      final ModeFull _result;
      // Second pass reads only the first row, with the same caveat as getModeById when several
      // connected receivers share the id.
      if(_cursor.moveToFirst()) {
        final Mode _tmpMode;
        // The Mode stays null only when all seven of its columns are NULL; a single non-null
        // column is enough to build the object.
        if (! (_cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfActivate) && _cursor.isNull(_cursorIndexOfReceiverId))) {
          _tmpMode = new Mode();
          final Long _tmpDbId;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId = null;
          } else {
            _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          _tmpMode.setDbId(_tmpDbId);
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpMode.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpMode.setName(_tmpName);
          final Integer _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
          }
          _tmpMode.setType(_tmpType);
          final Integer _tmpSign;
          if (_cursor.isNull(_cursorIndexOfSign)) {
            _tmpSign = null;
          } else {
            _tmpSign = _cursor.getInt(_cursorIndexOfSign);
          }
          _tmpMode.setSign(_tmpSign);
          final Integer _tmpActivate;
          if (_cursor.isNull(_cursorIndexOfActivate)) {
            _tmpActivate = null;
          } else {
            _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
          }
          _tmpMode.setActivate(_tmpActivate);
          final String _tmpReceiverId;
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpReceiverId = null;
          } else {
            _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          _tmpMode.setReceiverId(_tmpReceiverId);
        }  else  {
          _tmpMode = null;
        }
        // Takes the list a helper filled for this dbId. A null dbId, or one with no entry, falls
        // back to a new empty list, so none of the three ModeFull lists is ever null.
        ArrayList<ModeAction> _tmpActionListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpActionListCollection = _collectionActionList.get(_tmpKey_3);
        }
        if (_tmpActionListCollection == null) {
          _tmpActionListCollection = new ArrayList<ModeAction>();
        }
        ArrayList<ModeScheduler> _tmpSchedulerListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpSchedulerListCollection = _collectionSchedulerList.get(_tmpKey_4);
        }
        if (_tmpSchedulerListCollection == null) {
          _tmpSchedulerListCollection = new ArrayList<ModeScheduler>();
        }
        ArrayList<ModeConditionSensor> _tmpConditionSensorListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpConditionSensorListCollection = _collectionConditionSensorList.get(_tmpKey_5);
        }
        if (_tmpConditionSensorListCollection == null) {
          _tmpConditionSensorListCollection = new ArrayList<ModeConditionSensor>();
        }
        // The ModeFull receives the very list instances kept in the maps, not copies.
        _result = new ModeFull();
        _result.setMode(_tmpMode);
        _result.setActionList(_tmpActionListCollection);
        _result.setSchedulerList(_tmpSchedulerListCollection);
        _result.setConditionSensorList(_tmpConditionSensorListCollection);
      } else {
        // No matching row gives null rather than a ModeFull with a null mode.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModeFull> getModelModeList() {
    // Same connected-receiver filter with no id condition, so the result has one ModeFull per mode
    // of every connected receiver.
    final String _sql = "SELECT Mode.* FROM Mode INNER JOIN Receiver ON Mode.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // true for the same reason as in getModelModeById: the rows are read twice around three other
    // queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final LongSparseArray<ArrayList<ModeAction>> _collectionActionList = new LongSparseArray<ArrayList<ModeAction>>();
      final LongSparseArray<ArrayList<ModeScheduler>> _collectionSchedulerList = new LongSparseArray<ArrayList<ModeScheduler>>();
      final LongSparseArray<ArrayList<ModeConditionSensor>> _collectionConditionSensorList = new LongSparseArray<ArrayList<ModeConditionSensor>>();
      // First pass, as in getModelModeById: one empty list per distinct non-null dbId in each map.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ModeAction> _tmpRelation = _collectionActionList.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ModeAction>();
            _collectionActionList.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ModeScheduler> _tmpRelation_1 = _collectionSchedulerList.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<ModeScheduler>();
            _collectionSchedulerList.put(_tmpKey_1, _tmpRelation_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ModeConditionSensor> _tmpRelation_2 = _collectionConditionSensorList.get(_tmpKey_2);
          if (_tmpRelation_2 == null) {
            _tmpRelation_2 = new ArrayList<ModeConditionSensor>();
            _collectionConditionSensorList.put(_tmpKey_2, _tmpRelation_2);
          }
        }
      }
      // Required here: the second pass advances with moveToNext, which after the first loop would
      // find no further rows and return an empty list without this rewind.
      _cursor.moveToPosition(-1);
      // The three helpers must run before the second pass, because the second pass only reads
      // lists that are already filled.
      __fetchRelationshipModeActionAscomZenrorioSmarthomeModesEntityModeAction(_collectionActionList);
      __fetchRelationshipModeSchedulerAscomZenrorioSmarthomeModesEntityModeScheduler(_collectionSchedulerList);
      __fetchRelationshipModeConditionSensorAscomZenrorioSmarthomeModesEntityModeConditionSensor(_collectionConditionSensorList);
      // Sized to the row count; every row adds one element, including a row whose Mode came out
      // null.
      final List<ModeFull> _result = new ArrayList<ModeFull>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModeFull _item;
        final Mode _tmpMode;
        // Same all-columns-NULL rule as the single-mode read decides whether a Mode is built for
        // this row.
        if (! (_cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfActivate) && _cursor.isNull(_cursorIndexOfReceiverId))) {
          _tmpMode = new Mode();
          final Long _tmpDbId;
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpDbId = null;
          } else {
            _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          }
          _tmpMode.setDbId(_tmpDbId);
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpMode.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpMode.setName(_tmpName);
          final Integer _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
          }
          _tmpMode.setType(_tmpType);
          final Integer _tmpSign;
          if (_cursor.isNull(_cursorIndexOfSign)) {
            _tmpSign = null;
          } else {
            _tmpSign = _cursor.getInt(_cursorIndexOfSign);
          }
          _tmpMode.setSign(_tmpSign);
          final Integer _tmpActivate;
          if (_cursor.isNull(_cursorIndexOfActivate)) {
            _tmpActivate = null;
          } else {
            _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
          }
          _tmpMode.setActivate(_tmpActivate);
          final String _tmpReceiverId;
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpReceiverId = null;
          } else {
            _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          _tmpMode.setReceiverId(_tmpReceiverId);
        }  else  {
          _tmpMode = null;
        }
        // Two rows with the same dbId get the same list instances, since each key maps to one
        // list.
        ArrayList<ModeAction> _tmpActionListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpActionListCollection = _collectionActionList.get(_tmpKey_3);
        }
        if (_tmpActionListCollection == null) {
          _tmpActionListCollection = new ArrayList<ModeAction>();
        }
        ArrayList<ModeScheduler> _tmpSchedulerListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpSchedulerListCollection = _collectionSchedulerList.get(_tmpKey_4);
        }
        if (_tmpSchedulerListCollection == null) {
          _tmpSchedulerListCollection = new ArrayList<ModeScheduler>();
        }
        ArrayList<ModeConditionSensor> _tmpConditionSensorListCollection = null;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpConditionSensorListCollection = _collectionConditionSensorList.get(_tmpKey_5);
        }
        if (_tmpConditionSensorListCollection == null) {
          _tmpConditionSensorListCollection = new ArrayList<ModeConditionSensor>();
        }
        _item = new ModeFull();
        _item.setMode(_tmpMode);
        _item.setActionList(_tmpActionListCollection);
        _item.setSchedulerList(_tmpSchedulerListCollection);
        _item.setConditionSensorList(_tmpConditionSensorListCollection);
        // Items are appended in cursor order, which SQL leaves unspecified because the query has
        // no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getModeNameById(final Integer modeId) {
    // Selects only the name column, which is why it is read by index 0 below.
    final String _sql = "SELECT Mode.name FROM Mode INNER JOIN Receiver ON Mode.receiverId = Receiver.id WHERE Mode.id = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, modeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The null result is ambiguous: no matching row and a stored NULL name both come back as
        // null.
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
  public Integer getModeActivateStateById(final Integer modeId) {
    // Selects only the activate column, read by index 0 below.
    final String _sql = "SELECT Mode.activate FROM Mode INNER JOIN Receiver ON Mode.receiverId = Receiver.id WHERE Mode.id = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, modeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // As with the name lookup, null means either no matching mode or a stored NULL activate
        // value.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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
  public List<String> getModeNameList() {
    // Names of every mode of every connected receiver, in no defined order.
    final String _sql = "SELECT Mode.name FROM Mode INNER JOIN Receiver ON Mode.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // NULL names become null entries and duplicates are kept, so the list has exactly one
        // entry per matching mode.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because Converters is called here only through static methods, so no converter instance
  // has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the ModeAction rows whose scrtLocalId equals that list's key; a
  // key with no matching rows keeps its list unchanged.
  private void __fetchRelationshipModeActionAscomZenrorioSmarthomeModesEntityModeAction(
      final LongSparseArray<ArrayList<ModeAction>> _map) {
    // With no keys there is nothing to look up, so no query is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // With more keys than SQLite accepts as bound parameters, the keys are sent in chunks. With
    // the constant at 999, 2,100 keys go out as recursive calls of 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into chunks that fit into SQLite's bind parameter limit
      LongSparseArray<ArrayList<ModeAction>> _tmpInnerMap = new LongSparseArray<ArrayList<ModeAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk map holds the caller's own list objects, so rows appended during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A full chunk has exactly the limit of keys, so the recursive call skips the chunking
          // branch and runs the query directly.
          __fetchRelationshipModeActionAscomZenrorioSmarthomeModesEntityModeAction(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModeAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty chunk is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipModeActionAscomZenrorioSmarthomeModesEntityModeAction(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbId`,`id`,`mmtpId`,`number`,`oppyKey`,`zclId`,`scrtLocalId`,`devices`,`groups`,`params` FROM `ModeAction` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, so three keys end the statement in "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order from position 1, matching the placeholders one to
    // one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing, in which case no
      // list is filled.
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
        // A child row with a NULL scrtLocalId, or with a key not present in _map, is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ModeAction> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ModeAction _item_1;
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDevices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevices);
            }
            final List<Integer> _tmpDevices;
            // devices, groups and params are stored as text and turned into Integer lists by
            // Converters.integerListFromString; whatever it returns for a NULL column is stored
            // unchanged.
            _tmpDevices = Converters.integerListFromString(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
            }
            final List<Integer> _tmpGroups;
            _tmpGroups = Converters.integerListFromString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfParams);
            }
            final List<Integer> _tmpParams;
            _tmpParams = Converters.integerListFromString(_tmp_2);
            _item_1 = new ModeAction();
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
            // The row is appended to the shared list, so it shows up in every ModeFull that holds
            // this list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here, and this runs even if a conversion throws.
      _cursor.close();
    }
  }

  // Appends to each list in _map the ModeScheduler rows whose scrtLocalId equals that list's key,
  // in the same way as the ModeAction helper.
  private void __fetchRelationshipModeSchedulerAscomZenrorioSmarthomeModesEntityModeScheduler(
      final LongSparseArray<ArrayList<ModeScheduler>> _map) {
    // With no keys there is nothing to look up, so no query is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the ModeAction helper, recursing once per full chunk and once for any
    // remainder.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into chunks that fit into SQLite's bind parameter limit
      LongSparseArray<ArrayList<ModeScheduler>> _tmpInnerMap = new LongSparseArray<ArrayList<ModeScheduler>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Chunk entries share the caller's list objects, so results reach the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModeSchedulerAscomZenrorioSmarthomeModesEntityModeScheduler(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModeScheduler>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Skipped when the keys divided evenly into full chunks.
      if(_tmpIndex > 0) {
        __fetchRelationshipModeSchedulerAscomZenrorioSmarthomeModesEntityModeScheduler(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbId`,`id`,`scrtLocalId`,`repeat`,`startTime`,`endTime`,`weekdays` FROM `ModeScheduler` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, bound in the map's index order below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column gives -1, and then the method returns without filling any list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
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
        // Child rows with a NULL key, or a key absent from _map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ModeScheduler> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ModeScheduler _item_1;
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
            // startTime and endTime are kept as the raw stored strings; this method does not parse
            // them.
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWeekdays)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWeekdays);
            }
            final List<Integer> _tmpWeekdays;
            // weekdays is stored as text and turned into an Integer list by the same converter the
            // actions use.
            _tmpWeekdays = Converters.integerListFromString(_tmp);
            _item_1 = new ModeScheduler();
            _item_1.setDbId(_tmpDbId);
            _item_1.setId(_tmpId);
            _item_1.setScrtLocalId(_tmpScrtLocalId);
            _item_1.setRepeat(_tmpRepeat);
            _item_1.setStartTime(_tmpStartTime);
            _item_1.setEndTime(_tmpEndTime);
            _item_1.setWeekdays(_tmpWeekdays);
            // Each scheduler row is appended to the list for its mode's dbId.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each list in _map the ModeConditionSensor rows whose scrtLocalId equals that list's
  // key, following the same steps as the other two helpers.
  private void __fetchRelationshipModeConditionSensorAscomZenrorioSmarthomeModesEntityModeConditionSensor(
      final LongSparseArray<ArrayList<ModeConditionSensor>> _map) {
    // With no keys there is nothing to look up, so no query is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking by the bind parameter limit, with full chunks and a final remainder sent as
    // separate recursive calls.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split into chunks that fit into SQLite's bind parameter limit
      LongSparseArray<ArrayList<ModeConditionSensor>> _tmpInnerMap = new LongSparseArray<ArrayList<ModeConditionSensor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModeConditionSensorAscomZenrorioSmarthomeModesEntityModeConditionSensor(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModeConditionSensor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipModeConditionSensorAscomZenrorioSmarthomeModesEntityModeConditionSensor(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbId`,`id`,`devId`,`scrtLocalId`,`value`,`type`,`zclId`,`attrKey`,`activate` FROM `ModeConditionSensor` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, matching the keys bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column gives -1, and then no list is filled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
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
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      while(_cursor.moveToNext()) {
        // Child rows with a NULL key, or a key absent from _map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ModeConditionSensor> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ModeConditionSensor _item_1;
            _item_1 = new ModeConditionSensor();
            // Unlike the other two child types, these columns are written straight into the
            // object's fields; only activate below is set through a setter.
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
            final Integer _tmpActivate;
            if (_cursor.isNull(_cursorIndexOfActivate)) {
              _tmpActivate = null;
            } else {
              _tmpActivate = _cursor.getInt(_cursorIndexOfActivate);
            }
            // The finished condition row is appended to the list for its mode's dbId on the next
            // line.
            _item_1.setActivate(_tmpActivate);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here, and this runs even if reading a column throws.
      _cursor.close();
    }
  }
}
