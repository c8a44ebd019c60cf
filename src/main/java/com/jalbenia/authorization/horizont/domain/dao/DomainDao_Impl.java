/*
 * Stores and reads Domain rows in the SQLite table Domain through Room, turning each row into a
 * Domain object and back. Writes go through one insertion adapter and three shared statements that
 * the constructor builds once over the same database, and each write runs inside its own
 * transaction. Reads bind their arguments to a pooled query, walk the cursor, and copy each of the
 * nine columns into a new Domain, with SQL NULL becoming a null field. Every method except the
 * deferred Maybe body first asserts that the caller is not inside a suspending transaction, and
 * the Maybe variant runs its query again on each subscription.
 */
package com.jalbenia.authorization.horizont.domain.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenia.authorization.horizont.domain.entity.Domain;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method implements one abstract method of DomainDao; the four final fields below are set
 * once in the constructor and shared by every call on this instance.
 */
public final class DomainDao_Impl extends DomainDao {
  /**
   * Every statement, query and transaction in this class runs against this one database, so each
   * method's begin/end transaction pair applies to it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once and reuses it; its bind method fills placeholders 1 to 9
   * in the column order of its query.
   */
  private final EntityInsertionAdapter<Domain> __insertionAdapterOfDomain;

  /**
   * Shared statements are taken with acquire and handed back with release, so one compiled
   * statement serves repeated calls instead of compiling the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDomainName;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDomainByRemote;

  public DomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomain = new EntityInsertionAdapter<Domain>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder indexes used in bind, so a column added here must
        // be bound at the matching index. OR REPLACE means a row that breaks a uniqueness
        // constraint replaces the existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `Domain` (`domainId`,`remoteId`,`domainName`,`domainToken`,`domainRefreshToken`,`accountId`,`ownerId`,`ownerPhoneNumber`,`ownerEmailNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Domain value) {
        // bindLong takes a primitive, so unboxing a null Long would throw; each nullable field is
        // therefore bound as SQL NULL when null, and the same check repeats for all nine columns.
        if (value.domainId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.domainId);
        }
        if (value.remoteId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remoteId);
        }
        if (value.domainName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.domainName);
        }
        if (value.domainToken == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.domainToken);
        }
        if (value.domainRefreshToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.domainRefreshToken);
        }
        if (value.accountId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.accountId);
        }
        if (value.ownerId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.ownerId);
        }
        if (value.ownerPhoneNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ownerPhoneNumber);
        }
        if (value.ownerEmailNumber == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ownerEmailNumber);
        }
      }
    };
    this.__preparedStmtOfUpdateDomainName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name and 2 the remote id, matching the bind order in
        // updateDomainName; with a null remote id the comparison is never true in SQL, so no row
        // changes.
        final String _query = "UPDATE Domain SET domainName = ? WHERE remoteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table, whatever account it belongs to.
        final String _query = "delete from domain";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDomainByRemote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As with the update, binding a null remote id matches no rows, so nothing is deleted.
        final String _query = "delete FROM Domain WHERE remoteId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long addDomain(final Domain domain) {
    // Throws if called on a thread that holds a suspending Room transaction, where this blocking
    // call could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDomain.insertAndReturnId(domain);
      // Reached only when the insert did not throw; without this call endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the database is
      // never left inside it.
      __db.endTransaction();
    }
  }

  @Override
  public int updateDomainName(final String domainName, final Long remoteId) {
    __db.assertNotSuspendingTransaction();
    // The statement comes from the shared holder and must be released in the finally block so the
    // next caller can reuse it even after an exception.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDomainName.acquire();
    int _argIndex = 1;
    if (domainName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, domainName);
    }
    _argIndex = 2;
    if (remoteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, remoteId);
    }
    // Binding happens before the transaction starts, so only the execution itself is wrapped in
    // it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement is handed back only after the transaction
      // is finished.
      __preparedStmtOfUpdateDomainName.release(_stmt);
    }
  }

  @Override
  public int removeFull() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFull.acquire();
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
  public int deleteDomainByRemote(final Long remoteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDomainByRemote.acquire();
    int _argIndex = 1;
    if (remoteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, remoteId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDomainByRemote.release(_stmt);
    }
  }

  @Override
  public Domain getDomainByLocal(final Long localId) {
    final String _sql = "SELECT Domain.* FROM Domain WHERE domainId = ?";
    // Takes a query object from Room's pool sized for one argument; it is returned to the pool in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor and null passes no cancellation signal, so the
    // caller gets the live cursor that the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column, so the entity's column names
      // must match these strings.
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final int _cursorIndexOfDomainToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainToken");
      final int _cursorIndexOfDomainRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainRefreshToken");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
      final int _cursorIndexOfOwnerEmailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerEmailNumber");
      final Domain _result;
      // moveToFirst is false for an empty result, which gives the null return; when several rows
      // match, only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new Domain();
        // Checking isNull before getLong keeps SQL NULL as a null field, rather than whatever
        // number getLong yields for NULL; each column below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _result.domainId = null;
        } else {
          _result.domainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remoteId = null;
        } else {
          _result.remoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _result.domainName = null;
        } else {
          _result.domainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        if (_cursor.isNull(_cursorIndexOfDomainToken)) {
          _result.domainToken = null;
        } else {
          _result.domainToken = _cursor.getString(_cursorIndexOfDomainToken);
        }
        if (_cursor.isNull(_cursorIndexOfDomainRefreshToken)) {
          _result.domainRefreshToken = null;
        } else {
          _result.domainRefreshToken = _cursor.getString(_cursorIndexOfDomainRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _result.accountId = null;
        } else {
          _result.accountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _result.ownerId = null;
        } else {
          _result.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerPhoneNumber)) {
          _result.ownerPhoneNumber = null;
        } else {
          _result.ownerPhoneNumber = _cursor.getString(_cursorIndexOfOwnerPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerEmailNumber)) {
          _result.ownerEmailNumber = null;
        } else {
          _result.ownerEmailNumber = _cursor.getString(_cursorIndexOfOwnerEmailNumber);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Domain getDomainByRemote(final Long remoteId) {
    final String _sql = "SELECT Domain.* FROM Domain WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, remoteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final int _cursorIndexOfDomainToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainToken");
      final int _cursorIndexOfDomainRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainRefreshToken");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
      final int _cursorIndexOfOwnerEmailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerEmailNumber");
      final Domain _result;
      if(_cursor.moveToFirst()) {
        _result = new Domain();
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _result.domainId = null;
        } else {
          _result.domainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remoteId = null;
        } else {
          _result.remoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _result.domainName = null;
        } else {
          _result.domainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        if (_cursor.isNull(_cursorIndexOfDomainToken)) {
          _result.domainToken = null;
        } else {
          _result.domainToken = _cursor.getString(_cursorIndexOfDomainToken);
        }
        if (_cursor.isNull(_cursorIndexOfDomainRefreshToken)) {
          _result.domainRefreshToken = null;
        } else {
          _result.domainRefreshToken = _cursor.getString(_cursorIndexOfDomainRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _result.accountId = null;
        } else {
          _result.accountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _result.ownerId = null;
        } else {
          _result.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerPhoneNumber)) {
          _result.ownerPhoneNumber = null;
        } else {
          _result.ownerPhoneNumber = _cursor.getString(_cursorIndexOfOwnerPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerEmailNumber)) {
          _result.ownerEmailNumber = null;
        } else {
          _result.ownerEmailNumber = _cursor.getString(_cursorIndexOfOwnerEmailNumber);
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

  @Override
  public List<Domain> getAllDomains(final Long accountId) {
    final String _sql = "SELECT Domain.* FROM Domain WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final int _cursorIndexOfDomainToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainToken");
      final int _cursorIndexOfDomainRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainRefreshToken");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
      final int _cursorIndexOfOwnerEmailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerEmailNumber");
      // getCount sizes the list up front, so adding one Domain per row never has to grow the
      // array.
      final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final Domain _item;
        _item = new Domain();
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _item.domainId = null;
        } else {
          _item.domainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remoteId = null;
        } else {
          _item.remoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _item.domainName = null;
        } else {
          _item.domainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        if (_cursor.isNull(_cursorIndexOfDomainToken)) {
          _item.domainToken = null;
        } else {
          _item.domainToken = _cursor.getString(_cursorIndexOfDomainToken);
        }
        if (_cursor.isNull(_cursorIndexOfDomainRefreshToken)) {
          _item.domainRefreshToken = null;
        } else {
          _item.domainRefreshToken = _cursor.getString(_cursorIndexOfDomainRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _item.accountId = null;
        } else {
          _item.accountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _item.ownerId = null;
        } else {
          _item.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerPhoneNumber)) {
          _item.ownerPhoneNumber = null;
        } else {
          _item.ownerPhoneNumber = _cursor.getString(_cursorIndexOfOwnerPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerEmailNumber)) {
          _item.ownerEmailNumber = null;
        } else {
          _item.ownerEmailNumber = _cursor.getString(_cursorIndexOfOwnerEmailNumber);
        }
        // Each row gets its own new Domain, so the returned objects share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Domain> getOwnDomainList(final Long accountId) {
    final String _sql = "SELECT Domain.* FROM Domain WHERE accountId = ? AND ownerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
      final int _cursorIndexOfDomainToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainToken");
      final int _cursorIndexOfDomainRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainRefreshToken");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
      final int _cursorIndexOfOwnerEmailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerEmailNumber");
      final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Domain _item;
        _item = new Domain();
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _item.domainId = null;
        } else {
          _item.domainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remoteId = null;
        } else {
          _item.remoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _item.domainName = null;
        } else {
          _item.domainName = _cursor.getString(_cursorIndexOfDomainName);
        }
        if (_cursor.isNull(_cursorIndexOfDomainToken)) {
          _item.domainToken = null;
        } else {
          _item.domainToken = _cursor.getString(_cursorIndexOfDomainToken);
        }
        if (_cursor.isNull(_cursorIndexOfDomainRefreshToken)) {
          _item.domainRefreshToken = null;
        } else {
          _item.domainRefreshToken = _cursor.getString(_cursorIndexOfDomainRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _item.accountId = null;
        } else {
          _item.accountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _item.ownerId = null;
        } else {
          _item.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerPhoneNumber)) {
          _item.ownerPhoneNumber = null;
        } else {
          _item.ownerPhoneNumber = _cursor.getString(_cursorIndexOfOwnerPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerEmailNumber)) {
          _item.ownerEmailNumber = null;
        } else {
          _item.ownerEmailNumber = _cursor.getString(_cursorIndexOfOwnerEmailNumber);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<Domain>> getAllDomainsMaybe(final Long accountId) {
    final String _sql = "SELECT Domain.* FROM Domain WHERE accountId = ? ORDER BY Domain.remoteId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    // call always returns a list, so the Maybe succeeds with a possibly empty list rather than
    // completing empty; an exception from the query becomes an error signal.
    return Maybe.fromCallable(new Callable<List<Domain>>() {
      @Override
      public List<Domain> call() throws Exception {
        // A new cursor is opened on every subscription, so each subscriber reads the table as it
        // is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domainId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
          final int _cursorIndexOfDomainToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainToken");
          final int _cursorIndexOfDomainRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "domainRefreshToken");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
          final int _cursorIndexOfOwnerEmailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerEmailNumber");
          final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Domain _item;
            _item = new Domain();
            if (_cursor.isNull(_cursorIndexOfDomainId)) {
              _item.domainId = null;
            } else {
              _item.domainId = _cursor.getLong(_cursorIndexOfDomainId);
            }
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _item.remoteId = null;
            } else {
              _item.remoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _item.domainName = null;
            } else {
              _item.domainName = _cursor.getString(_cursorIndexOfDomainName);
            }
            if (_cursor.isNull(_cursorIndexOfDomainToken)) {
              _item.domainToken = null;
            } else {
              _item.domainToken = _cursor.getString(_cursorIndexOfDomainToken);
            }
            if (_cursor.isNull(_cursorIndexOfDomainRefreshToken)) {
              _item.domainRefreshToken = null;
            } else {
              _item.domainRefreshToken = _cursor.getString(_cursorIndexOfDomainRefreshToken);
            }
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _item.accountId = null;
            } else {
              _item.accountId = _cursor.getLong(_cursorIndexOfAccountId);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _item.ownerId = null;
            } else {
              _item.ownerId = _cursor.getLong(_cursorIndexOfOwnerId);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerPhoneNumber)) {
              _item.ownerPhoneNumber = null;
            } else {
              _item.ownerPhoneNumber = _cursor.getString(_cursorIndexOfOwnerPhoneNumber);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerEmailNumber)) {
              _item.ownerEmailNumber = null;
            } else {
              _item.ownerEmailNumber = _cursor.getString(_cursorIndexOfOwnerEmailNumber);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound query stays held so a later subscription can
          // run it again.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this Callable is finalized by the garbage
      // collector, which ties its release to the lifetime of the returned Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int clearOldDomains(final List<Long> domainIdList, final Long accountId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete FROM Domain WHERE domainId NOT IN (");
    final int _inputSize = domainIdList.size();
    // The number of placeholders depends on the list length, so the SQL is built on each call
    // instead of using a shared statement.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and accountId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh for each call and is not shared with any other method.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : domainIdList) {
      // A null element is bound as SQL NULL; a NULL inside a NOT IN list makes the test never
      // true, so such a list deletes no rows at all.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The account placeholder comes right after the list placeholders, for example index 3 when
    // the list holds two ids.
    _argIndex = 1 + _inputSize;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      // Runs inside a transaction like the other writes, so a failure rolls back any partial
      // delete.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The empty list says this DAO needs no type converters, since every field binds directly as a
   * long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
