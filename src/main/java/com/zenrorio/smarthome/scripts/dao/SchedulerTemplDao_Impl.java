/*
 * Persists scheduler-template rows in the SchedulerTemplate table through three Room statement
 * adapters built once in the constructor: an insert-or-replace, a delete keyed by dbId and an
 * update keyed by dbId. Each public method asserts it is not inside a suspending transaction,
 * opens a transaction on the shared RoomDatabase, runs one adapter, marks success and ends the
 * transaction in finally. A thrown exception therefore rolls back the whole single or batch call.
 * Absent fields are bound as SQL NULL, and the weekdays list is stored as one string through
 * Converters.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.common.database.Converters;
import com.zenrorio.smarthome.scripts.entity.SchedulerTemplEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchedulerTemplDao_Impl extends SchedulerTemplDao {
  // The one database that every adapter compiles its statement against and that every method opens
  // its transaction on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SchedulerTemplEntity> __insertionAdapterOfSchedulerTemplEntity;

  private final EntityDeletionOrUpdateAdapter<SchedulerTemplEntity> __deletionAdapterOfSchedulerTemplEntity;

  private final EntityDeletionOrUpdateAdapter<SchedulerTemplEntity> __updateAdapterOfSchedulerTemplEntity;

  public SchedulerTemplDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this query fixes bind indexes 1 to 7 below. INSERT OR REPLACE means a
    // row that conflicts, for example one with the same dbId, is overwritten instead of raising an
    // error.
    this.__insertionAdapterOfSchedulerTemplEntity = new EntityInsertionAdapter<SchedulerTemplEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SchedulerTemplate` (`dbId`,`id`,`scrtLocalId`,`repeat`,`startTime`,`endTime`,`weekdays`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchedulerTemplEntity value) {
        // Each boxed value is null-checked before binding because bindLong takes a primitive long,
        // and unboxing a null would throw NullPointerException.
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
        if (value.getScrtLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getScrtLocalId());
        }
        if (value.getRepeat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRepeat());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        // The list is converted before binding, and only a null result from the converter is
        // stored as NULL. The list itself is not checked here.
        final String _tmp = Converters.integerListToString(value.getWeekdays());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSchedulerTemplEntity = new EntityDeletionOrUpdateAdapter<SchedulerTemplEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on dbId alone, so the other fields of the passed entity play no part.
        // A null dbId binds NULL, and `dbId = NULL` matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `SchedulerTemplate` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchedulerTemplEntity value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfSchedulerTemplEntity = new EntityDeletionOrUpdateAdapter<SchedulerTemplEntity>(__db) {
      @Override
      public String createQuery() {
        // There are eight placeholders: seven SET values and the WHERE key. OR ABORT makes a
        // constraint violation fail the statement with an exception, which leaves the surrounding
        // transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `SchedulerTemplate` SET `dbId` = ?,`id` = ?,`scrtLocalId` = ?,`repeat` = ?,`startTime` = ?,`endTime` = ?,`weekdays` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchedulerTemplEntity value) {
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
        if (value.getScrtLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getScrtLocalId());
        }
        if (value.getRepeat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRepeat());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        final String _tmp = Converters.integerListToString(value.getWeekdays());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Index 8 binds dbId again for the WHERE clause. Because SET writes the same value, an
        // update through this path never changes a row's key.
        if (value.getDbId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDbId());
        }
      }
    };
  }

  @Override
  public Long insert(final SchedulerTemplEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the written row; when REPLACE overwrites a row, it
      // is the rowid of the new row.
      long _result = __insertionAdapterOfSchedulerTemplEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<SchedulerTemplEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the list, one per entity; an empty list gives an empty
      // array.
      Long[] _result = __insertionAdapterOfSchedulerTemplEntity.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SchedulerTemplEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows that handle returns is discarded here.
      __deletionAdapterOfSchedulerTemplEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<SchedulerTemplEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSchedulerTemplEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SchedulerTemplEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSchedulerTemplEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<SchedulerTemplEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // _total holds the number of rows that actually changed. For example, three entities where
      // one dbId matches no row give 2.
      _total += __updateAdapterOfSchedulerTemplEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
