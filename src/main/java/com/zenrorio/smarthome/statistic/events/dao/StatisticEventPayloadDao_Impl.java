/*
 * Writes StatisticEventPayload rows through Room: the constructor builds an insert, a delete and
 * an update adapter, each pairing an SQL string with a bind method that copies entity fields into
 * numbered placeholders. Each public method wraps one adapter call in a transaction on the shared
 * RoomDatabase. Inserts use INSERT OR REPLACE, so a row whose key already exists is overwritten
 * instead of failing, while delete and update find rows by dbId. setTransactionSuccessful is
 * reached only after the adapter returns, so an exception rolls the call back and a list is
 * written entirely or not at all.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticEventPayloadDao_Impl extends StatisticEventPayloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatisticEventPayload> __insertionAdapterOfStatisticEventPayload;

  private final EntityDeletionOrUpdateAdapter<StatisticEventPayload> __deletionAdapterOfStatisticEventPayload;

  private final EntityDeletionOrUpdateAdapter<StatisticEventPayload> __updateAdapterOfStatisticEventPayload;

  public StatisticEventPayloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 4 follow the column list in dbId, eventDbId, attribute, value order; on a
    // key conflict SQLite removes the old row and inserts this one.
    this.__insertionAdapterOfStatisticEventPayload = new EntityInsertionAdapter<StatisticEventPayload>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StatisticEventPayload` (`dbId`,`eventDbId`,`attribute`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticEventPayload value) {
        // Each field is null-checked first because bindLong takes a primitive long, and passing a
        // null Long would throw a NullPointerException on unboxing; SQL NULL is bound instead.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getEventDbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEventDbId());
        }
        if (value.getAttribute() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttribute());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
    // Rows are matched by dbId alone; for an entity with a null dbId the WHERE clause compares
    // against NULL, which is never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfStatisticEventPayload = new EntityDeletionOrUpdateAdapter<StatisticEventPayload>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StatisticEventPayload` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticEventPayload value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    // Placeholder 5 repeats dbId for the WHERE clause, so the row is located by its own key and an
    // entity with a null dbId updates nothing; OR ABORT undoes this statement if it breaks a
    // constraint.
    this.__updateAdapterOfStatisticEventPayload = new EntityDeletionOrUpdateAdapter<StatisticEventPayload>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `StatisticEventPayload` SET `dbId` = ?,`eventDbId` = ?,`attribute` = ?,`value` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticEventPayload value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getEventDbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEventDbId());
        }
        if (value.getAttribute() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttribute());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getDbId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDbId());
        }
      }
    };
  }

  @Override
  public Long insert(final StatisticEventPayload entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SQLite row id of the inserted row, boxed into the Long return type.
      long _result = __insertionAdapterOfStatisticEventPayload.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<StatisticEventPayload> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in list order, all written inside this single transaction.
      Long[] _result = __insertionAdapterOfStatisticEventPayload.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StatisticEventPayload entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStatisticEventPayload.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<StatisticEventPayload> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStatisticEventPayload.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StatisticEventPayload entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStatisticEventPayload.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<StatisticEventPayload> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sum of rows changed by each entity's UPDATE; an entity whose dbId matches no row adds 0,
      // so a list of two where one is missing returns 1.
      int _result = __updateAdapterOfStatisticEventPayload.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column is bound as a plain long or string, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
