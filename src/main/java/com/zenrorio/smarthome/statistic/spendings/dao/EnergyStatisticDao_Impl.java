/*
 * Implements the energy statistic DAO on a RoomDatabase, binding each SQL argument by its
 * position. Writes run at once inside a transaction; they use an insert adapter or a shared delete
 * statement that is acquired before binding and released after the transaction ends. Reads bind
 * their arguments straight away, but the SELECT runs only when the returned Maybe is subscribed
 * to. Each cursor row is then copied into a new ModelEnergyStatistic.
 */
package com.zenrorio.smarthome.statistic.spendings.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.statistic.spendings.dto.ModelEnergyStatistic;
import com.zenrorio.smarthome.statistic.spendings.entity.EnergyStatistic;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnergyStatisticDao_Impl extends EnergyStatisticDao {
  // Every method runs against this database, which also supplies the transactions used below.
  private final RoomDatabase __db;

  // One insert-or-replace statement is reused by both add methods; it binds each EnergyStatistic
  // field to its column position.
  private final EntityInsertionAdapter<EnergyStatistic> __insertionAdapterOfEnergyStatistic;

  // Delete statement shared across removeStatistic calls; acquire hands out the compiled statement
  // and release returns it for later calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveStatistic;

  public EnergyStatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnergyStatistic = new EntityInsertionAdapter<EnergyStatistic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EnergyStatistic` (`energyId`,`receiverId`,`devId`,`statDate`,`argType`,`powerDayMin`,`powerDayMax`,`powerNight`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 must follow the column order in the INSERT above. A null field is bound
      // as SQL NULL rather than skipped, so every placeholder is always filled.
      @Override
      public void bind(SupportSQLiteStatement stmt, EnergyStatistic value) {
        if (value.energyId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.energyId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.receiverId);
        }
        if (value.devId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.devId);
        }
        if (value.statDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.statDate);
        }
        if (value.argType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.argType);
        }
        if (value.powerDayMin == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.powerDayMin);
        }
        if (value.powerDayMax == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.powerDayMax);
        }
        if (value.powerNight == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.powerNight);
        }
      }
    };
    this.__preparedStmtOfRemoveStatistic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from energystatistic where receiverId = ? and argType = ?";
        return _query;
      }
    };
  }

  @Override
  public Long addEnergyStatistic(final EnergyStatistic energyStatistic) {
    // Fails instead of blocking if called inside a suspending transaction. If insertAndReturnId
    // throws, setTransactionSuccessful is never reached, and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row that was stored, including when it replaced a clashing row.
      final Long _result = __insertionAdapterOfEnergyStatistic.insertAndReturnId(energyStatistic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addEnergyStatisticList(final EnergyStatistic... energyStatistic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in one transaction, so either every row is stored or none is. The list
      // holds one id per argument, in argument order.
      final List<Long> _result = __insertionAdapterOfEnergyStatistic.insertAndReturnIdsList(energyStatistic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeStatistic(final String receiverId, final Integer argType) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released only in finally, after endTransaction.
    // So the shared statement is never handed back while it is still in use, even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveStatistic.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (argType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, argType);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows. It is zero when no row matches, and also when
      // receiverId or argType is null, since an = comparison with NULL is never true.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveStatistic.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ModelEnergyStatistic>> getAllEnergyStatistic(final String receiverId,
      final Integer argType) {
    final String _sql = "SELECT * FROM energystatistic where receiverId =? and argType = ?";
    // The pooled query is sized for its two placeholders. Only finalize below releases it, so it
    // stays bound for every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (argType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, argType);
    }
    // The database is not touched until subscription, and the query then runs on the subscribing
    // thread. The list is never null, so the Maybe always emits a success, with an empty list when
    // no row matches; it never just completes.
    return Maybe.fromCallable(new Callable<List<ModelEnergyStatistic>>() {
      @Override
      public List<ModelEnergyStatistic> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed. getColumnIndexOrThrow
        // fails the Maybe if a column is missing from the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEnergyId = CursorUtil.getColumnIndexOrThrow(_cursor, "energyId");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfStatDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statDate");
          final int _cursorIndexOfArgType = CursorUtil.getColumnIndexOrThrow(_cursor, "argType");
          final int _cursorIndexOfPowerDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDayMin");
          final int _cursorIndexOfPowerDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDayMax");
          final int _cursorIndexOfPowerNight = CursorUtil.getColumnIndexOrThrow(_cursor, "powerNight");
          // The list is sized from the row count so it does not have to grow while rows are added.
          final List<ModelEnergyStatistic> _result = new ArrayList<ModelEnergyStatistic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelEnergyStatistic _item;
            _item = new ModelEnergyStatistic();
            // getInt and getFloat return 0 for a NULL column, so null numeric values arrive as 0;
            // only statDate keeps null explicitly.
            _item.setEnergyId(_cursor.getInt(_cursorIndexOfEnergyId));
            _item.setDevId(_cursor.getInt(_cursorIndexOfDevId));
            if (_cursor.isNull(_cursorIndexOfStatDate)) {
              _item.setStatDate(null);
            } else {
              _item.setStatDate(_cursor.getString(_cursorIndexOfStatDate));
            }
            _item.setArgType(_cursor.getInt(_cursorIndexOfArgType));
            // The power columns are written with bindDouble but read with getFloat, so they come
            // back at float precision.
            _item.setPowerDayMin(_cursor.getFloat(_cursorIndexOfPowerDayMin));
            _item.setPowerDayMax(_cursor.getFloat(_cursorIndexOfPowerDayMax));
            _item.setPowerNight(_cursor.getFloat(_cursorIndexOfPowerNight));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage-collected, so repeated
      // subscriptions reuse the bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ModelEnergyStatistic>> getEnergyStatisticBetweenDates(final String receiverId,
      final Integer argType, final String dateLower, final String dateHigher) {
    final String _sql = "SELECT * FROM energystatistic where receiverId =? and argType = ? AND  DATE(statDate, 'unixepoch','localtime') >=  DATE(?,'unixepoch','localtime') AND DATE(?,'unixepoch','localtime') >  DATE(statDate, 'unixepoch','localtime')  ";
    // Four placeholders, bound in order: receiverId, argType, dateLower and dateHigher. Both
    // bounds are bound as text and turned into days by DATE in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (argType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, argType);
    }
    _argIndex = 3;
    if (dateLower == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateLower);
    }
    _argIndex = 4;
    if (dateHigher == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateHigher);
    }
    return Maybe.fromCallable(new Callable<List<ModelEnergyStatistic>>() {
      @Override
      public List<ModelEnergyStatistic> call() throws Exception {
        // Rows are mapped exactly as in getAllEnergyStatistic; only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEnergyId = CursorUtil.getColumnIndexOrThrow(_cursor, "energyId");
          final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
          final int _cursorIndexOfStatDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statDate");
          final int _cursorIndexOfArgType = CursorUtil.getColumnIndexOrThrow(_cursor, "argType");
          final int _cursorIndexOfPowerDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDayMin");
          final int _cursorIndexOfPowerDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "powerDayMax");
          final int _cursorIndexOfPowerNight = CursorUtil.getColumnIndexOrThrow(_cursor, "powerNight");
          final List<ModelEnergyStatistic> _result = new ArrayList<ModelEnergyStatistic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelEnergyStatistic _item;
            _item = new ModelEnergyStatistic();
            _item.setEnergyId(_cursor.getInt(_cursorIndexOfEnergyId));
            _item.setDevId(_cursor.getInt(_cursorIndexOfDevId));
            if (_cursor.isNull(_cursorIndexOfStatDate)) {
              _item.setStatDate(null);
            } else {
              _item.setStatDate(_cursor.getString(_cursorIndexOfStatDate));
            }
            _item.setArgType(_cursor.getInt(_cursorIndexOfArgType));
            _item.setPowerDayMin(_cursor.getFloat(_cursorIndexOfPowerDayMin));
            _item.setPowerDayMax(_cursor.getFloat(_cursorIndexOfPowerDayMax));
            _item.setPowerNight(_cursor.getFloat(_cursorIndexOfPowerNight));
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

  // No type converters are needed, because every field binds as a plain long, double or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
