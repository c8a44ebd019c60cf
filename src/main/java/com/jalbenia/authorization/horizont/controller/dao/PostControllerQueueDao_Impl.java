/*
 * Room implementation of PostControllerQueueDao that maps PostControllerQueueEntity onto the
 * serial, accountId, domainId and posted columns of PostControllerQueue. The constructor builds
 * reusable insert, delete and update adapters plus two shared statements, and the write methods
 * reuse them afterwards. Each write runs in its own transaction and commits only if
 * setTransactionSuccessful is reached, so an exception makes endTransaction roll back. Rows are
 * matched by serial, and the boolean posted is stored as 1 or 0.
 */
package com.jalbenia.authorization.horizont.controller.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PostControllerQueueDao_Impl extends PostControllerQueueDao {
  /**
   * Database that every adapter and statement is bound to; it also opens and ends each
   * transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostControllerQueueEntity> __insertionAdapterOfPostControllerQueueEntity;

  private final EntityDeletionOrUpdateAdapter<PostControllerQueueEntity> __deletionAdapterOfPostControllerQueueEntity;

  private final EntityDeletionOrUpdateAdapter<PostControllerQueueEntity> __updateAdapterOfPostControllerQueueEntity;

  /**
   * Compiled once and shared; each use must pair acquire with release, which the methods below do
   * in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetControllerPosted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteControllerFromQueue;

  public PostControllerQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostControllerQueueEntity = new EntityInsertionAdapter<PostControllerQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a key or unique conflict replace the existing row
        // instead of failing; the four placeholders follow the column order used in bind.
        return "INSERT OR REPLACE INTO `PostControllerQueue` (`serial`,`accountId`,`domainId`,`posted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostControllerQueueEntity value) {
        // Nullable fields bind SQL NULL; a row stored with a null serial can't later be found by
        // any serial = ? lookup, because NULL never equals anything in SQL.
        if (value.getSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerial());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccountId());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDomainId());
        }
        final int _tmp;
        // True is stored as 1 and false as 0, which is what the posted = 0 filter in the select
        // relies on.
        _tmp = value.isPosted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfPostControllerQueueEntity = new EntityDeletionOrUpdateAdapter<PostControllerQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the serial is used to find the row; the entity's other fields play no part in the
        // delete.
        return "DELETE FROM `PostControllerQueue` WHERE `serial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostControllerQueueEntity value) {
        if (value.getSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerial());
        }
      }
    };
    this.__updateAdapterOfPostControllerQueueEntity = new EntityDeletionOrUpdateAdapter<PostControllerQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; placeholders 1 and 5 both bind
        // the entity's current serial, so the row is found by the serial the entity holds now.
        return "UPDATE OR ABORT `PostControllerQueue` SET `serial` = ?,`accountId` = ?,`domainId` = ?,`posted` = ? WHERE `serial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostControllerQueueEntity value) {
        if (value.getSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerial());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccountId());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDomainId());
        }
        final int _tmp;
        _tmp = value.isPosted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerial());
        }
      }
    };
    this.__preparedStmtOfResetControllerPosted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PostControllerQueue SET posted = 0 WHERE serial = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteControllerFromQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PostControllerQueue WHERE serial = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final PostControllerQueueEntity entity) {
    // Room check that refuses this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row.
      final Long _result = __insertionAdapterOfPostControllerQueueEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<PostControllerQueueEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any entity rolls back all of them;
      // ids come back one per entity in list order.
      final Long[] _result = __insertionAdapterOfPostControllerQueueEntity.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PostControllerQueueEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no stored row has this entity's serial, nothing changes and no error is raised.
      __deletionAdapterOfPostControllerQueueEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<PostControllerQueueEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostControllerQueueEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PostControllerQueueEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPostControllerQueueEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<PostControllerQueueEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total counts changed rows only; for example, three entities of which two have stored
      // serials give 2.
      _total += __updateAdapterOfPostControllerQueueEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int resetControllerPosted(final String serial) {
    __db.assertNotSuspendingTransaction();
    // The serial is bound before the transaction opens; a null serial binds NULL, matches no row
    // and yields 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetControllerPosted.acquire();
    int _argIndex = 1;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is free for the next call even when
      // execution threw.
      __preparedStmtOfResetControllerPosted.release(_stmt);
    }
  }

  @Override
  public int deleteControllerFromQueue(final String serial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteControllerFromQueue.acquire();
    int _argIndex = 1;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteControllerFromQueue.release(_stmt);
    }
  }

  @Override
  public List<PostControllerQueueEntity> getControllerListToPost() {
    final String _sql = "SELECT * FROM PostControllerQueue WHERE posted = 0";
    // Pooled query object with zero bound arguments; it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws here rather than
      // on every row.
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "posted");
      // The list is presized from the row count; with no unposted rows the loop never runs and an
      // empty list is returned.
      final List<PostControllerQueueEntity> _result = new ArrayList<PostControllerQueueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PostControllerQueueEntity _item;
        _item = new PostControllerQueueEntity();
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _item.setSerial(_tmpSerial);
        final Long _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final Long _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        final boolean _tmpPosted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPosted);
        // Because the query keeps only posted = 0 rows, every item built here ends with posted
        // false.
        _tmpPosted = _tmp != 0;
        _item.setPosted(_tmpPosted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column is read as a string, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
