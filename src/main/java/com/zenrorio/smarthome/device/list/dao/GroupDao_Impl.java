/*
 * Stores and reads groups in a Room database on SQLite: one upsert and one delete on the Groups
 * table, a plain read of Groups rows, several reads that join Groups to CommonPeripheral into
 * ModelFullGroupRoom objects, and one read that builds a flat Group summary. The joined reads
 * share one path. They run the SQL and walk the cursor once to collect every commonId into a
 * LongSparseArray of empty lists. They rewind and let the ZClusterPeripheral fetch fill those
 * lists, and that fetch in turn fills each cluster's attribute list from AttributesPeripheral.
 * Then they walk the cursor again to build the objects and attach the filled lists. Maybe and
 * Flowable reads touch the database only on subscription and keep their bound statement until the
 * callable is finalized, while the Sync reads run on the caller's thread and release the statement
 * in finally.
 */
package com.zenrorio.smarthome.device.list.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.entity.Groups;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each read builds, runs and closes its own query and cursor, so an instance keeps nothing between
 * calls except the three fields below; the two write methods bracket their statement in a database
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl extends GroupDao {
  // The single database handle behind every query, transaction and Flowable invalidation in this
  // class; it is set once in the constructor and never reassigned.
  private final RoomDatabase __db;

  // Upsert helper whose createQuery and bind below define the statement; addGroup is its only
  // caller, and the helper reuses one compiled statement across calls.
  private final EntityInsertionAdapter<Groups> __insertionAdapterOfGroups;

  // Holds the compiled DELETE used by deleteGroupById; each acquire must be paired with a release,
  // which deleteGroupById does in its finally block so the statement is handed back even on
  // failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupById;

  // Only wires the two helpers to this database; their SQL text is supplied through createQuery,
  // and no query runs while the object is being constructed.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroups = new EntityInsertionAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides on a unique or primary key is removed and replaced
        // by the new values instead of the insert failing. The column order here fixes the 1-based
        // placeholder indexes that bind must follow.
        return "INSERT OR REPLACE INTO `Groups` (`id`,`groupId`,`commonPeripheralId`,`groupType`,`groupSign`,`roomId`,`groupNum`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds each field of the entity to its placeholder in the column order above. A null field
      // becomes SQL NULL rather than 0, and Integer values are passed as long because the
      // statement binds integers only as long.
      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        // A null id is bound as NULL; what SQLite then stores for it depends on how the Groups
        // table declares the id column.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // Unboxing happens only in the else branch, after the null check, so a null Integer
          // never reaches bindLong.
          stmt.bindLong(1, value.id);
        }
        if (value.groupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.groupId);
        }
        if (value.commonPeripheralId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.commonPeripheralId);
        }
        if (value.groupType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.groupType);
        }
        if (value.groupSign == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.groupSign);
        }
        if (value.roomId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.roomId);
        }
        // groupNum is the only text column and goes through bindString; reordering the column list
        // in createQuery would require renumbering every bind call in this method.
        if (value.groupNum == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.groupNum);
        }
      }
    };
    // The lone placeholder receives the id that deleteGroupById binds; returning the text from
    // createQuery lets the helper compile it once and hand it out again on later calls.
    this.__preparedStmtOfDeleteGroupById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Groups WHERE id = ?";
        return _query;
      }
    };
  }

  // Upserts one Groups row inside a transaction and returns the rowid SQLite reports for the
  // written row, boxed into a Long. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the write back. Replacing an existing row still yields the rowid of the
  // newly written row.
  @Override
  public Long addGroup(final Groups group) {
    // Throws if this blocking call is made from inside a suspending transaction, before any
    // transaction of its own is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through bind above, executes the upsert and returns SQLite's last
      // inserted rowid as a primitive long.
      long _result = __insertionAdapterOfGroups.insertAndReturnId(group);
      // Marks the transaction for commit; without this call the endTransaction in the finally
      // block would roll back even a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the Groups row whose id column equals the argument. An id with no matching row changes
  // nothing and raises no error, and the affected-row count from executeUpdateDelete is not used.
  @Override
  public void deleteGroupById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the helper's compiled statement; binding happens before the transaction opens, at
    // index 1, the only placeholder in the DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Runs inside its own transaction, so the delete is committed only once
      // setTransactionSuccessful is reached.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the delete throws, returning the
      // statement to the helper for the next call.
      __preparedStmtOfDeleteGroupById.release(_stmt);
    }
  }

  // Reads every Groups row as a Groups entity, unfiltered and in no guaranteed order because the
  // SQL has no ORDER BY. An empty table makes the Maybe emit an empty list rather than complete
  // without a value.
  @Override
  public Maybe<List<Groups>> getAllGroups() {
    final String _sql = "SELECT * FROM Groups";
    // The statement is acquired now but executed only when the Maybe is subscribed, and every
    // subscription reruns call() with this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Groups>>() {
      @Override
      public List<Groups> call() throws Exception {
        // The false flag asks for no in-memory copy; this cursor is read in one pass with no
        // nested query in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop; getColumnIndexOrThrow
          // raises IllegalArgumentException if the result lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfCommonPeripheralId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonPeripheralId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          // Pre-sized from the row count; zero rows still produce an empty, non-null list.
          final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Groups _item;
            _item = new Groups();
            // Each column is tested with isNull first because getInt cannot return null, so a
            // stored NULL would otherwise turn into a number on the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonPeripheralId)) {
              _item.commonPeripheralId = null;
            } else {
              _item.commonPeripheralId = _cursor.getInt(_cursorIndexOfCommonPeripheralId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _item.groupType = null;
            } else {
              _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _item.groupSign = null;
            } else {
              _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getInt(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _item.groupNum = null;
            } else {
              _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws partway
          // through.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage-collected, since any later
      // subscription calls call() again and needs the statement with its bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every Groups row that has a matching CommonPeripheral, with that peripheral, its
  // ZClusterPeripheral rows and each cluster's attributes nested inside. Groups whose
  // commonPeripheralId matches no commonId are dropped by the INNER JOIN, and an empty result is
  // emitted as an empty list.
  @Override
  public Maybe<List<ModelFullGroupRoom>> getAllRoomType() {
    // Selecting both tables with .* puts their columns side by side in one row, and every value
    // below is found by its bare column name in that combined row.
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ModelFullGroupRoom>>() {
      @Override
      public List<ModelFullGroupRoom> call() throws Exception {
        // The true flag lets DBUtil copy a result too large for one cursor window into memory;
        // this cursor is walked twice, with the nested relation queries running in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // The first six names come from Groups and the last seven from CommonPeripheral;
          // Groups.commonPeripheralId is not read, since under the join condition the peripheral's
          // commonId carries the same value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // Maps each commonId to the list that becomes that peripheral's zClusterPeripherals; the
          // lists start empty here and are filled by the relation fetch.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            // A NULL commonId gives no key to look children up with, so the row is skipped here
            // and later gets a fresh empty list instead.
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            // Only the first row with a given commonId creates a list; later rows reuse it, so two
            // groups pointing at peripheral 7 end up holding one shared list instance.
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the next moveToNext starts at row 0 again; without
          // it the second loop would find the cursor past the end and return an empty list.
          _cursor.moveToPosition(-1);
          // Must run between the two passes: it fills every list in the map through separate
          // queries on ZClusterPeripheral and AttributesPeripheral. No transaction wraps this
          // read, so those queries run as statements apart from the main join.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModelFullGroupRoom _item;
            _item = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              // id, groupId and roomId are read with getLong while groupType and groupSign use
              // getInt; the isNull test before each read keeps SQL NULL as null on the model.
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _item.groupType = null;
            } else {
              _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _item.groupSign = null;
            } else {
              _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _item.groupNum = null;
            } else {
              _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            // The peripheral is built unless all seven CommonPeripheral columns are NULL; a single
            // non-null column, such as only name, is enough to create it with the remaining fields
            // left null.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              // Finds the children list under the same commonId key used in the first pass; a NULL
              // commonId or a missing entry falls back to a new empty list, so a built peripheral
              // never has a null zClusterPeripherals.
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              final ModelCommonPeripheralRoom _tmpCommonPeripheral;
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              // Attaches the map's own list, not a copy, so groups sharing a commonId see the same
              // children list object.
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
              _item.commonPeripheral = _tmpCommonPeripheral;
            } else {
              _item.commonPeripheral = null;
            }
            // Rows are added in cursor order, one ModelFullGroupRoom per joined row.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in getAllGroups: the bound statement lives as long as this
      // callable does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the group joined to the CommonPeripheral whose commonId is given. Only the first
  // joined row is mapped, so if several Groups rows point at that peripheral the rest are dropped;
  // no match makes the Maybe complete without a value.
  @Override
  public Maybe<ModelFullGroupRoom> checkGroup(final Integer commonId) {
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE CommonPeripheral.commonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null commonId binds SQL NULL, and NULL = NULL is not true in SQL, so the WHERE clause
    // matches nothing and the Maybe completes empty.
    if (commonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commonId);
    }
    return Maybe.fromCallable(new Callable<ModelFullGroupRoom>() {
      @Override
      public ModelFullGroupRoom call() throws Exception {
        // As in getAllRoomType, copying is allowed because the cursor is scanned twice around the
        // relation fetch.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          // Every matching row's key is collected, and its clusters fetched, even though only the
          // first row is mapped below.
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final ModelFullGroupRoom _result;
          // moveToFirst both positions on row 0 and reports whether any row exists; false leads
          // straight to a null result.
          if(_cursor.moveToFirst()) {
            final ModelCommonPeripheralRoom _tmpCommonPeripheral;
            // The peripheral is built into a local before the group because _result is final and
            // assigned in one place per branch; the all-NULL test is the same as in
            // getAllRoomType.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
            } else {
              _tmpCommonPeripheral = null;
            }
            // The group fields are read from the same first row once its peripheral is ready.
            _result = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _result.groupId = null;
            } else {
              _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _result.groupType = null;
            } else {
              _result.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _result.groupSign = null;
            } else {
              _result.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _result.roomId = null;
            } else {
              _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _result.groupNum = null;
            } else {
              _result.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            _result.commonPeripheral = _tmpCommonPeripheral;
          } else {
            // Maybe.fromCallable turns this null into an empty completion rather than an error.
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

  // Same unfiltered join and mapping as getAllRoomType, so the list spans every room and receiver;
  // an empty result is emitted as an empty list.
  @Override
  public Maybe<List<ModelFullGroupRoom>> getGroupsForRoom() {
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ModelFullGroupRoom>>() {
      @Override
      public List<ModelFullGroupRoom> call() throws Exception {
        // The join and the nested relation queries run on whatever thread subscribes, since
        // fromCallable performs no thread switch of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // As in getAllRoomType, one empty children list is collected per distinct commonId
          // before any object is built.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewind before the building pass; skipping it would leave the result empty.
          _cursor.moveToPosition(-1);
          // Fills the lists collected above with ZClusterPeripheral rows and their attributes.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModelFullGroupRoom _item;
            _item = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _item.groupType = null;
            } else {
              _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _item.groupSign = null;
            } else {
              _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _item.groupNum = null;
            } else {
              _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            // A peripheral is attached unless every CommonPeripheral column in this row is NULL.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              final ModelCommonPeripheralRoom _tmpCommonPeripheral;
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              // The list attached here is the instance stored in the map, shared by rows with the
              // same commonId.
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
              _item.commonPeripheral = _tmpCommonPeripheral;
            } else {
              _item.commonPeripheral = null;
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement only on garbage collection, keeping it for repeat
      // subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the linked groups whose peripheral has the given receiverId and whose Groups.roomId
  // equals roomId. Either argument null binds NULL, matches nothing and yields an empty list, not
  // an empty completion.
  @Override
  public Maybe<List<ModelFullGroupRoom>> getGroupDeviceForRoom(final String receiver,
      final Integer roomId) {
    // receiverId is left unqualified: none of the Groups columns written by the insert is named
    // receiverId, so it resolves to CommonPeripheral, while roomId is qualified with Groups.
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameters are bound in SQL order: receiver to placeholder 1 as text, then roomId to
    // placeholder 2, widened to long.
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    return Maybe.fromCallable(new Callable<List<ModelFullGroupRoom>>() {
      @Override
      public List<ModelFullGroupRoom> call() throws Exception {
        // Deferred until subscription; the copied cursor remains readable across the nested
        // relation queries issued before the second pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // One empty list per distinct commonId among the filtered rows, so only peripherals of
          // this receiver and room are looked up in ZClusterPeripheral.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds for the second pass over the same rows.
          _cursor.moveToPosition(-1);
          // After this call every list in the map holds its peripheral's clusters, each with its
          // attribute list.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModelFullGroupRoom _item;
            _item = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _item.groupType = null;
            } else {
              _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _item.groupSign = null;
            } else {
              _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _item.groupNum = null;
            } else {
              _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            // The peripheral is left null only when all seven of its columns are NULL in this row.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                // Lookup by the long commonId key; a missing entry is replaced by a new empty list
                // just below.
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              final ModelCommonPeripheralRoom _tmpCommonPeripheral;
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
              _item.commonPeripheral = _tmpCommonPeripheral;
            } else {
              _item.commonPeripheral = null;
            }
            // One result per joined row, in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to the callable's lifetime, as in the other Maybe reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filters as getGroupDeviceForRoom plus groupType = 0, but returns a single
  // ModelFullGroupRoom built from the first matching row; no match completes the Maybe empty.
  @Override
  public Maybe<ModelFullGroupRoom> getGroupDeviceForRoomWithDefault(final String receiver,
      final Integer roomId) {
    // The groupType value 0 is a literal in the SQL, not a bound parameter, so only receiver and
    // roomId are bound.
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.roomId = ? AND Groups.groupType = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    return Maybe.fromCallable(new Callable<ModelFullGroupRoom>() {
      @Override
      public ModelFullGroupRoom call() throws Exception {
        // Queried on subscription with copying allowed, as in the other joined reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // Keys of all matching rows are gathered, though only the first row becomes the result.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds the cursor; the single-row branch below then positions it with moveToFirst.
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final ModelFullGroupRoom _result;
          // An empty result skips all mapping and returns null.
          if(_cursor.moveToFirst()) {
            final ModelCommonPeripheralRoom _tmpCommonPeripheral;
            // Builds the peripheral only when at least one of its columns is non-null, attaching
            // the children list filled above.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
            } else {
              _tmpCommonPeripheral = null;
            }
            // The group object is created after its peripheral so both come from one read of the
            // first row.
            _result = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _result.groupId = null;
            } else {
              _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _result.groupType = null;
            } else {
              _result.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _result.groupSign = null;
            } else {
              _result.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _result.roomId = null;
            } else {
              _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _result.groupNum = null;
            } else {
              _result.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            _result.commonPeripheral = _tmpCommonPeripheral;
          } else {
            // Null becomes an empty completion of the Maybe.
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

  // Returns the group whose Groups.groupId equals groupId under the given receiver, mapped from
  // the first matching row. groupId is a different column from the id column that deleteGroupById
  // matches, so the two methods take values from different columns.
  @Override
  public Maybe<ModelFullGroupRoom> getGroupById(final String receiver, final Integer groupId) {
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds receiver to placeholder 1 and groupId to placeholder 2; a null in either matches no
    // row.
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    return Maybe.fromCallable(new Callable<ModelFullGroupRoom>() {
      @Override
      public ModelFullGroupRoom call() throws Exception {
        // Executed per subscription; copying is allowed since the rows are read twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // Collects the children lists before the first row is mapped.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewind, then the relation fetch fills the lists.
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final ModelFullGroupRoom _result;
          // Only the first row is mapped; if none exists, null is returned and the Maybe completes
          // empty.
          if(_cursor.moveToFirst()) {
            final ModelCommonPeripheralRoom _tmpCommonPeripheral;
            // Same test for an all-NULL peripheral as in the other single-row reads.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
            } else {
              _tmpCommonPeripheral = null;
            }
            // Group fields are copied from the same row after the peripheral is ready.
            _result = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _result.groupId = null;
            } else {
              _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _result.groupType = null;
            } else {
              _result.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _result.groupSign = null;
            } else {
              _result.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _result.roomId = null;
            } else {
              _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _result.groupNum = null;
            } else {
              _result.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            _result.commonPeripheral = _tmpCommonPeripheral;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as getGroupById, run at once on the calling thread; it returns null
  // instead of an empty Maybe when nothing matches. Because the query runs on the caller's thread,
  // Room's main-thread check applies to it.
  @Override
  public ModelFullGroupRoom getGroupByIdSync(final String receiver, final Integer groupId) {
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    // The synchronous reads assert this before querying; the Maybe-based reads do not.
    __db.assertNotSuspendingTransaction();
    // Copying is allowed because the cursor is read twice with relation queries in between.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
      final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      // Collected the same way as in getGroupById, one list per distinct commonId.
      final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ModelZClusterRoom>();
          _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewind before the relation fetch and the single-row mapping.
      _cursor.moveToPosition(-1);
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
      final ModelFullGroupRoom _result;
      // moveToFirst returns false on an empty result, leading straight to the null return.
      if(_cursor.moveToFirst()) {
        final ModelCommonPeripheralRoom _tmpCommonPeripheral;
        if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
          final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
          } else {
            _tmpZClusterPeripheralsCollection = null;
          }
          ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
          if (_tmpZClusterPeripheralsCollection_1 == null) {
            _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
          }
          _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
          if (_cursor.isNull(_cursorIndexOfCommonId)) {
            _tmpCommonPeripheral.commonId = null;
          } else {
            _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
          }
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpCommonPeripheral.receiverId = null;
          } else {
            _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
            _tmpCommonPeripheral.xCoordinate = null;
          } else {
            _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
            _tmpCommonPeripheral.yCoordinate = null;
          } else {
            _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
            _tmpCommonPeripheral.zCoordinate = null;
          } else {
            _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCommonPeripheral.name = null;
          } else {
            _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
            _tmpCommonPeripheral.parentGroupId = null;
          } else {
            _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
          }
          _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
        } else {
          // All seven peripheral columns NULL gives a group with a null commonPeripheral.
          _tmpCommonPeripheral = null;
        }
        _result = new ModelFullGroupRoom();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.groupId = null;
        } else {
          _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _result.groupType = null;
        } else {
          _result.groupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        if (_cursor.isNull(_cursorIndexOfGroupSign)) {
          _result.groupSign = null;
        } else {
          _result.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
        }
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _result.roomId = null;
        } else {
          _result.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupNum)) {
          _result.groupNum = null;
        } else {
          _result.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
        }
        _result.commonPeripheral = _tmpCommonPeripheral;
      } else {
        _result = null;
      }
      // Returned directly, so callers must handle null when no group matches.
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than on finalization, since a synchronous call has no later
      // subscription that could reuse the statement; this runs even when mapping throws.
      _statement.release();
    }
  }

  // Returns on the calling thread every linked group with groupType 1 whose peripheral belongs to
  // receiver, from any room. No match gives an empty list, never null.
  @Override
  public List<ModelFullGroupRoom> getGroupListForRoomSync(final String receiver) {
    // The groupType value 1 is written into the SQL; only receiver is a parameter.
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.groupType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
      final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      // One list per distinct commonId among this receiver's groups.
      final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ModelZClusterRoom>();
          _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewind so the mapping pass sees all rows.
      _cursor.moveToPosition(-1);
      // Fills each peripheral's children list before the objects are built.
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
      final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ModelFullGroupRoom _item;
        _item = new ModelFullGroupRoom();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _item.groupType = null;
        } else {
          _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        if (_cursor.isNull(_cursorIndexOfGroupSign)) {
          _item.groupSign = null;
        } else {
          _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
        }
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _item.roomId = null;
        } else {
          _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupNum)) {
          _item.groupNum = null;
        } else {
          _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
        }
        // Peripheral null only when every one of its columns is NULL.
        if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
          final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
          } else {
            _tmpZClusterPeripheralsCollection = null;
          }
          ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
          if (_tmpZClusterPeripheralsCollection_1 == null) {
            _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
          }
          final ModelCommonPeripheralRoom _tmpCommonPeripheral;
          _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
          if (_cursor.isNull(_cursorIndexOfCommonId)) {
            _tmpCommonPeripheral.commonId = null;
          } else {
            _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
          }
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpCommonPeripheral.receiverId = null;
          } else {
            _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
            _tmpCommonPeripheral.xCoordinate = null;
          } else {
            _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
            _tmpCommonPeripheral.yCoordinate = null;
          } else {
            _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
            _tmpCommonPeripheral.zCoordinate = null;
          } else {
            _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCommonPeripheral.name = null;
          } else {
            _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
            _tmpCommonPeripheral.parentGroupId = null;
          } else {
            _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
          }
          _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
          _item.commonPeripheral = _tmpCommonPeripheral;
        } else {
          _item.commonPeripheral = null;
        }
        _result.add(_item);
      }
      // The finally block still closes the cursor and releases the statement before this list
      // reaches the caller.
      return _result;
    } finally {
      // Cursor closed and statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Streams the same groupType 1 list as getGroupListForRoomSync and re-runs the query whenever
  // Room reports a change to any of the four tables named below, emitting a fresh list each time.
  @Override
  public Flowable<List<ModelFullGroupRoom>> getGroupListForRoomFlowable(final String receiver) {
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.groupType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    // The table set names every table this read touches, including ZClusterPeripheral and
    // AttributesPeripheral reached only through the relation fetch; leaving one out would stop
    // changes there from re-running the query. The false argument means call() is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"AttributesPeripheral","ZClusterPeripheral","Groups","CommonPeripheral"}, new Callable<List<ModelFullGroupRoom>>() {
      @Override
      public List<ModelFullGroupRoom> call() throws Exception {
        // Each re-run executes this callable again with the receiver bound when the Flowable was
        // created.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // Rebuilt on every emission, so the lists of one emission are not shared with the next.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewind between the two passes.
          _cursor.moveToPosition(-1);
          // The nested fetch runs again on every emission.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModelFullGroupRoom _item;
            _item = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _item.groupType = null;
            } else {
              _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _item.groupSign = null;
            } else {
              _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _item.groupNum = null;
            } else {
              _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            // Peripheral built unless all of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              final ModelCommonPeripheralRoom _tmpCommonPeripheral;
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
              _item.commonPeripheral = _tmpCommonPeripheral;
            } else {
              _item.commonPeripheral = null;
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement stays alive while the Flowable can re-run the callable, and is
      // released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot counterpart of the Flowable: emits the groupType 1 list for receiver once per
  // subscription, possibly empty, and does not follow later table changes.
  @Override
  public Maybe<List<ModelFullGroupRoom>> getGroupListForRoomMaybe(final String receiver) {
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND Groups.groupType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    return Maybe.fromCallable(new Callable<List<ModelFullGroupRoom>>() {
      @Override
      public List<ModelFullGroupRoom> call() throws Exception {
        // The join and the nested fetch run on the subscribing thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // One empty children list per distinct commonId, filled by the relation fetch below.
          final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
          while (_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ModelZClusterRoom>();
              _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewind before the building pass.
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
          final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModelFullGroupRoom _item;
            _item = new ModelFullGroupRoom();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null;
            } else {
              _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _item.groupType = null;
            } else {
              _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            if (_cursor.isNull(_cursorIndexOfGroupSign)) {
              _item.groupSign = null;
            } else {
              _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.roomId = null;
            } else {
              _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
            }
            if (_cursor.isNull(_cursorIndexOfGroupNum)) {
              _item.groupNum = null;
            } else {
              _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
            }
            // Peripheral attached unless every CommonPeripheral column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
              final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
              } else {
                _tmpZClusterPeripheralsCollection = null;
              }
              ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
              if (_tmpZClusterPeripheralsCollection_1 == null) {
                _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
              }
              final ModelCommonPeripheralRoom _tmpCommonPeripheral;
              _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
              if (_cursor.isNull(_cursorIndexOfCommonId)) {
                _tmpCommonPeripheral.commonId = null;
              } else {
                _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
              }
              if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                _tmpCommonPeripheral.receiverId = null;
              } else {
                _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
              }
              if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
                _tmpCommonPeripheral.xCoordinate = null;
              } else {
                _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
                _tmpCommonPeripheral.yCoordinate = null;
              } else {
                _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
                _tmpCommonPeripheral.zCoordinate = null;
              } else {
                _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
              }
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpCommonPeripheral.name = null;
              } else {
                _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
                _tmpCommonPeripheral.parentGroupId = null;
              } else {
                _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
              }
              _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
              _item.commonPeripheral = _tmpCommonPeripheral;
            } else {
              _item.commonPeripheral = null;
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release, as in the other Maybe reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns on the calling thread the groupType 1 groups of receiver in one room. A third INNER
  // JOIN to Room keeps only groups whose roomId names an existing Room.id equal to roomId; Room
  // columns are not selected, so the mapping matches the other joined reads.
  @Override
  public List<ModelFullGroupRoom> getGroupListByRoomSync(final String receiver,
      final Integer roomId) {
    // receiverId is qualified with CommonPeripheral here, and the room filter is applied to
    // Room.id rather than Groups.roomId, which the join makes equal.
    final String _sql = "SELECT Groups.*, CommonPeripheral.* FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Room ON Groups.roomId = Room.id WHERE CommonPeripheral.receiverId = ? AND Groups.groupType = 1 AND Room.id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding order matches the SQL: receiver first, then roomId.
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    // Same suspending-transaction check as the other synchronous reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
      final int _cursorIndexOfGroupSign = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSign");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      // Map built from the filtered rows only.
      final LongSparseArray<ArrayList<ModelZClusterRoom>> _collectionZClusterPeripherals = new LongSparseArray<ArrayList<ModelZClusterRoom>>();
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        ArrayList<ModelZClusterRoom> _tmpRelation = _collectionZClusterPeripherals.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ModelZClusterRoom>();
          _collectionZClusterPeripherals.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewind for the mapping pass.
      _cursor.moveToPosition(-1);
      // Fills the children lists of this room's peripherals.
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_collectionZClusterPeripherals);
      final List<ModelFullGroupRoom> _result = new ArrayList<ModelFullGroupRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ModelFullGroupRoom _item;
        _item = new ModelFullGroupRoom();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupType)) {
          _item.groupType = null;
        } else {
          _item.groupType = _cursor.getInt(_cursorIndexOfGroupType);
        }
        if (_cursor.isNull(_cursorIndexOfGroupSign)) {
          _item.groupSign = null;
        } else {
          _item.groupSign = _cursor.getInt(_cursorIndexOfGroupSign);
        }
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _item.roomId = null;
        } else {
          _item.roomId = _cursor.getLong(_cursorIndexOfRoomId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupNum)) {
          _item.groupNum = null;
        } else {
          _item.groupNum = _cursor.getString(_cursorIndexOfGroupNum);
        }
        // Peripheral null only when all its columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId))) {
          final ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _collectionZClusterPeripherals.get(_tmpKey_1);
          } else {
            _tmpZClusterPeripheralsCollection = null;
          }
          ArrayList<ModelZClusterRoom> _tmpZClusterPeripheralsCollection_1 = _tmpZClusterPeripheralsCollection;
          if (_tmpZClusterPeripheralsCollection_1 == null) {
            _tmpZClusterPeripheralsCollection_1 = new ArrayList<ModelZClusterRoom>();
          }
          final ModelCommonPeripheralRoom _tmpCommonPeripheral;
          _tmpCommonPeripheral = new ModelCommonPeripheralRoom();
          if (_cursor.isNull(_cursorIndexOfCommonId)) {
            _tmpCommonPeripheral.commonId = null;
          } else {
            _tmpCommonPeripheral.commonId = _cursor.getInt(_cursorIndexOfCommonId);
          }
          if (_cursor.isNull(_cursorIndexOfReceiverId)) {
            _tmpCommonPeripheral.receiverId = null;
          } else {
            _tmpCommonPeripheral.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
          }
          if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
            _tmpCommonPeripheral.xCoordinate = null;
          } else {
            _tmpCommonPeripheral.xCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
            _tmpCommonPeripheral.yCoordinate = null;
          } else {
            _tmpCommonPeripheral.yCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
            _tmpCommonPeripheral.zCoordinate = null;
          } else {
            _tmpCommonPeripheral.zCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpCommonPeripheral.name = null;
          } else {
            _tmpCommonPeripheral.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
            _tmpCommonPeripheral.parentGroupId = null;
          } else {
            _tmpCommonPeripheral.parentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
          }
          _tmpCommonPeripheral.zClusterPeripherals = _tmpZClusterPeripheralsCollection_1;
          _item.commonPeripheral = _tmpCommonPeripheral;
        } else {
          _item.commonPeripheral = null;
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a flat Group from one joined row rather than nested models: group id, peripheral name
  // and coordinates, the room's roomId column, groupSign and groupType. No match completes the
  // Maybe empty, and rows after the first are ignored.
  @Override
  public Maybe<Group> getGroupForTransfer(final String receiver, final Integer groupId) {
    // Room.roomId is a column apart from Room.id: the join finds the room through Room.id, but the
    // value reported as roomRoomId is that room's roomId. Each alias here must equal a name looked
    // up below, or getColumnIndexOrThrow throws.
    final String _sql = "SELECT Groups.groupId as 'groupId', CommonPeripheral.name as 'groupName', CommonPeripheral.xCoordinate as 'groupX', CommonPeripheral.yCoordinate as 'groupY', CommonPeripheral.zCoordinate as 'groupZ', Room.roomId as 'roomRoomId',Groups.groupSign as 'grsnGrsnId', Groups.groupType as 'grtpGrtpId' FROM Groups INNER JOIN CommonPeripheral ON Groups.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Room ON Groups.roomId = Room.id WHERE CommonPeripheral.receiverId = ? AND Groups.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binds receiver, then groupId; a null in either matches nothing.
    int _argIndex = 1;
    if (receiver == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiver);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    return Maybe.fromCallable(new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        // No nested relation for this flat shape, so copying is off and the cursor is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by the aliases from the SELECT list, not by the underlying column
          // names.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupX = CursorUtil.getColumnIndexOrThrow(_cursor, "groupX");
          final int _cursorIndexOfGroupY = CursorUtil.getColumnIndexOrThrow(_cursor, "groupY");
          final int _cursorIndexOfGroupZ = CursorUtil.getColumnIndexOrThrow(_cursor, "groupZ");
          final int _cursorIndexOfRoomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomRoomId");
          final int _cursorIndexOfGrsnGrsnId = CursorUtil.getColumnIndexOrThrow(_cursor, "grsnGrsnId");
          final int _cursorIndexOfGrtpGrtpId = CursorUtil.getColumnIndexOrThrow(_cursor, "grtpGrtpId");
          final Group _result;
          // Only the first row is mapped.
          if(_cursor.moveToFirst()) {
            _result = new Group();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              // Each value passes through a temporary so Group is filled via its setters, with
              // null standing for SQL NULL.
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final Integer _tmpGroupX;
            if (_cursor.isNull(_cursorIndexOfGroupX)) {
              _tmpGroupX = null;
            } else {
              _tmpGroupX = _cursor.getInt(_cursorIndexOfGroupX);
            }
            _result.setGroupX(_tmpGroupX);
            final Integer _tmpGroupY;
            if (_cursor.isNull(_cursorIndexOfGroupY)) {
              _tmpGroupY = null;
            } else {
              _tmpGroupY = _cursor.getInt(_cursorIndexOfGroupY);
            }
            _result.setGroupY(_tmpGroupY);
            final Integer _tmpGroupZ;
            if (_cursor.isNull(_cursorIndexOfGroupZ)) {
              _tmpGroupZ = null;
            } else {
              _tmpGroupZ = _cursor.getInt(_cursorIndexOfGroupZ);
            }
            _result.setGroupZ(_tmpGroupZ);
            final Integer _tmpRoomRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomRoomId)) {
              _tmpRoomRoomId = null;
            } else {
              _tmpRoomRoomId = _cursor.getInt(_cursorIndexOfRoomRoomId);
            }
            // This is the room's roomId column, not the Room.id used by the join.
            _result.setRoomRoomId(_tmpRoomRoomId);
            final Integer _tmpGrsnGrsnId;
            if (_cursor.isNull(_cursorIndexOfGrsnGrsnId)) {
              _tmpGrsnGrsnId = null;
            } else {
              _tmpGrsnGrsnId = _cursor.getInt(_cursorIndexOfGrsnGrsnId);
            }
            _result.setGrsnGrsnId(_tmpGrsnGrsnId);
            final Integer _tmpGrtpGrtpId;
            if (_cursor.isNull(_cursorIndexOfGrtpGrtpId)) {
              _tmpGrtpGrtpId = null;
            } else {
              _tmpGrtpGrtpId = _cursor.getInt(_cursorIndexOfGrtpGrtpId);
            }
            _result.setGrtpGrtpId(_tmpGrtpGrtpId);
          } else {
            // A null result turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release of the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: every column here maps directly to Integer, Long or String, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map, keyed by a cluster's clusterId, with the AttributesPeripheral rows
  // whose zClusterId equals that key; lists whose key has no rows stay empty. It changes the
  // caller's lists in place and returns nothing.
  private void __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(
      final LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _map) {
    // With no keys there is nothing to look up, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit the SQLite bind-argument limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied in ascending order into maps of at most the limit, and each full map is
      // passed back into this method. Every batch is at or under the limit, so the recursion is
      // one level deep, and the values are the caller's own lists, so filling a batch fills _map.
      // With a limit of 999 and 2100 keys, the calls carry 999, 999 and 102 keys.
      LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _tmpInnerMap = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent at once and a new map is started, so no key is sent twice.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, the 102 keys in the example; when the key count is an exact
      // multiple of the limit, _tmpIndex is 0 here and no empty batch is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_tmpInnerMap);
      }
      // Stops here so the single-query path below never runs with more keys than the limit.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `attrId`,`zClusterId`,`attrKey`,`strAttrValue`,`numAttrValue` FROM `AttributesPeripheral` WHERE `zClusterId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, comma separated; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one argument per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound at placeholders 1 through n in the map's ascending key order; the order has
    // no effect on the IN test.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read in one pass with no nested query, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing; the lists are
      // then left empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zClusterId");
      if(_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "attrId");
      final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
      final int _cursorIndexOfAttrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attrKey");
      final int _cursorIndexOfStrAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strAttrValue");
      final int _cursorIndexOfNumAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numAttrValue");
      while (_cursor.moveToNext()) {
        // Attribute rows with a NULL zClusterId belong to no cluster and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Picks the list by zClusterId; a row whose key is not in _map is ignored.
        final ArrayList<ModelAttributesZClusterRoom> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ModelAttributesZClusterRoom _item_1;
          _item_1 = new ModelAttributesZClusterRoom();
          // Each column is read through isNull first, so SQL NULL stays null on the model.
          final Integer _tmpAttrId;
          if (_cursor.isNull(_cursorIndexOfAttrId)) {
            _tmpAttrId = null;
          } else {
            _tmpAttrId = _cursor.getInt(_cursorIndexOfAttrId);
          }
          _item_1.attrId = _tmpAttrId;
          final Integer _tmpZClusterId;
          if (_cursor.isNull(_cursorIndexOfZClusterId)) {
            _tmpZClusterId = null;
          } else {
            _tmpZClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
          }
          _item_1.zClusterId = _tmpZClusterId;
          final Integer _tmpAttrKey;
          if (_cursor.isNull(_cursorIndexOfAttrKey)) {
            _tmpAttrKey = null;
          } else {
            _tmpAttrKey = _cursor.getInt(_cursorIndexOfAttrKey);
          }
          _item_1.attrKey = _tmpAttrKey;
          final String _tmpStrAttrValue;
          if (_cursor.isNull(_cursorIndexOfStrAttrValue)) {
            _tmpStrAttrValue = null;
          } else {
            _tmpStrAttrValue = _cursor.getString(_cursorIndexOfStrAttrValue);
          }
          _item_1.strAttrValue = _tmpStrAttrValue;
          final Integer _tmpNumAttrValue;
          if (_cursor.isNull(_cursorIndexOfNumAttrValue)) {
            _tmpNumAttrValue = null;
          } else {
            _tmpNumAttrValue = _cursor.getInt(_cursorIndexOfNumAttrValue);
          }
          _item_1.numAttrValue = _tmpNumAttrValue;
          // Appended in cursor order; duplicate rows stay as separate entries.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map, keyed by a CommonPeripheral commonId, with the ZClusterPeripheral
  // rows whose commonPeripheralId matches, each carrying its own attribute list. It first gathers
  // clusterIds from its own result, has the attributes fetch fill a list per clusterId, then walks
  // the same cursor again to build the cluster objects.
  private void __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(
      final LongSparseArray<ArrayList<ModelZClusterRoom>> _map) {
    // No keys means no query; the caller's map stays as it is.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit the SQLite bind-argument limit.
    if(_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as the attributes fetch; each batch also triggers its own attribute lookup
      // for the clusters it returns.
      LongSparseArray<ArrayList<ModelZClusterRoom>> _tmpInnerMap = new LongSparseArray<ArrayList<ModelZClusterRoom>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModelZClusterRoom>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Children are found by commonPeripheralId, the column that refers back to the commonId keys
    // collected by the joined reads.
    _stringBuilder.append("SELECT `clusterId`,`commonPeripheralId`,`zClusterId` FROM `ZClusterPeripheral` WHERE `commonPeripheralId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One bind argument per key, bound in ascending key order below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Copying is allowed because this cursor is walked twice around the attributes query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The commonPeripheralId column decides which parent list a row joins; if it is absent, no
      // list is filled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "commonPeripheralId");
      if(_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterId");
      final int _cursorIndexOfCommonPeripheralId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonPeripheralId");
      final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
      // Keyed by clusterId, not zClusterId: the attributes fetch matches these keys against
      // AttributesPeripheral.zClusterId, so a cluster's attributes are those whose zClusterId
      // equals its clusterId.
      final LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _collectionAttributesZClusterRooms = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>();
      while (_cursor.moveToNext()) {
        // A NULL clusterId cannot serve as a key; that cluster is skipped here and gets an empty
        // attribute list below.
        if (_cursor.isNull(_cursorIndexOfClusterId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfClusterId);
        // One list per distinct clusterId, created empty.
        ArrayList<ModelAttributesZClusterRoom> _tmpRelation = _collectionAttributesZClusterRooms.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ModelAttributesZClusterRoom>();
          _collectionAttributesZClusterRooms.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the building pass sees every cluster row again after the attributes are loaded.
      _cursor.moveToPosition(-1);
      // Runs before any ModelZClusterRoom is built, so each one can take its completed attribute
      // list.
      __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_collectionAttributesZClusterRooms);
      while (_cursor.moveToNext()) {
        // Rows with a NULL commonPeripheralId have no parent list and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Chooses the parent list; for example, a row with commonPeripheralId 7 and clusterId 12
        // is appended to the list under 7 and given the attribute list under 12.
        final ArrayList<ModelZClusterRoom> _tmpRelation_1 = _map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          final ArrayList<ModelAttributesZClusterRoom> _tmpAttributesZClusterRoomsCollection;
          // A NULL clusterId or a missing entry falls back to a new empty list below, so
          // attributesZClusterRooms is never null.
          if (!_cursor.isNull(_cursorIndexOfClusterId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfClusterId);
            _tmpAttributesZClusterRoomsCollection = _collectionAttributesZClusterRooms.get(_tmpKey_2);
          } else {
            _tmpAttributesZClusterRoomsCollection = null;
          }
          ArrayList<ModelAttributesZClusterRoom> _tmpAttributesZClusterRoomsCollection_1 = _tmpAttributesZClusterRoomsCollection;
          if (_tmpAttributesZClusterRoomsCollection_1 == null) {
            _tmpAttributesZClusterRoomsCollection_1 = new ArrayList<ModelAttributesZClusterRoom>();
          }
          final ModelZClusterRoom _item_1;
          _item_1 = new ModelZClusterRoom();
          final Integer _tmpClusterId;
          if (_cursor.isNull(_cursorIndexOfClusterId)) {
            _tmpClusterId = null;
          } else {
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
          }
          _item_1.clusterId = _tmpClusterId;
          final Integer _tmpCommonPeripheralId;
          if (_cursor.isNull(_cursorIndexOfCommonPeripheralId)) {
            _tmpCommonPeripheralId = null;
          } else {
            _tmpCommonPeripheralId = _cursor.getInt(_cursorIndexOfCommonPeripheralId);
          }
          _item_1.commonPeripheralId = _tmpCommonPeripheralId;
          final Integer _tmpZClusterId;
          if (_cursor.isNull(_cursorIndexOfZClusterId)) {
            _tmpZClusterId = null;
          } else {
            _tmpZClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
          }
          _item_1.zClusterId = _tmpZClusterId;
          // Attaches the inner map's list itself, so rows with the same clusterId share one
          // attribute list.
          _item_1.attributesZClusterRooms = _tmpAttributesZClusterRoomsCollection_1;
          // Appending to the caller's list is how the clusters reach the peripheral that the
          // calling read builds.
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      // Closed in finally even when the nested fetch or a column read throws.
      _cursor.close();
    }
  }
}
