/*
 * Room data access for GroupSign: one transactional update by id and one synchronous read of the
 * whole table. It follows the same pattern as the DevSign DAO and maps NULL columns to null
 * fields.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupSignDao_Impl extends GroupSignDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<GroupSign> __updateAdapterOfGroupSign;

  public GroupSignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfGroupSign = new EntityDeletionOrUpdateAdapter<GroupSign>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE with the same bound value, so the key is never changed.
        return "UPDATE OR ABORT `GroupSign` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupSign value) {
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
        // Bound again for the WHERE clause; a null id matches nothing.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id);
        }
      }
    };
  }

  @Override
  public int updateGroupSign(final GroupSign groupSign) {
    // Room throws if this is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfGroupSign.handle(groupSign);
      // Commit marker; without it the update is rolled back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GroupSign> getGroupSignListJust() {
    final String _sql = "SELECT GroupSign.* FROM GroupSign";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until every row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Capacity matches the row count; an empty table yields an empty list, never null.
      final List<GroupSign> _result = new ArrayList<GroupSign>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupSign _item;
        _item = new GroupSign();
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
      // Closed before the statement is released, inside finally so that both are freed even on
      // error.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
