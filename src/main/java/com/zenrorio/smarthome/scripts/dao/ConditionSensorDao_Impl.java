/*
 * Implements ConditionSensorDao for the `ConditionSensor` table. The constructor builds three
 * entity adapters (insert, delete, update) and one reusable DELETE statement keyed on
 * `scrtLocalId`. Each write method asserts it is not inside a suspending transaction, runs its
 * adapter or statement inside a transaction, marks it successful, and ends it in a finally block.
 * An exception therefore rolls everything back. The adapters bind eight fields by fixed position,
 * with null fields sent as SQL NULL.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.scripts.entity.ConditionSensor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConditionSensorDao_Impl extends ConditionSensorDao {
  // Database shared by the adapters and the prepared statement; all transactions here begin and
  // end on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a new row that clashes on a unique key replaces the old row instead of
  // failing.
  private final EntityInsertionAdapter<ConditionSensor> __insertionAdapterOfConditionSensor;

  // Matches rows on `dbId` only.
  private final EntityDeletionOrUpdateAdapter<ConditionSensor> __deletionAdapterOfConditionSensor;

  // Sets all eight columns and finds the row by `dbId`. UPDATE OR ABORT ends the statement on a
  // constraint conflict.
  private final EntityDeletionOrUpdateAdapter<ConditionSensor> __updateAdapterOfConditionSensor;

  // One compiled DELETE reused across calls. deleteAllActionsForScript acquires it, binds the id,
  // runs it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActionsForScript;

  public ConditionSensorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConditionSensor = new EntityInsertionAdapter<ConditionSensor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConditionSensor` (`dbId`,`id`,`devId`,`scrtLocalId`,`value`,`type`,`zclId`,`attrKey`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 8 mirror the column list of the query. Each value is bound as a long,
      // and null becomes NULL so unboxing never throws.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConditionSensor value) {
        if (value.dbId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.dbId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.devId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.devId);
        }
        if (value.scrtLocalId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.scrtLocalId);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.value);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.type);
        }
        if (value.zclId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.zclId);
        }
        if (value.attrKey == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.attrKey);
        }
      }
    };
    this.__deletionAdapterOfConditionSensor = new EntityDeletionOrUpdateAdapter<ConditionSensor>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ConditionSensor` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConditionSensor value) {
        if (value.dbId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.dbId);
        }
      }
    };
    this.__updateAdapterOfConditionSensor = new EntityDeletionOrUpdateAdapter<ConditionSensor>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ConditionSensor` SET `dbId` = ?,`id` = ?,`devId` = ?,`scrtLocalId` = ?,`value` = ?,`type` = ?,`zclId` = ?,`attrKey` = ? WHERE `dbId` = ?";
      }

      // Binds nine values: the eight SET columns, then `dbId` again for WHERE. For dbId 7 these
      // are 7 at position 1 and 7 at position 9. A null `dbId` compares with NULL and updates
      // nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConditionSensor value) {
        if (value.dbId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.dbId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.devId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.devId);
        }
        if (value.scrtLocalId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.scrtLocalId);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.value);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.type);
        }
        if (value.zclId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.zclId);
        }
        if (value.attrKey == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.attrKey);
        }
        if (value.dbId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.dbId);
        }
      }
    };
    // The query text is compiled once, the first time acquire is called, and then reused.
    this.__preparedStmtOfDeleteAllActionsForScript = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ConditionSensor WHERE ConditionSensor.scrtLocalId = ?";
        return _query;
      }
    };
  }

  // Returns the row id that the insert produced, wrapped in a Long.
  @Override
  public Long insert(final ConditionSensor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfConditionSensor.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the list, so either every element is written or none is. The ids come
  // back in the list's order.
  @Override
  public Long[] insert(final List<ConditionSensor> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfConditionSensor.insertAndReturnIdsArrayBox(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting an entity with no matching row changes nothing and raises no error.
  @Override
  public void delete(final ConditionSensor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConditionSensor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All deletes share one transaction; a failure midway undoes the ones already done.
  @Override
  public void delete(final List<ConditionSensor> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConditionSensor.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of changed rows is not returned.
  @Override
  public void update(final ConditionSensor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConditionSensor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the sum of changed rows over the list, which is 0 for an empty list.
  @Override
  public int update(final List<ConditionSensor> elements) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfConditionSensor.handleMultiple(elements);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllActionsForScript(final String scrtLocalId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins; only execution happens
    // inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActionsForScript.acquire();
    // A null id binds NULL, and `= NULL` never holds in SQL, so that call removes nothing.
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
      // Release is in the finally block so the shared statement is handed back even when the
      // delete throws. Later calls can then reuse it instead of compiling a new one.
      __preparedStmtOfDeleteAllActionsForScript.release(_stmt);
    }
  }

  // No type converter classes are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
