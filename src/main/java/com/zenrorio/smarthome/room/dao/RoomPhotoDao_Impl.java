/*
 * Implements RoomPhotoDao over a RoomDatabase. The constructor builds two statement adapters, one
 * for insert and one for update, and each binds a RoomPhoto's six fields in column order.
 * addRoomPhoto and updateRoomPhoto run their adapter inside a transaction of their own. The
 * single-photo lookup binds its arguments at call time but only queries when the returned Maybe is
 * subscribed, while the path list is read at once. Null fields map to SQL NULL, and
 * localConnection is stored as 1 or 0.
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

import com.zenrorio.smarthome.room.entity.RoomPhoto;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomPhotoDao_Impl extends RoomPhotoDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert, so the column order in createQuery must match bind indexes 1 to 6.
   */
  private final EntityInsertionAdapter<RoomPhoto> __insertionAdapterOfRoomPhoto;

  private final EntityDeletionOrUpdateAdapter<RoomPhoto> __updateAdapterOfRoomPhoto;

  public RoomPhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomPhoto = new EntityInsertionAdapter<RoomPhoto>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that clashes on the key before inserting the new one.
        return "INSERT OR REPLACE INTO `RoomPhoto` (`roomPhotoId`,`tempId`,`photoPath`,`localConnection`,`receiverId`,`roomId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomPhoto value) {
        if (value.roomPhotoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.roomPhotoId);
        }
        if (value.tempId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tempId);
        }
        if (value.photoPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.photoPath);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Reads turn any
        // nonzero value back into true.
        _tmp = value.localConnection ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.receiverId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.receiverId);
        }
        if (value.roomId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.roomId);
        }
      }
    };
    this.__updateAdapterOfRoomPhoto = new EntityDeletionOrUpdateAdapter<RoomPhoto>(__db) {
      @Override
      public String createQuery() {
        // The seventh placeholder is the WHERE key. ABORT makes a constraint violation throw and
        // undoes only this statement.
        return "UPDATE OR ABORT `RoomPhoto` SET `roomPhotoId` = ?,`tempId` = ?,`photoPath` = ?,`localConnection` = ?,`receiverId` = ?,`roomId` = ? WHERE `roomPhotoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomPhoto value) {
        if (value.roomPhotoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.roomPhotoId);
        }
        if (value.tempId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tempId);
        }
        if (value.photoPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.photoPath);
        }
        final int _tmp;
        _tmp = value.localConnection ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.receiverId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.receiverId);
        }
        if (value.roomId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.roomId);
        }
        // With a null roomPhotoId the WHERE compares against NULL, which never matches, so nothing
        // is updated and 0 is returned.
        if (value.roomPhotoId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.roomPhotoId);
        }
      }
    };
  }

  @Override
  public Long addRoomPhoto(final RoomPhoto roomPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      final Long _result = __insertionAdapterOfRoomPhoto.insertAndReturnId(roomPhoto);
      // Set only after the insert returns. If insertAndReturnId throws, endTransaction in finally
      // rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRoomPhoto(final RoomPhoto roomPhoto) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 or 1 for a primary key match.
      _total +=__updateAdapterOfRoomPhoto.handle(roomPhoto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<RoomPhoto> getRoomPhotoById(final String currentId, final Integer idRoom) {
    final String _sql = "SELECT * FROM roomphoto WHERE receiverId = ? AND roomId = ?";
    // Takes a statement from Room's pool sized for two arguments. It goes back to the pool only
    // through finalize below, so the Maybe can rerun it on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    _argIndex = 2;
    if (idRoom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idRoom);
    }
    return Maybe.fromCallable(new Callable<RoomPhoto>() {
      @Override
      public RoomPhoto call() throws Exception {
        // Runs once per subscription, on the subscribing thread. The cursor is closed in finally
        // each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoomPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomPhotoId");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfLocalConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "localConnection");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final RoomPhoto _result;
          // Only the first matching row becomes the result. Returning null makes
          // Maybe.fromCallable complete without a value.
          if(_cursor.moveToFirst()) {
            _result = new RoomPhoto();
            if (_cursor.isNull(_cursorIndexOfRoomPhotoId)) {
              _result.roomPhotoId = null;
            } else {
              _result.roomPhotoId = _cursor.getInt(_cursorIndexOfRoomPhotoId);
            }
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _result.tempId = null;
            } else {
              _result.tempId = _cursor.getString(_cursorIndexOfTempId);
            }
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _result.photoPath = null;
            } else {
              _result.photoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalConnection);
            _result.localConnection = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _result.receiverId = null;
            } else {
              _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _result.roomId = null;
            } else {
              _result.roomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        // Releases the pooled statement only when the callable is garbage collected, because the
        // Maybe may be subscribed again.
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getAllRoomPhotosPathList() {
    final String _sql = "SELECT roomphoto.photoPath FROM roomphoto ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries on the calling thread, with no Rx wrapper.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count. With no rows the result is an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column selected.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this statement is not reused.
      _statement.release();
    }
  }

  /**
   * Empty because no type converters are needed; booleans are converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
