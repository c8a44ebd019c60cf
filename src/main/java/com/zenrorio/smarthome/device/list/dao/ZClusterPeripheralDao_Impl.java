/*
 * Reads and writes rows that link a common peripheral to a cluster in the ZClusterPeripheral table
 * through Room. The constructor builds an insertion adapter that binds the entity's three nullable
 * ids in column order. addZClusterPeripheral runs that adapter inside a transaction to upsert a
 * row and return its row id. getZClusterForPeripheral binds both lookup ids right away but wraps
 * the query in a Maybe. The database is therefore read only when the Maybe is subscribed, and the
 * first matching row becomes its value.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.entity.ZClusterPeripheral;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ZClusterPeripheralDao_Impl extends ZClusterPeripheralDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZClusterPeripheral> __insertionAdapterOfZClusterPeripheral;

  public ZClusterPeripheralDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZClusterPeripheral = new EntityInsertionAdapter<ZClusterPeripheral>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key conflicts with an existing one overwrite that
        // row instead of failing. The bind positions below must follow this column order.
        return "INSERT OR REPLACE INTO `ZClusterPeripheral` (`clusterId`,`commonPeripheralId`,`zClusterId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZClusterPeripheral value) {
        // Each absent Integer is bound as SQL NULL, because unboxing null into bindLong would
        // throw.
        if (value.clusterId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.clusterId);
        }
        if (value.commonPeripheralId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.commonPeripheralId);
        }
        if (value.zClusterId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.zClusterId);
        }
      }
    };
  }

  @Override
  public Long addZClusterPeripheral(final ZClusterPeripheral zClusterPeripheral) {
    // Room rejects this blocking call inside a suspending transaction. The begin,
    // setTransactionSuccessful and end sequence commits only if insertAndReturnId returns
    // normally; otherwise endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id of the written row, boxed into the Long
      // returned to the caller.
      final Long _result = __insertionAdapterOfZClusterPeripheral.insertAndReturnId(zClusterPeripheral);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<ZClusterPeripheral> getZClusterForPeripheral(final Integer commonPeripheralId,
      final Integer zClusterPeripheral) {
    final String _sql = "SELECT ZClusterPeripheral.*  FROM ZClusterPeripheral where ZClusterPeripheral.commonPeripheralId = ? and ZClusterPeripheral.ZClusterId = ?";
    // The statement comes from Room's pool with room for two arguments and goes back only in the
    // callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (commonPeripheralId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commonPeripheralId);
    }
    _argIndex = 2;
    if (zClusterPeripheral == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zClusterPeripheral);
    }
    // Maybe.fromCallable completes empty when call returns null, so when no row matches,
    // subscribers get completion instead of a null item.
    return Maybe.fromCallable(new Callable<ZClusterPeripheral>() {
      @Override
      public ZClusterPeripheral call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterId");
          final int _cursorIndexOfCommonPeripheralId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonPeripheralId");
          final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
          final ZClusterPeripheral _result;
          // Only the first row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpCommonPeripheralId;
            if (_cursor.isNull(_cursorIndexOfCommonPeripheralId)) {
              _tmpCommonPeripheralId = null;
            } else {
              _tmpCommonPeripheralId = _cursor.getInt(_cursorIndexOfCommonPeripheralId);
            }
            final Integer _tmpZClusterId;
            if (_cursor.isNull(_cursorIndexOfZClusterId)) {
              _tmpZClusterId = null;
            } else {
              _tmpZClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
            }
            // The constructor takes only the two foreign ids, so clusterId is assigned afterwards
            // through its public field.
            _result = new ZClusterPeripheral(_tmpCommonPeripheralId,_tmpZClusterId);
            if (_cursor.isNull(_cursorIndexOfClusterId)) {
              _result.clusterId = null;
            } else {
              _result.clusterId = _cursor.getInt(_cursorIndexOfClusterId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Room needs no type converters here, since every column maps to a nullable integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
