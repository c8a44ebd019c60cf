/*
 * Reads and writes the CommonPeripheral table through Room. Every write runs in its own
 * transaction: inserts and updates go through entity adapters, and deletes go through prepared
 * statements that are built once in the constructor and acquired and released on each call. Plain
 * reads copy cursor columns one by one into CommonPeripheral objects. The room-model reads build a
 * three-level tree: peripheral rows, then ZClusterPeripheral rows whose commonPeripheralId matches
 * commonId, then AttributesPeripheral rows whose zClusterId matches the cluster's clusterId. Each
 * level is filled through a map of lists keyed by the parent id, created in a first cursor pass
 * and completed in a second. The Rx methods bind their arguments at call time but run the query
 * only when subscribed.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.entity.CommonPeripheral;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state of its own. Every field is set once in the constructor and shared by all
 * calls, so one instance can serve the whole database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonPeripheralDao_Impl extends CommonPeripheralDao {
  // Database that every statement, query and transaction below goes through. It also reports table
  // changes to the Flowable query.
  private final RoomDatabase __db;

  // Binds the seven CommonPeripheral fields to the INSERT OR REPLACE statement, in the column
  // order of its query.
  private final EntityInsertionAdapter<CommonPeripheral> __insertionAdapterOfCommonPeripheral;

  // Binds the same seven fields, plus the commonId again as the key of the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<CommonPeripheral> __updateAdapterOfCommonPeripheral;

  // Pooled DELETE with no WHERE clause. Each acquire/release pair reuses one compiled statement
  // across calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCommonPeripheralFull;

  // Delete keyed by commonId, used by the Integer overload of removeCommonPeripheral.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCommonPeripheral;

  // Delete keyed by receiverId. The _1 suffix separates it from the commonId statement of the
  // String overload.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCommonPeripheral_1;

  public CommonPeripheralDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that a row colliding on a unique or primary key is deleted and the new row
    // written, rather than the insert failing.
    this.__insertionAdapterOfCommonPeripheral = new EntityInsertionAdapter<CommonPeripheral>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CommonPeripheral` (`commonId`,`receiverId`,`xCoordinate`,`yCoordinate`,`zCoordinate`,`name`,`parentGroupId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonPeripheral value) {
        // Each boxed field is checked before binding, because unboxing a null Integer into
        // bindLong would throw NullPointerException. Indexes 1 to 7 follow the column list in the
        // INSERT text.
        if (value.commonId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.commonId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.receiverId);
        }
        if (value.xCoordinate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.xCoordinate);
        }
        if (value.yCoordinate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.yCoordinate);
        }
        if (value.zCoordinate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.zCoordinate);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.parentGroupId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.parentGroupId);
        }
      }
    };
    // OR ABORT makes a constraint violation stop the statement and throw. Room then ends the
    // surrounding transaction without marking it successful.
    this.__updateAdapterOfCommonPeripheral = new EntityDeletionOrUpdateAdapter<CommonPeripheral>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CommonPeripheral` SET `commonId` = ?,`receiverId` = ?,`xCoordinate` = ?,`yCoordinate` = ?,`zCoordinate` = ?,`name` = ?,`parentGroupId` = ? WHERE `commonId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonPeripheral value) {
        if (value.commonId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.commonId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.receiverId);
        }
        if (value.xCoordinate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.xCoordinate);
        }
        if (value.yCoordinate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.yCoordinate);
        }
        if (value.zCoordinate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.zCoordinate);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.parentGroupId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.parentGroupId);
        }
        // Index 8 is the WHERE key, bound from the same commonId as index 1, so the row is located
        // by its current id. A null commonId binds NULL, and since commonId = NULL is never true
        // in SQL, nothing is updated.
        if (value.commonId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.commonId);
        }
      }
    };
    this.__preparedStmtOfRemoveCommonPeripheralFull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name reaches the same table as `CommonPeripheral`, because SQLite
        // matches identifiers without regard to case.
        String _query = "DELETE FROM commonperipheral";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCommonPeripheral = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM commonperipheral WHERE commonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCommonPeripheral_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM commonperipheral WHERE receiverId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row in its own transaction and returns the row id the insert reports.
  // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
  // the exception reaches the caller.
  @Override
  public Long addCommonPeripheral(final CommonPeripheral commonPeripheral) {
    // Throws before any database work if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfCommonPeripheral.insertAndReturnId(commonPeripheral);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose commonId matches the entity. The changed-row count from handle is
  // discarded, so a missing row goes unnoticed and the method returns normally.
  @Override
  public void updateCommonPeripheral(final CommonPeripheral commonPeripheral) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommonPeripheral.handle(commonPeripheral);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in the table and returns how many were removed, which is 0 on an empty
  // table.
  @Override
  public int removeCommonPeripheralFull() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. That way it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCommonPeripheralFull.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCommonPeripheralFull.release(_stmt);
    }
  }

  // Returns the number of rows deleted. A null id binds NULL, and because commonId = NULL is never
  // true, nothing is deleted and the method returns 0.
  @Override
  public int removeCommonPeripheral(final Integer id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement keeps its bound value until the next acquire rebinds index 1, so each
    // call must bind before it executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCommonPeripheral.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCommonPeripheral.release(_stmt);
    }
  }

  // Deletes every peripheral with the given receiverId, so one call can remove many rows; the
  // count is returned. A null receiverId matches nothing and returns 0.
  @Override
  public int removeCommonPeripheral(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCommonPeripheral_1.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCommonPeripheral_1.release(_stmt);
    }
  }

  // Finds a receiver's peripheral that is linked to a group through the Groups table. Only the
  // first joined row is read, so any further matches are ignored. With no match the callable
  // returns null, which Maybe.fromCallable turns into an empty completion with no item and no
  // error.
  @Override
  public Maybe<CommonPeripheral> getCommonPeripheralSingleGroup(final String receiver,
      final Integer groupId) {
    final String _sql = "SELECT * FROM CommonPeripheral INNER JOIN Groups ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.groupId = ?";
    // Pooled query with room for 2 arguments. It is given back in finalize, not after the query,
    // so repeated subscriptions reuse the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    return Maybe.fromCallable(new Callable<CommonPeripheral>() {
      @Override
      public CommonPeripheral call() throws Exception {
        // Runs on whichever thread subscribes, with no transaction around it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws
          // IllegalArgumentException instead of silently reading another slot.
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final CommonPeripheral _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
            _result = new CommonPeripheral();
            // getInt cannot return null, so checking isNull first keeps a NULL column distinct
            // from 0.
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _result.commonId = null;
            } else {
              _result.commonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _result.receiverId = null;
            } else {
              _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _result.xCoordinate = null;
            } else {
              _result.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _result.yCoordinate = null;
            } else {
              _result.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _result.zCoordinate = null;
            } else {
              _result.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _result.parentGroupId = null;
            } else {
              _result.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on success and on error. The statement stays open for later
          // subscriptions.
          _cursor.close();
        }
      }

      // Releases the pooled statement only once this callable is garbage collected, which ties the
      // statement's life to the Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a receiver's peripherals under parentGroupId whose joined group id is not in
  // listOfGroups. The SQL is built per call because the number of placeholders follows the list
  // size. listOfGroups must not be null, since size() is called on it directly.
  @Override
  public Maybe<List<CommonPeripheral>> getListCommonPeripheralForDelete(final String receiver,
      final Integer parentGroupId, final List<Integer> listOfGroups) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CommonPeripheral INNER JOIN Groups ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND parentGroupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND groupId NOT IN (");
    // Example: listOfGroups [3, 5, 8] gives _inputSize 3, the text NOT IN (?,?,?) and _argCount 5.
    final int _inputSize = listOfGroups.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, receiver and parentGroupId, come before the list items.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (parentGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentGroupId);
    }
    // List items take indexes 3 onward in iteration order, so for [3, 5, 8] they land at 3, 4 and
    // 5. A null item binds NULL, and under SQL rules a NULL inside NOT IN makes the test unknown
    // for every row, so no rows come back.
    _argIndex = 3;
    for (Integer _item : listOfGroups) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This callable always returns a list, so an empty result emits an empty list rather than
    // completing empty.
    return Maybe.fromCallable(new Callable<List<CommonPeripheral>>() {
      @Override
      public List<CommonPeripheral> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // Presized from the row count, so adding every row needs no regrowth.
          final List<CommonPeripheral> _result = new ArrayList<CommonPeripheral>(_cursor.getCount());
          // moveToNext from the starting position before the first row visits each row exactly
          // once.
          while(_cursor.moveToNext()) {
            final CommonPeripheral _item_1;
            _item_1 = new CommonPeripheral();
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _item_1.commonId = null;
            } else {
              _item_1.commonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _item_1.receiverId = null;
            } else {
              _item_1.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _item_1.xCoordinate = null;
            } else {
              _item_1.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _item_1.yCoordinate = null;
            } else {
              _item_1.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _item_1.zCoordinate = null;
            } else {
              _item_1.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _item_1.parentGroupId = null;
            } else {
              _item_1.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by commonId on the calling thread. Returns null when no row matches, including
  // when commonId is null.
  @Override
  public CommonPeripheral getCommonPeripheral(final Integer commonId) {
    final String _sql = "SELECT * FROM CommonPeripheral WHERE CommonPeripheral.commonId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commonId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final CommonPeripheral _result;
      if(_cursor.moveToFirst()) {
        _result = new CommonPeripheral();
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _result.commonId = null;
        } else {
          _result.commonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.receiverId = null;
        } else {
          _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _result.xCoordinate = null;
        } else {
          _result.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _result.yCoordinate = null;
        } else {
          _result.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _result.zCoordinate = null;
        } else {
          _result.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _result.parentGroupId = null;
        } else {
          _result.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after use here, unlike in the Rx queries, because nothing
      // runs it again.
      _statement.release();
    }
  }

  // Blocking lookup that also loads the peripheral's ZClusterPeripheral rows and the
  // AttributesPeripheral rows under each of them. The cursor is walked twice: the first pass
  // collects keys, and the second builds the result once the child lists are filled.
  @Override
  public ModelCommonPeripheralRoom getCommonPeripheralRoom(final Integer commonId) {
    final String _sql = "SELECT * FROM CommonPeripheral WHERE CommonPeripheral.commonId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commonId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      // Maps each commonId to the list that will hold its cluster rows. The lists are created
      // empty here and filled in place by the relation fetch.
      final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A row with a NULL commonId gets no entry in the map, so in the second pass it receives a
        // fresh empty list.
        if (!_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
          ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey);
          if (_tmpZClusterPeripheralsCollection == null) {
            _tmpZClusterPeripheralsCollection = new ArrayList<ModelZClusterRoom>();
            _collectionZClusterPeripherals.put(_tmpKey, _tmpZClusterPeripheralsCollection);
          }
        }
      }
      // Rewinds to before the first row, so the build pass starts over from the top.
      _cursor.moveToPosition(-1);
      // Runs the child queries and appends into the lists already in the map. For example,
      // commonId 7 with two ZClusterPeripheral rows whose commonPeripheralId is 7 ends with a
      // 2-element list under key 7.
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
      final ModelCommonPeripheralRoom _result;
      if(_cursor.moveToFirst()) {
        ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1;
        final long _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
          _tmpZClusterPeripheralsCollection_1 = _collectionZClusterPeripherals.get(_tmpKey_1);
        } else {
          _tmpZClusterPeripheralsCollection_1 = null;
        }
        // A peripheral with no clusters still gets an empty list, never null.
        if (_tmpZClusterPeripheralsCollection_1 == null) {
          _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
        }
        _result = new ModelCommonPeripheralRoom();
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _result.commonId = null;
        } else {
          _result.commonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.receiverId = null;
        } else {
          _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _result.xCoordinate = null;
        } else {
          _result.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _result.yCoordinate = null;
        } else {
          _result.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _result.zCoordinate = null;
        } else {
          _result.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _result.parentGroupId = null;
        } else {
          _result.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
        // Stores the same list object that the map holds; no copy is made.
        _result.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of a receiver's peripherals, with their clusters and attributes. RxRoom runs
  // the callable again and emits a new list whenever any of the three named tables changes,
  // because an edit to a child table also changes the tree.
  @Override
  public Flowable<List<ModelCommonPeripheralRoom>> getCommonPeripheralFlowable(
      final String receiver) {
    final String _sql = "SELECT * FROM CommonPeripheral WHERE receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    // The false argument means the callable does not run inside a transaction, so the parent query
    // and the child queries are separate reads.
    return RxRoom.createFlowable(__db, false, new String[] {"AttributesPeripheral",
        "ZClusterPeripheral","CommonPeripheral"}, new Callable<List<ModelCommonPeripheralRoom>>() {
      @Override
      public List<ModelCommonPeripheralRoom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          // Same two-pass scheme as getCommonPeripheralRoom, applied to every row of the receiver
          // rather than just the first.
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            if (!_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey);
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<ModelZClusterRoom>();
                _collectionZClusterPeripherals.put(_tmpKey, _tmpZClusterPeripheralsCollection);
              }
            }
          }
          // Rewinds so the build loop below visits each row again from the start.
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          // Presized from the row count; an empty result emits an empty list.
          final List<ModelCommonPeripheralRoom> _result = new ArrayList<ModelCommonPeripheralRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelCommonPeripheralRoom _item;
            ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1;
            final long _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
              _tmpZClusterPeripheralsCollection_1 = _collectionZClusterPeripherals.get(_tmpKey_1);
            } else {
              _tmpZClusterPeripheralsCollection_1 = null;
            }
            if (_tmpZClusterPeripheralsCollection_1 == null) {
              _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
            }
            _item = new ModelCommonPeripheralRoom();
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _item.commonId = null;
            } else {
              _item.commonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _item.receiverId = null;
            } else {
              _item.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _item.xCoordinate = null;
            } else {
              _item.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _item.yCoordinate = null;
            } else {
              _item.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _item.zCoordinate = null;
            } else {
              _item.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _item.parentGroupId = null;
            } else {
              _item.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            // Each item keeps the list object from the map, so two rows with the same commonId
            // would share one list.
            _item.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is collected, so re-emissions can keep
      // rerunning it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the rows whose commonId is in ids and returns how many were removed. The statement is
  // compiled per call because its placeholder count changes: ids [4, 9] builds in (?,?) and binds
  // 4 at index 1 and 9 at index 2. ids must not be null.
  @Override
  public int removeCommonPeripheralList(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM commonperipheral WHERE commonId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element binds NULL, which matches no row under IN, so it adds nothing to the count.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction. If it throws, nothing is marked successful and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed: every field in this class is bound and read as an integer or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // For each key in _map, which is a ZClusterPeripheral clusterId, appends the
  // AttributesPeripheral rows whose zClusterId equals that key. Lists are filled in place, so
  // callers read the results through the same objects they put in the map. An empty map returns at
  // once without a query.
  private void __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(
      final LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks of 999
    if (_map.size() > 999) {
      // 999 matches SQLite's long-standing default limit on bound parameters per statement. Each
      // chunk map shares its value lists with _map, so the recursive calls fill the caller's
      // lists. For example, 2500 keys run as chunks of 999, 999 and 502.
      LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _tmpInnerMap = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and then replaced. The recursive call sees exactly 999
        // keys and takes the single-query path.
        if(_tmpIndex == 999) {
          __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; this is skipped when the key count is an exact multiple of
      // 999.
      if(_tmpIndex > 0) {
        __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `attrId`,`zClusterId`,`attrKey`,`strAttrValue`,`numAttrValue` FROM `AttributesPeripheral` WHERE `zClusterId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which is sorted for LongSparseArray. The order does
    // not change which rows IN matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex, unlike the OrThrow variant, returns -1 for a missing column. The method
      // then returns and leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zClusterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "attrId");
      final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
      final int _cursorIndexOfAttrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attrKey");
      final int _cursorIndexOfStrAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strAttrValue");
      final int _cursorIndexOfNumAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numAttrValue");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ModelAttributesZClusterRoom> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose key is present in this map are added; any other row is passed over.
          if (_tmpRelation != null) {
            final ModelAttributesZClusterRoom _item_1;
            _item_1 = new ModelAttributesZClusterRoom();
            if (_cursor.isNull(_cursorIndexOfAttrId)) {
              _item_1.attrId = null;
            } else {
              _item_1.attrId = _cursor.getInt(_cursorIndexOfAttrId);
            }
            if (_cursor.isNull(_cursorIndexOfZClusterId)) {
              _item_1.zClusterId = null;
            } else {
              _item_1.zClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
            }
            if (_cursor.isNull(_cursorIndexOfAttrKey)) {
              _item_1.attrKey = null;
            } else {
              // attrKey and numAttrValue are read as ints; strAttrValue is the only string column.
              _item_1.attrKey = _cursor.getInt(_cursorIndexOfAttrKey);
            }
            if (_cursor.isNull(_cursorIndexOfStrAttrValue)) {
              _item_1.strAttrValue = null;
            } else {
              _item_1.strAttrValue = _cursor.getString(_cursorIndexOfStrAttrValue);
            }
            if (_cursor.isNull(_cursorIndexOfNumAttrValue)) {
              _item_1.numAttrValue = null;
            } else {
              _item_1.numAttrValue = _cursor.getInt(_cursorIndexOfNumAttrValue);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // For each commonPeripheralId in _map, appends the ZClusterPeripheral rows that point to it, and
  // loads each cluster's attributes through the method above before building the cluster. Uses the
  // same empty-map early return and 999-key chunking as that method.
  private void __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(
      final LongSparseArray<ArrayList<ModelZClusterRoom>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks of 999
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<ModelZClusterRoom>> _tmpInnerMap = new LongSparseArray<ArrayList<ModelZClusterRoom>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModelZClusterRoom>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // clusterId is the key used for the attribute lookup. The separate zClusterId column is only
    // copied into the model.
    _stringBuilder.append("SELECT `clusterId`,`commonPeripheralId`,`zClusterId` FROM `ZClusterPeripheral` WHERE `commonPeripheralId` IN (");
    final int _inputSize = _map.size();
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
    // The cursor is walked twice: once to gather cluster keys and once to build the models.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "commonPeripheralId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterId");
      final int _cursorIndexOfCommonPeripheralId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonPeripheralId");
      final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
      // Attribute lists keyed by clusterId. They are created empty here and filled by the nested
      // fetch after the rewind.
      final LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _collectionAttributesZClusterRooms = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A row with a NULL clusterId gets no map entry, so it ends up with an empty attribute
        // list.
        if (!_cursor.isNull(_cursorIndexOfClusterId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfClusterId);
          ArrayList<ModelAttributesZClusterRoom> _tmpAttributesZClusterRoomsCollection = _collectionAttributesZClusterRooms.get(_tmpKey);
          if (_tmpAttributesZClusterRoomsCollection == null) {
            _tmpAttributesZClusterRoomsCollection = new ArrayList<ModelAttributesZClusterRoom>();
            _collectionAttributesZClusterRooms.put(_tmpKey, _tmpAttributesZClusterRoomsCollection);
          }
        }
      }
      // Rewinds so the build loop re-reads every cluster row from the top.
      _cursor.moveToPosition(-1);
      // One nested query, or one series of chunks, loads the attributes for all clusters in this
      // batch, rather than one query per cluster.
      __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_collectionAttributesZClusterRooms);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // Looks up the parent's list by commonPeripheralId. A row whose key is not in _map is
          // dropped.
          final ArrayList<ModelZClusterRoom> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            ArrayList<ModelAttributesZClusterRoom> _tmpAttributesZClusterRoomsCollection_1;
            final long _tmpKey_2;
            if (!_cursor.isNull(_cursorIndexOfClusterId)) {
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfClusterId);
              _tmpAttributesZClusterRoomsCollection_1 = _collectionAttributesZClusterRooms.get(_tmpKey_2);
            } else {
              _tmpAttributesZClusterRoomsCollection_1 = null;
            }
            // A cluster with no attributes, or with a NULL clusterId, gets an empty list, never
            // null.
            if (_tmpAttributesZClusterRoomsCollection_1 == null) {
              _tmpAttributesZClusterRoomsCollection_1 = new ArrayList<ModelAttributesZClusterRoom>();
            }
            final ModelZClusterRoom _item_1;
            _item_1 = new ModelZClusterRoom();
            if (_cursor.isNull(_cursorIndexOfClusterId)) {
              _item_1.clusterId = null;
            } else {
              _item_1.clusterId = _cursor.getInt(_cursorIndexOfClusterId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonPeripheralId)) {
              _item_1.commonPeripheralId = null;
            } else {
              _item_1.commonPeripheralId = _cursor.getInt(_cursorIndexOfCommonPeripheralId);
            }
            if (_cursor.isNull(_cursorIndexOfZClusterId)) {
              _item_1.zClusterId = null;
            } else {
              _item_1.zClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
            }
            _item_1.attributesZClusterRooms = _tmpAttributesZClusterRoomsCollection_1;
            // Appends to the list owned by the caller's map, which is how the rows reach
            // getCommonPeripheralRoom and the Flowable query.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
