/*
 * Implements AttributesZclusterDao on a RoomDatabase for AttributesPeripheral rows. The
 * constructor builds three statement adapters that hold the insert, delete and update SQL and bind
 * an entity's fields to their placeholders. Each write method wraps one adapter call in its own
 * transaction on the shared __db. The single read query binds its arguments when called but runs
 * only when the returned Maybe is subscribed.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.entity.AttributesPeripheral;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributesZclusterDao_Impl extends AttributesZclusterDao {
  // Database shared by all adapters and queries; every write method opens its own transaction on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttributesPeripheral> __insertionAdapterOfAttributesPeripheral;

  private final EntityDeletionOrUpdateAdapter<AttributesPeripheral> __deletionAdapterOfAttributesPeripheral;

  private final EntityDeletionOrUpdateAdapter<AttributesPeripheral> __updateAdapterOfAttributesPeripheral;

  public AttributesZclusterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a key or unique constraint is deleted and the
    // new one written in its place, instead of the insert failing.
    this.__insertionAdapterOfAttributesPeripheral = new EntityInsertionAdapter<AttributesPeripheral>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AttributesPeripheral` (`attrId`,`zClusterId`,`attrKey`,`strAttrValue`,`numAttrValue`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributesPeripheral value) {
        // Each nullable field is bound as SQL NULL when null; placeholder order must match the
        // column list in createQuery, with attrId first.
        if (value.attrId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.attrId);
        }

        if (value.zClusterId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.zClusterId);
        }

        if (value.attrKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.attrKey);
        }

        if (value.strAttrValue == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.strAttrValue);
        }

        if (value.numAttrValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.numAttrValue);
        }
      }
    };
    // Deletes by attrId alone; the entity's other fields play no part.
    this.__deletionAdapterOfAttributesPeripheral = new EntityDeletionOrUpdateAdapter<AttributesPeripheral>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AttributesPeripheral` WHERE `attrId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributesPeripheral value) {
        if (value.attrId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.attrId);
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation throw and undo this statement's change.
    this.__updateAdapterOfAttributesPeripheral = new EntityDeletionOrUpdateAdapter<AttributesPeripheral>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AttributesPeripheral` SET `attrId` = ?,`zClusterId` = ?,`attrKey` = ?,`strAttrValue` = ?,`numAttrValue` = ? WHERE `attrId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributesPeripheral value) {
        if (value.attrId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.attrId);
        }

        if (value.zClusterId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.zClusterId);
        }

        if (value.attrKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.attrKey);
        }

        if (value.strAttrValue == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.strAttrValue);
        }

        if (value.numAttrValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.numAttrValue);
        }

        // attrId is bound again at placeholder 6 for the WHERE clause, so the row is found by its
        // key; a null attrId matches no row, since NULL = NULL is not true in SQL.
        if (value.attrId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.attrId);
        }
      }
    };
  }

  @Override
  public Long addAttributesZcluster(final AttributesPeripheral att) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row.
      Long _result = __insertionAdapterOfAttributesPeripheral.insertAndReturnId(att);
      // Marking success before endTransaction makes it commit; if the insert throws, this is
      // skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(final AttributesPeripheral entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfAttributesPeripheral.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<AttributesPeripheral> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element rolls all of them back;
      // the array holds one rowid per element, in list order.
      Long[] _result = __insertionAdapterOfAttributesPeripheral.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AttributesPeripheral entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttributesPeripheral.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AttributesPeripheral> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by attrId, all inside one transaction.
      __deletionAdapterOfAttributesPeripheral.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AttributesPeripheral entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so an entity whose attrId matches no row
      // changes nothing and raises no error.
      __updateAdapterOfAttributesPeripheral.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<AttributesPeripheral> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the summed rows changed, e.g. updating three entities of which one
      // has no matching attrId gives 2.
      _total += __updateAdapterOfAttributesPeripheral.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<AttributesPeripheral> getAttributeForZСluster(final Integer zClusterId,
      final Integer attrKey) {
    // A null argument is bound as NULL and then matches no row, because = never holds against
    // NULL.
    final String _sql = "SELECT * FROM AttributesPeripheral WHERE AttributesPeripheral.zClusterId = ? AND AttributesPeripheral.attrKey = ? ";
    // Takes a pooled statement with two argument slots; it is released in finalize below, not
    // after the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (zClusterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zClusterId);
    }
    _argIndex = 2;
    if (attrKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, attrKey);
    }
    // Maybe.fromCallable defers the query to subscription time, on the subscriber's thread;
    // returning null completes the Maybe with no value, which is how a missing row is signalled.
    return Maybe.fromCallable(new Callable<AttributesPeripheral>() {
      @Override
      public AttributesPeripheral call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and a missing column throws.
          final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "attrId");
          final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
          final int _cursorIndexOfAttrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attrKey");
          final int _cursorIndexOfStrAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strAttrValue");
          final int _cursorIndexOfNumAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numAttrValue");
          final AttributesPeripheral _result;
          // Only the first row is read; further rows with the same zClusterId and attrKey are
          // ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpZClusterId;
            if (_cursor.isNull(_cursorIndexOfZClusterId)) {
              _tmpZClusterId = null;
            } else {
              _tmpZClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
            }
            final Integer _tmpAttrKey;
            if (_cursor.isNull(_cursorIndexOfAttrKey)) {
              _tmpAttrKey = null;
            } else {
              _tmpAttrKey = _cursor.getInt(_cursorIndexOfAttrKey);
            }
            final String _tmpStrAttrValue;
            if (_cursor.isNull(_cursorIndexOfStrAttrValue)) {
              _tmpStrAttrValue = null;
            } else {
              _tmpStrAttrValue = _cursor.getString(_cursorIndexOfStrAttrValue);
            }
            final Integer _tmpNumAttrValue;
            if (_cursor.isNull(_cursorIndexOfNumAttrValue)) {
              _tmpNumAttrValue = null;
            } else {
              _tmpNumAttrValue = _cursor.getInt(_cursorIndexOfNumAttrValue);
            }
            // The constructor does not take attrId, so it is filled in afterwards from the cursor.
            _result = new AttributesPeripheral(_tmpZClusterId,_tmpAttrKey,_tmpStrAttrValue,_tmpNumAttrValue);
            if (_cursor.isNull(_cursorIndexOfAttrId)) {
              _result.attrId = null;
            } else {
              _result.attrId = _cursor.getInt(_cursorIndexOfAttrId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this callable is garbage-collected, so
        // each new subscription can rerun the query with the same bound arguments.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
