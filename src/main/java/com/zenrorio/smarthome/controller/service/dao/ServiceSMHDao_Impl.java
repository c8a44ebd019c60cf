/*
 * Implements ServiceSMHDao over a RoomDatabase. The constructor prepares an insertion adapter
 * holding the INSERT OR REPLACE statement, and the bulk insert runs that adapter inside a
 * transaction. The lookup builds a pooled parameterised query, reads at most the first matching
 * row into a ServicesSMH and then frees its resources. Both methods assert that no suspending
 * transaction is open before touching the database.
 */
package com.zenrorio.smarthome.controller.service.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.controller.service.entity.ServicesSMH;

import java.util.Collections;
import java.util.List;

public final class ServiceSMHDao_Impl extends ServiceSMHDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServicesSMH> __insertionAdapterOfServicesSMH;

  public ServiceSMHDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServicesSMH = new EntityInsertionAdapter<ServicesSMH>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ServicesSMH` (`id`,`srls_id`,`srls_state`,`message`,`receiver_id`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column order of the INSERT above. Each null field
      // is bound as SQL NULL instead of through a typed bind.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServicesSMH value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSrlsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSrlsId());
        }

        if (value.getSrlsState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSrlsState());
        }

        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }

        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }

      }
    };
  }

  @Override
  public void addServiceSMHDao(final List<ServicesSMH> servicesSMHList) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together: if insert throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfServicesSMH.insert(servicesSMHList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ServicesSMH getSrlsSync(final int iCheckSrlsId, final String receiver) {
    final String _sql = "SELECT * FROM servicessmh WHERE ServicesSMH.srls_id = ? AND ServicesSMH.receiver_id = ?";
    // Acquires a pooled statement with two bind slots; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iCheckSrlsId);
    _argIndex = 2;
    // A null receiver binds SQL NULL, and since "= NULL" never evaluates true in SQL, the query
    // then matches no row and null is returned.
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks that column, so the table must keep these column
      // names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSrlsId = CursorUtil.getColumnIndexOrThrow(_cursor, "srls_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "srls_state");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");

      final ServicesSMH _result;
      // Only the first matching row is read; any further rows with the same id and receiver are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new ServicesSMH();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfSrlsId)) {
          _result.setSrlsId(null);
        } else {
          _result.setSrlsId(_cursor.getInt(_cursorIndexOfSrlsId));
        }

        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.setSrlsState(null);
        } else {
          _result.setSrlsState(_cursor.getInt(_cursorIndexOfState));
        }

        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.setMessage(null);
        } else {
          _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        }

        if (_cursor.isNull(_cursorIndexOfReceiver)) {
          _result.setReceiverId(null);
        } else {
          _result.setReceiverId(_cursor.getString(_cursorIndexOfReceiver));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means no type converters are involved, since every column maps to a boxed
   * number or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
