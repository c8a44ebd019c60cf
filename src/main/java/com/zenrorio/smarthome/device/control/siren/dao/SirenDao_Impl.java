/*
 * Implements SirenDao on top of a RoomDatabase. The constructor builds one statement each for
 * insert, delete, update and clearing by receiver. Every write runs inside a database transaction
 * that commits only when setTransactionSuccessful is reached, and the read turns the first cursor
 * row into a Siren. All methods assert that no suspending transaction is open, so they are meant
 * for blocking calls from a background thread.
 */
package com.zenrorio.smarthome.device.control.siren.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.control.siren.entity.Siren;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SirenDao_Impl extends SirenDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row whose dbId already exists is replaced rather than raising a
  // constraint error.
  private final EntityInsertionAdapter<Siren> __insertionAdapterOfSiren;

  private final EntityDeletionOrUpdateAdapter<Siren> __deletionAdapterOfSiren;

  private final EntityDeletionOrUpdateAdapter<Siren> __updateAdapterOfSiren;

  private final SharedSQLiteStatement __preparedStmtOfClearSirenForReceiver;

  public SirenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiren = new EntityInsertionAdapter<Siren>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Siren` (`dbId`,`devId`,`strobeState`,`soundLevel`,`duration`,`state`,`receiverId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Siren value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDevId());
        }
        if (value.getStrobeState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStrobeState());
        }
        if (value.getSoundLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSoundLevel());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getState());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiverId());
        }
      }
    };
    // Matches by dbId only; the other fields are ignored. A null dbId binds NULL, and since NULL =
    // NULL is never true in SQL, nothing is deleted.
    this.__deletionAdapterOfSiren = new EntityDeletionOrUpdateAdapter<Siren>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Siren` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Siren value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement and undoes its changes when a constraint fails.
    this.__updateAdapterOfSiren = new EntityDeletionOrUpdateAdapter<Siren>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Siren` SET `dbId` = ?,`devId` = ?,`strobeState` = ?,`soundLevel` = ?,`duration` = ?,`state` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Siren value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDevId());
        }
        if (value.getStrobeState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStrobeState());
        }
        if (value.getSoundLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSoundLevel());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getState());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiverId());
        }
        // The eighth placeholder is the WHERE key. It binds the same dbId as position 1, so an
        // update never moves a row to another key.
        if (value.getDbId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDbId());
        }
      }
    };
    // One compiled statement shared across calls; acquire and release must be paired, as
    // clearSirenForReceiver does.
    this.__preparedStmtOfClearSirenForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM Siren WHERE Siren.receiverId = ? ";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Siren entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row.
      Long _result = __insertionAdapterOfSiren.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even after an exception; without setTransactionSuccessful having run, ending the
      // transaction rolls back the insert.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<Siren> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row is stored or none is.
      // The returned ids follow the list order.
      Long[] _result = __insertionAdapterOfSiren.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Siren entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a row that does not exist changes nothing and raises no error.
      __deletionAdapterOfSiren.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Siren> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSiren.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Siren entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSiren.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Siren> entityList) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total counts only the rows actually changed, so entities whose dbId matches no row add
      // 0.
      _total +=__updateAdapterOfSiren.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearSirenForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSirenForReceiver.acquire();
    int _argIndex = 1;
    // A null receiverId binds NULL, which matches no row, so the call returns 0.
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, inside finally, so the statement returns to its owner
      // even when the delete throws.
      __preparedStmtOfClearSirenForReceiver.release(_stmt);
    }
  }

  @Override
  public Siren getSirenById(final int devId, final String receiver) {
    final String _sql = "SELECT * FROM Siren WHERE Siren.devId = ? AND Siren.receiverId = ?";
    // The query object is taken from a shared pool sized for two arguments and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, devId);
    _argIndex = 2;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs outside a transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails if the table lacks one of these columns, which keeps the reads
      // below from silently using index -1.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfStrobeState = CursorUtil.getColumnIndexOrThrow(_cursor, "strobeState");
      final int _cursorIndexOfSoundLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "soundLevel");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final Siren _result;
      // Only the first row is read. With no matching row the result is null, which
      // SirenDaoWrapper.getSiren passes on to its caller.
      if(_cursor.moveToFirst()) {
        _result = new Siren();
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _result.setDbId(null);
        } else {
          _result.setDbId(_cursor.getLong(_cursorIndexOfDbId));
        }
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _result.setDevId(null);
        } else {
          _result.setDevId(_cursor.getInt(_cursorIndexOfDevId));
        }
        if (_cursor.isNull(_cursorIndexOfStrobeState)) {
          _result.setStrobeState(null);
        } else {
          _result.setStrobeState(_cursor.getInt(_cursorIndexOfStrobeState));
        }
        if (_cursor.isNull(_cursorIndexOfSoundLevel)) {
          _result.setSoundLevel(null);
        } else {
          _result.setSoundLevel(_cursor.getInt(_cursorIndexOfSoundLevel));
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _result.setDuration(null);
        } else {
          _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.setState(null);
        } else {
          _result.setState(_cursor.getInt(_cursorIndexOfState));
        }
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.setReceiverId(null);
        } else {
          _result.setReceiverId(_cursor.getString(_cursorIndexOfReceiverId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The Siren entity needs no type converters.
    return Collections.emptyList();
  }
}
