/*
 * Stores and reads controller receivers in a Room table with twelve columns, from the text column
 * id to the integer columns typeConnection and currentConnection. Writes use three entity adapters
 * (insert or replace, delete by id, update by id) and ten shared update or delete statements, and
 * each write runs in its own transaction on __db. Reads use three queries: the row with
 * currentConnection = 1, the row with a given id, and all rows. Each is offered as a blocking call
 * or as an RxJava Single, Maybe or Flowable, mapped into Receiver's public fields or into
 * ControllerModel through its setters.
 */
package com.zenrorio.smarthome.controller.common.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.entity.Receiver;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns off unchecked and deprecation warnings for the whole class. All state is final and set
 * once in the constructor, so one instance keeps reusing the same adapters and statements for as
 * long as it lives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiverDao_Impl extends ReceiverDao {
  // The single database handle. Every transaction, blocking query and Rx callable in this class
  // runs against it, and the Flowable readers watch their table through it.
  private final RoomDatabase __db;

  // Turns a Receiver into the INSERT OR REPLACE statement. Both insert overloads and addReceiver
  // use it, and it hands them back the new row ids.
  private final EntityInsertionAdapter<Receiver> __insertionAdapterOfReceiver;

  // Binds only the id of a Receiver into a DELETE. handle and handleMultiple report how many rows
  // were removed.
  private final EntityDeletionOrUpdateAdapter<Receiver> __deletionAdapterOfReceiver;

  // Rewrites all twelve columns of the row whose id matches the given Receiver. handleMultiple
  // returns the sum of rows changed over a list.
  private final EntityDeletionOrUpdateAdapter<Receiver> __updateAdapterOfReceiver;

  // Each of the ten SharedSQLiteStatement fields holds one fixed SQL text, and each is used by
  // exactly one method below. That method borrows it with acquire, binds its arguments, runs it,
  // and hands it back with release in a finally block, so a call that throws still frees the
  // statement for the next call.
  private final SharedSQLiteStatement __preparedStmtOfResetAllReceiverCurrentStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverLocalAddress;

  // Backs the four-argument updateReceiverLocalAddress overload, whose SQL also writes bssid. The
  // field above backs the three-argument overload, which leaves bssid alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverLocalAddress_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverWifiName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverConnectionType;

  // Used only by updateReceiverDemoPort. Its SQL picks rows by a fixed model value, not by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReceiverDemoPort;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReceiverWithId;

  // Used only by removeFull. Its SQL has no WHERE clause, so running it empties the table.
  private final SharedSQLiteStatement __preparedStmtOfRemoveFull;

  // Only wraps __db in the adapter and statement objects and keeps them; no SQL runs while the DAO
  // is built.
  public ReceiverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter gives its SQL through createQuery and fills the placeholders through
    // bind. The library calls bind with one Receiver at a time and runs the statement for it.
    this.__insertionAdapterOfReceiver = new EntityInsertionAdapter<Receiver>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind slots below: 1 is id and 12 is currentConnection, so
        // adding or reordering a column means changing both this text and bind. With OR REPLACE,
        // an insert that conflicts with a stored row replaces that row instead of failing, so
        // insert and addReceiver can also overwrite a receiver that is already saved.
        return "INSERT OR REPLACE INTO `Receiver` (`id`,`model`,`homeName`,`ip`,`port`,`bssid`,`wifiName`,`softwareVersion`,`dreId`,`apiVersion`,`typeConnection`,`currentConnection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receiver value) {
        // Each reference field is tested for null first. A null is written as SQL NULL with
        // bindNull; anything else goes through bindString. Example: a Receiver with id "r1", model
        // "m" and all other fields null binds slot 1 to "r1", slot 2 to "m", and slots 3 to 12 to
        // NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.model == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.model);
        }
        if (value.homeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.homeName);
        }
        if (value.ip == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ip);
        }
        if (value.port == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.port);
        }
        if (value.bssid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bssid);
        }
        if (value.wifiName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.wifiName);
        }
        if (value.softwareVersion == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.softwareVersion);
        }
        if (value.dreId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dreId);
        }
        if (value.apiVersion == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.apiVersion);
        }
        // typeConnection and currentConnection are Integer fields bound with bindLong, which takes
        // a primitive. The null test comes first because unboxing a null Integer would throw a
        // NullPointerException instead of storing NULL.
        if (value.typeConnection == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.typeConnection);
        }
        if (value.currentConnection == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.currentConnection);
        }
      }
    };
    // The delete adapter fills one slot only. Any Receiver with the right id removes the row,
    // whatever its other fields hold.
    this.__deletionAdapterOfReceiver = new EntityDeletionOrUpdateAdapter<Receiver>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides what is deleted; the other fields of the passed Receiver are never
        // read. A Receiver with a null id binds NULL, and since `id = NULL` is never true in SQL,
        // nothing is deleted.
        return "DELETE FROM `Receiver` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receiver value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // The update adapter's bind fills thirteen slots: the whole row, then the key again.
    this.__updateAdapterOfReceiver = new EntityDeletionOrUpdateAdapter<Receiver>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement with an exception, which the
        // transaction in update then rolls back. The text has thirteen slots: the twelve SET
        // columns in the same order as the insert, then the id once more for the WHERE clause.
        return "UPDATE OR ABORT `Receiver` SET `id` = ?,`model` = ?,`homeName` = ?,`ip` = ?,`port` = ?,`bssid` = ?,`wifiName` = ?,`softwareVersion` = ?,`dreId` = ?,`apiVersion` = ?,`typeConnection` = ?,`currentConnection` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receiver value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.model == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.model);
        }
        if (value.homeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.homeName);
        }
        if (value.ip == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ip);
        }
        if (value.port == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.port);
        }
        if (value.bssid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.bssid);
        }
        if (value.wifiName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.wifiName);
        }
        if (value.softwareVersion == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.softwareVersion);
        }
        if (value.dreId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dreId);
        }
        if (value.apiVersion == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.apiVersion);
        }
        if (value.typeConnection == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.typeConnection);
        }
        if (value.currentConnection == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.currentConnection);
        }
        // Slot 13 takes the same id as slot 1, so the row is found by the Receiver's own id and
        // its id is written back unchanged. This adapter therefore can't move a row to a new id,
        // and a Receiver whose id is not stored changes nothing.
        if (value.id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.id);
        }
      }
    };
    // Each statement object from here on only gives its SQL text through createQuery. The method
    // that uses it binds the arguments itself after acquire.
    this.__preparedStmtOfResetAllReceiverCurrentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row's currentConnection gets the same literal in one
        // statement. The lowercase table name still refers to the Receiver table the adapters
        // write to, because SQLite compares table names without regard to case.
        final String _query = "UPDATE receiver SET currentConnection = ''";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes homeName only. Slot 1 takes the new name and slot 2 the id it applies to.
        final String _query = "UPDATE receiver SET homeName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The slots follow the SET list: model, softwareVersion and apiVersion, then the id in
        // slot 4. The row's other eight columns keep their values.
        final String _query = "UPDATE receiver SET model = ?, softwareVersion = ?, apiVersion = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverLocalAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes ip and port together in one statement, so the pair can't be left half updated.
        // bssid is not touched.
        final String _query = "UPDATE receiver SET ip = ?, port = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverLocalAddress_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above plus bssid in slot 3, which moves the id to slot 4.
        final String _query = "UPDATE receiver SET ip = ?, port = ?, bssid = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverWifiName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE receiver SET wifiName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverConnectionType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE receiver SET typeConnection = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReceiverDemoPort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by the model literal 'TestGateway', not by id. Every row with that model
        // gets currentConnection = 1 and the new port, and rows of other models keep their values.
        // If several rows match, the LIMIT 1 readers of the current receiver return just one of
        // them.
        final String _query = "UPDATE receiver SET currentConnection = 1, port = ?  WHERE model = 'TestGateway'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReceiverWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value; a null id binds NULL and matches none.
        final String _query = "DELETE FROM receiver WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the table; removeFull reports how many there were.
        final String _query = "DELETE FROM receiver";
        return _query;
      }
    };
  }

  // Checks Room's rule that this blocking call is not made inside a suspending transaction, then
  // opens a transaction and runs the insert. The transaction is marked successful only if
  // insertAndReturnId returns. endTransaction in finally then commits, or rolls back when an
  // exception skipped the success mark.
  @Override
  public Long insert(final Receiver object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the row just written; an insert that replaced a stored
      // row also returns the id of the new row.
      final Long _result = __insertionAdapterOfReceiver.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<Receiver> objectList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfReceiver.insertAndReturnIdsArrayBox(objectList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Takes exactly the path of insert(Receiver), with the same adapter and transaction handling,
  // under the name ReceiverDao gives it; both return the row id.
  @Override
  public Long addReceiver(final Receiver receiver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfReceiver.insertAndReturnId(receiver);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The count of removed rows from handle is dropped, so deleting a Receiver that is not stored
  // returns without any sign.
  @Override
  public void delete(final Receiver object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReceiver.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by each element's id inside one transaction. If an element fails partway through the
  // list, the deletions already done for earlier elements are rolled back too.
  @Override
  public void delete(final List<Receiver> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReceiver.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike update(List), this overload drops the count of changed rows, so a Receiver whose id has
  // no stored row passes without any sign.
  @Override
  public void update(final Receiver object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReceiver.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<Receiver> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows changed over the whole list: for three Receivers of which two
      // have stored ids, the result is 2. _total starts at 0 and gets only one addition, because
      // one adapter handles every element.
      _total += __updateAdapterOfReceiver.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Borrows the shared statement before the transaction opens and gives it back in finally after
  // endTransaction, so it is released whether the UPDATE commits or throws.
  @Override
  public int resetAllReceiverCurrentStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllReceiverCurrentStatus.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE matched. With no WHERE clause
      // that is every row, so an empty table gives 0 and a table of four gives 4.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAllReceiverCurrentStatus.release(_stmt);
    }
  }

  // Returns the number of rows whose id matched, so 0 tells the caller that nothing was renamed.
  @Override
  public int updateReceiverName(final String id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverName.acquire();
    // The binds follow the SQL, not the parameter order: name goes to slot 1 for homeName, and id
    // to slot 2 for the WHERE clause. A null name is bound as NULL, which clears homeName instead
    // of skipping the update.
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction opens; only executeUpdateDelete runs inside it, so
    // the transaction covers that one statement.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverName.release(_stmt);
    }
  }

  // The parameter called name is written into the model column, version into softwareVersion and
  // apiVersionName into apiVersion, and id in slot 4 picks the row. Passing null for any of the
  // first three stores NULL in its column. The result is the number of rows with that id.
  @Override
  public int updateReceiverInfo(final String id, final String name, final String version, final String apiVersionName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverInfo.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    _argIndex = 3;
    if (apiVersionName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apiVersionName);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverInfo.release(_stmt);
    }
  }

  // Writes ip and port of the rows with this id and leaves bssid as stored. A null address or port
  // stores NULL, and the result counts the rows whose id matched.
  @Override
  public int updateReceiverLocalAddress(final String id, final String address, final String port) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverLocalAddress.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverLocalAddress.release(_stmt);
    }
  }

  // Same steps as the three-argument overload, but with its own shared statement, which also
  // stores wifiBSSID in bssid. The id moves to slot 4 to match.
  @Override
  public int updateReceiverLocalAddress(final String id, final String address, final String port, final String wifiBSSID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverLocalAddress_1.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    // wifiBSSID goes in slot 3, between port and id, following the SET list.
    _argIndex = 3;
    if (wifiBSSID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wifiBSSID);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverLocalAddress_1.release(_stmt);
    }
  }

  // Sets only wifiName of the rows with this id and returns how many rows matched; a null wifiName
  // stores NULL.
  @Override
  public int updateReceiverWifiName(final String id, final String wifiName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverWifiName.acquire();
    int _argIndex = 1;
    if (wifiName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wifiName);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverWifiName.release(_stmt);
    }
  }

  @Override
  public int updateReceiverConnectionType(final String id, final int connectionType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverConnectionType.acquire();
    int _argIndex = 1;
    // connectionType is a primitive int, so it goes straight to bindLong with no null branch. Only
    // the id can bind NULL, and then no row changes and 0 is returned.
    _stmt.bindLong(_argIndex, connectionType);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverConnectionType.release(_stmt);
    }
  }

  // The port is the only argument, because the model filter is fixed in the SQL. The return value
  // therefore counts the stored 'TestGateway' rows, each now marked current; it is 0 when there
  // are none.
  @Override
  public int updateReceiverDemoPort(final String demoPort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReceiverDemoPort.acquire();
    int _argIndex = 1;
    if (demoPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demoPort);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReceiverDemoPort.release(_stmt);
    }
  }

  // Returns how many rows had that id, so 0 means nothing was deleted.
  @Override
  public int deleteReceiverWithId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReceiverWithId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReceiverWithId.release(_stmt);
    }
  }

  // Empties the table in one transaction and returns how many rows were removed. The all-rows
  // Flowables below watch the Receiver table, so after this they emit an empty list.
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

  // Blocking read on the calling thread. It fills a ControllerModel through its setters from the
  // row marked currentConnection = 1, or returns null when no row has that mark. The query comes
  // from RoomSQLiteQuery's pool with no arguments. finally closes the cursor and releases the
  // query on every path, including a column lookup that throws.
  @Override
  public ControllerModel getCurrentModelReceiverSync() {
    // LIMIT 1 keeps one row even when several are marked. The query has no ORDER BY, so SQLite
    // decides which of them comes back.
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.currentConnection = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the row is read, so the mapping
      // doesn't depend on the column order that `r.*` yields. getColumnIndexOrThrow fails here if
      // a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
      final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
      final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
      final ControllerModel _result;
      // moveToFirst is false for an empty result. That takes the else branch, which returns null
      // instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new ControllerModel();
        final String _tmpId;
        // Each text column is tested with isNull before getString, so a NULL stored in the table
        // reaches the setter as a null String.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpHomeName;
        if (_cursor.isNull(_cursorIndexOfHomeName)) {
          _tmpHomeName = null;
        } else {
          _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
        }
        _result.setHomeName(_tmpHomeName);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _result.setPort(_tmpPort);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _result.setBssid(_tmpBssid);
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        _result.setWifiName(_tmpWifiName);
        final String _tmpSoftwareVersion;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftwareVersion = null;
        } else {
          _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        _result.setSoftwareVersion(_tmpSoftwareVersion);
        final String _tmpDreId;
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _tmpDreId = null;
        } else {
          _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
        }
        _result.setDreId(_tmpDreId);
        final String _tmpApiVersion;
        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
          _tmpApiVersion = null;
        } else {
          _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
        }
        _result.setApiVersion(_tmpApiVersion);
        // ControllerModel's setters for typeConnection and currentConnection take int, so both
        // columns are read with getInt and no isNull branch. The Receiver readers, by contrast,
        // keep a NULL as a null Integer.
        final int _tmpTypeConnection;
        _tmpTypeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
        _result.setTypeConnection(_tmpTypeConnection);
        final int _tmpCurrentConnection;
        _tmpCurrentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
        _result.setCurrentConnection(_tmpCurrentConnection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor close and the query release sit in finally, so they happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds and acquires the query right away but runs it only when the Single is subscribed,
  // through RxRoom.createSingle. Every subscription runs the same statement again, so a later
  // subscriber sees the table as it is at that moment.
  @Override
  public Single<Receiver> getCurrentReceiverSingle() {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.currentConnection = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is queried when this method returns; the callable below is the unit of work that
    // runs for each subscriber.
    return RxRoom.createSingle(new Callable<Receiver>() {
      @Override
      public Receiver call() throws Exception {
        // A cursor is opened per call and closed in finally, while the query object stays alive
        // for the next subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final Receiver _result;
          // The row is read only if moveToFirst succeeds. Otherwise _result stays null, and the
          // check below turns that into an error.
          if(_cursor.moveToFirst()) {
            _result = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _result.model = null;
            } else {
              _result.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _result.homeName = null;
            } else {
              _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _result.ip = null;
            } else {
              _result.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _result.port = null;
            } else {
              _result.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _result.bssid = null;
            } else {
              _result.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _result.softwareVersion = null;
            } else {
              _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _result.dreId = null;
            } else {
              _result.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _result.apiVersion = null;
            } else {
              _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            // Unlike the ControllerModel readers, a NULL in typeConnection or currentConnection
            // stays null in the Receiver's Integer field.
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _result.typeConnection = null;
            } else {
              _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _result.currentConnection = null;
            } else {
              _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
          } else {
            _result = null;
          }
          // A Single can't emit null, so an empty result becomes an EmptyResultSetException that
          // carries the SQL text. Subscribers get onError when no row is marked current.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query can't be released after one call, because every subscription of the Single
      // reuses it. It returns to the pool only when this callable is garbage-collected and
      // finalize runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Wraps the current-receiver query in RxRoom.createFlowable. It watches the Receiver table named
  // in the array through __db and runs the callable again after each change to that table, so
  // subscribers follow the mark as it moves from one row to another.
  @Override
  public Flowable<Receiver> getCurrentReceiverFlowable() {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.currentConnection = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Receiver"}, new Callable<Receiver>() {
      @Override
      public Receiver call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final Receiver _result;
          if(_cursor.moveToFirst()) {
            _result = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _result.model = null;
            } else {
              _result.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _result.homeName = null;
            } else {
              _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _result.ip = null;
            } else {
              _result.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _result.port = null;
            } else {
              _result.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _result.bssid = null;
            } else {
              _result.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _result.softwareVersion = null;
            } else {
              _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _result.dreId = null;
            } else {
              _result.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _result.apiVersion = null;
            } else {
              _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _result.typeConnection = null;
            } else {
              _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _result.currentConnection = null;
            } else {
              _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
          } else {
            // With no marked row this callable returns null rather than throwing, unlike
            // getCurrentReceiverSingle above.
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

  // Maybe.fromCallable runs the query on each subscription. A null return completes the Maybe with
  // no value, so when no row is marked the result is an empty completion, not an error.
  @Override
  public Maybe<Receiver> getCurrentReceiver() {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.currentConnection = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Single and Flowable readers, this one doesn't go through RxRoom. It picks no
    // scheduler, so the query runs on whatever thread subscribes.
    return Maybe.fromCallable(new Callable<Receiver>() {
      @Override
      public Receiver call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final Receiver _result;
          if(_cursor.moveToFirst()) {
            _result = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _result.model = null;
            } else {
              _result.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _result.homeName = null;
            } else {
              _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _result.ip = null;
            } else {
              _result.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _result.port = null;
            } else {
              _result.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _result.bssid = null;
            } else {
              _result.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _result.softwareVersion = null;
            } else {
              _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _result.dreId = null;
            } else {
              _result.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _result.apiVersion = null;
            } else {
              _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _result.typeConnection = null;
            } else {
              _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _result.currentConnection = null;
            } else {
              _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
          } else {
            // This null is the Maybe's empty case, described above.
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

  // Same query as getCurrentModelReceiverSync, but it fills a Receiver's public fields, where
  // typeConnection and currentConnection can come back null. Returns null when no row is marked,
  // and releases the query in finally because nothing reuses it after this call.
  @Override
  public Receiver getCurrentReceiverSync() {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.currentConnection = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
      final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
      final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
      final Receiver _result;
      if(_cursor.moveToFirst()) {
        _result = new Receiver();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null;
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfHomeName)) {
          _result.homeName = null;
        } else {
          _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _result.ip = null;
        } else {
          _result.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _result.port = null;
        } else {
          _result.port = _cursor.getString(_cursorIndexOfPort);
        }
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _result.bssid = null;
        } else {
          _result.bssid = _cursor.getString(_cursorIndexOfBssid);
        }
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _result.wifiName = null;
        } else {
          _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _result.softwareVersion = null;
        } else {
          _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _result.dreId = null;
        } else {
          _result.dreId = _cursor.getString(_cursorIndexOfDreId);
        }
        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
          _result.apiVersion = null;
        } else {
          _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
          _result.typeConnection = null;
        } else {
          _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
          _result.currentConnection = null;
        } else {
          _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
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

  // The id is bound once, here, before the Single exists, so every subscription looks up that same
  // id. A null id binds NULL and matches no row, so the Single fails with EmptyResultSetException,
  // just as it does for an unknown id.
  @Override
  public Single<Receiver> getReceiverByIdSingle(final String id) {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // _argIndex is 1 because the SQL has one placeholder, the id.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<Receiver>() {
      @Override
      public Receiver call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final Receiver _result;
          if(_cursor.moveToFirst()) {
            _result = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _result.model = null;
            } else {
              _result.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _result.homeName = null;
            } else {
              _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _result.ip = null;
            } else {
              _result.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _result.port = null;
            } else {
              _result.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _result.bssid = null;
            } else {
              _result.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _result.softwareVersion = null;
            } else {
              _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _result.dreId = null;
            } else {
              _result.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _result.apiVersion = null;
            } else {
              _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _result.typeConnection = null;
            } else {
              _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _result.currentConnection = null;
            } else {
              _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
          } else {
            _result = null;
          }
          // Same rule as getCurrentReceiverSingle: an unknown id ends in onError, never in a null
          // value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Blocking lookup by id. It returns null both for an id with no row and for a null id, since `id
  // = NULL` matches nothing.
  @Override
  public Receiver getReceiverByIdSync(final String id) {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
      final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
      final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
      final Receiver _result;
      if(_cursor.moveToFirst()) {
        _result = new Receiver();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null;
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfHomeName)) {
          _result.homeName = null;
        } else {
          _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _result.ip = null;
        } else {
          _result.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _result.port = null;
        } else {
          _result.port = _cursor.getString(_cursorIndexOfPort);
        }
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _result.bssid = null;
        } else {
          _result.bssid = _cursor.getString(_cursorIndexOfBssid);
        }
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _result.wifiName = null;
        } else {
          _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _result.softwareVersion = null;
        } else {
          _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _result.dreId = null;
        } else {
          _result.dreId = _cursor.getString(_cursorIndexOfDreId);
        }
        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
          _result.apiVersion = null;
        } else {
          _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
          _result.typeConnection = null;
        } else {
          _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
          _result.currentConnection = null;
        } else {
          _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
        }
      } else {
        // The blocking lookup reports a missing row through its return value, not through an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the whole Receiver table, not just the row with this id, so a change to any row runs
  // the callable again for the same bound id.
  @Override
  public Flowable<Receiver> getReceiverFlowable(final String id) {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Receiver"}, new Callable<Receiver>() {
      @Override
      public Receiver call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final Receiver _result;
          if(_cursor.moveToFirst()) {
            _result = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _result.model = null;
            } else {
              _result.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _result.homeName = null;
            } else {
              _result.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _result.ip = null;
            } else {
              _result.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _result.port = null;
            } else {
              _result.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _result.bssid = null;
            } else {
              _result.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _result.softwareVersion = null;
            } else {
              _result.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _result.dreId = null;
            } else {
              _result.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _result.apiVersion = null;
            } else {
              _result.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _result.typeConnection = null;
            } else {
              _result.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _result.currentConnection = null;
            } else {
              _result.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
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
        _statement.release();
      }
    });
  }

  // Same lookup by id as getReceiverByIdSync, mapped into ControllerModel through its setters;
  // null when no row has that id.
  @Override
  public ControllerModel getModelReceiverByIdSync(final String id) {
    final String _sql = "SELECT r.* FROM receiver AS r WHERE r.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
      final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
      final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
      final ControllerModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ControllerModel();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpHomeName;
        if (_cursor.isNull(_cursorIndexOfHomeName)) {
          _tmpHomeName = null;
        } else {
          _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
        }
        _result.setHomeName(_tmpHomeName);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _result.setPort(_tmpPort);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _result.setBssid(_tmpBssid);
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        _result.setWifiName(_tmpWifiName);
        final String _tmpSoftwareVersion;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftwareVersion = null;
        } else {
          _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        _result.setSoftwareVersion(_tmpSoftwareVersion);
        final String _tmpDreId;
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _tmpDreId = null;
        } else {
          _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
        }
        _result.setDreId(_tmpDreId);
        final String _tmpApiVersion;
        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
          _tmpApiVersion = null;
        } else {
          _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
        }
        _result.setApiVersion(_tmpApiVersion);
        // As in getCurrentModelReceiverSync, these two columns are read with getInt and no isNull
        // test, because the setters take int.
        final int _tmpTypeConnection;
        _tmpTypeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
        _result.setTypeConnection(_tmpTypeConnection);
        final int _tmpCurrentConnection;
        _tmpCurrentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
        _result.setCurrentConnection(_tmpCurrentConnection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row into a list. An empty table gives an empty list, not an error, because the
  // list is created before the loop and is never null, so this Single succeeds whenever the query
  // runs.
  @Override
  public Single<List<Receiver>> getAllSingle() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Receiver>>() {
      @Override
      public List<Receiver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          // Capacity comes from getCount, so the list doesn't grow during the loop. Rows are added
          // in cursor order, which the SQL leaves open because it has no ORDER BY.
          final List<Receiver> _result = new ArrayList<Receiver>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once,
          // and for zero rows the body never runs.
          while(_cursor.moveToNext()) {
            final Receiver _item;
            _item = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _item.model = null;
            } else {
              _item.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _item.homeName = null;
            } else {
              _item.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _item.ip = null;
            } else {
              _item.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _item.port = null;
            } else {
              _item.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _item.bssid = null;
            } else {
              _item.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _item.wifiName = null;
            } else {
              _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _item.softwareVersion = null;
            } else {
              _item.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _item.dreId = null;
            } else {
              _item.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _item.apiVersion = null;
            } else {
              _item.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _item.typeConnection = null;
            } else {
              _item.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _item.currentConnection = null;
            } else {
              _item.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
            _result.add(_item);
          }
          // The list is returned even when empty, and createSingle emits it as the success value.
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

  // Emits the full list on subscription and again after every change to the Receiver table. An
  // emptied table emits an empty list instead of nothing, unlike the single-row Flowables.
  @Override
  public Flowable<List<Receiver>> getAllFlowable() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable builds a new list on each run, so a subscriber never gets the same list object
    // twice.
    return RxRoom.createFlowable(__db, false, new String[]{"Receiver"}, new Callable<List<Receiver>>() {
      @Override
      public List<Receiver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final List<Receiver> _result = new ArrayList<Receiver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receiver _item;
            _item = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _item.model = null;
            } else {
              _item.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _item.homeName = null;
            } else {
              _item.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _item.ip = null;
            } else {
              _item.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _item.port = null;
            } else {
              _item.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _item.bssid = null;
            } else {
              _item.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _item.wifiName = null;
            } else {
              _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _item.softwareVersion = null;
            } else {
              _item.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _item.dreId = null;
            } else {
              _item.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _item.apiVersion = null;
            } else {
              _item.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _item.typeConnection = null;
            } else {
              _item.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _item.currentConnection = null;
            } else {
              _item.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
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

  // Same SQL, watched table and mapping as getAllFlowable. Each of the two streams watches the
  // table on its own, so subscribing to both runs the query twice per change.
  @Override
  public Flowable<List<Receiver>> getListReceiversFlowable() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Receiver"}, new Callable<List<Receiver>>() {
      @Override
      public List<Receiver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final List<Receiver> _result = new ArrayList<Receiver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receiver _item;
            _item = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _item.model = null;
            } else {
              _item.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _item.homeName = null;
            } else {
              _item.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _item.ip = null;
            } else {
              _item.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _item.port = null;
            } else {
              _item.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _item.bssid = null;
            } else {
              _item.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _item.wifiName = null;
            } else {
              _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _item.softwareVersion = null;
            } else {
              _item.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _item.dreId = null;
            } else {
              _item.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _item.apiVersion = null;
            } else {
              _item.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _item.typeConnection = null;
            } else {
              _item.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _item.currentConnection = null;
            } else {
              _item.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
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

  // Blocking form of the all-rows read. It returns a new list on every call, empty for an empty
  // table, and releases the query before returning.
  @Override
  public List<Receiver> getAllSync() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
      final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
      final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
      final List<Receiver> _result = new ArrayList<Receiver>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receiver _item;
        _item = new Receiver();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfHomeName)) {
          _item.homeName = null;
        } else {
          _item.homeName = _cursor.getString(_cursorIndexOfHomeName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _item.ip = null;
        } else {
          _item.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _item.port = null;
        } else {
          _item.port = _cursor.getString(_cursorIndexOfPort);
        }
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _item.bssid = null;
        } else {
          _item.bssid = _cursor.getString(_cursorIndexOfBssid);
        }
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _item.wifiName = null;
        } else {
          _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _item.softwareVersion = null;
        } else {
          _item.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _item.dreId = null;
        } else {
          _item.dreId = _cursor.getString(_cursorIndexOfDreId);
        }
        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
          _item.apiVersion = null;
        } else {
          _item.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
        }
        if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
          _item.typeConnection = null;
        } else {
          _item.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
          _item.currentConnection = null;
        } else {
          _item.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
        }
        _result.add(_item);
      }
      // The list is created per call and is not linked to the table, so a caller may change it
      // without affecting stored rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The callable never returns null, so this Maybe emits exactly one list, possibly empty, on each
  // subscription. It ends without a value only if the query throws.
  @Override
  public Maybe<List<Receiver>> getAllMaybe() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Receiver>>() {
      @Override
      public List<Receiver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final List<Receiver> _result = new ArrayList<Receiver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receiver _item;
            _item = new Receiver();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _item.model = null;
            } else {
              _item.model = _cursor.getString(_cursorIndexOfModel);
            }
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _item.homeName = null;
            } else {
              _item.homeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _item.ip = null;
            } else {
              _item.ip = _cursor.getString(_cursorIndexOfIp);
            }
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _item.port = null;
            } else {
              _item.port = _cursor.getString(_cursorIndexOfPort);
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _item.bssid = null;
            } else {
              _item.bssid = _cursor.getString(_cursorIndexOfBssid);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _item.wifiName = null;
            } else {
              _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _item.softwareVersion = null;
            } else {
              _item.softwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _item.dreId = null;
            } else {
              _item.dreId = _cursor.getString(_cursorIndexOfDreId);
            }
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _item.apiVersion = null;
            } else {
              _item.apiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            if (_cursor.isNull(_cursorIndexOfTypeConnection)) {
              _item.typeConnection = null;
            } else {
              _item.typeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            }
            if (_cursor.isNull(_cursorIndexOfCurrentConnection)) {
              _item.currentConnection = null;
            } else {
              _item.currentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            }
            _result.add(_item);
          }
          // The list is non-null even for an empty table, which is why this Maybe is never empty.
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

  // Blocking all-rows read mapped into ControllerModel objects, one per row in cursor order; an
  // empty table gives an empty list.
  @Override
  public List<ControllerModel> getAllReceiverModels() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
      final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
      final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
      final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
      final List<ControllerModel> _result = new ArrayList<ControllerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ControllerModel _item;
        _item = new ControllerModel();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpHomeName;
        if (_cursor.isNull(_cursorIndexOfHomeName)) {
          _tmpHomeName = null;
        } else {
          _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
        }
        _item.setHomeName(_tmpHomeName);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpBssid;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmpBssid = null;
        } else {
          _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        _item.setBssid(_tmpBssid);
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        _item.setWifiName(_tmpWifiName);
        final String _tmpSoftwareVersion;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftwareVersion = null;
        } else {
          _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        _item.setSoftwareVersion(_tmpSoftwareVersion);
        final String _tmpDreId;
        if (_cursor.isNull(_cursorIndexOfDreId)) {
          _tmpDreId = null;
        } else {
          _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
        }
        _item.setDreId(_tmpDreId);
        final String _tmpApiVersion;
        if (_cursor.isNull(_cursorIndexOfApiVersion)) {
          _tmpApiVersion = null;
        } else {
          _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
        }
        _item.setApiVersion(_tmpApiVersion);
        // Read with getInt and no isNull test, matching ControllerModel's int setters.
        final int _tmpTypeConnection;
        _tmpTypeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
        _item.setTypeConnection(_tmpTypeConnection);
        final int _tmpCurrentConnection;
        _tmpCurrentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
        _item.setCurrentConnection(_tmpCurrentConnection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // ControllerModel form of getAllFlowable: it watches the same table and builds a new list after
  // each change.
  @Override
  public Flowable<List<ControllerModel>> getAllReceiverModelsFlowable() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Receiver"}, new Callable<List<ControllerModel>>() {
      @Override
      public List<ControllerModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final List<ControllerModel> _result = new ArrayList<ControllerModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ControllerModel _item;
            _item = new ControllerModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item.setModel(_tmpModel);
            final String _tmpHomeName;
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _tmpHomeName = null;
            } else {
              _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            _item.setHomeName(_tmpHomeName);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _item.setIp(_tmpIp);
            final String _tmpPort;
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _tmpPort = null;
            } else {
              _tmpPort = _cursor.getString(_cursorIndexOfPort);
            }
            _item.setPort(_tmpPort);
            final String _tmpBssid;
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _tmpBssid = null;
            } else {
              _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
            }
            _item.setBssid(_tmpBssid);
            final String _tmpWifiName;
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _tmpWifiName = null;
            } else {
              _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            _item.setWifiName(_tmpWifiName);
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            _item.setSoftwareVersion(_tmpSoftwareVersion);
            final String _tmpDreId;
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _tmpDreId = null;
            } else {
              _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
            }
            _item.setDreId(_tmpDreId);
            final String _tmpApiVersion;
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _tmpApiVersion = null;
            } else {
              _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            _item.setApiVersion(_tmpApiVersion);
            final int _tmpTypeConnection;
            _tmpTypeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            _item.setTypeConnection(_tmpTypeConnection);
            final int _tmpCurrentConnection;
            _tmpCurrentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            _item.setCurrentConnection(_tmpCurrentConnection);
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

  // ControllerModel form of getAllMaybe: it emits one list, possibly empty, on each subscription
  // and runs on the subscribing thread.
  @Override
  public Maybe<List<ControllerModel>> getAllReceiverModelsMaybe() {
    final String _sql = "SELECT r.* FROM receiver AS r";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ControllerModel>>() {
      @Override
      public List<ControllerModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
          final int _cursorIndexOfDreId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreId");
          final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
          final int _cursorIndexOfTypeConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "typeConnection");
          final int _cursorIndexOfCurrentConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConnection");
          final List<ControllerModel> _result = new ArrayList<ControllerModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ControllerModel _item;
            _item = new ControllerModel();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _item.setModel(_tmpModel);
            final String _tmpHomeName;
            if (_cursor.isNull(_cursorIndexOfHomeName)) {
              _tmpHomeName = null;
            } else {
              _tmpHomeName = _cursor.getString(_cursorIndexOfHomeName);
            }
            _item.setHomeName(_tmpHomeName);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _item.setIp(_tmpIp);
            final String _tmpPort;
            if (_cursor.isNull(_cursorIndexOfPort)) {
              _tmpPort = null;
            } else {
              _tmpPort = _cursor.getString(_cursorIndexOfPort);
            }
            _item.setPort(_tmpPort);
            final String _tmpBssid;
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _tmpBssid = null;
            } else {
              _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
            }
            _item.setBssid(_tmpBssid);
            final String _tmpWifiName;
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _tmpWifiName = null;
            } else {
              _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            _item.setWifiName(_tmpWifiName);
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            _item.setSoftwareVersion(_tmpSoftwareVersion);
            final String _tmpDreId;
            if (_cursor.isNull(_cursorIndexOfDreId)) {
              _tmpDreId = null;
            } else {
              _tmpDreId = _cursor.getString(_cursorIndexOfDreId);
            }
            _item.setDreId(_tmpDreId);
            final String _tmpApiVersion;
            if (_cursor.isNull(_cursorIndexOfApiVersion)) {
              _tmpApiVersion = null;
            } else {
              _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
            }
            _item.setApiVersion(_tmpApiVersion);
            final int _tmpTypeConnection;
            _tmpTypeConnection = _cursor.getInt(_cursorIndexOfTypeConnection);
            _item.setTypeConnection(_tmpTypeConnection);
            final int _tmpCurrentConnection;
            _tmpCurrentConnection = _cursor.getInt(_cursorIndexOfCurrentConnection);
            _item.setCurrentConnection(_tmpCurrentConnection);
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

  // Reports that this DAO relies on no type converters; the returned list is empty and can't be
  // changed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
