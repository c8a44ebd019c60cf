/*
 * Stores, deletes and reads device rows in a local SQLite database through the Room library,
 * returning each device joined with its peripheral row, its category and nested lists of cluster
 * and attribute rows. Writes use an insert adapter and a shared delete statement, both built once
 * in the constructor on the one database handle that every method uses. Most reads bind their
 * arguments and run a join. They walk the cursor once to collect the peripheral keys, batch-load
 * the ZClusterPeripheral rows for those keys (which in turn batch-loads their AttributesPeripheral
 * rows), then walk the cursor again to build the result objects. Synchronous reads release their
 * pooled statement as soon as they finish, while the Maybe and Flowable reads run the query on
 * each subscription and return the statement to the pool only when their callable is finalized.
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
import com.zenrorio.smarthome.device.list.dto.ModelCategoryRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.entity.Device;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DeviceDao. Each abstract query method is implemented here as fixed SQL plus
 * hand-written cursor mapping, so a column rename in the SQL must be matched by the name lookups
 * in the method that reads it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl extends DeviceDao {
  // The single handle used for every transaction, query and prepared statement in this class; the
  // insert adapter and delete statement are tied to it at construction, so an instance must not be
  // shared across databases.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE for Device and its binding rules, so the SQL is compiled once and
  // reused; addDevice is the only method that writes through it.
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  // Pooled delete statement shared by all calls to deleteDeviceById; each acquire must be paired
  // with a release, which that method does in its finally block, even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceById;

  // Only defines the SQL and the binding of the two write statements; nothing is read from or
  // written to the database until one of the methods below runs.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique or primary key
        // removes the old row first, so addDevice works as an upsert. The order of the seven
        // columns here fixes the 1-based indexes that bind uses below.
        return "INSERT OR REPLACE INTO `Device` (`id`,`devId`,`commonPeripheralId`,`undev`,`dvtpNum`,`categoryId`,`dvsnNum`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.devId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.devId);
        }
        if (value.commonPeripheralId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.commonPeripheralId);
        }
        // undev is written here as a number, while the list readers below read the same column
        // back with getString, so a stored 1 comes back as the text "1". getDeviceForTransfer
        // reads it as an Integer instead.
        if (value.undev == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.undev);
        }
        if (value.dvtpNum == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.dvtpNum);
        }
        if (value.categoryId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.categoryId);
        }
        if (value.dvsnNum == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.dvsnNum);
        }
      }
    };
    // Pooled single-row delete. Its one placeholder is bound by deleteDeviceById on each acquire,
    // so the statement never keeps an argument from one call to the next.
    this.__preparedStmtOfDeleteDeviceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Device WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Long addDevice(final Device device) {
    // Throws if a suspending transaction is running on this thread, because this method blocks and
    // opens a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row just written. Under REPLACE, that is the id of the new row,
      // not the id of any row it removed.
      final Long _result = __insertionAdapterOfDevice.insertAndReturnId(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. It has to be released in the finally below whatever happens,
    // so that later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens, because the statement is already compiled and
    // only needs its one argument set.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // When no row has this id, the table is left as it was and nothing is thrown; the count of
      // deleted rows is discarded, so callers cannot tell the two cases apart.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise the delete is rolled back. The
      // statement is released afterwards in either case.
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceById.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ModelFullDeviceRoom>> getUnknownDevicesList(final String receiverId) {
    // Device has no receiverId among its inserted columns, so receiverId here filters on
    // CommonPeripheral. Category is not joined, so only Device.categoryId reaches the category
    // object and categoryName stays unset.
    final String _sql = "SELECT Device.*, CommonPeripheral.* FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND undev = 1";
    // Borrows a pooled query with one argument. It is not released when this method returns,
    // because the Maybe below reruns the same bound statement each time it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null receiverId binds NULL, and receiverId = NULL is never true in SQL, so the result is
    // an empty list and not an error.
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    // Nothing touches the database until subscription. The callable returns a list even when no
    // rows match, so this Maybe always succeeds with a value, which may be an empty list.
    return Maybe.fromCallable(new Callable<List<ModelFullDeviceRoom>>() {
      @Override
      public List<ModelFullDeviceRoom> call() throws Exception {
        // The true flag asks the library to make the cursor fit for a second walk. In this class
        // it is true exactly where rows are walked twice, and false in getDeviceForTransfer and in
        // the attribute loader, which read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up by name once per run and then used for every row; a
          // name missing from the result makes the lookup throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          // Maps each distinct commonId to a list that starts empty. The relation loader fills
          // these lists in place, and every row for the same peripheral later gets that same list
          // instance.
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          // First pass, collecting keys only. For example, rows with commonId 5, 5 and 8 leave two
          // keys, {5, 8}, so each peripheral's clusters are fetched once.
          while(_cursor.moveToNext()) {
            // A row without a commonId has nothing to look up, so it adds no key.
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            // Adds a key only on its first appearance, so a list that is already in the map is
            // never replaced by a new one.
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          // Position -1 puts the cursor before the first row, so the next loop's moveToNext starts
          // at row 0; without it the second pass would find no rows.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with the ZClusterPeripheral rows whose commonPeripheralId
          // equals its key, each with its attribute list already attached. It must finish before
          // the second pass, which only reads the map.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          // Sized from the row count, since every row becomes exactly one item.
          final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelFullDeviceRoom _item;
            final ModelCategoryRoom _tmpModelCategoryRoom;
            // A category object is made only when Device.categoryId is set; otherwise
            // modelCategoryRoom stays null. The inner null test repeats the outer one, so the else
            // branch below it never runs.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId))) {
              _tmpModelCategoryRoom = new ModelCategoryRoom();
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
            }  else  {
              _tmpModelCategoryRoom = null;
            }
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              // The id is stored as an Integer even though it is used as a long key in the map, so
              // values beyond int range would not round-trip into commonId.
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            // The INNER JOIN matches on commonId equality, and NULL never equals anything, so
            // every row here has a non-null commonId. This all-null branch is therefore not
            // reached, and a peripheral object is always built.
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              // Looks up the list the loader filled for this peripheral. Rows with the same
              // commonId share one list object, so changing one device's zClusterPeripherals
              // changes the others' too.
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              // The fallback covers a key absent from the map. A peripheral that has no cluster
              // rows still finds its empty list in the map, so it also ends up with an empty list
              // and never null.
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              // getString on this column returns the stored number as text, so for the undev = 1
              // filter above this is "1".
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnNum;
            if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
              _tmpDvsnNum = null;
            } else {
              _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
            }
            // Only the selected Device fields are copied; description is left at its default
            // because DeviceType is not joined in this query.
            _item = new ModelFullDeviceRoom();
            _item.id = _tmpId;
            _item.devId = _tmpDevId;
            _item.undev = _tmpUndev;
            _item.dvtpNum = _tmpDvtpNum;
            _item.dvsnNum = _tmpDvsnNum;
            _item.modelCategoryRoom = _tmpModelCategoryRoom;
            _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled statement back when the callable is garbage-collected, not when a query
      // ends. Until then, every new subscription to the Maybe reuses the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ModelFullDeviceRoom> checkUnknownDevice(final String receiverId, final Integer deviceId) {
    // Same join and filters as getUnknownDevicesList plus devId. There is no ORDER BY, so if more
    // than one row matches, which one moveToFirst returns depends on SQLite's order.
    final String _sql = "SELECT Device.*, CommonPeripheral.* FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId WHERE receiverId = ? AND undev = 1 AND devId = ?";
    // Two arguments: receiverId at index 1 and deviceId at index 2, in the order the placeholders
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    // A null deviceId binds NULL, and devId = NULL never matches, so the Maybe completes empty.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deviceId);
    }
    return Maybe.fromCallable(new Callable<ModelFullDeviceRoom>() {
      @Override
      public ModelFullDeviceRoom call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          _cursor.moveToPosition(-1);
          // Cluster rows are loaded for every matching row, even though only the first row becomes
          // the result.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          final ModelFullDeviceRoom _result;
          // Reads only the first row. moveToFirst also resets the position left by the key pass,
          // so no moveToPosition call is needed on this path.
          if(_cursor.moveToFirst()) {
            final ModelCategoryRoom _tmpModelCategoryRoom;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId))) {
              _tmpModelCategoryRoom = new ModelCategoryRoom();
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
            }  else  {
              _tmpModelCategoryRoom = null;
            }
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnNum;
            if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
              _tmpDvsnNum = null;
            } else {
              _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
            }
            _result = new ModelFullDeviceRoom();
            _result.id = _tmpId;
            _result.devId = _tmpDevId;
            _result.undev = _tmpUndev;
            _result.dvtpNum = _tmpDvtpNum;
            _result.dvsnNum = _tmpDvsnNum;
            _result.modelCategoryRoom = _tmpModelCategoryRoom;
            _result.commonPeripheral = _tmpModelCommonPeripheralRoom;
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete without emitting
            // a value, which is how an absent device is reported.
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
  public Maybe<List<ModelFullDeviceRoom>> getUnknownDevices(final String receiverId) {
    // A comma join with WHERE conditions behaves as an inner join. A device whose dvtpNum has no
    // DeviceType row, or whose peripheral is missing, drops out of the result, and == is SQLite's
    // equality operator.
    final String _sql = "SELECT Device.id, CommonPeripheral.commonId, CommonPeripheral.name, Device.undev, Device.dvtpNum, DeviceType.description, CommonPeripheral.receiverId, CommonPeripheral.xCoordinate, CommonPeripheral.yCoordinate, CommonPeripheral.zCoordinate FROM Device, CommonPeripheral, DeviceType WHERE Device.commonPeripheralId == CommonPeripheral.commonId AND Device.dvtpNum = DeviceType.id AND CommonPeripheral.receiverId = ? AND undev = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    return Maybe.fromCallable(new Callable<List<ModelFullDeviceRoom>>() {
      @Override
      public List<ModelFullDeviceRoom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Only Device.id is selected under the name id, so this lookup is unambiguous here,
          // unlike the Device.* queries below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          // description comes from DeviceType; this is the only method in the class that fills
          // ModelFullDeviceRoom.description.
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelFullDeviceRoom _item;
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            // The null test covers the six peripheral columns this query selects; parentGroupId is
            // not selected, so the peripheral object leaves it unset.
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // devId, dvsnNum and modelCategoryRoom are not filled here, so callers of this method
            // get them at their default values.
            _item = new ModelFullDeviceRoom();
            _item.id = _tmpId;
            _item.undev = _tmpUndev;
            _item.dvtpNum = _tmpDvtpNum;
            _item.description = _tmpDescription;
            _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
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
  public List<ModelFullDeviceRoom> getDevicesListToDelete(final String receiverId,
      final Integer currentGroupId, final List<Integer> listOfCommonID) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built at run time because the length of the NOT IN list depends on the caller.
    // Category is joined, so devices without a matching Category row are left out.
    _stringBuilder.append("SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND CommonPeripheral.parentGroupId = ");
    _stringBuilder.append("?");
    // undev = 0 limits this method to devices whose undev flag is 0, the opposite of the lookups
    // above.
    _stringBuilder.append(" AND undev = 0 AND commonId NOT IN (");
    // listOfCommonID must not be null, because size() is called on it before anything else. An
    // empty list gives NOT IN (), which SQLite accepts and which excludes nothing.
    final int _inputSize = listOfCommonID.size();
    // Appends one "?" per element, separated by commas. For the list [4, 9] this produces "NOT IN
    // (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per id. For [4, 9] the count is 4: receiverId at 1,
    // currentGroupId at 2, 4 at 3 and 9 at 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    // A null group binds NULL, and parentGroupId = NULL never matches, so the result is an empty
    // list.
    if (currentGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, currentGroupId);
    }
    // The list elements start at index 3, right after the two fixed arguments, and are bound in
    // iteration order.
    int _argIndex_1 = 3;
    for (Integer _item : listOfCommonID) {
      // A null element binds NULL into the NOT IN list. In SQL, x NOT IN (..., NULL) is never
      // true, so a single null makes the query return no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindLong(_argIndex_1, _item);
      }
      _argIndex_1 ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread. The statement is local to this call and is released in the
    // finally, unlike in the Maybe variants.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
      final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
      // Device.* and the Category.id alias both produce a column named categoryId. The lookups
      // here and below use the same name, so they resolve to the same index.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      // Category.name is renamed to categoryName so that it does not collide with the peripheral's
      // name column that CommonPeripheral.* brings in.
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        if (_longSparseArray.get(_tmpKey) == null) {
          _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
      final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelFullDeviceRoom _item_1;
        final ModelCategoryRoom _tmpModelCategoryRoom;
        // A category object is built unless every category column is null. Because the join
        // requires Device.categoryId = Category.id, rows here always carry a category id.
        if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
          _tmpModelCategoryRoom = new ModelCategoryRoom();
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          // Sets categoryId again from the same index; the join makes the two values equal anyway,
          // so the second assignment does not change the result.
          if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpModelCategoryRoom.categoryName = null;
          } else {
            _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
        }  else  {
          _tmpModelCategoryRoom = null;
        }
        final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
        final Integer _tmpCommonId;
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpCommonId = null;
        } else {
          _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        final Integer _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        final Integer _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        final Integer _tmpZCoordinate;
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _tmpZCoordinate = null;
        } else {
          _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpModelCommonPeripheralRoom = null;
        } else {
          ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
          }
          if (_tmpZClusterPeripheralsCollection == null) {
            _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
          }
          _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
          _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
          _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
          _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
          _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
          _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
          _tmpModelCommonPeripheralRoom.name = _tmpName;
          _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
          _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
        }
        final String _tmpUndev;
        if (_cursor.isNull(_cursorIndexOfUndev)) {
          _tmpUndev = null;
        } else {
          _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
        }
        final Integer _tmpDvtpNum;
        if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
          _tmpDvtpNum = null;
        } else {
          _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
        }
        final Integer _tmpDvsnNum;
        if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
          _tmpDvsnNum = null;
        } else {
          _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
        }
        _item_1 = new ModelFullDeviceRoom();
        _item_1.id = _tmpId;
        _item_1.devId = _tmpDevId;
        _item_1.undev = _tmpUndev;
        _item_1.dvtpNum = _tmpDvtpNum;
        _item_1.dvsnNum = _tmpDvsnNum;
        _item_1.modelCategoryRoom = _tmpModelCategoryRoom;
        _item_1.commonPeripheral = _tmpModelCommonPeripheralRoom;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen on the
      // normal and the exception path alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<ModelFullDeviceRoom>> getDevicesListForGroup(final String receiverId,
      final Integer currentGroupId) {
    // Same joins as getDevicesListToDelete without the NOT IN clause, so every device with undev =
    // 0 in the group is returned, provided it has a category row.
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND CommonPeripheral.parentGroupId = ? AND undev = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (currentGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null currentGroupId binds NULL, and parentGroupId = NULL never matches, so the Maybe
      // succeeds with an empty list.
      _statement.bindLong(_argIndex, currentGroupId);
    }
    return Maybe.fromCallable(new Callable<List<ModelFullDeviceRoom>>() {
      @Override
      public List<ModelFullDeviceRoom> call() throws Exception {
        // The query runs only inside call, so any error in it reaches the subscriber as an error
        // signal rather than being thrown from this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          _cursor.moveToPosition(-1);
          // Loads clusters for the collected peripheral keys. If there are more than the bind
          // limit, the loader splits them into several queries on its own.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelFullDeviceRoom _item;
            final ModelCategoryRoom _tmpModelCategoryRoom;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
              _tmpModelCategoryRoom = new ModelCategoryRoom();
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpModelCategoryRoom.categoryName = null;
              } else {
                _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
            }  else  {
              _tmpModelCategoryRoom = null;
            }
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnNum;
            if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
              _tmpDvsnNum = null;
            } else {
              _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
            }
            _item = new ModelFullDeviceRoom();
            _item.id = _tmpId;
            _item.devId = _tmpDevId;
            _item.undev = _tmpUndev;
            _item.dvtpNum = _tmpDvtpNum;
            _item.dvsnNum = _tmpDvsnNum;
            _item.modelCategoryRoom = _tmpModelCategoryRoom;
            _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound and checked out for as long as this Maybe object is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ModelFullDeviceRoom> getDevicesListForRoomSync(final String receiverId) {
    // Shares its SQL with getDevicesListForRoomFlowable and getDevicesListForRoomMaybe; only the
    // way the result is delivered differs.
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND undev = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    // This check is made just before the query, so it covers the read even though no transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
      final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
      // The key pass is needed here too: the cluster loader only fills lists for keys that are
      // already in the map.
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        if (_longSparseArray.get(_tmpKey) == null) {
          _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
      final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelFullDeviceRoom _item;
        final ModelCategoryRoom _tmpModelCategoryRoom;
        if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
          _tmpModelCategoryRoom = new ModelCategoryRoom();
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpModelCategoryRoom.categoryName = null;
          } else {
            _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
        }  else  {
          _tmpModelCategoryRoom = null;
        }
        final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
        final Integer _tmpCommonId;
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpCommonId = null;
        } else {
          _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        final Integer _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        final Integer _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        final Integer _tmpZCoordinate;
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _tmpZCoordinate = null;
        } else {
          _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpModelCommonPeripheralRoom = null;
        } else {
          ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
          }
          if (_tmpZClusterPeripheralsCollection == null) {
            _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
          }
          _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
          _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
          _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
          _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
          _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
          _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
          _tmpModelCommonPeripheralRoom.name = _tmpName;
          _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
          _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
        }
        final String _tmpUndev;
        if (_cursor.isNull(_cursorIndexOfUndev)) {
          _tmpUndev = null;
        } else {
          _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
        }
        final Integer _tmpDvtpNum;
        if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
          _tmpDvtpNum = null;
        } else {
          _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
        }
        final Integer _tmpDvsnNum;
        if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
          _tmpDvsnNum = null;
        } else {
          _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
        }
        _item = new ModelFullDeviceRoom();
        _item.id = _tmpId;
        _item.devId = _tmpDevId;
        _item.undev = _tmpUndev;
        _item.dvtpNum = _tmpDvtpNum;
        _item.dvsnNum = _tmpDvsnNum;
        _item.modelCategoryRoom = _tmpModelCategoryRoom;
        _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are released here because this statement is used for one query only.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModelFullDeviceRoom> getDevicesListByCategorySync(final String receiverId,
      final Integer categoryId) {
    // The filter is on Category.id, which the join makes equal to Device.categoryId, so a category
    // id that does not exist yields an empty list.
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND undev = 0 AND Category.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null categoryId binds NULL, which never equals an id, so the list comes back empty.
      _statement.bindLong(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
      final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        if (_longSparseArray.get(_tmpKey) == null) {
          _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
        }
      }
      _cursor.moveToPosition(-1);
      // The cluster loader is called even when the key map is empty; it returns at once in that
      // case.
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
      final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelFullDeviceRoom _item;
        final ModelCategoryRoom _tmpModelCategoryRoom;
        if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
          _tmpModelCategoryRoom = new ModelCategoryRoom();
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpModelCategoryRoom.categoryName = null;
          } else {
            _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
        }  else  {
          _tmpModelCategoryRoom = null;
        }
        final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
        final Integer _tmpCommonId;
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpCommonId = null;
        } else {
          _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        final Integer _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        final Integer _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        final Integer _tmpZCoordinate;
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _tmpZCoordinate = null;
        } else {
          _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpModelCommonPeripheralRoom = null;
        } else {
          ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
          }
          if (_tmpZClusterPeripheralsCollection == null) {
            _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
          }
          _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
          _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
          _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
          _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
          _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
          _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
          _tmpModelCommonPeripheralRoom.name = _tmpName;
          _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
          _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
        }
        final String _tmpUndev;
        if (_cursor.isNull(_cursorIndexOfUndev)) {
          _tmpUndev = null;
        } else {
          _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
        }
        final Integer _tmpDvtpNum;
        if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
          _tmpDvtpNum = null;
        } else {
          _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
        }
        final Integer _tmpDvsnNum;
        if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
          _tmpDvsnNum = null;
        } else {
          _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
        }
        _item = new ModelFullDeviceRoom();
        _item.id = _tmpId;
        _item.devId = _tmpDevId;
        _item.undev = _tmpUndev;
        _item.dvtpNum = _tmpDvtpNum;
        _item.dvsnNum = _tmpDvsnNum;
        _item.modelCategoryRoom = _tmpModelCategoryRoom;
        _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModelFullDeviceRoom> getDevicesListByRoomSync(final String receiverId,
      final Integer roomId) {
    // Groups and Room are joined only to filter; their columns are not mapped. receiverId is
    // checked on both Room and CommonPeripheral, so a device is returned only when both belong to
    // the receiver.
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id INNER JOIN Groups ON CommonPeripheral.parentGroupId = Groups.groupId INNER JOIN Room ON Groups.roomId = Room.id WHERE Room.receiverId = ? AND Room.id = ? AND CommonPeripheral.receiverId = ? AND Groups.groupType = 0";
    // Three placeholders: Room.receiverId, Room.id and CommonPeripheral.receiverId, bound in that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roomId);
    }
    // The third placeholder repeats the receiverId bound at index 1, because SQL positional
    // arguments cannot be reused.
    _argIndex = 3;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Columns are still looked up by name even though Groups and Room are joined, because only
      // Device.*, CommonPeripheral.* and the two Category aliases are selected.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
      final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        if (_longSparseArray.get(_tmpKey) == null) {
          _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
      final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelFullDeviceRoom _item;
        final ModelCategoryRoom _tmpModelCategoryRoom;
        if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
          _tmpModelCategoryRoom = new ModelCategoryRoom();
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpModelCategoryRoom.categoryName = null;
          } else {
            _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
        }  else  {
          _tmpModelCategoryRoom = null;
        }
        final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
        final Integer _tmpCommonId;
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpCommonId = null;
        } else {
          _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        final Integer _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        final Integer _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        final Integer _tmpZCoordinate;
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _tmpZCoordinate = null;
        } else {
          _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpModelCommonPeripheralRoom = null;
        } else {
          ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
          }
          if (_tmpZClusterPeripheralsCollection == null) {
            _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
          }
          _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
          _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
          _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
          _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
          _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
          _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
          _tmpModelCommonPeripheralRoom.name = _tmpName;
          _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
          _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
        }
        final String _tmpUndev;
        if (_cursor.isNull(_cursorIndexOfUndev)) {
          _tmpUndev = null;
        } else {
          _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
        }
        final Integer _tmpDvtpNum;
        if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
          _tmpDvtpNum = null;
        } else {
          _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
        }
        final Integer _tmpDvsnNum;
        if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
          _tmpDvsnNum = null;
        } else {
          _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
        }
        _item = new ModelFullDeviceRoom();
        _item.id = _tmpId;
        _item.devId = _tmpDevId;
        _item.undev = _tmpUndev;
        _item.dvtpNum = _tmpDvtpNum;
        _item.dvsnNum = _tmpDvsnNum;
        _item.modelCategoryRoom = _tmpModelCategoryRoom;
        _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ModelFullDeviceRoom>> getDevicesListForRoomFlowable(
      final String receiverId) {
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND undev = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    // The table list includes AttributesPeripheral and ZClusterPeripheral because the nested
    // loaders read them; leaving either out would stop changes to clusters or attributes from
    // emitting a new list. The false flag means the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"AttributesPeripheral","ZClusterPeripheral","Device","CommonPeripheral","Category"}, new Callable<List<ModelFullDeviceRoom>>() {
      @Override
      public List<ModelFullDeviceRoom> call() throws Exception {
        // Runs once per emission. The same bound statement is reused each time, so the receiverId
        // cannot change for the lifetime of this Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelFullDeviceRoom _item;
            final ModelCategoryRoom _tmpModelCategoryRoom;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
              _tmpModelCategoryRoom = new ModelCategoryRoom();
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpModelCategoryRoom.categoryName = null;
              } else {
                _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
            }  else  {
              _tmpModelCategoryRoom = null;
            }
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnNum;
            if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
              _tmpDvsnNum = null;
            } else {
              _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
            }
            _item = new ModelFullDeviceRoom();
            _item.id = _tmpId;
            _item.devId = _tmpDevId;
            _item.undev = _tmpUndev;
            _item.dvtpNum = _tmpDvtpNum;
            _item.dvsnNum = _tmpDvsnNum;
            _item.modelCategoryRoom = _tmpModelCategoryRoom;
            _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, which keeps the statement bound while the
      // Flowable can still re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ModelFullDeviceRoom>> getDevicesListForRoomMaybe(final String receiverId) {
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND undev = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    return Maybe.fromCallable(new Callable<List<ModelFullDeviceRoom>>() {
      @Override
      public List<ModelFullDeviceRoom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          _cursor.moveToPosition(-1);
          // Every distinct peripheral key in the result has its cluster list filled before any
          // item is built.
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          final List<ModelFullDeviceRoom> _result = new ArrayList<ModelFullDeviceRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelFullDeviceRoom _item;
            final ModelCategoryRoom _tmpModelCategoryRoom;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
              _tmpModelCategoryRoom = new ModelCategoryRoom();
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpModelCategoryRoom.categoryName = null;
              } else {
                _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
            }  else  {
              _tmpModelCategoryRoom = null;
            }
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnNum;
            if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
              _tmpDvsnNum = null;
            } else {
              _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
            }
            _item = new ModelFullDeviceRoom();
            _item.id = _tmpId;
            _item.devId = _tmpDevId;
            _item.undev = _tmpUndev;
            _item.dvtpNum = _tmpDvtpNum;
            _item.dvsnNum = _tmpDvsnNum;
            _item.modelCategoryRoom = _tmpModelCategoryRoom;
            _item.commonPeripheral = _tmpModelCommonPeripheralRoom;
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
  public Maybe<ModelFullDeviceRoom> getDeviceById(final String receiverId, final Integer devId) {
    // The inner join on Category means a device whose categoryId has no Category row is not found,
    // even though it exists in Device.
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND Device.devId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null devId binds NULL and matches nothing, so the Maybe completes empty.
      _statement.bindLong(_argIndex, devId);
    }
    return Maybe.fromCallable(new Callable<ModelFullDeviceRoom>() {
      @Override
      public ModelFullDeviceRoom call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
          final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
          final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
          final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
          while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              continue;
            }
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
            if (_longSparseArray.get(_tmpKey) == null) {
              _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
          final ModelFullDeviceRoom _result;
          // Only the first row becomes the result; the rest, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final ModelCategoryRoom _tmpModelCategoryRoom;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
              _tmpModelCategoryRoom = new ModelCategoryRoom();
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
                _tmpModelCategoryRoom.categoryId = null;
              } else {
                _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
              }
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpModelCategoryRoom.categoryName = null;
              } else {
                _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
            }  else  {
              _tmpModelCategoryRoom = null;
            }
            final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
            final Integer _tmpCommonId;
            if (_cursor.isNull(_cursorIndexOfCommonId)) {
              _tmpCommonId = null;
            } else {
              _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
            }
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            final Integer _tmpXCoordinate;
            if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
              _tmpXCoordinate = null;
            } else {
              _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
            }
            final Integer _tmpYCoordinate;
            if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
              _tmpYCoordinate = null;
            } else {
              _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
            }
            final Integer _tmpZCoordinate;
            if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
              _tmpZCoordinate = null;
            } else {
              _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpParentGroupId;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpParentGroupId = null;
            } else {
              _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
            }
            if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmpModelCommonPeripheralRoom = null;
            } else {
              ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfCommonId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
                _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
              }
              if (_tmpZClusterPeripheralsCollection == null) {
                _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
              }
              _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
              _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
              _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
              _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
              _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
              _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
              _tmpModelCommonPeripheralRoom.name = _tmpName;
              _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
              _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
            }
            final String _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
            }
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            final Integer _tmpDvsnNum;
            if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
              _tmpDvsnNum = null;
            } else {
              _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
            }
            _result = new ModelFullDeviceRoom();
            _result.id = _tmpId;
            _result.devId = _tmpDevId;
            _result.undev = _tmpUndev;
            _result.dvtpNum = _tmpDvtpNum;
            _result.dvsnNum = _tmpDvsnNum;
            _result.modelCategoryRoom = _tmpModelCategoryRoom;
            _result.commonPeripheral = _tmpModelCommonPeripheralRoom;
          } else {
            // Null here makes the Maybe complete without a value.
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
  public ModelFullDeviceRoom getDeviceByIdSync(final String receiverId, final Integer devId) {
    final String _sql = "SELECT Device.*, CommonPeripheral.*, Category.id AS 'categoryId', Category.name AS 'categoryName' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND Device.devId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, devId);
    }
    // Must not run while a suspending transaction is open on this thread, since it blocks.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
      final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDvsnNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnNum");
      final int _cursorIndexOfCommonId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoordinate");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoordinate");
      final int _cursorIndexOfZCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "zCoordinate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>();
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCommonId);
        if (_longSparseArray.get(_tmpKey) == null) {
          _longSparseArray.put(_tmpKey, new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_longSparseArray);
      final ModelFullDeviceRoom _result;
      if(_cursor.moveToFirst()) {
        final ModelCategoryRoom _tmpModelCategoryRoom;
        if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName))) {
          _tmpModelCategoryRoom = new ModelCategoryRoom();
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryId_1)) {
            _tmpModelCategoryRoom.categoryId = null;
          } else {
            _tmpModelCategoryRoom.categoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpModelCategoryRoom.categoryName = null;
          } else {
            _tmpModelCategoryRoom.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
        }  else  {
          _tmpModelCategoryRoom = null;
        }
        final ModelCommonPeripheralRoom _tmpModelCommonPeripheralRoom;
        final Integer _tmpCommonId;
        if (_cursor.isNull(_cursorIndexOfCommonId)) {
          _tmpCommonId = null;
        } else {
          _tmpCommonId = _cursor.getInt(_cursorIndexOfCommonId);
        }
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        final Integer _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getInt(_cursorIndexOfXCoordinate);
        }
        final Integer _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getInt(_cursorIndexOfYCoordinate);
        }
        final Integer _tmpZCoordinate;
        if (_cursor.isNull(_cursorIndexOfZCoordinate)) {
          _tmpZCoordinate = null;
        } else {
          _tmpZCoordinate = _cursor.getInt(_cursorIndexOfZCoordinate);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpParentGroupId;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpParentGroupId = null;
        } else {
          _tmpParentGroupId = _cursor.getInt(_cursorIndexOfParentGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfCommonId) && _cursor.isNull(_cursorIndexOfReceiverId) && _cursor.isNull(_cursorIndexOfXCoordinate) && _cursor.isNull(_cursorIndexOfYCoordinate) && _cursor.isNull(_cursorIndexOfZCoordinate) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmpModelCommonPeripheralRoom = null;
        } else {
          ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpZClusterPeripheralsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfCommonId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommonId);
            _tmpZClusterPeripheralsCollection = _longSparseArray.get(_tmpKey_1);
          }
          if (_tmpZClusterPeripheralsCollection == null) {
            _tmpZClusterPeripheralsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>();
          }
          _tmpModelCommonPeripheralRoom = new ModelCommonPeripheralRoom();
          _tmpModelCommonPeripheralRoom.commonId = _tmpCommonId;
          _tmpModelCommonPeripheralRoom.receiverId = _tmpReceiverId;
          _tmpModelCommonPeripheralRoom.xCoordinate = _tmpXCoordinate;
          _tmpModelCommonPeripheralRoom.yCoordinate = _tmpYCoordinate;
          _tmpModelCommonPeripheralRoom.zCoordinate = _tmpZCoordinate;
          _tmpModelCommonPeripheralRoom.name = _tmpName;
          _tmpModelCommonPeripheralRoom.parentGroupId = _tmpParentGroupId;
          _tmpModelCommonPeripheralRoom.zClusterPeripherals = _tmpZClusterPeripheralsCollection;
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getLong(_cursorIndexOfDevId);
        }
        final String _tmpUndev;
        if (_cursor.isNull(_cursorIndexOfUndev)) {
          _tmpUndev = null;
        } else {
          _tmpUndev = _cursor.getString(_cursorIndexOfUndev);
        }
        final Integer _tmpDvtpNum;
        if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
          _tmpDvtpNum = null;
        } else {
          _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
        }
        final Integer _tmpDvsnNum;
        if (_cursor.isNull(_cursorIndexOfDvsnNum)) {
          _tmpDvsnNum = null;
        } else {
          _tmpDvsnNum = _cursor.getInt(_cursorIndexOfDvsnNum);
        }
        _result = new ModelFullDeviceRoom();
        _result.id = _tmpId;
        _result.devId = _tmpDevId;
        _result.undev = _tmpUndev;
        _result.dvtpNum = _tmpDvtpNum;
        _result.dvsnNum = _tmpDvsnNum;
        _result.modelCategoryRoom = _tmpModelCategoryRoom;
        _result.commonPeripheral = _tmpModelCommonPeripheralRoom;
      } else {
        // Unlike the Maybe variant, the caller receives null itself and has to check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<com.zenrorio.smarthome.device.list.dto.transfer.Device> getDeviceForTransfer(
      final String receiverId, final Integer devId) {
    // Each column is renamed to the property name that the transfer object's setters take.
    // Category is joined only as a filter: its columns are not selected, but a missing Category
    // row still hides the device.
    final String _sql = "SELECT Device.devId AS 'devId', Device.undev AS 'undev', CommonPeripheral.name AS 'devName', CommonPeripheral.parentGroupId AS 'groupGroupId',CommonPeripheral.xCoordinate AS 'devX', CommonPeripheral.yCoordinate AS 'devY', CommonPeripheral.zCoordinate AS 'devZ', Device.dvtpNum AS 'dvtpNum',Device.dvsnNum AS 'dvsnDvsnId', Device.categoryId AS 'ctgrCtgrId' FROM Device INNER JOIN CommonPeripheral ON Device.commonPeripheralId = CommonPeripheral.commonId INNER JOIN Category ON Device.categoryId = Category.id WHERE receiverId = ? AND Device.devId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, devId);
    }
    return Maybe.fromCallable(new Callable<com.zenrorio.smarthome.device.list.dto.transfer.Device>() {
      @Override
      public com.zenrorio.smarthome.device.list.dto.transfer.Device call() throws Exception {
        // The false flag fits the single read done here, since the cursor is not walked twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfUndev = CursorUtil.getColumnIndexOrThrow(_cursor, "undev");
          final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
          final int _cursorIndexOfGroupGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupGroupId");
          final int _cursorIndexOfDevX = CursorUtil.getColumnIndexOrThrow(_cursor, "devX");
          final int _cursorIndexOfDevY = CursorUtil.getColumnIndexOrThrow(_cursor, "devY");
          final int _cursorIndexOfDevZ = CursorUtil.getColumnIndexOrThrow(_cursor, "devZ");
          final int _cursorIndexOfDvtpNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dvtpNum");
          final int _cursorIndexOfDvsnDvsnId = CursorUtil.getColumnIndexOrThrow(_cursor, "dvsnDvsnId");
          final int _cursorIndexOfCtgrCtgrId = CursorUtil.getColumnIndexOrThrow(_cursor, "ctgrCtgrId");
          final com.zenrorio.smarthome.device.list.dto.transfer.Device _result;
          // Uses only the first row. Without a match the callable returns null and the Maybe
          // completes empty.
          if(_cursor.moveToFirst()) {
            _result = new com.zenrorio.smarthome.device.list.dto.transfer.Device();
            final Integer _tmpDevId;
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _tmpDevId = null;
            } else {
              // devId is read as an Integer here, while the other readers use a Long, so callers
              // get different types for the same column.
              _tmpDevId = _cursor.getInt(_cursorIndexOfDevId);
            }
            _result.setDevId(_tmpDevId);
            final Integer _tmpUndev;
            if (_cursor.isNull(_cursorIndexOfUndev)) {
              _tmpUndev = null;
            } else {
              // undev is read as an Integer here, whereas the other readers return the same column
              // as a String.
              _tmpUndev = _cursor.getInt(_cursorIndexOfUndev);
            }
            _result.setUndev(_tmpUndev);
            final String _tmpDevName;
            if (_cursor.isNull(_cursorIndexOfDevName)) {
              _tmpDevName = null;
            } else {
              _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
            }
            _result.setDevName(_tmpDevName);
            final Integer _tmpGroupGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupGroupId)) {
              _tmpGroupGroupId = null;
            } else {
              _tmpGroupGroupId = _cursor.getInt(_cursorIndexOfGroupGroupId);
            }
            _result.setGroupGroupId(_tmpGroupGroupId);
            final Integer _tmpDevX;
            if (_cursor.isNull(_cursorIndexOfDevX)) {
              _tmpDevX = null;
            } else {
              _tmpDevX = _cursor.getInt(_cursorIndexOfDevX);
            }
            _result.setDevX(_tmpDevX);
            final Integer _tmpDevY;
            if (_cursor.isNull(_cursorIndexOfDevY)) {
              _tmpDevY = null;
            } else {
              _tmpDevY = _cursor.getInt(_cursorIndexOfDevY);
            }
            _result.setDevY(_tmpDevY);
            final Integer _tmpDevZ;
            if (_cursor.isNull(_cursorIndexOfDevZ)) {
              _tmpDevZ = null;
            } else {
              _tmpDevZ = _cursor.getInt(_cursorIndexOfDevZ);
            }
            _result.setDevZ(_tmpDevZ);
            final Integer _tmpDvtpNum;
            if (_cursor.isNull(_cursorIndexOfDvtpNum)) {
              _tmpDvtpNum = null;
            } else {
              _tmpDvtpNum = _cursor.getInt(_cursorIndexOfDvtpNum);
            }
            _result.setDvtpNum(_tmpDvtpNum);
            final Integer _tmpDvsnDvsnId;
            if (_cursor.isNull(_cursorIndexOfDvsnDvsnId)) {
              _tmpDvsnDvsnId = null;
            } else {
              _tmpDvsnDvsnId = _cursor.getInt(_cursorIndexOfDvsnDvsnId);
            }
            _result.setDvsnDvsnId(_tmpDvsnDvsnId);
            final Integer _tmpCtgrCtgrId;
            if (_cursor.isNull(_cursorIndexOfCtgrCtgrId)) {
              _tmpCtgrCtgrId = null;
            } else {
              _tmpCtgrCtgrId = _cursor.getInt(_cursorIndexOfCtgrCtgrId);
            }
            _result.setCtgrCtgrId(_tmpCtgrCtgrId);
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

  // Reports that this DAO needs no type converters: every column it maps is read as a boxed number
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the AttributesPeripheral rows whose zClusterId equals its key.
  // The lists are changed in place and nothing is returned.
  private void __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(
      final LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _map) {
    // With no keys there is nothing to query, and an empty IN () list would match no rows in any
    // case.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
      // Splits a map that exceeds the library's bind limit (999) into chunks of at most that size.
      // For example, 2100 keys become queries of 999, 999 and 102 keys.
      LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _tmpInnerMap = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the caller's map, so filling a chunk fills the
        // caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and replaced by a new, empty one; the recursive call
        // never splits again because its size is at most the limit.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_tmpInnerMap);
      }
      // Stops here so that the single large query below is not also run with more keys than can be
      // bound.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `attrId`,`zClusterId`,`attrKey`,`strAttrValue`,`numAttrValue` FROM `AttributesPeripheral` WHERE `zClusterId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key. For example, keys {3, 7} give "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted, so the placeholders are bound in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Read once and closed in the finally, so the cursor needs no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zClusterId");
      // If the key column is absent, the lists are left as they were and the method returns
      // without error.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "attrId");
      final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
      final int _cursorIndexOfAttrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attrKey");
      final int _cursorIndexOfStrAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strAttrValue");
      final int _cursorIndexOfNumAttrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numAttrValue");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // An attribute row without a zClusterId cannot be matched to any list, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ModelAttributesZClusterRoom> _tmpRelation = _map.get(_tmpKey);
        // Adds only rows whose key was requested; the list keeps the cursor's row order.
        if (_tmpRelation != null) {
          final ModelAttributesZClusterRoom _item_1;
          final Integer _tmpAttrId;
          if (_cursor.isNull(_cursorIndexOfAttrId)) {
            _tmpAttrId = null;
          } else {
            _tmpAttrId = _cursor.getInt(_cursorIndexOfAttrId);
          }
          final Integer _tmpZClusterId;
          if (_cursor.isNull(_cursorIndexOfZClusterId)) {
            _tmpZClusterId = null;
          } else {
            _tmpZClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
          }
          final Integer _tmpAttrKey;
          if (_cursor.isNull(_cursorIndexOfAttrKey)) {
            _tmpAttrKey = null;
          } else {
            _tmpAttrKey = _cursor.getInt(_cursorIndexOfAttrKey);
          }
          final String _tmpStrAttrValue;
          if (_cursor.isNull(_cursorIndexOfStrAttrValue)) {
            _tmpStrAttrValue = null;
          } else {
            _tmpStrAttrValue = _cursor.getString(_cursorIndexOfStrAttrValue);
          }
          final Integer _tmpNumAttrValue;
          if (_cursor.isNull(_cursorIndexOfNumAttrValue)) {
            _tmpNumAttrValue = null;
          } else {
            _tmpNumAttrValue = _cursor.getInt(_cursorIndexOfNumAttrValue);
          }
          _item_1 = new ModelAttributesZClusterRoom();
          _item_1.attrId = _tmpAttrId;
          _item_1.zClusterId = _tmpZClusterId;
          _item_1.attrKey = _tmpAttrKey;
          _item_1.strAttrValue = _tmpStrAttrValue;
          _item_1.numAttrValue = _tmpNumAttrValue;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(
      final LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
      // Same chunking as the attribute loader. For example, 1000 peripheral keys become two
      // queries, of 999 and 1 key.
      LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>> _tmpInnerMap = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipZClusterPeripheralAscomZenrorioSmarthomeDeviceListDtoModelZClusterRoom(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // All three columns of ZClusterPeripheral are selected. commonPeripheralId is matched against
    // the map keys, which are the CommonPeripheral commonId values collected by the callers.
    _stringBuilder.append("SELECT `clusterId`,`commonPeripheralId`,`zClusterId` FROM `ZClusterPeripheral` WHERE `commonPeripheralId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // True because the rows are walked twice, once for the attribute keys and once to build the
    // items.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "commonPeripheralId");
      // If the key column is absent, no lists are filled, and the callers then see an empty
      // cluster list for every peripheral.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterId");
      final int _cursorIndexOfCommonPeripheralId = CursorUtil.getColumnIndexOrThrow(_cursor, "commonPeripheralId");
      final int _cursorIndexOfZClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "zClusterId");
      // Maps each clusterId to its list of attributes. The attribute loader matches these keys
      // against AttributesPeripheral.zClusterId, not against this table's own zClusterId column.
      final LongSparseArray<ArrayList<ModelAttributesZClusterRoom>> _longSparseArray = new LongSparseArray<ArrayList<ModelAttributesZClusterRoom>>();
      while(_cursor.moveToNext()) {
        // A cluster row without a clusterId cannot have attributes looked up for it, so it adds no
        // key.
        if (_cursor.isNull(_cursorIndexOfClusterId)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfClusterId);
        if (_longSparseArray.get(_tmpKey) == null) {
          _longSparseArray.put(_tmpKey, new ArrayList<ModelAttributesZClusterRoom>());
        }
      }
      // Rewinds before the build pass; otherwise moveToNext would find the cursor already past the
      // last row.
      _cursor.moveToPosition(-1);
      // Fills every attribute list before any cluster item is built, since the build pass only
      // reads this map.
      __fetchRelationshipAttributesPeripheralAscomZenrorioSmarthomeDeviceListDtoModelAttributesZClusterRoom(_longSparseArray);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1;
        // Rows without a commonPeripheralId do not belong to any requested peripheral and are
        // skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom> _tmpRelation = _map.get(_tmpKey_1);
        // Only rows for requested peripherals are added. With chunking, each call sees only its
        // own chunk's keys, which are also the only keys it queried.
        if (_tmpRelation != null) {
          final com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom _item_1;
          final Integer _tmpClusterId;
          if (_cursor.isNull(_cursorIndexOfClusterId)) {
            _tmpClusterId = null;
          } else {
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
          }
          final Integer _tmpCommonPeripheralId;
          if (_cursor.isNull(_cursorIndexOfCommonPeripheralId)) {
            _tmpCommonPeripheralId = null;
          } else {
            _tmpCommonPeripheralId = _cursor.getInt(_cursorIndexOfCommonPeripheralId);
          }
          final Integer _tmpZClusterId;
          if (_cursor.isNull(_cursorIndexOfZClusterId)) {
            _tmpZClusterId = null;
          } else {
            _tmpZClusterId = _cursor.getInt(_cursorIndexOfZClusterId);
          }
          // Cluster rows with the same clusterId share one attribute list object, and a cluster
          // without attributes gets an empty list, never null.
          ArrayList<ModelAttributesZClusterRoom> _tmpAttributesZClusterRoomsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfClusterId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfClusterId);
            _tmpAttributesZClusterRoomsCollection = _longSparseArray.get(_tmpKey_2);
          }
          if (_tmpAttributesZClusterRoomsCollection == null) {
            _tmpAttributesZClusterRoomsCollection = new ArrayList<com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom>();
          }
          _item_1 = new com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom();
          _item_1.clusterId = _tmpClusterId;
          _item_1.commonPeripheralId = _tmpCommonPeripheralId;
          _item_1.zClusterId = _tmpZClusterId;
          _item_1.attributesZClusterRooms = _tmpAttributesZClusterRoomsCollection;
          // Appends to the peripheral's list in cursor order, which the query leaves unordered.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor even if the attribute load or the mapping throws.
      _cursor.close();
    }
  }
}
