/*
 * Implements the tariff DAO on a RoomDatabase, binding each SQL argument by its position. Inserts
 * and the three deletes run at once inside a transaction. Each delete has its own shared
 * statement, which is acquired, bound, executed and then released in finally after the transaction
 * ends. getAllTariffs binds its argument straight away but runs its SELECT only when the returned
 * Maybe is subscribed to, copying each row into a new ModelTariff.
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

import com.zenrorio.smarthome.statistic.spendings.dto.ModelTariff;
import com.zenrorio.smarthome.statistic.spendings.entity.Tariff;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TariffDao_Impl extends TariffDao {
  private final RoomDatabase __db;

  // Insert-or-replace statement used by addTariff; it binds all nine Tariff fields.
  private final EntityInsertionAdapter<Tariff> __insertionAdapterOfTariff;

  // Shared delete used by the single-argument removeTariffByBackendId, which matches on receiverId
  // alone.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTariffByBackendId;

  // Shared delete used by the two-argument overload, which also matches tariffId.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTariffByBackendIdAndTariffId;

  // Shared delete that matches receiverId together with the id column.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTariffByRoomId;

  public TariffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTariff = new EntityInsertionAdapter<Tariff>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Tariff` (`id`,`tariffId`,`receiverId`,`dateBegin`,`dateEnd`,`tariffType`,`dayMax`,`dayMin`,`night`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 9 must follow the column order in the INSERT above. Null fields are bound
      // as SQL NULL, so every placeholder is filled.
      @Override
      public void bind(SupportSQLiteStatement stmt, Tariff value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.tariffId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.tariffId);
        }
        if (value.receiverId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.receiverId);
        }
        if (value.dateBegin == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.dateBegin);
        }
        if (value.dateEnd == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dateEnd);
        }
        if (value.tariffType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.tariffType);
        }
        // dayMax, dayMin and night are bound as integers and read back with getInt, so no
        // fractional part is kept.
        if (value.dayMax == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.dayMax);
        }
        if (value.dayMin == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.dayMin);
        }
        if (value.night == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.night);
        }
      }
    };
    this.__preparedStmtOfRemoveTariffByBackendId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tariff where receiverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTariffByBackendIdAndTariffId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tariff where receiverId = ? AND tariffId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTariffByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tariff where receiverId = ? AND id = ?";
        return _query;
      }
    };
  }

  @Override
  public Long addTariff(final Tariff tariff) {
    // Runs in one transaction; if insertAndReturnId throws, endTransaction rolls back and no row
    // id is returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTariff.insertAndReturnId(tariff);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeTariffByBackendId(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // The statement is held from acquire until finally, where it is released after endTransaction,
    // so it is never handed back while still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTariffByBackendId.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed. It is zero when receiverId is null, because = never
      // matches NULL.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTariffByBackendId.release(_stmt);
    }
  }

  @Override
  public int removeTariffByBackendId(final String receiverId, final Integer tariffIdBackend) {
    __db.assertNotSuspendingTransaction();
    // A null tariffIdBackend binds NULL, which matches no row, so the call deletes nothing and
    // returns 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTariffByBackendIdAndTariffId.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (tariffIdBackend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, tariffIdBackend);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTariffByBackendIdAndTariffId.release(_stmt);
    }
  }

  @Override
  public int removeTariffByRoomId(final String receiverId, final Integer roomId) {
    __db.assertNotSuspendingTransaction();
    // A null roomId binds NULL and matches no row, so the result is 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTariffByRoomId.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTariffByRoomId.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ModelTariff>> getAllTariffs(final String receiverId) {
    final String _sql = "SELECT * FROM tariff where receiverId =?";
    // The query is sized for one placeholder and released only by finalize below, so it stays
    // bound for every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    // Nothing runs until subscription, and the query then runs on the subscribing thread. The list
    // is never null, so the Maybe always succeeds, with an empty list when the receiver has no
    // tariffs.
    return Maybe.fromCallable(new Callable<List<ModelTariff>>() {
      @Override
      public List<ModelTariff> call() throws Exception {
        // getColumnIndexOrThrow fails the Maybe if any of the nine columns is missing from the
        // result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateBegin");
          final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEnd");
          final int _cursorIndexOfTariffType = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffType");
          final int _cursorIndexOfDayMax = CursorUtil.getColumnIndexOrThrow(_cursor, "dayMax");
          final int _cursorIndexOfDayMin = CursorUtil.getColumnIndexOrThrow(_cursor, "dayMin");
          final int _cursorIndexOfNight = CursorUtil.getColumnIndexOrThrow(_cursor, "night");
          final List<ModelTariff> _result = new ArrayList<ModelTariff>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModelTariff _item;
            _item = new ModelTariff();
            // getInt returns 0 for a NULL column, so a null id or tariffId arrives as 0; only the
            // text columns keep null explicitly.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setTariffId(_cursor.getInt(_cursorIndexOfTariffId));
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _item.setReceiverId(null);
            } else {
              _item.setReceiverId(_cursor.getString(_cursorIndexOfReceiverId));
            }
            if (_cursor.isNull(_cursorIndexOfDateBegin)) {
              _item.setDateBegin(null);
            } else {
              _item.setDateBegin(_cursor.getString(_cursorIndexOfDateBegin));
            }
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _item.setDateEnd(null);
            } else {
              _item.setDateEnd(_cursor.getString(_cursorIndexOfDateEnd));
            }
            // The same rule applies here: a NULL tariffType or rate reads as 0.
            _item.setTariffType(_cursor.getInt(_cursorIndexOfTariffType));
            _item.setDayMax(_cursor.getInt(_cursorIndexOfDayMax));
            _item.setDayMin(_cursor.getInt(_cursorIndexOfDayMin));
            _item.setNight(_cursor.getInt(_cursorIndexOfNight));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column binds as a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
