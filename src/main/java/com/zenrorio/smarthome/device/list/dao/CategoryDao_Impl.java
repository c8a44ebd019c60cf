/*
 * Implements CategoryDao on a RoomDatabase, updating Category rows and reading category, sign and
 * icon data through joins. The update goes through an adapter built in the constructor and runs in
 * its own transaction. getIconsForCategory and getFullListCategories query on the caller's thread
 * and release their statement at once. getJustListCategory returns a Maybe whose query runs on
 * subscription, and its statement is released only when the callable is garbage-collected.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.DeviceIconDTO;
import com.zenrorio.smarthome.device.list.model.ModelCategory;
import com.zenrorio.smarthome.device.list.entity.Directories.Category;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl extends CategoryDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Sets id and name on the row whose id matches; id is bound at placeholders 1 and 3, and a
    // null id matches no row.
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Category` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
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

        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id);
        }
      }
    };
  }

  @Override
  public int updateCategories(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows changed, so the result is 0 when no row has that id.
      _total += __updateAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceIconDTO> getIconsForCategory(final int categoryId, final int dvtpNum) {
    // GROUP BY dvsnId keeps one entry per sign even if several DeviceTypeSign rows link it to this
    // category and type; the INNER JOIN drops signs with no DevSign row, and name comes from
    // DevSign.
    final String _sql = "SELECT DeviceTypeSign.dvsnId AS dvsn, DevSign.name FROM DevSign INNER JOIN DeviceTypeSign ON DevSign.id = DeviceTypeSign.dvsnId WHERE DeviceTypeSign.ctgrId = ? AND DeviceTypeSign.dvtpNum = ? GROUP BY DeviceTypeSign.dvsnId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dvtpNum);
    // Blocking query on the caller's thread, unlike the Maybe-based read below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDvsn = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; no match gives an empty list, never null.
      final List<DeviceIconDTO> _result = new ArrayList<DeviceIconDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceIconDTO _item;
        _item = new DeviceIconDTO();
        final Integer _tmpDvsn;
        if (_cursor.isNull(_cursorIndexOfDvsn)) {
          _tmpDvsn = null;
        } else {
          _tmpDvsn = _cursor.getInt(_cursorIndexOfDvsn);
        }
        _item.setDvsn(_tmpDvsn);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the statement to Room's
      // pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<ModelCategory>> getJustListCategory(final int devId, final String receiverId) {
    // The LEFT JOINs keep a device even when its type has no sign, category or DevSign entry, but
    // the INNER JOIN drops devices without a CommonPeripheral whose receiverId matches. A device
    // type linked to two DeviceTypeSign rows gives two results with the same devId.
    final String _sql = "SELECT Device.id AS devId, Category.id AS idCategory, Category.name AS nameCategory, DevSign.id AS idType, DevSign.name as nameType FROM Device LEFT JOIN DeviceType ON  Device.dvtpNum = DeviceType.id LEFT JOIN DeviceTypeSign ON DeviceTypeSign.dvtpNum = DeviceType.id LEFT JOIN Category ON Category.id = DeviceTypeSign.ctgrId LEFT JOIN DevSign ON DevSign.id = DeviceTypeSign.dvsnId INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId WHERE Device.devId = ? AND CommonPeripheral.receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, devId);
    _argIndex = 2;
    // A null receiverId is bound as NULL and matches nothing, so the list comes back empty.
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    // The callable always returns a list, so no matching rows arrive as an empty list rather than
    // as an empty Maybe.
    return Maybe.fromCallable(new Callable<List<ModelCategory>>() {
      @Override
      public List<ModelCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfNameCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCategory");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
          final int _cursorIndexOfNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "nameType");
          final List<ModelCategory> _result = new ArrayList<ModelCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelCategory _item;
            _item = new ModelCategory();
            final int _tmpDevId;
            _tmpDevId = _cursor.getInt(_cursorIndexOfDevId);
            _item.setDevId(_tmpDevId);
            final int _tmpIdCategory;
            _tmpIdCategory = _cursor.getInt(_cursorIndexOfIdCategory);
            _item.setIdCategory(_tmpIdCategory);
            final String _tmpNameCategory;
            // Name columns are null-checked because the LEFT JOINs can leave them NULL.
            if (_cursor.isNull(_cursorIndexOfNameCategory)) {
              _tmpNameCategory = null;
            } else {
              _tmpNameCategory = _cursor.getString(_cursorIndexOfNameCategory);
            }
            _item.setNameCategory(_tmpNameCategory);
            final int _tmpIdType;
            _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
            _item.setIdType(_tmpIdType);
            final String _tmpNameType;
            if (_cursor.isNull(_cursorIndexOfNameType)) {
              _tmpNameType = null;
            } else {
              _tmpNameType = _cursor.getString(_cursorIndexOfNameType);
            }
            _item.setNameType(_tmpNameType);
            _result.add(_item);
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

  @Override
  public List<Category> getFullListCategories() {
    // Reads every Category row with no filter or ordering.
    final String _sql = "SELECT Category.* from Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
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
        // Category is built from its id and name columns, either of which may be null.
        _item = new Category(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed.
    return Collections.emptyList();
  }
}
