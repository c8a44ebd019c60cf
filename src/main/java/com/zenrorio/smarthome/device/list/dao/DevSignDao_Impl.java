/*
 * Room data access for the DevSign table plus one lookup in DeviceTypeSign. The update runs
 * through a prepared adapter inside a transaction, and the list query reads synchronously on the
 * calling thread. The category lookup binds its argument at once but only runs the query when the
 * returned Maybe is subscribed. Both queries close their cursor in a finally block.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.entity.Directories.DevSign;
import com.zenrorio.smarthome.device.list.entity.Directories.DeviceTypeSign;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DevSignDao_Impl extends DevSignDao {
  private final RoomDatabase __db;

  // Binds an entity to an UPDATE keyed by its id; it is built once and reused for every call.
  private final EntityDeletionOrUpdateAdapter<DevSign> __updateAdapterOfDevSign;

  public DevSignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfDevSign = new EntityDeletionOrUpdateAdapter<DevSign>(__db) {
      @Override
      public String createQuery() {
        // The id is written to both SET and WHERE, so the row keeps its key; OR ABORT makes a
        // constraint failure abort the statement.
        return "UPDATE OR ABORT `DevSign` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevSign value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // A null id binds NULL here, and in SQL WHERE id = NULL matches no row, so nothing is
        // updated.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id);
        }
      }
    };
  }

  @Override
  public int updateDevSign(final DevSign type) {
    // Room refuses this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has the id.
      _total +=__updateAdapterOfDevSign.handle(type);
      // Without this mark, endTransaction would roll the update back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DevSign> getDevSignList() {
    final String _sql = "SELECT DevSign.* FROM DevSign";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<DevSign> _result = new ArrayList<DevSign>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevSign _item;
        _item = new DevSign();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object once the cursor is done.
      _statement.release();
    }
  }

  @Override
  public Maybe<DeviceTypeSign> getCategory(final Integer id) {
    // LIMIT 1 keeps only the first match when several rows share the dvsnId.
    final String _sql = "SELECT DeviceTypeSign.* FROM DeviceTypeSign WHERE DeviceTypeSign.dvsnId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which no row equals, so the Maybe completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The query runs on each subscription, not here; a null result completes the Maybe without a
    // value.
    return Maybe.fromCallable(new Callable<DeviceTypeSign>() {
      @Override
      public DeviceTypeSign call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCtgrId = CursorUtil.getColumnIndexOrThrow(_cursor, "ctgrId");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfDvsnId = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnId");
          final DeviceTypeSign _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpCtgrId;
            if (_cursor.isNull(_cursorIndexOfCtgrId)) {
              _tmpCtgrId = null;
            } else {
              _tmpCtgrId = _cursor.getInt(_cursorIndexOfCtgrId);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnId;
            if (_cursor.isNull(_cursorIndexOfDvsnId)) {
              _tmpDvsnId = null;
            } else {
              _tmpDvsnId = _cursor.getInt(_cursorIndexOfDvsnId);
            }
            // id is not a constructor argument, so it is set after construction and read as a
            // long.
            _result = new DeviceTypeSign(_tmpCtgrId,_tmpDvtpNum,_tmpDvsnId);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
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
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
