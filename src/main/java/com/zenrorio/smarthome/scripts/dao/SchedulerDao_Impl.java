/*
 * Implements SchedulerDao for the `Scheduler` table. The constructor prepares insert, delete and
 * update adapters and one reusable DELETE keyed on `scrtLocalId`. Each write asserts it is not in
 * a suspending transaction, runs inside a transaction, marks it successful and ends it in a
 * finally block, so a thrown exception rolls back. Fields are read through getters. `startTime`
 * and `endTime` are bound as text, and the weekday list is turned into one string by Converters
 * before binding.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.common.database.Converters;
import com.zenrorio.smarthome.scripts.entity.Scheduler;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchedulerDao_Impl extends SchedulerDao {
  // Database used by every adapter and by the shared statement; each method's transaction runs on
  // it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE into seven columns; a unique-key clash replaces the old row.
  private final EntityInsertionAdapter<Scheduler> __insertionAdapterOfScheduler;

  // Removes the row whose `dbId` equals the entity's.
  private final EntityDeletionOrUpdateAdapter<Scheduler> __deletionAdapterOfScheduler;

  // Overwrites all seven columns of the row matched by `dbId`; UPDATE OR ABORT stops on a
  // constraint conflict.
  private final EntityDeletionOrUpdateAdapter<Scheduler> __updateAdapterOfScheduler;

  // Compiled DELETE shared between calls of deleteAllActionsForScript; it is acquired per call and
  // released after it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActionsForScript;

  public SchedulerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduler = new EntityInsertionAdapter<Scheduler>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Scheduler` (`dbId`,`id`,`scrtLocalId`,`repeat`,`startTime`,`endTime`,`weekdays`) VALUES (?,?,?,?,?,?,?)";
      }

      // Positions 1 to 4 are bound as longs and 5 to 6 as text, in the query's column order; a
      // null getter result binds NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Scheduler value) {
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
        // The weekday list is converted first, and a null result from the converter is stored as
        // NULL.
        final String _tmp;
        _tmp = Converters.integerListToString(value.getWeekdays());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScheduler = new EntityDeletionOrUpdateAdapter<Scheduler>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Scheduler` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scheduler value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfScheduler = new EntityDeletionOrUpdateAdapter<Scheduler>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Scheduler` SET `dbId` = ?,`id` = ?,`scrtLocalId` = ?,`repeat` = ?,`startTime` = ?,`endTime` = ?,`weekdays` = ? WHERE `dbId` = ?";
      }

      // Eight parameters: seven SET values, then `dbId` once more for WHERE. With dbId 3,
      // positions 1 and 8 both get 3; a null `dbId` matches no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Scheduler value) {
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
        final String _tmp;
        _tmp = Converters.integerListToString(value.getWeekdays());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getDbId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDbId());
        }
      }
    };
    // Compiled on first acquire and reused on later calls.
    this.__preparedStmtOfDeleteAllActionsForScript = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Scheduler WHERE Scheduler.scrtLocalId = ?";
        return _query;
      }
    };
  }

  // Returns the row id of the written row as a Long.
  @Override
  public Long insert(final Scheduler entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScheduler.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The list is written in one transaction, all or nothing. The result holds one id per element,
  // in input order.
  @Override
  public Long[] insert(final List<Scheduler> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfScheduler.insertAndReturnIdsArrayBox(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No error is raised if nothing matches the entity's `dbId`.
  @Override
  public void delete(final Scheduler entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduler.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every delete runs in the same transaction; an exception rolls back those already run.
  @Override
  public void delete(final List<Scheduler> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduler.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The number of rows changed is ignored here.
  @Override
  public void update(final Scheduler entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScheduler.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds up the changed-row counts of the list; an empty list returns 0.
  @Override
  public int update(final List<Scheduler> elements) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfScheduler.handleMultiple(elements);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllActionsForScript(final String scrtLocalId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound outside the transaction; only the delete runs inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActionsForScript.acquire();
    // Binding NULL makes the WHERE comparison never true, so a null id deletes no rows.
    if (scrtLocalId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, scrtLocalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even if the delete fails,
      // letting later calls reuse it.
      __preparedStmtOfDeleteAllActionsForScript.release(_stmt);
    }
  }

  // Lists no converter classes; the weekday conversion above is a static call on Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
