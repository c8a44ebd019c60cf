/*
 * Room-backed data access for ModeConditionSensor rows: the constructor builds three statement
 * adapters over one database, and each public write method wraps one adapter call in a transaction
 * on that same database. Insert writes all nine columns with INSERT OR REPLACE, while delete and
 * update find the row by dbId. Every write method checks that no suspending transaction is in
 * progress, begins a transaction, marks it successful only after the adapter returns, and always
 * ends it, so an exception rolls the whole call back.
 */
package com.zenrorio.smarthome.modes.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.modes.entity.ModeConditionSensor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModeConditionSensorDao_Impl extends ModeConditionSensorDao {
  // Shared by all three adapters and every write method; each transaction begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModeConditionSensor> __insertionAdapterOfModeConditionSensor;

  // Deletes by dbId only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ModeConditionSensor> __deletionAdapterOfModeConditionSensor;

  private final EntityDeletionOrUpdateAdapter<ModeConditionSensor> __updateAdapterOfModeConditionSensor;

  public ModeConditionSensorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModeConditionSensor = new EntityInsertionAdapter<ModeConditionSensor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the primary key or a unique column is removed and
        // this one is written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `ModeConditionSensor` (`dbId`,`id`,`devId`,`scrtLocalId`,`value`,`type`,`zclId`,`attrKey`,`activate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeConditionSensor value) {
        // Placeholder positions follow the INSERT column order, dbId at 1 through activate at 9.
        // Each absent number binds SQL NULL and any present one binds as a long, so a field
        // holding 5 is stored as 5.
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
        // activate is read through its getter, while the other eight fields are read directly.
        if (value.getActivate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getActivate());
        }
      }
    };
    this.__deletionAdapterOfModeConditionSensor = new EntityDeletionOrUpdateAdapter<ModeConditionSensor>(__db) {
      @Override
      public String createQuery() {
        // A null dbId binds NULL, and dbId = NULL is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `ModeConditionSensor` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeConditionSensor value) {
        if (value.dbId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.dbId);
        }
      }
    };
    this.__updateAdapterOfModeConditionSensor = new EntityDeletionOrUpdateAdapter<ModeConditionSensor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error, which
        // leaves update and rolls back its transaction.
        return "UPDATE OR ABORT `ModeConditionSensor` SET `dbId` = ?,`id` = ?,`devId` = ?,`scrtLocalId` = ?,`value` = ?,`type` = ?,`zclId` = ?,`attrKey` = ?,`activate` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeConditionSensor value) {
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
        if (value.getActivate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getActivate());
        }
        // The tenth placeholder is the WHERE key, so the row is found by the entity's own dbId. A
        // null dbId matches nothing and no row changes.
        if (value.dbId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.dbId);
        }
      }
    };
  }

  // Returns the row ID SQLite gives the written row.
  @Override
  public Long insert(final ModeConditionSensor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfModeConditionSensor.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<ModeConditionSensor> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row ID per element, in list order; the whole list commits together or, on any failure,
      // not at all.
      final Long[] _result = __insertionAdapterOfModeConditionSensor.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A missing row is not an error, since handle's affected-row count is dropped.
  @Override
  public void delete(final ModeConditionSensor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModeConditionSensor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All deletions share one transaction, so either every listed row is removed or none is.
  @Override
  public void delete(final List<ModeConditionSensor> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModeConditionSensor.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count is discarded, so a caller cannot tell whether any row matched.
  @Override
  public void update(final ModeConditionSensor entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfModeConditionSensor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<ModeConditionSensor> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows changed per element: for three entities where one dbId
      // matches no row, this returns 2.
      _total += __updateAdapterOfModeConditionSensor.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Tells Room this DAO needs no converter instances supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
