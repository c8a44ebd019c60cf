/*
 * Implements StatisticsInfoDao on Room: insert, delete and update go through adapters that bind
 * dbId, clearTime and receiverId to placeholders and run inside a transaction, with inserts
 * overwriting a row whose key already exists. deleteStatisticsInfoForReceiver reuses one shared
 * compiled DELETE statement, binding it per call and releasing it afterwards.
 * getStatisticsClearTime runs a pooled read query joining StatisticsInfo to Receiver and turns its
 * first row into a nullable Long.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.statistic.events.entity.StatisticsInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsInfoDao_Impl extends StatisticsInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatisticsInfo> __insertionAdapterOfStatisticsInfo;

  private final EntityDeletionOrUpdateAdapter<StatisticsInfo> __deletionAdapterOfStatisticsInfo;

  private final EntityDeletionOrUpdateAdapter<StatisticsInfo> __updateAdapterOfStatisticsInfo;

  // Compiled once and shared across calls; acquire hands it out and release gives it back, so each
  // acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStatisticsInfoForReceiver;

  public StatisticsInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticsInfo = new EntityInsertionAdapter<StatisticsInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StatisticsInfo` (`dbId`,`clearTime`,`receiverId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsInfo value) {
        // Null checks keep bindLong from unboxing a null Long; SQL NULL is bound in its place.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getClearTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getClearTime());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceiverId());
        }
      }
    };
    // Deletion matches on dbId alone; an entity whose dbId is null matches no row, since comparing
    // with NULL is never true.
    this.__deletionAdapterOfStatisticsInfo = new EntityDeletionOrUpdateAdapter<StatisticsInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StatisticsInfo` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsInfo value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    // Position 4 repeats dbId for the WHERE clause, so the row is found by its own key; OR ABORT
    // undoes this statement if it breaks a constraint.
    this.__updateAdapterOfStatisticsInfo = new EntityDeletionOrUpdateAdapter<StatisticsInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `StatisticsInfo` SET `dbId` = ?,`clearTime` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsInfo value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getClearTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getClearTime());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceiverId());
        }
        if (value.getDbId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteStatisticsInfoForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StatisticsInfo WHERE StatisticsInfo.receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final StatisticsInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStatisticsInfo.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<StatisticsInfo> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in list order; a failure on any entity rolls back all of them.
      Long[] _result = __insertionAdapterOfStatisticsInfo.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StatisticsInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStatisticsInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<StatisticsInfo> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStatisticsInfo.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StatisticsInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStatisticsInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<StatisticsInfo> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Total rows changed across all entities; an entity whose dbId matches no row adds 0.
      int _result = __updateAdapterOfStatisticsInfo.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStatisticsInfoForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatisticsInfoForReceiver.acquire();
    // A null receiverId is bound as NULL, and receiverId = NULL never matches, so such a call
    // deletes nothing.
    if (receiverId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, receiverId);
    }
    // The delete runs inside the transaction, so it commits only when executeUpdateDelete returns
    // normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the shared statement is handed back even when
      // the delete throws.
      __preparedStmtOfDeleteStatisticsInfoForReceiver.release(_stmt);
    }
  }

  @Override
  public Long getStatisticsClearTime() {
    final String _sql = "SELECT StatisticsInfo.clearTime FROM StatisticsInfo INNER JOIN Receiver ON StatisticsInfo.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    // Zero arguments because the query has no placeholders; the pooled query object is handed back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // No joined row gives null, a row with NULL clearTime gives null, otherwise the stored long;
      // if two receivers have currentConnection = 1, only the first row read is used, and without
      // ORDER BY which one that is is not fixed.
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
      // Runs on every exit from the read, closing the cursor and returning the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters: dbId and clearTime bind as long and receiverId as string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
