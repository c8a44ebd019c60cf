/*
 * Implements RoomTypeListDao over a RoomDatabase. Its insert and update adapters, built once in
 * the constructor, bind a RoomTypeList's id and name, and each write runs in a transaction of its
 * own. getAllRoomType maps each row into a ModelRoom through setters when the returned Maybe is
 * subscribed. getAllRoomTypeFull reads every row at once and builds entities through the
 * two-argument constructor.
 */
package com.zenrorio.smarthome.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.entity.Directories.RoomTypeList;
import com.zenrorio.smarthome.room.dto.ModelRoom;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomTypeListDao_Impl extends RoomTypeListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomTypeList> __insertionAdapterOfRoomTypeList;

  private final EntityDeletionOrUpdateAdapter<RoomTypeList> __updateAdapterOfRoomTypeList;

  public RoomTypeListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTypeList = new EntityInsertionAdapter<RoomTypeList>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an existing id overwrites that type's name instead of
        // failing.
        return "INSERT OR REPLACE INTO `RoomTypeList` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTypeList value) {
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
      }
    };
    this.__updateAdapterOfRoomTypeList = new EntityDeletionOrUpdateAdapter<RoomTypeList>(__db) {
      @Override
      public String createQuery() {
        // The third placeholder is the WHERE key, bound with the same id as the first, so the id
        // itself never changes.
        return "UPDATE OR ABORT `RoomTypeList` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTypeList value) {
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
        // A null id makes the WHERE compare against NULL, so no row is updated and 0 is returned.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id);
        }
      }
    };
  }

  @Override
  public Long addRoomType(final RoomTypeList roomTypeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfRoomTypeList.insertAndReturnId(roomTypeList);
      // Reached only if the insert succeeded. Otherwise endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRoomTypeList(final RoomTypeList roomTypeList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds the number of rows changed, 0 or 1, so the method returns that count.
      _total +=__updateAdapterOfRoomTypeList.handle(roomTypeList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<ModelRoom>> getAllRoomType() {
    final String _sql = "SELECT roomtypelist.id as idRoom, roomtypelist.name as name, roomtypelist.id as roomType  FROM roomtypelist";
    // No arguments to bind. The pooled statement is kept until finalize releases it, so every
    // subscription can rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ModelRoom>>() {
      @Override
      public List<ModelRoom> call() throws Exception {
        // Executes once per subscription, on the subscribing thread. The cursor is always closed
        // in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the aliases from the SQL, idRoom, name and roomType, and throws if one of
          // them is missing from the cursor.
          final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
          // Emits an empty list, not an empty Maybe, when the table has no rows.
          final List<ModelRoom> _result = new ArrayList<ModelRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelRoom _item;
            _item = new ModelRoom();
            final Integer _tmpIdRoom;
            // A NULL id stays null in the model instead of being read as 0.
            if (_cursor.isNull(_cursorIndexOfIdRoom)) {
              _tmpIdRoom = null;
            } else {
              _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
            }
            _item.setIdRoom(_tmpIdRoom);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Integer _tmpRoomType;
            if (_cursor.isNull(_cursorIndexOfRoomType)) {
              _tmpRoomType = null;
            } else {
              _tmpRoomType = _cursor.getInt(_cursorIndexOfRoomType);
            }
            _item.setRoomType(_tmpRoomType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement only when the callable is garbage collected, because the Maybe
        // can be subscribed again.
        _statement.release();
      }
    });
  }

  @Override
  public List<RoomTypeList> getAllRoomTypeFull() {
    final String _sql = "SELECT RoomTypeList.*  FROM roomtypelist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<RoomTypeList> _result = new ArrayList<RoomTypeList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTypeList _tmp;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Unlike getAllRoomType, the entity is built through its constructor with id and name,
        // which may both be null.
        _tmp = new RoomTypeList(_tmpId,_tmpName);
        _result.add(_tmp);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this statement is used once.
      _statement.release();
    }
  }

  /**
   * Empty because both columns are plain integers and strings that need no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
