/*
 * Implements ContactDao on a RoomDatabase. The constructor prepares three entity statements and
 * one shared delete, and each write method runs in its own transaction that commits only if the
 * statement call returns without throwing. The query method maps each cursor row to a Contact
 * column by column, keeping SQL NULL as Java null.
 */
package com.zenrorio.smarthome.settings.notify.sms.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrorio.smarthome.settings.notify.sms.entity.Contact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a row that collides on a key is replaced instead of failing; a null dbId
  // lets SQLite assign a new key.
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  // Deletes by dbId alone; other fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

  // UPDATE OR ABORT keyed on dbId; a constraint conflict aborts the statement.
  private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContact;

  // One compiled statement reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContactsForReceiver;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indices 1 to 9 in bind() below.
        return "INSERT OR REPLACE INTO `Contact` (`dbId`,`id`,`name`,`number`,`code`,`status`,`disconnect`,`duration`,`receiverId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // Each nullable getter binds SQL NULL or its value; Integer fields are bound through
        // bindLong by widening.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getDisconnect() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDisconnect());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Contact` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // SET writes dbId back to itself, and the tenth parameter is the WHERE key.
        return "UPDATE OR ABORT `Contact` SET `dbId` = ?,`id` = ?,`name` = ?,`number` = ?,`code` = ?,`status` = ?,`disconnect` = ?,`duration` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getDisconnect() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDisconnect());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverId());
        }
        // The same dbId goes into WHERE; a null dbId matches nothing because = NULL is never true,
        // so zero rows update.
        if (value.getDbId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllContactsForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Contact WHERE receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Contact entity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // The row id of the inserted or replacing row, boxed to Long.
      long _result = __insertionAdapterOfContact.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<Contact> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, and the whole list shares one transaction, so one failure
      // rolls back all.
      Long[] _result = __insertionAdapterOfContact.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Contact entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A contact with a null or unknown dbId deletes nothing and raises no error.
      __deletionAdapterOfContact.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Contact> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContact.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Contact entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContact.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Contact> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Total rows changed. Example: three contacts, one with an unknown dbId, gives 2.
      int _result = __updateAdapterOfContact.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Contact> getContactListForCurrentReceiver() {
    final String _sql = "SELECT Contact.* FROM Contact INNER JOIN Receiver ON Contact.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    // No bind arguments; the statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws here
      // instead of the code reading the wrong one.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDisconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnect");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      // Presized to the row count; no rows gives an empty list, never null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final Long _tmpDbId;
        // Each column is tested with isNull first, so a NULL stays null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpDisconnect;
        if (_cursor.isNull(_cursorIndexOfDisconnect)) {
          _tmpDisconnect = null;
        } else {
          _tmpDisconnect = _cursor.getInt(_cursorIndexOfDisconnect);
        }
        _item.setDisconnect(_tmpDisconnect);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, freeing the cursor and the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllContactsForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContactsForReceiver.acquire();
    int _argIndex = 1;
    // A null receiverId binds NULL, and receiverId = NULL matches no row, so nothing is deleted.
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse only after the transaction has ended.
      __preparedStmtOfDeleteAllContactsForReceiver.release(_stmt);
    }
  }

  // Empty because every column maps directly to an SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
