/*
 * Implements StatisticEventDao over a RoomDatabase. The constructor builds the insert, delete and
 * update adapters plus a shared delete-by-receiver statement, and each write method runs one of
 * them inside its own transaction, so a failure rolls the whole call back. Read methods run SQL on
 * the same database and map cursor rows to entity objects; the time queries join Receiver and
 * count only events of receivers whose currentConnection is 1. The date list query makes two
 * passes: it gathers event dbIds, loads their StatisticEventPayload rows in batches, then pairs
 * each event with its payload list.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.statistic.events.entity.StatisticEvent;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventWithPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticsEventCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatisticEventDao_Impl extends StatisticEventDao {
  /**
   * Database that every statement, query and transaction in this class runs against; set once in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; the INSERT OR REPLACE conflict rule replaces a row that clashes on a
   * unique key instead of failing.
   */
  private final EntityInsertionAdapter<StatisticEvent> __insertionAdapterOfStatisticEvent;

  private final EntityDeletionOrUpdateAdapter<StatisticEvent> __deletionAdapterOfStatisticEvent;

  /**
   * Matches rows by dbId; the UPDATE OR ABORT conflict rule makes a clashing update fail and roll
   * back rather than replace.
   */
  private final EntityDeletionOrUpdateAdapter<StatisticEvent> __updateAdapterOfStatisticEvent;

  /**
   * Compiled once and shared across calls through acquire/release, so concurrent callers do not
   * rebind the same statement object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatisticsForReceiver;

  public StatisticEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticEvent = new EntityInsertionAdapter<StatisticEvent>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 9 used in bind below; changing one needs
        // the other changed too.
        return "INSERT OR REPLACE INTO `StatisticEvent` (`dbId`,`id`,`name`,`date`,`objectType`,`objectId`,`dateUTC`,`timezone_offset`,`receiverId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticEvent value) {
        // Each nullable field binds SQL NULL when null, because unboxing a null Long or Integer
        // into bindLong would throw NullPointerException.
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
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDate());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getObjectType());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getObjectId());
        }
        if (value.getDateUTC() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDateUTC());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOffset());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverId());
        }
      }
    };
    this.__deletionAdapterOfStatisticEvent = new EntityDeletionOrUpdateAdapter<StatisticEvent>(__db) {
      @Override
      public String createQuery() {
        // Only dbId identifies the row; the other fields of the entity are ignored. A null dbId
        // binds NULL, and "dbId = NULL" is never true in SQL, so nothing is deleted.
        return "DELETE FROM `StatisticEvent` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticEvent value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfStatisticEvent = new EntityDeletionOrUpdateAdapter<StatisticEvent>(__db) {
      @Override
      public String createQuery() {
        // Ten parameters: 1 to 9 set the columns and 10 is the WHERE key, so the row is found by
        // the entity's current dbId.
        return "UPDATE OR ABORT `StatisticEvent` SET `dbId` = ?,`id` = ?,`name` = ?,`date` = ?,`objectType` = ?,`objectId` = ?,`dateUTC` = ?,`timezone_offset` = ?,`receiverId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticEvent value) {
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
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDate());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getObjectType());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getObjectId());
        }
        if (value.getDateUTC() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDateUTC());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOffset());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiverId());
        }
        // Index 10 repeats dbId for the WHERE clause; because index 1 sets the same value, the key
        // of the row does not change.
        if (value.getDbId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatisticsForReceiver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every StatisticEvent row of one receiver in a single statement, whatever the
        // event's name or dates.
        final String _query = "DELETE FROM StatisticEvent WHERE StatisticEvent.receiverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final StatisticEvent entity) {
    // Fails fast if called inside a suspending transaction, which this blocking call would not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, boxed to Long on return. If insertion throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfStatisticEvent.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<StatisticEvent> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so one failure rolls back the whole list; the returned
      // ids follow the order of entityList.
      Long[] _result = __insertionAdapterOfStatisticEvent.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StatisticEvent entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped; deleting an entity whose dbId
      // matches no row is silently a no-op.
      __deletionAdapterOfStatisticEvent.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<StatisticEvent> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by its dbId within the one transaction opened above; any failure
      // undoes all of them.
      __deletionAdapterOfStatisticEvent.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StatisticEvent entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose dbId matches no row changes nothing and raises no error.
      __updateAdapterOfStatisticEvent.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<StatisticEvent> entityList) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, not the list size: for three entities
      // where one dbId matches no row, the total is 2.
      _total +=__updateAdapterOfStatisticEvent.handleMultiple(entityList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStatisticsForReceiver(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // The statement must be released in the finally block below, or later calls would compile a
    // fresh one instead of reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatisticsForReceiver.acquire();
    int _argIndex = 1;
    // A null receiverId binds NULL, and "receiverId = NULL" matches no row, so a null argument
    // deletes nothing.
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is free for reuse by the next
      // call.
      __preparedStmtOfDeleteAllStatisticsForReceiver.release(_stmt);
    }
  }

  @Override
  public Long getStatisticsLastEventTime() {
    // An aggregate without GROUP BY yields exactly one row; it holds NULL when no event belongs to
    // a receiver with currentConnection = 1, and that NULL becomes a null return.
    final String _sql = "SELECT MAX(StatisticEvent.dateUTC) FROM StatisticEvent INNER JOIN Receiver ON StatisticEvent.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The else branch returns null if the cursor has no row at all, the same result as an empty
      // table.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
  public Long getStatisticsFirstEventTime() {
    // Same shape as the MAX query above, returning the earliest dateUTC instead of the latest, or
    // null when no event matches.
    final String _sql = "SELECT MIN(StatisticEvent.dateUTC) FROM StatisticEvent INNER JOIN Receiver ON StatisticEvent.receiverId = Receiver.id WHERE Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
  public Long getStatisticsLastEventTimeByName(final String eventName) {
    // Adds a filter on event name to the MAX query; a null eventName binds NULL, matches no row
    // and so yields null.
    final String _sql = "SELECT MAX(StatisticEvent.dateUTC) FROM StatisticEvent INNER JOIN Receiver ON StatisticEvent.receiverId = Receiver.id WHERE StatisticEvent.name = ? AND Receiver.currentConnection = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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
  public List<StatisticEventWithPayload> getListStatisticsByDate(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_1 = DBUtil.query(__db, query, true, null);
    try {
      // getColumnIndex returns -1 for a column missing from the result, which the guards below
      // test for.
      final int _columnIndexOfDbId = CursorUtil.getColumnIndex(_cursor_1, "dbId");
      final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor_1, "id");
      final int _columnIndexOfName = CursorUtil.getColumnIndex(_cursor_1, "name");
      final int _columnIndexOfDate = CursorUtil.getColumnIndex(_cursor_1, "date");
      final int _columnIndexOfObjectType = CursorUtil.getColumnIndex(_cursor_1, "objectType");
      final int _columnIndexOfObjectId = CursorUtil.getColumnIndex(_cursor_1, "objectId");
      final int _columnIndexOfDateUTC = CursorUtil.getColumnIndex(_cursor_1, "dateUTC");
      final int _columnIndexOfOffset = CursorUtil.getColumnIndex(_cursor_1, "timezone_offset");
      final int _columnIndexOfReceiverId = CursorUtil.getColumnIndex(_cursor_1, "receiverId");
      // Map from event dbId to its payload list; the first pass puts an empty list for each dbId,
      // so the fetch below only has to append.
      final LongSparseArray<ArrayList<StatisticEventPayload>> _collectionRelationsStatisticEventPayload = new LongSparseArray<ArrayList<StatisticEventPayload>>();
      while (_cursor_1.moveToNext()) {
        // Rows with a NULL dbId get no entry; repeated dbIds share one list, so such rows later
        // receive the same payload list object.
        if (!_cursor_1.isNull(_columnIndexOfDbId)) {
          final long _tmpKey = _cursor_1.getLong(_columnIndexOfDbId);
          ArrayList<StatisticEventPayload> _tmpRelation = _collectionRelationsStatisticEventPayload.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<StatisticEventPayload>();
            _collectionRelationsStatisticEventPayload.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds to before the first row so the second loop starts from row 0 again.
      _cursor_1.moveToPosition(-1);
      // Fills every list in the map before any result object is built, so each event receives its
      // complete payload list.
      __fetchRelationshipStatisticEventPayload(_collectionRelationsStatisticEventPayload);
      final List<StatisticEventWithPayload> _result = new ArrayList<StatisticEventWithPayload>(_cursor_1.getCount());
      while(_cursor_1.moveToNext()) {
        final StatisticEvent _item;
        // An event object is built only if at least one present column is non-null; a row with
        // every event column NULL yields a null event but still gets a wrapper.
        if (((_columnIndexOfDbId != -1 && !_cursor_1.isNull(_columnIndexOfDbId)) || (_columnIndexOfId != -1 && !_cursor_1.isNull(_columnIndexOfId)) || (_columnIndexOfName != -1 && !_cursor_1.isNull(_columnIndexOfName)) || (_columnIndexOfDate != -1 && !_cursor_1.isNull(_columnIndexOfDate)) || (_columnIndexOfObjectType != -1 && !_cursor_1.isNull(_columnIndexOfObjectType)) || (_columnIndexOfObjectId != -1 && !_cursor_1.isNull(_columnIndexOfObjectId)) || (_columnIndexOfDateUTC != -1 && !_cursor_1.isNull(_columnIndexOfDateUTC)) || (_columnIndexOfOffset != -1 && !_cursor_1.isNull(_columnIndexOfOffset)) || (_columnIndexOfReceiverId != -1 && !_cursor_1.isNull(_columnIndexOfReceiverId)))) {
          _item = new StatisticEvent();
          if (_columnIndexOfDbId != -1) {
            final Long _tmpDbId;
            if (_cursor_1.isNull(_columnIndexOfDbId)) {
              _tmpDbId = null;
            } else {
              _tmpDbId = _cursor_1.getLong(_columnIndexOfDbId);
            }
            _item.setDbId(_tmpDbId);
          }
          if (_columnIndexOfId != -1) {
            final Long _tmpId;
            if (_cursor_1.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor_1.getLong(_columnIndexOfId);
            }
            _item.setId(_tmpId);
          }
          if (_columnIndexOfName != -1) {
            final String _tmpName;
            if (_cursor_1.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor_1.getString(_columnIndexOfName);
            }
            _item.setName(_tmpName);
          }
          if (_columnIndexOfDate != -1) {
            final Long _tmpDate;
            if (_cursor_1.isNull(_columnIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor_1.getLong(_columnIndexOfDate);
            }
            _item.setDate(_tmpDate);
          }
          if (_columnIndexOfObjectType != -1) {
            final Integer _tmpObjectType;
            if (_cursor_1.isNull(_columnIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor_1.getInt(_columnIndexOfObjectType);
            }
            _item.setObjectType(_tmpObjectType);
          }
          if (_columnIndexOfObjectId != -1) {
            final Integer _tmpObjectId;
            if (_cursor_1.isNull(_columnIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor_1.getInt(_columnIndexOfObjectId);
            }
            _item.setObjectId(_tmpObjectId);
          }
          if (_columnIndexOfDateUTC != -1) {
            final Long _tmpDateUTC;
            if (_cursor_1.isNull(_columnIndexOfDateUTC)) {
              _tmpDateUTC = null;
            } else {
              _tmpDateUTC = _cursor_1.getLong(_columnIndexOfDateUTC);
            }
            _item.setDateUTC(_tmpDateUTC);
          }
          if (_columnIndexOfOffset != -1) {
            final Integer _tmpOffset;
            if (_cursor_1.isNull(_columnIndexOfOffset)) {
              _tmpOffset = null;
            } else {
              _tmpOffset = _cursor_1.getInt(_columnIndexOfOffset);
            }
            _item.setOffset(_tmpOffset);
          }
          if (_columnIndexOfReceiverId != -1) {
            final String _tmpReceiverId;
            if (_cursor_1.isNull(_columnIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor_1.getString(_columnIndexOfReceiverId);
            }
            _item.setReceiverId(_tmpReceiverId);
          }
        } else  {
          _item = null;
        }
        ArrayList<StatisticEventPayload> _tmpPayloadsCollection;
        // Looks up the list filled by the payload fetch; a row with a NULL dbId falls to the else
        // branch.
        if (!_cursor_1.isNull(_columnIndexOfDbId)) {
          final long _tmpKey_1 = _cursor_1.getLong(_columnIndexOfDbId);
          _tmpPayloadsCollection = _collectionRelationsStatisticEventPayload.get(_tmpKey_1);
        } else {
          _tmpPayloadsCollection = null;
        }
        // Guarantees the wrapper never holds a null payload list: events without payloads, or
        // without a dbId, get an empty list.
        if (_tmpPayloadsCollection == null) {
          _tmpPayloadsCollection = new ArrayList<StatisticEventPayload>();
        }
        final StatisticEventWithPayload _tmpItem = new StatisticEventWithPayload();
        _tmpItem.setStatisticEvent(_item);
        _tmpItem.setStatisticEventPayload(_tmpPayloadsCollection);
        _result.add(_tmpItem);
      }
      return _result;
    } finally {
      _cursor_1.close();
    }
  }

  @Override
  public List<StatisticsEventCounter> getListStatisticsByScenario(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<StatisticsEventCounter> _result = new ArrayList<StatisticsEventCounter>(_cursor.getCount());
      // Each row becomes one counter through the converter below, so the result keeps the cursor's
      // row order.
      while(_cursor.moveToNext()) {
        final StatisticsEventCounter _item;
        _item = __entityCursorConverterStatisticsEventCounter(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends payload rows to the lists already in _map in place and returns nothing; keys with no
   * payload rows keep their empty list.
   */
  private void __fetchRelationshipStatisticEventPayload(
      final LongSparseArray<ArrayList<StatisticEventPayload>> _map) {
    // An empty map would yield "IN ()", so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: fetch in chunks of 999
    if (_map.size() > 999) {
      // Each chunk holds the same list objects as _map, so rows fetched for a chunk land in the
      // caller's lists. Example: 2500 keys run as chunks of 999, 999 and 502.
      LongSparseArray<ArrayList<StatisticEventPayload>> _tmpInnerMap = new LongSparseArray<ArrayList<StatisticEventPayload>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // The chunk has exactly 999 keys, so this recursive call takes the single-query path
          // below instead of splitting again.
          __fetchRelationshipStatisticEventPayload(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StatisticEventPayload>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk; with 2500 keys _tmpIndex is 502 here, and it is 0 when
      // the size is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipStatisticEventPayload(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbId`,`eventDbId`,`attribute`,`value` FROM `StatisticEventPayload` WHERE `eventDbId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, so the statement binds at most 999 parameters, the limit enforced by
    // the chunking above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order starting at index 1, one key per placeholder appended above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventDbId");
      // Without an eventDbId column no row can be matched to an event, so every list is left
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfEventDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDbId");
      final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A payload whose eventDbId is not in the map gets no list and is skipped.
          final ArrayList<StatisticEventPayload> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StatisticEventPayload _item_1;
            _item_1 = new StatisticEventPayload();
            final Long _tmpDbId;
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _tmpDbId = null;
            } else {
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
            }
            _item_1.setDbId(_tmpDbId);
            final Long _tmpEventDbId;
            if (_cursor.isNull(_cursorIndexOfEventDbId)) {
              _tmpEventDbId = null;
            } else {
              _tmpEventDbId = _cursor.getLong(_cursorIndexOfEventDbId);
            }
            _item_1.setEventDbId(_tmpEventDbId);
            final String _tmpAttribute;
            if (_cursor.isNull(_cursorIndexOfAttribute)) {
              _tmpAttribute = null;
            } else {
              _tmpAttribute = _cursor.getString(_cursorIndexOfAttribute);
            }
            _item_1.setAttribute(_tmpAttribute);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item_1.setValue(_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the current cursor row to a counter. The query must use these column aliases:
   * max_max_time fills itemTime, counter_name itemTitle, counter_text itemText, sum itemCounter,
   * counter_type objectType and icon_id iconId. Absent columns leave the field unset.
   */
  private StatisticsEventCounter __entityCursorConverterStatisticsEventCounter(
      final Cursor cursor) {
    // Column indexes are looked up again for each row; Cursor.getColumnIndex returns -1 when the
    // name is not in the result.
    final int columnIndexOfDbId = cursor.getColumnIndex("dbId");
    final int columnIndexOfItemTime = cursor.getColumnIndex("max_max_time");
    final int columnIndexOfItemTitle = cursor.getColumnIndex("counter_name");
    final int columnIndexOfItemText = cursor.getColumnIndex("counter_text");
    final int columnIndexOfItemCounter = cursor.getColumnIndex("sum");
    final int columnIndexOfObjectType = cursor.getColumnIndex("counter_type");
    final int columnIndexOfObjectId = cursor.getColumnIndex("objectId");
    final int columnIndexOfIconId = cursor.getColumnIndex("icon_id");
    final StatisticsEventCounter _entity = new StatisticsEventCounter();
    if (columnIndexOfDbId != -1) {
      final Long _tmpDbId;
      if (cursor.isNull(columnIndexOfDbId)) {
        _tmpDbId = null;
      } else {
        _tmpDbId = cursor.getLong(columnIndexOfDbId);
      }
      _entity.setDbId(_tmpDbId);
    }
    if (columnIndexOfItemTime != -1) {
      final Long _tmpItemTime;
      if (cursor.isNull(columnIndexOfItemTime)) {
        _tmpItemTime = null;
      } else {
        _tmpItemTime = cursor.getLong(columnIndexOfItemTime);
      }
      _entity.setItemTime(_tmpItemTime);
    }
    if (columnIndexOfItemTitle != -1) {
      final String _tmpItemTitle;
      if (cursor.isNull(columnIndexOfItemTitle)) {
        _tmpItemTitle = null;
      } else {
        _tmpItemTitle = cursor.getString(columnIndexOfItemTitle);
      }
      _entity.setItemTitle(_tmpItemTitle);
    }
    if (columnIndexOfItemText != -1) {
      final String _tmpItemText;
      if (cursor.isNull(columnIndexOfItemText)) {
        _tmpItemText = null;
      } else {
        _tmpItemText = cursor.getString(columnIndexOfItemText);
      }
      _entity.setItemText(_tmpItemText);
    }
    // The counter is read with getInt, so the sum column is taken as a 32-bit integer.
    if (columnIndexOfItemCounter != -1) {
      final Integer _tmpItemCounter;
      if (cursor.isNull(columnIndexOfItemCounter)) {
        _tmpItemCounter = null;
      } else {
        _tmpItemCounter = cursor.getInt(columnIndexOfItemCounter);
      }
      _entity.setItemCounter(_tmpItemCounter);
    }
    if (columnIndexOfObjectType != -1) {
      final Integer _tmpObjectType;
      if (cursor.isNull(columnIndexOfObjectType)) {
        _tmpObjectType = null;
      } else {
        _tmpObjectType = cursor.getInt(columnIndexOfObjectType);
      }
      _entity.setObjectType(_tmpObjectType);
    }
    if (columnIndexOfObjectId != -1) {
      final Integer _tmpObjectId;
      if (cursor.isNull(columnIndexOfObjectId)) {
        _tmpObjectId = null;
      } else {
        _tmpObjectId = cursor.getInt(columnIndexOfObjectId);
      }
      _entity.setObjectId(_tmpObjectId);
    }
    if (columnIndexOfIconId != -1) {
      final Integer _tmpIconId;
      if (cursor.isNull(columnIndexOfIconId)) {
        _tmpIconId = null;
      } else {
        _tmpIconId = cursor.getInt(columnIndexOfIconId);
      }
      _entity.setIconId(_tmpIconId);
    }
    return _entity;
  }
}
