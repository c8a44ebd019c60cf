/*
 * Implements ControllerAccountDao on a RoomDatabase, storing each ControllerAccount in a
 * thirteen-column row. The constructor creates the adapters and shared statements once. Writes
 * bind an entity's fields to numbered parameters and run in their own transaction; reads look up
 * column indexes by name, then map each cursor row back through setters. deleteControllerById only
 * sets is_deleted_51 to 1, and the three list queries skip such rows, while the entity delete
 * adapter and getControllerBySerial ignore the flag. Booleans are stored as 1 or 0, and verified
 * may also be NULL.
 */
package com.jalbenia.authorization.horizont.controller.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbenia.authorization.horizont.controller.entity.ControllerAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ControllerAccountDao_Impl extends ControllerAccountDao {
  /**
   * The database on which every transaction in this class begins, is marked successful and ends.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an entity whose id already exists replaces the whole row, including
   * its is_deleted_51 flag.
   */
  private final EntityInsertionAdapter<ControllerAccount> __insertionAdapterOfControllerAccount;

  /**
   * Removes the row from the table. deleteControllerById, by contrast, only sets a flag.
   */
  private final EntityDeletionOrUpdateAdapter<ControllerAccount> __deletionAdapterOfControllerAccount;

  /**
   * Rewrites all thirteen columns of the row whose id matches the entity.
   */
  private final EntityDeletionOrUpdateAdapter<ControllerAccount> __updateAdapterOfControllerAccount;

  /**
   * Despite the method name, its SQL only sets is_deleted_51 = 1, so the row and all its fields
   * stay in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteControllerById;

  /**
   * Changes only the verified column of one row, chosen by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVerifyStatus;

  public ControllerAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfControllerAccount = new EntityInsertionAdapter<ControllerAccount>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 13 follow this column list exactly. Both bind methods below depend on
        // the order.
        return "INSERT OR REPLACE INTO `ControllerAccount` (`id`,`mac_address`,`cont_serial`,`model`,`ip`,`port`,`local_access_key`,`verified`,`bssid`,`domain_id`,`accountId`,`role`,`is_deleted_51`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ControllerAccount value) {
        // Every nullable field is checked before it is bound, and null is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerial());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        // port is an Integer bound as a long. A null port stays NULL rather than becoming 0.
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPort());
        }
        if (value.getLocalAccessKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalAccessKey());
        }
        final Integer _tmp;
        // verified is stored in three states: null as NULL, true as 1 and false as 0.
        _tmp = value.getVerified() == null ? null : (value.getVerified() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getBssid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBssid());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDomainId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAccountId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRole());
        }
        final int _tmp_1;
        // This flag has no null branch, so column 13 is always written as 1 or 0.
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__deletionAdapterOfControllerAccount = new EntityDeletionOrUpdateAdapter<ControllerAccount>(__db) {
      @Override
      public String createQuery() {
        // Removes the row by id, with no regard to is_deleted_51.
        return "DELETE FROM `ControllerAccount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ControllerAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfControllerAccount = new EntityDeletionOrUpdateAdapter<ControllerAccount>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes the statement and raises an error if any constraint fails.
        return "UPDATE OR ABORT `ControllerAccount` SET `id` = ?,`mac_address` = ?,`cont_serial` = ?,`model` = ?,`ip` = ?,`port` = ?,`local_access_key` = ?,`verified` = ?,`bssid` = ?,`domain_id` = ?,`accountId` = ?,`role` = ?,`is_deleted_51` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ControllerAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerial());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getIp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIp());
        }
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPort());
        }
        if (value.getLocalAccessKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalAccessKey());
        }
        final Integer _tmp;
        _tmp = value.getVerified() == null ? null : (value.getVerified() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getBssid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBssid());
        }
        if (value.getDomainId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDomainId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAccountId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRole());
        }
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // Parameter 14 is the WHERE id. It repeats parameter 1, so the row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteControllerById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag changes here. The list queries stop returning the row, but
        // getControllerBySerial still finds it.
        final String _query = "UPDATE ControllerAccount SET is_deleted_51 = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVerifyStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // verified is the first parameter and id the second, and updateVerifyStatus binds them in
        // that numbering.
        final String _query = "UPDATE ControllerAccount set verified = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final ControllerAccount object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final Long _result = __insertionAdapterOfControllerAccount.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<ControllerAccount> objectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so a failure rolls back the whole list. The
      // result holds one id for each input, in order.
      final Long[] _result = __insertionAdapterOfControllerAccount.insertAndReturnIdsArrayBox(objectList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ControllerAccount object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row for this entity's id inside a transaction. A missing id removes nothing.
      __deletionAdapterOfControllerAccount.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ControllerAccount> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id within the one transaction opened above.
      __deletionAdapterOfControllerAccount.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ControllerAccount object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of matched rows is not returned by this overload.
      __updateAdapterOfControllerAccount.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<ControllerAccount> objects) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Adds up the rows updated across the list. For example, a list of four where one id is
      // missing gives 3.
      _total += __updateAdapterOfControllerAccount.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteControllerById(final Long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound outside the transaction and released in finally, even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteControllerById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so nothing is flagged.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The number of flagged rows is not passed back, so the caller cannot tell whether the id
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteControllerById.release(_stmt);
    }
  }

  @Override
  public int updateVerifyStatus(final Long controllerAccountId, final boolean verifyStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVerifyStatus.acquire();
    // Binding starts with index 2 because the SQL puts "verified = ?" before "WHERE id = ?". For
    // example, a call with (7, true) binds 7 at index 2 and 1 at index 1.
    int _argIndex = 2;
    if (controllerAccountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, controllerAccountId);
    }
    _argIndex = 1;
    final int _tmp;
    // A primitive boolean can only become 1 or 0, so this method never sets verified to NULL.
    // Inserts and updates can still write NULL there.
    _tmp = verifyStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // Returns 1 when a row has this id and 0 otherwise. Flagged rows still match, because the
      // WHERE clause does not check is_deleted_51.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVerifyStatus.release(_stmt);
    }
  }

  @Override
  public List<ControllerAccount> getControllerList(final Long accountId) {
    // Returns only this account's rows that are not flagged as deleted. A null accountId binds
    // NULL, which matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM ControllerAccount WHERE ControllerAccount.accountId=? AND is_deleted_51=0 ";
    // Takes a pooled query with one argument slot. The query is released in finally after the
    // cursor is closed.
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
      // All thirteen indexes are looked up by name once. A missing column throws here, before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfContSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "cont_serial");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfLocalAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "local_access_key");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIsDeleted51 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted_51");
      // The list is sized from getCount, the number of matched rows, so it does not grow while
      // being filled.
      final List<ControllerAccount> _result = new ArrayList<ControllerAccount>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once. A query with no rows
      // returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final ControllerAccount _item;
        _item = new ControllerAccount();
        final Long _tmpId;
        // isNull is checked first so that a NULL id becomes a null Long, not a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item.setMacAddress(_tmpMacAddress);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfContSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfContSerial);
        }
        _item.setSerial(_tmpSerial);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final Integer _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          // port is read with getInt into a boxed Integer. A NULL port stays null.
          _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpLocalAccessKey;
        if (_cursor.isNull(_cursorIndexOfLocalAccessKey)) {
          _tmpLocalAccessKey = null;
        } else {
          _tmpLocalAccessKey = _cursor.getString(_cursorIndexOfLocalAccessKey);
        }
        _item.setLocalAccessKey(_tmpLocalAccessKey);
        final Boolean _tmpVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
        // Turns the stored value back into three states: NULL gives null, 0 gives false and any
        // other integer gives true.
        _tmpVerified = _tmp == null ? null : _tmp != 0;
        _item.setVerified(_tmpVerified);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _item.setBssid(_tmpBssid);
        final Long _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        final Long _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _item.setRole(_tmpRole);
        final boolean _tmpDeleted;
        final int _tmp_1;
        // is_deleted_51 is read with no isNull check. Every row reaching this point passed
        // "is_deleted_51 = 0", so setDeleted receives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted51);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ControllerAccount> getControllerListByDomain(final Long domainId) {
    // Same filtering as getControllerList, but selects by domain_id, so rows from any account in
    // that domain are returned.
    final String _sql = "SELECT * FROM ControllerAccount WHERE domain_id=? AND is_deleted_51=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null domainId binds NULL and yields an empty list, because "domain_id = NULL" never
    // matches.
    if (domainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, domainId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfContSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "cont_serial");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfLocalAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "local_access_key");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIsDeleted51 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted_51");
      // As in getControllerList, the capacity comes from the row count and the result is never
      // null.
      final List<ControllerAccount> _result = new ArrayList<ControllerAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ControllerAccount _item;
        _item = new ControllerAccount();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item.setMacAddress(_tmpMacAddress);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfContSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfContSerial);
        }
        _item.setSerial(_tmpSerial);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final Integer _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpLocalAccessKey;
        if (_cursor.isNull(_cursorIndexOfLocalAccessKey)) {
          _tmpLocalAccessKey = null;
        } else {
          _tmpLocalAccessKey = _cursor.getString(_cursorIndexOfLocalAccessKey);
        }
        _item.setLocalAccessKey(_tmpLocalAccessKey);
        final Boolean _tmpVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
        // verified uses the same three-state mapping as in getControllerList.
        _tmpVerified = _tmp == null ? null : _tmp != 0;
        _item.setVerified(_tmpVerified);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _item.setBssid(_tmpBssid);
        final Long _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        final Long _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _item.setRole(_tmpRole);
        final boolean _tmpDeleted;
        final int _tmp_1;
        // The WHERE clause already requires 0 here, so every item in this list reports that it is
        // not deleted.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted51);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ControllerAccount> getOwnControllerList(final Long accountId) {
    // With a single bound value, "accountId IN (?)" acts as "accountId = ?". Only the roles
    // 'controller_owner' and 'enroll_account' are kept, so rows with any other role or a NULL role
    // are left out.
    final String _sql = "SELECT * FROM ControllerAccount WHERE  is_deleted_51 = 0 AND accountId IN (?) AND role IN ('controller_owner', 'enroll_account')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId binds NULL, which matches nothing, so the result is an empty list.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfContSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "cont_serial");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfLocalAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "local_access_key");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIsDeleted51 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted_51");
      // The list is pre-sized from the number of rows that passed the flag, account and role
      // filters.
      final List<ControllerAccount> _result = new ArrayList<ControllerAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ControllerAccount _item;
        _item = new ControllerAccount();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item.setMacAddress(_tmpMacAddress);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfContSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfContSerial);
        }
        _item.setSerial(_tmpSerial);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final Integer _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpLocalAccessKey;
        if (_cursor.isNull(_cursorIndexOfLocalAccessKey)) {
          _tmpLocalAccessKey = null;
        } else {
          _tmpLocalAccessKey = _cursor.getString(_cursorIndexOfLocalAccessKey);
        }
        _item.setLocalAccessKey(_tmpLocalAccessKey);
        final Boolean _tmpVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
        // verified again maps NULL to null, 0 to false and any other integer to true.
        _tmpVerified = _tmp == null ? null : _tmp != 0;
        _item.setVerified(_tmpVerified);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _item.setBssid(_tmpBssid);
        final Long _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        _item.setDomainId(_tmpDomainId);
        final Long _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _item.setRole(_tmpRole);
        final boolean _tmpDeleted;
        final int _tmp_1;
        // Rows here passed "is_deleted_51 = 0", so this always yields false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted51);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ControllerAccount getControllerBySerial(final String contSerial, final Long accountId) {
    // Unlike the list queries, this one does not filter on is_deleted_51, so a flagged controller
    // is still returned. LIMIT 1 keeps one row if a serial repeats within an account.
    final String _sql = "SELECT * FROM ControllerAccount WHERE cont_serial=? AND accountId=? LIMIT 1";
    // Two argument slots: the serial is parameter 1 and accountId is parameter 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null serial or accountId binds NULL, which matches no row, so the method returns null.
    if (contSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contSerial);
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfContSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "cont_serial");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfLocalAccessKey = CursorUtil.getColumnIndexOrThrow(_cursor, "local_access_key");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfIsDeleted51 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted_51");
      final ControllerAccount _result;
      // Only the first row is mapped. When nothing matches the result is null, not an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new ControllerAccount();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfContSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfContSerial);
        }
        _result.setSerial(_tmpSerial);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final Integer _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        }
        _result.setPort(_tmpPort);
        final String _tmpLocalAccessKey;
        if (_cursor.isNull(_cursorIndexOfLocalAccessKey)) {
          _tmpLocalAccessKey = null;
        } else {
          _tmpLocalAccessKey = _cursor.getString(_cursorIndexOfLocalAccessKey);
        }
        _result.setLocalAccessKey(_tmpLocalAccessKey);
        final Boolean _tmpVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
        // Same three-state mapping: NULL gives null, 0 gives false and any other integer gives
        // true.
        _tmpVerified = _tmp == null ? null : _tmp != 0;
        _result.setVerified(_tmpVerified);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _result.setBssid(_tmpBssid);
        final Long _tmpDomainId;
        if (_cursor.isNull(_cursorIndexOfDomainId)) {
          _tmpDomainId = null;
        } else {
          _tmpDomainId = _cursor.getLong(_cursorIndexOfDomainId);
        }
        _result.setDomainId(_tmpDomainId);
        final Long _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        }
        _result.setAccountId(_tmpAccountId);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _result.setRole(_tmpRole);
        final boolean _tmpDeleted;
        final int _tmp_1;
        // Here the flag can be 1, so the returned item may report isDeleted() as true. Callers
        // that want only live controllers must check it.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted51);
        _tmpDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpDeleted);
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
   * Reports that ControllerAccount and these queries need no type converters; booleans are turned
   * into integers inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
