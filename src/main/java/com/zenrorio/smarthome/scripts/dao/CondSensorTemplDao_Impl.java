/*
 * Implements CondSensorTemplDao for the `ConditionSensorTemplate` table. The constructor builds
 * one statement adapter per kind of write (insert, delete, update) around the shared RoomDatabase.
 * Every public method follows the same order: assert it is not inside a suspending transaction,
 * begin a transaction, hand the entity or list to the matching adapter, mark the transaction
 * successful, then end it in a finally block. If the adapter throws, the success mark is never set
 * and endTransaction rolls the work back. The adapters bind the eight entity fields by fixed
 * position and turn each null field into SQL NULL.
 */
package com.zenrorio.smarthome.scripts.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.scripts.entity.CondSensorTemplEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CondSensorTemplDao_Impl extends CondSensorTemplDao {
  // Shared database handle. Every adapter is tied to it, and each method opens and closes its
  // transaction on it.
  private final RoomDatabase __db;

  // Writes the full row with INSERT OR REPLACE, so a row that clashes on a unique key is removed
  // and replaced instead of making the insert fail.
  private final EntityInsertionAdapter<CondSensorTemplEntity> __insertionAdapterOfCondSensorTemplEntity;

  // Deletes by `dbId` alone; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<CondSensorTemplEntity> __deletionAdapterOfCondSensorTemplEntity;

  // Rewrites all eight columns of the row whose `dbId` matches. UPDATE OR ABORT stops the
  // statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<CondSensorTemplEntity> __updateAdapterOfCondSensorTemplEntity;

  public CondSensorTemplDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCondSensorTemplEntity = new EntityInsertionAdapter<CondSensorTemplEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConditionSensorTemplate` (`dbId`,`id`,`devId`,`scrtLocalId`,`value`,`type`,`zclId`,`attrKey`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 must follow the column order in the query above. Each field is bound as a
      // long, and a null field becomes NULL instead of failing on unboxing.
      @Override
      public void bind(SupportSQLiteStatement stmt, CondSensorTemplEntity value) {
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
    this.__deletionAdapterOfCondSensorTemplEntity = new EntityDeletionOrUpdateAdapter<CondSensorTemplEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ConditionSensorTemplate` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CondSensorTemplEntity value) {
        // A null `dbId` binds NULL, and `dbId = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        if (value.dbId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.dbId);
        }
      }
    };
    this.__updateAdapterOfCondSensorTemplEntity = new EntityDeletionOrUpdateAdapter<CondSensorTemplEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ConditionSensorTemplate` SET `dbId` = ?,`id` = ?,`devId` = ?,`scrtLocalId` = ?,`value` = ?,`type` = ?,`zclId` = ?,`attrKey` = ? WHERE `dbId` = ?";
      }

      // Nine parameters: the eight SET values, then `dbId` again for the WHERE clause. For dbId 5
      // and id null, positions 1 and 9 get 5 and position 2 gets NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CondSensorTemplEntity value) {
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
        // Position 9 selects the row, so the update rewrites the row it found by its own key.
        if (value.dbId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.dbId);
        }
      }
    };
  }

  // Returns the row id of the written row, boxed from the adapter's primitive long.
  @Override
  public Long insert(final CondSensorTemplEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCondSensorTemplEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so a failure on any element rolls back all of them.
  // The ids come back one per element, in list order.
  @Override
  public Long[] insert(final List<CondSensorTemplEntity> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCondSensorTemplEntity.insertAndReturnIdsArrayBox(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose `dbId` matches no row is passed over without error.
  @Override
  public void delete(final CondSensorTemplEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCondSensorTemplEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each element runs the same delete inside one transaction; an exception part way undoes the
  // deletes already made.
  @Override
  public void delete(final List<CondSensorTemplEntity> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCondSensorTemplEntity.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count from handle is dropped, so the caller cannot tell whether any row
  // matched.
  @Override
  public void update(final CondSensorTemplEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCondSensorTemplEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed by all the updates together. An empty list gives 0.
  @Override
  public int update(final List<CondSensorTemplEntity> elements) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCondSensorTemplEntity.handleMultiple(elements);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
