/*
 * Implements ModeActionDao's writes against a Room database through three statement adapters built
 * once in the constructor: insert-or-replace, delete by dbId and update by dbId. Each public
 * method runs its adapter call inside its own transaction, which commits only if the call returns
 * without throwing. Entity fields are bound by position: numeric fields are bound as longs or
 * NULL, and the three list fields are bound as text produced by Converters.integerListToString.
 */
package com.zenrorio.smarthome.modes.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.common.database.Converters;
import com.zenrorio.smarthome.modes.entity.ModeAction;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ModeActionDao_Impl extends ModeActionDao {
  /**
   * The database behind every adapter and every transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row whose key already exists is replaced instead of making the
   * insert fail.
   */
  private final EntityInsertionAdapter<ModeAction> __insertionAdapterOfModeAction;

  private final EntityDeletionOrUpdateAdapter<ModeAction> __deletionAdapterOfModeAction;

  private final EntityDeletionOrUpdateAdapter<ModeAction> __updateAdapterOfModeAction;

  public ModeActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModeAction = new EntityInsertionAdapter<ModeAction>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the column order, and bind fills them as parameters 1 to 10.
        return "INSERT OR REPLACE INTO `ModeAction` (`dbId`,`id`,`mmtpId`,`number`,`oppyKey`,`zclId`,`scrtLocalId`,`devices`,`groups`,`params`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeAction value) {
        // A null field is bound as SQL NULL, because unboxing it for bindLong would throw
        // NullPointerException.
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
        if (value.getMmtpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMmtpId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumber());
        }
        if (value.getOppyKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOppyKey());
        }
        if (value.getZclId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getZclId());
        }
        if (value.getScrtLocalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScrtLocalId());
        }
        // The list columns are stored as text. If the converter returns null, the column is set to
        // NULL.
        final String _tmp = Converters.integerListToString(value.getDevices());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = Converters.integerListToString(value.getGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = Converters.integerListToString(value.getParams());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfModeAction = new EntityDeletionOrUpdateAdapter<ModeAction>(__db) {
      @Override
      public String createQuery() {
        // Only dbId identifies the row to delete, so the entity's other fields are ignored.
        return "DELETE FROM `ModeAction` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeAction value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfModeAction = new EntityDeletionOrUpdateAdapter<ModeAction>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 set every column and placeholder 11 selects the row by dbId. OR
        // ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `ModeAction` SET `dbId` = ?,`id` = ?,`mmtpId` = ?,`number` = ?,`oppyKey` = ?,`zclId` = ?,`scrtLocalId` = ?,`devices` = ?,`groups` = ?,`params` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeAction value) {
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
        if (value.getMmtpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMmtpId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumber());
        }
        if (value.getOppyKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOppyKey());
        }
        if (value.getZclId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getZclId());
        }
        if (value.getScrtLocalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScrtLocalId());
        }
        final String _tmp = Converters.integerListToString(value.getDevices());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = Converters.integerListToString(value.getGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = Converters.integerListToString(value.getParams());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // The WHERE parameter reuses the same dbId as parameter 1, so the row keeps its key.
        if (value.getDbId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDbId());
        }
      }
    };
  }

  @Override
  public Long insert(final ModeAction entity) {
    // Checks that no suspending transaction is open on this thread before starting a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert, boxed into a Long.
      long _result = __insertionAdapterOfModeAction.insertAndReturnId(entity);
      // Marking success before endTransaction commits the change. If an exception skips this line,
      // endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<ModeAction> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if the third of five inserts throws,
      // none of the five is kept. The returned ids follow list order.
      Long[] _result = __insertionAdapterOfModeAction.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModeAction entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModeAction.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ModeAction> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity. An entity whose dbId matches no row affects nothing and
      // raises no error.
      __deletionAdapterOfModeAction.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModeAction entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfModeAction.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<ModeAction> entityList) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The sum of rows changed across the list. For 3 entities where one dbId has no row, the
      // result is 2.
      _total +=__updateAdapterOfModeAction.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no type converters to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
