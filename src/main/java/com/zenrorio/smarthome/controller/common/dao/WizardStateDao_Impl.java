/*
 * Implements WizardStateDao on top of a Room database and stores WizardStateEntity rows in the
 * WizardState table, with receiverId as the column that delete, update and lookup match on. The
 * constructor builds three statement adapters that bind entity fields to SQL parameters, and any
 * null field is bound as SQL NULL. Each insert, delete and update runs its adapter inside a
 * transaction that is marked successful only if the adapter returns without throwing, so a failure
 * partway through a list rolls back the whole batch. The lookup binds one serial, reads at most
 * the first matching row and maps each column into a new entity through its setters.
 */
package com.zenrorio.smarthome.controller.common.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.controller.common.entity.WizardStateEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WizardStateDao_Impl extends WizardStateDao {
  // Shared handle used by every method; each one first checks that no coroutine-based transaction
  // is active and then opens and ends its own transaction on it.
  private final RoomDatabase db;

  // Uses INSERT OR REPLACE, so a row that clashes on a unique or primary key is replaced instead
  // of making the insert fail.
  private final EntityInsertionAdapter<WizardStateEntity> __insertionAdapterOfWizardStateEntity;

  private final EntityDeletionOrUpdateAdapter<WizardStateEntity> __deletionAdapterOfWizardStateEntity;

  private final EntityDeletionOrUpdateAdapter<WizardStateEntity> __updateAdapterOfWizardStateEntity;

  public WizardStateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWizardStateEntity = new EntityInsertionAdapter<WizardStateEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholders 1 to 5 follow the column order here, and the bind method below must
        // fill them in that same order.
        return "INSERT OR REPLACE INTO `WizardState` (`receiverId`,`partition`,`step`,`activeClient`,`sessionId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WizardStateEntity value) {
        if (value.getReceiverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReceiverId());
        }
        if (value.getPartition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPartition());
        }
        if (value.getStep() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStep());
        }
        if (value.getActiveClient() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActiveClient());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionId());
        }
      }
    };
    // Deletes by receiverId alone, so the entity's other fields have no effect on which row is
    // removed.
    this.__deletionAdapterOfWizardStateEntity = new EntityDeletionOrUpdateAdapter<WizardStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WizardState` WHERE `receiverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WizardStateEntity value) {
        if (value.getReceiverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReceiverId());
        }
      }
    };
    this.__updateAdapterOfWizardStateEntity = new EntityDeletionOrUpdateAdapter<WizardStateEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is receiverId again for the WHERE clause, so an update can never
        // change a row's receiverId: it only rewrites the row whose key equals the entity's
        // current receiverId.
        return "UPDATE OR ABORT `WizardState` SET `receiverId` = ?,`partition` = ?,`step` = ?,`activeClient` = ?,`sessionId` = ? WHERE `receiverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WizardStateEntity value) {
        if (value.getReceiverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReceiverId());
        }
        if (value.getPartition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPartition());
        }
        if (value.getStep() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStep());
        }
        if (value.getActiveClient() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActiveClient());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionId());
        }
        // Fills the WHERE parameter; if receiverId is null, the WHERE test `= NULL` matches no
        // row.
        if (value.getReceiverId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverId());
        }
      }
    };
  }

  @Override
  public Long insert(final WizardStateEntity entity) {
    // Room throws here if called while a suspending transaction is open, because mixing the two
    // transaction styles on one connection is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; endTransaction in the finally block commits
      // only because setTransactionSuccessful ran first and otherwise rolls back.
      final Long _result = __insertionAdapterOfWizardStateEntity.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<WizardStateEntity> entityList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns one id per entity, in list order; if any insert throws, the success flag is never
      // set, so rows already inserted from the list are rolled back too.
      final Long[] _result = __insertionAdapterOfWizardStateEntity.insertAndReturnIdsArrayBox(entityList);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final WizardStateEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter returns a count of affected rows, which is dropped here, so deleting an entity
      // with no stored row completes silently.
      __deletionAdapterOfWizardStateEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<WizardStateEntity> entityList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every entity is deleted in the same transaction, so the list is removed all together or
      // not at all.
      __deletionAdapterOfWizardStateEntity.handleMultiple(entityList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final WizardStateEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of changed rows is dropped, so updating an entity with no stored row is not
      // reported.
      __updateAdapterOfWizardStateEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final List<WizardStateEntity> entityList) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Adds the number of rows changed by all entities; for example, a list of 3 where one
      // receiverId has no stored row gives 2.
      _total +=__updateAdapterOfWizardStateEntity.handleMultiple(entityList);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public WizardStateEntity getWizardStateByReceiverSerial(final String serial) {
    // Reads at most one row even if several match, because only the first row of the cursor is
    // used.
    final String _sql = "SELECT * FROM WizardState WHERE receiverId = ?";
    // Takes a pooled query object sized for one argument; the release call in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first, and null means
    // the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfPartition = CursorUtil.getColumnIndexOrThrow(_cursor, "partition");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfActiveClient = CursorUtil.getColumnIndexOrThrow(_cursor, "activeClient");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final WizardStateEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WizardStateEntity();
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.setReceiverId(_tmpReceiverId);
        final Integer _tmpPartition;
        // The isNull check keeps a stored NULL as a null Integer, because getInt alone would
        // return 0.
        if (_cursor.isNull(_cursorIndexOfPartition)) {
          _tmpPartition = null;
        } else {
          _tmpPartition = _cursor.getInt(_cursorIndexOfPartition);
        }
        _result.setPartition(_tmpPartition);
        final Integer _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        }
        _result.setStep(_tmpStep);
        final String _tmpActiveClient;
        if (_cursor.isNull(_cursorIndexOfActiveClient)) {
          _tmpActiveClient = null;
        } else {
          _tmpActiveClient = _cursor.getString(_cursorIndexOfActiveClient);
        }
        _result.setActiveClient(_tmpActiveClient);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to String or Integer without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
