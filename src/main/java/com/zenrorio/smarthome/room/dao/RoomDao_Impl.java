/*
 * Reads and writes rows of the Room table, whose columns are a local id, a remote roomId, the
 * owning receiverId, a name, a type and roomMD5. Most queries filter by receiverId, so one table
 * holds the rooms of several receivers. Each write runs in its own transaction on the caller's
 * thread and returns an id or a row count. Reads either run at once or are wrapped in an RxJava
 * Maybe whose query runs on subscription. Fixed statements are built once in the constructor,
 * taken with acquire and given back with release around each call.
 */
package com.zenrorio.smarthome.room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.entity.Room;
import io.reactivex.Maybe;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl extends RoomDao {
  // Every statement is compiled against this database, and every write wraps itself in a
  // transaction on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: when the new row clashes with an existing one on a unique key, SQLite
  // deletes the old row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<Room> __insertionAdapterOfRoom;

  // UPDATE OR ABORT finds the row by id, and a constraint failure aborts the statement with an
  // exception.
  private final EntityDeletionOrUpdateAdapter<Room> __updateAdapterOfRoom;

  // Statements with fixed SQL are compiled once and shared between calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveRoom;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFull;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRoomByRemoteId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRoomByLocalId;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 6 follow the column order of the query. Each null field is bound as SQL NULL
    // rather than skipped, so positions never shift.
    this.__insertionAdapterOfRoom = new EntityInsertionAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Room` (`id`,`roomId`,`receiverId`,`roomName`,`roomTypeId`,`roomMD5`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Room value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.roomId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.roomId);
        }
        // receiverId, roomName and roomMD5 are bound as text; the other three columns are bound as
        // integers.
        if (value.receiverId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.receiverId);
        }
        if (value.roomName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.roomName);
        }
        if (value.roomTypeId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.roomTypeId);
        }
        if (value.roomMD5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.roomMD5);
        }
      }
    };
    this.__updateAdapterOfRoom = new EntityDeletionOrUpdateAdapter<Room>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Room` SET `id` = ?,`roomId` = ?,`receiverId` = ?,`roomName` = ?,`roomTypeId` = ?,`roomMD5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Room value) {
        // Same bindings as the insert for parameters 1 to 6, used as the new SET values.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.roomId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.roomId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.receiverId);
        }
        if (value.roomName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.roomName);
        }
        if (value.roomTypeId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.roomTypeId);
        }
        if (value.roomMD5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.roomMD5);
        }
        // Parameter 7 is the WHERE id. A Room with a null id binds NULL, and id = NULL is never
        // true in SQL, so nothing changes and updateRoom returns 0.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.id);
        }
      }
    };
    // Deletes every room of one receiver.
    this.__preparedStmtOfRemoveRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room WHERE receiverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room";
        return _query;
      }
    };
    // Parameter order is roomId first, then receiverId.
    this.__preparedStmtOfRemoveRoomByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room WHERE roomId = ? AND receiverId = ?";
        return _query;
      }
    };
    // Matches on the local id column instead of the remote roomId.
    this.__preparedStmtOfRemoveRoomByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room WHERE id = ? AND receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long addRoom(final Room room) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back; every write below follows the same pattern.
    __db.beginTransaction();
    try {
      // The SQLite row id of the inserted row, boxed into the Long result.
      long _result = __insertionAdapterOfRoom.insertAndReturnId(room);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRoom(final Room room) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when no row has the room's id.
      _total +=__updateAdapterOfRoom.handle(room);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeRoom(final String currentId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while another call holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRoom.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (currentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is given back only after the transaction ends, so the next call can acquire
      // it again.
      __preparedStmtOfRemoveRoom.release(_stmt);
    }
  }

  @Override
  public int removeFull() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFull.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFull.release(_stmt);
    }
  }

  @Override
  public int removeRoomByRemoteId(final String currentId, final Integer idRoom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRoomByRemoteId.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (idRoom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, idRoom);
    }
    _argIndex = 2;
    if (currentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRoomByRemoteId.release(_stmt);
    }
  }

  @Override
  public int removeRoomByLocalId(final String currentId, final Integer idRoom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRoomByLocalId.acquire();
    int _argIndex = 1;
    _argIndex = 1;
    if (idRoom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, idRoom);
    }
    _argIndex = 2;
    if (currentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRoomByLocalId.release(_stmt);
    }
  }

  @Override
  public int removeOldRooms(final String currentId, final List<Integer> list) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The subquery picks this receiver's roomIds outside the list. The outer WHERE repeats the
    // receiver filter, so currentId is bound twice.
    _stringBuilder.append("DELETE FROM room WHERE receiverId = ? AND roomId IN (SELECT room.roomId FROM room  WHERE receiverId = ? AND roomId NOT IN (");
    final int _inputSize = list.size();
    // One placeholder per element: for the list [4, 7] the tail becomes NOT IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call rather than shared, because the SQL text depends on the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (currentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentId);
    }
    _argIndex = 2;
    if (currentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentId);
    }
    // List values start at parameter 3, so for [4, 7] parameter 3 gets 4 and parameter 4 gets 7. A
    // null element makes NOT IN evaluate to NULL for every other value, so no room is deleted.
    _argIndex = 3;
    for (Integer _item : list) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<ModeItemRoomWithDevices>> getAllRooms(final String currentId) {
    // idRoom is the local Room.id and remoteIdRoom the remote roomId. Each room is joined to its
    // type-0 group: a room without one gets a null groupId, and a room with several appears once
    // per group.
    final String _sql = "SELECT Room.id AS idRoom, Room.roomId AS remoteIdRoom, Groups.groupId AS groupId, Room.roomName AS name, Room.roomTypeId AS roomType FROM Room LEFT JOIN Groups ON (Groups.roomId = Room.id AND Groups.groupType = 0) WHERE Room.receiverId = ?";
    // The second argument is the number of bind parameters in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    // Nothing runs until subscription, and each subscription runs the query again on the
    // subscribing thread. It emits the list, which is empty when the receiver has no rooms.
    return Maybe.fromCallable(new Callable<List<ModeItemRoomWithDevices>>() {
      @Override
      public List<ModeItemRoomWithDevices> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by alias before the loop, and an alias missing
          // from the result throws.
          final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
          final int _cursorIndexOfRemoteIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteIdRoom");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
          // Presized to the cursor's row count.
          final List<ModeItemRoomWithDevices> _result = new ArrayList<ModeItemRoomWithDevices>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModeItemRoomWithDevices _item;
            _item = new ModeItemRoomWithDevices();
            final Integer _tmpIdRoom;
            // Each column is checked for NULL first, so a missing value reaches the item as null
            // and not as 0.
            if (_cursor.isNull(_cursorIndexOfIdRoom)) {
              _tmpIdRoom = null;
            } else {
              _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
            }
            _item.setIdRoom(_tmpIdRoom);
            final Integer _tmpRemoteIdRoom;
            if (_cursor.isNull(_cursorIndexOfRemoteIdRoom)) {
              _tmpRemoteIdRoom = null;
            } else {
              _tmpRemoteIdRoom = _cursor.getInt(_cursorIndexOfRemoteIdRoom);
            }
            _item.setRemoteIdRoom(_tmpRemoteIdRoom);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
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
          // The cursor is closed even when mapping throws, but the statement is not released here.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement goes back to the pool only when this callable is garbage-collected,
        // so it stays usable for later subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Room> getRoomById(final String currentId, final Integer roomId) {
    final String _sql = "SELECT * FROM room WHERE roomId = ? AND receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    _argIndex = 2;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    // When no row matches, call returns null, and a Maybe built with fromCallable then completes
    // without a value.
    return Maybe.fromCallable(new Callable<Room>() {
      @Override
      public Room call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * columns are found by name, so their order in the table does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfRoomTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTypeId");
          final int _cursorIndexOfRoomMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "roomMD5");
          final Room _result;
          // Only the first row is read, and any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Room();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.id = _tmpId;
            final Integer _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            }
            _result.roomId = _tmpRoomId;
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _result.receiverId = _tmpReceiverId;
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            _result.roomName = _tmpRoomName;
            final Integer _tmpRoomTypeId;
            if (_cursor.isNull(_cursorIndexOfRoomTypeId)) {
              _tmpRoomTypeId = null;
            } else {
              _tmpRoomTypeId = _cursor.getInt(_cursorIndexOfRoomTypeId);
            }
            _result.roomTypeId = _tmpRoomTypeId;
            final String _tmpRoomMD5;
            if (_cursor.isNull(_cursorIndexOfRoomMD5)) {
              _tmpRoomMD5 = null;
            } else {
              _tmpRoomMD5 = _cursor.getString(_cursorIndexOfRoomMD5);
            }
            _result.roomMD5 = _tmpRoomMD5;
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

  @Override
  public Room getRoomByIdSync(final String currentId, final Integer roomId) {
    final String _sql = "SELECT * FROM room WHERE roomId = ? AND receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    _argIndex = 2;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
      final int _cursorIndexOfRoomTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTypeId");
      final int _cursorIndexOfRoomMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "roomMD5");
      final Room _result;
      if(_cursor.moveToFirst()) {
        _result = new Room();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        final Integer _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        }
        _result.roomId = _tmpRoomId;
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.receiverId = _tmpReceiverId;
        final String _tmpRoomName;
        if (_cursor.isNull(_cursorIndexOfRoomName)) {
          _tmpRoomName = null;
        } else {
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        }
        _result.roomName = _tmpRoomName;
        final Integer _tmpRoomTypeId;
        if (_cursor.isNull(_cursorIndexOfRoomTypeId)) {
          _tmpRoomTypeId = null;
        } else {
          _tmpRoomTypeId = _cursor.getInt(_cursorIndexOfRoomTypeId);
        }
        _result.roomTypeId = _tmpRoomTypeId;
        final String _tmpRoomMD5;
        if (_cursor.isNull(_cursorIndexOfRoomMD5)) {
          _tmpRoomMD5 = null;
        } else {
          _tmpRoomMD5 = _cursor.getString(_cursorIndexOfRoomMD5);
        }
        _result.roomMD5 = _tmpRoomMD5;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, since the query finishes within this call.
      _statement.release();
    }
  }

  @Override
  public Maybe<Room> getModelRoomByIdLocal(final Integer id) {
    final String _sql = "SELECT * FROM room WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<Room>() {
      @Override
      public Room call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
          final int _cursorIndexOfRoomTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTypeId");
          final int _cursorIndexOfRoomMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "roomMD5");
          final Room _result;
          if(_cursor.moveToFirst()) {
            _result = new Room();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.id = _tmpId;
            final Integer _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            }
            _result.roomId = _tmpRoomId;
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _result.receiverId = _tmpReceiverId;
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            _result.roomName = _tmpRoomName;
            final Integer _tmpRoomTypeId;
            if (_cursor.isNull(_cursorIndexOfRoomTypeId)) {
              _tmpRoomTypeId = null;
            } else {
              _tmpRoomTypeId = _cursor.getInt(_cursorIndexOfRoomTypeId);
            }
            _result.roomTypeId = _tmpRoomTypeId;
            final String _tmpRoomMD5;
            if (_cursor.isNull(_cursorIndexOfRoomMD5)) {
              _tmpRoomMD5 = null;
            } else {
              _tmpRoomMD5 = _cursor.getString(_cursorIndexOfRoomMD5);
            }
            _result.roomMD5 = _tmpRoomMD5;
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

  @Override
  public Maybe<ModelRoom> getModelRoomById(final String currentId, final Integer roomId) {
    // Here idRoom is filled from the remote room.roomId, whereas getAllRoomsForReceiver fills
    // idRoom from the local Room.id.
    final String _sql = "SELECT room.roomId AS idRoom, room.roomName AS name, room.roomTypeId AS roomType FROM room WHERE room.roomId = ? AND receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    _argIndex = 2;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    return Maybe.fromCallable(new Callable<ModelRoom>() {
      @Override
      public ModelRoom call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
          final ModelRoom _result;
          // With no row, the result is null and the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            _result = new ModelRoom();
            final Integer _tmpIdRoom;
            if (_cursor.isNull(_cursorIndexOfIdRoom)) {
              _tmpIdRoom = null;
            } else {
              _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
            }
            _result.setIdRoom(_tmpIdRoom);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final Integer _tmpRoomType;
            if (_cursor.isNull(_cursorIndexOfRoomType)) {
              _tmpRoomType = null;
            } else {
              _tmpRoomType = _cursor.getInt(_cursorIndexOfRoomType);
            }
            _result.setRoomType(_tmpRoomType);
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

  @Override
  public List<ModelRoom> getAllRoomsForReceiver(final String currentId) {
    final String _sql = "SELECT Room.id AS idRoom, Room.roomId AS remoteIdRoom, Groups.groupId AS groupId, Room.roomMD5 AS path, Room.roomName AS name, Room.roomTypeId AS roomType FROM Room LEFT JOIN Groups ON (Groups.roomId = Room.id AND Groups.groupType = 0) WHERE Room.receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Six aliased columns, including path, which getAllRooms does not select.
      final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
      final int _cursorIndexOfRemoteIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteIdRoom");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
      final List<ModelRoom> _result = new ArrayList<ModelRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelRoom _item;
        _item = new ModelRoom();
        final Integer _tmpIdRoom;
        if (_cursor.isNull(_cursorIndexOfIdRoom)) {
          _tmpIdRoom = null;
        } else {
          _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
        }
        _item.setIdRoom(_tmpIdRoom);
        final Integer _tmpRemoteIdRoom;
        if (_cursor.isNull(_cursorIndexOfRemoteIdRoom)) {
          _tmpRemoteIdRoom = null;
        } else {
          _tmpRemoteIdRoom = _cursor.getInt(_cursorIndexOfRemoteIdRoom);
        }
        _item.setRemoteIdRoom(_tmpRemoteIdRoom);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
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
      _statement.release();
    }
  }

  @Override
  public int getRoomCount(final String currentId) {
    final String _sql = "SELECT COUNT(*) FROM room WHERE receiverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _argIndex = 1;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count column has no alias, so it is read by position 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
