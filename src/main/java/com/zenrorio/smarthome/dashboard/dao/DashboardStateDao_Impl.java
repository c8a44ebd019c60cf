/*
 * Implements DashboardStateDao against a RoomDatabase by pairing each operation with a fixed SQL
 * statement and binding DashboardState fields or method arguments into its numbered placeholders.
 * The constructor builds one adapter each for insert, delete and whole-row update, plus one
 * reusable statement per single-column update, and the later methods draw on these shared fields.
 * Every write runs inside its own transaction, which commits only after setTransactionSuccessful.
 * The two reads turn at most the first matching row into a value or a DashboardState. Every DAO
 * method except the static converter list first checks that it is not called from inside a
 * suspending transaction.
 */
package com.zenrorio.smarthome.dashboard.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.dashboard.entity.DashboardState;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardStateDao_Impl extends DashboardStateDao {
  // Database that every statement is compiled against and whose transactions wrap each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardState> __insertionAdapterOfDashboardState;

  private final EntityDeletionOrUpdateAdapter<DashboardState> __deletionAdapterOfDashboardState;

  private final EntityDeletionOrUpdateAdapter<DashboardState> __updateAdapterOfDashboardState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDashboardTab;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDashboardRoomListMode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDashboardRoomListSort;

  public DashboardStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the INSERT fixes the placeholder positions 1 to 5 that bind() fills; OR
    // REPLACE means a row that clashes on a unique or primary key is replaced rather than
    // rejected.
    this.__insertionAdapterOfDashboardState = new EntityInsertionAdapter<DashboardState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardState` (`dbId`,`selectedTab`,`listMode`,`sortMode`,`receiverId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardState value) {
        // Nullable boxed fields are bound as SQL NULL rather than unboxed, which would throw a
        // NullPointerException.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getSelectedTab() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSelectedTab());
        }
        if (value.getListMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getListMode());
        }
        if (value.getSortMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortMode());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }
      }
    };
    // Deletes by primary key only, so an entity with a null dbId binds NULL and matches no row,
    // since NULL = NULL is not true in SQL.
    this.__deletionAdapterOfDashboardState = new EntityDeletionOrUpdateAdapter<DashboardState>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DashboardState` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardState value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    // Overwrites every column of the row found by its dbId; OR ABORT makes a constraint clash fail
    // the statement with an exception instead of replacing data.
    this.__updateAdapterOfDashboardState = new EntityDeletionOrUpdateAdapter<DashboardState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DashboardState` SET `dbId` = ?,`selectedTab` = ?,`listMode` = ?,`sortMode` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardState value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getSelectedTab() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSelectedTab());
        }
        if (value.getListMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getListMode());
        }
        if (value.getSortMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSortMode());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }
        // dbId is bound a second time at position 6 for the WHERE clause, so the key itself is
        // written back unchanged.
        if (value.getDbId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDbId());
        }
      }
    };
    // Each SharedSQLiteStatement compiles its query once and hands the same statement back through
    // acquire() while it is free, so the update methods below must release it after use.
    this.__preparedStmtOfUpdateDashboardTab = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DashboardState SET selectedTab = ? WHERE receiverId =  ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDashboardRoomListMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DashboardState SET listMode = ? WHERE receiverId =  ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDashboardRoomListSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DashboardState SET sortMode = ? WHERE receiverId =  ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DashboardState entity) {
    // Rejects use from inside a coroutine-based (suspending) transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final Long _result = __insertionAdapterOfDashboardState.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so an exception from the
      // insert rolls the change back.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<DashboardState> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: ids come back in list order, and a failure part way rolls
      // back the whole list.
      final Long[] _result = __insertionAdapterOfDashboardState.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DashboardState entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDashboardState.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DashboardState> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity; an entity whose dbId matches no row
      // changes nothing.
      __deletionAdapterOfDashboardState.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DashboardState entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle() is not returned here, so the caller cannot see
      // whether a row matched.
      __updateAdapterOfDashboardState.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<DashboardState> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sum of rows changed across the list; for example, three entities of which one has no
      // stored dbId give 2.
      _total += __updateAdapterOfDashboardState.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDashboardTab(final String receiverId, final int tab) {
    __db.assertNotSuspendingTransaction();
    // acquire() takes the shared compiled statement, so its arguments are bound afresh on every
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDashboardTab.acquire();
    int _argIndex = 1;
    // Position 1 is the new tab value and position 2 the receiverId, matching the order of the
    // placeholders in the query.
    _stmt.bindLong(_argIndex, tab);
    _argIndex = 2;
    // A null receiverId binds NULL, which no row matches with =, so the update changes nothing and
    // returns 0.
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
      // Released after the transaction ends, even on failure, so the next caller can reuse the
      // statement.
      __preparedStmtOfUpdateDashboardTab.release(_stmt);
    }
  }

  @Override
  public int updateDashboardRoomListMode(final String receiverId, final int listMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDashboardRoomListMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, listMode);
    _argIndex = 2;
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
      __preparedStmtOfUpdateDashboardRoomListMode.release(_stmt);
    }
  }

  @Override
  public int updateDashboardRoomListSort(final String receiverId, final int listSort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDashboardRoomListSort.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, listSort);
    _argIndex = 2;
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
      __preparedStmtOfUpdateDashboardRoomListSort.release(_stmt);
    }
  }

  @Override
  public Integer getDashboardTab(final String receiverId) {
    final String _sql = "SELECT selectedTab FROM DashboardState WHERE receiverId =  ?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs with no cancellation signal, and the cursor is closed in finally whether mapping
    // succeeds or not.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first row is read; null is returned both when no row matches and when that row's
      // selectedTab is NULL, so callers cannot tell those cases apart.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public DashboardState getDashboardRoomListState(final String receiverId) {
    final String _sql = "SELECT * FROM DashboardState WHERE receiverId =  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name and a missing one throws, so a result without any of these
      // five fields fails here.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfSelectedTab = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTab");
      final int _cursorIndexOfListMode = CursorUtil.getColumnIndexOrThrow(_cursor, "listMode");
      final int _cursorIndexOfSortMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sortMode");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final DashboardState _result;
      // If several rows share the receiverId, only the first is mapped; with none, the result is
      // null.
      if(_cursor.moveToFirst()) {
        // Each nullable column is copied through its setter, keeping SQL NULL as a Java null.
        _result = new DashboardState();
        final Long _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _result.setDbId(_tmpDbId);
        final Integer _tmpSelectedTab;
        if (_cursor.isNull(_cursorIndexOfSelectedTab)) {
          _tmpSelectedTab = null;
        } else {
          _tmpSelectedTab = _cursor.getInt(_cursorIndexOfSelectedTab);
        }
        _result.setSelectedTab(_tmpSelectedTab);
        final Integer _tmpListMode;
        if (_cursor.isNull(_cursorIndexOfListMode)) {
          _tmpListMode = null;
        } else {
          _tmpListMode = _cursor.getInt(_cursorIndexOfListMode);
        }
        _result.setListMode(_tmpListMode);
        final Integer _tmpSortMode;
        if (_cursor.isNull(_cursorIndexOfSortMode)) {
          _tmpSortMode = null;
        } else {
          _tmpSortMode = _cursor.getInt(_cursorIndexOfSortMode);
        }
        _result.setSortMode(_tmpSortMode);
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

  // Empty because every column maps directly to Long, Integer or String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
