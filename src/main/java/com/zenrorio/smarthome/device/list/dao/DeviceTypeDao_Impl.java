/*
 * Room data access for the DeviceType table: a full synchronous read and a transactional update by
 * id. The update adapter is built once in the constructor and binds id, name and description, with
 * the id repeated for the WHERE clause. The read maps each row field by field and keeps SQL NULLs
 * as Java nulls.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.entity.Directories.DeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceTypeDao_Impl extends DeviceTypeDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<DeviceType> __updateAdapterOfDeviceType;

  public DeviceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfDeviceType = new EntityDeletionOrUpdateAdapter<DeviceType>(__db) {
      @Override
      public String createQuery() {
        // Setting id to its own value keeps the key; a null id matches no row.
        return "UPDATE OR ABORT `DeviceType` SET `id` = ?,`name` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceType value) {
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
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.id);
        }
      }
    };
  }

  @Override
  public int updateRoom(final DeviceType deviceType) {
    // Room refuses this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Since id is the primary key, this adds at most 1, and 0 when no row has the id.
      _total +=__updateAdapterOfDeviceType.handle(deviceType);
      // Marks success so that endTransaction commits instead of rolling back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceType> getAllDeviceType() {
    final String _sql = "SELECT DeviceType.* FROM DeviceType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once; a missing column throws instead of reading the wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Sized to the row count; an empty table yields an empty list.
      final List<DeviceType> _result = new ArrayList<DeviceType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceType _item;
        _item = new DeviceType();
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
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query after the cursor is closed, even when reading throws.
      _statement.release();
    }
  }

  // Empty: this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
