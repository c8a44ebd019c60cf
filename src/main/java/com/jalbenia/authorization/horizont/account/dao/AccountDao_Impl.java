/*
 * Implements AccountDao on a RoomDatabase. Each write runs in its own transaction, and each read
 * maps a cursor row back into an Account through its setters. The constructor builds the adapters
 * once; they hold the SQL for insert-or-replace, delete by id and full-row update, and bind an
 * Account's fields to numbered parameters. The three by-id statements are shared: each call
 * acquires one, binds it, runs it inside a transaction and releases it in finally. Every DAO
 * method except the static getRequiredConverters first calls assertNotSuspendingTransaction.
 */
package com.jalbenia.authorization.horizont.account.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenia.authorization.horizont.account.entity.Account;

import java.util.Collections;
import java.util.List;

public final class AccountDao_Impl extends AccountDao {
  /**
   * The database that every transaction below begins, marks successful and ends on.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Account row. Because the SQL is INSERT OR REPLACE, an Account whose id already
   * exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  /**
   * Deletes rows by matching only the id of the Account it is given.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  /**
   * Rewrites every column of the row whose id matches the given Account.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  /**
   * The three statements from here on are compiled from their SQL and reused across calls through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAccountTokens;

  private final SharedSQLiteStatement __preparedStmtOfResetAccountTokens;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as parameters 1 to 6, from id through refreshToken.
        // The bind method below must follow this order.
        return "INSERT OR REPLACE INTO `Account` (`id`,`name`,`phone`,`email`,`token`,`refreshToken`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Each field is checked for null first, because bindLong and bindString need a value. A
        // null field is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
      }
    };
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed Account have no effect on which
        // row is removed.
        return "DELETE FROM `Account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure undoes this statement and raises an error
        // instead of skipping the row.
        return "UPDATE OR ABORT `Account` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`token` = ?,`refreshToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        // Parameter 7 is the WHERE id. It is the same value as parameter 1, so an update never
        // moves a row to another key.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAccountById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Account WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccountTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameters are token, refreshToken and then id, which is the order
        // updateAccountTokens binds them.
        final String _query = "UPDATE Account SET token = ?, refreshToken = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAccountTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Account SET token = NULL, refreshToken = NULL WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Account object) {
    // Fails at once if it is called inside a suspending Room transaction, where a blocking call
    // like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final Long _result = __insertionAdapterOfAccount.insertAndReturnId(object);
      // The transaction commits only if this line is reached. If the insert throws, endTransaction
      // in finally rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<Account> objectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure partway leaves none of the
      // rows. The array holds one id for each input, in input order.
      final Long[] _result = __insertionAdapterOfAccount.insertAndReturnIdsArrayBox(objectList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Account object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Succeeds without error when no row has this id; nothing is removed in that case.
      __deletionAdapterOfAccount.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Account> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own id inside the single transaction opened above.
      __deletionAdapterOfAccount.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Account object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The matched-row count from handle is not passed back here. The list overload below does
      // return its count.
      __updateAdapterOfAccount.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Account> objects) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds up the rows changed across the whole list. For example, three accounts of which two
      // exist in the table give 2.
      _total += __updateAdapterOfAccount.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAccountById(final Long accountId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. It goes back to the shared pool in
    // finally even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountById.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since "id = NULL" is never true, the delete then removes
    // nothing and returns 0.
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      // Counts the deleted rows. Because id is the primary key, this is 1 for an existing id and 0
      // otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccountById.release(_stmt);
    }
  }

  @Override
  public int updateAccountTokens(final Long accountId, final String token, final String refreshToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccountTokens.acquire();
    // Binding follows the order of the SQL, not the order of the Java parameters. Token is
    // parameter 1, refreshToken is 2 and accountId is 3.
    int _argIndex = 1;
    // A null token or refreshToken writes SQL NULL into that column instead of leaving its old
    // value.
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (refreshToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refreshToken);
    }
    _argIndex = 3;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccountTokens.release(_stmt);
    }
  }

  @Override
  public int resetAccountTokens(final Long accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAccountTokens.acquire();
    int _argIndex = 1;
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      // Returns 1 whenever the account exists, even if its tokens were already NULL, because
      // SQLite counts every row the WHERE matches. It returns 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAccountTokens.release(_stmt);
    }
  }

  @Override
  public Account getAccountById(final Long accountId) {
    final String _sql = "SELECT * FROM Account WHERE id = ?";
    // Takes a pooled query with room for one argument. The query is released in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in finally, even if reading a column
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before rows are read. A missing column throws
      // instead of silently reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final Account _result;
      // Only the first row is read, and id as primary key allows at most one. When no row exists
      // the method returns null, not an empty Account.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        final Long _tmpId;
        // isNull is checked before getLong or getString, so a SQL NULL becomes a Java null in the
        // boxed field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that neither Account nor any query here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
