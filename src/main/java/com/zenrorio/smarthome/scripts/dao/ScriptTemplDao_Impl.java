/*
 * Stores, changes and removes rows of the ScriptTemplate table through Room, and reads every
 * template together with its action, scheduler and condition-sensor child rows. The constructor
 * builds three entity adapters and one delete-all statement, and each write method wraps a single
 * call to one of them in its own transaction. The read path makes two passes over one cursor. The
 * first pass collects each non-null dbId as a key in three sparse maps. The fetch helpers then
 * fill those maps by querying the child tables on scrtLocalId in chunks of at most 999 keys, and
 * the second pass builds one ScriptTemplFull per parent row.
 */
package com.zenrorio.smarthome.scripts.dao;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrorio.smarthome.common.database.Converters;
import com.zenrorio.smarthome.scripts.entity.ActionTemplEntity;
import com.zenrorio.smarthome.scripts.entity.CondSensorTemplEntity;
import com.zenrorio.smarthome.scripts.entity.SchedulerTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplFull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed ScriptTemplDao. Every public method here, reads and writes alike, calls
 * assertNotSuspendingTransaction before it touches the database.
 */
@SuppressWarnings("unchecked")
public final class ScriptTemplDao_Impl extends ScriptTemplDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE, so a row that conflicts with an existing one on a
   * unique constraint replaces it instead of failing.
   */
  private final EntityInsertionAdapter<ScriptTemplEntity> __insertionAdapterOfScriptTemplEntity;

  /**
   * Delete adapter keyed only on dbId; the other fields of the entity passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ScriptTemplEntity> __deletionAdapterOfScriptTemplEntity;

  /**
   * Update adapter using UPDATE OR ABORT, so a constraint violation stops the statement and the
   * exception ends the surrounding transaction without commit.
   */
  private final EntityDeletionOrUpdateAdapter<ScriptTemplEntity> __updateAdapterOfScriptTemplEntity;

  /**
   * Reusable statement that empties ScriptTemplate. It is acquired and released around each call
   * to deleteAllScriptTemplates.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScriptTemplates;

  public ScriptTemplDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScriptTemplEntity = new EntityInsertionAdapter<ScriptTemplEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices in bind below: dbId is 1 and categoryId is
        // 9, so adding or moving a column means renumbering every bind call.
        return "INSERT OR REPLACE INTO `ScriptTemplate` (`dbId`,`id`,`tempId`,`name`,`description`,`iconId`,`activate`,`favorite`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptTemplEntity value) {
        // Each nullable property becomes SQL NULL when it is null, and otherwise bindLong or
        // bindString. Integer properties widen to long for bindLong.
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
        if (value.getTempId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTempId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIconId());
        }
        if (value.getActivate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getActivate());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFavorite());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfScriptTemplEntity = new EntityDeletionOrUpdateAdapter<ScriptTemplEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose dbId equals the entity's dbId.
        return "DELETE FROM `ScriptTemplate` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptTemplEntity value) {
        // A null dbId binds NULL, and in SQL `dbId = NULL` is never true, so deleting an entity
        // with no dbId removes nothing.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfScriptTemplEntity = new EntityDeletionOrUpdateAdapter<ScriptTemplEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 9 are the new column values, and parameter 10 is the dbId that picks the
        // row.
        return "UPDATE OR ABORT `ScriptTemplate` SET `dbId` = ?,`id` = ?,`tempId` = ?,`name` = ?,`description` = ?,`iconId` = ?,`activate` = ?,`favorite` = ?,`categoryId` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptTemplEntity value) {
        // Binds in the same order and with the same null handling as the insert adapter, so both
        // adapters must change together if a column is added.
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
        if (value.getTempId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTempId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIconId());
        }
        if (value.getActivate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getActivate());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFavorite());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCategoryId());
        }
        // The WHERE key is bound from the same getDbId as parameter 1, so an update rewrites dbId
        // with its existing value and cannot move a row to a new key.
        if (value.getDbId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDbId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllScriptTemplates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the statement clears the whole ScriptTemplate table; the statement
        // itself touches no child table.
        final String _query = "DELETE FROM ScriptTemplate";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final ScriptTemplEntity scriptTemplate) {
    // setTransactionSuccessful runs only when the insert returns normally. If it throws,
    // endTransaction in finally ends the transaction without committing it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the row id SQLite reports for the inserted row.
      Long _result = __insertionAdapterOfScriptTemplEntity.insertAndReturnId(scriptTemplate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<ScriptTemplEntity> scriptTemplateList) {
    // The whole list is inserted inside one transaction. A failure partway through therefore
    // leaves none of the earlier rows from this call in place.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned array holds one boxed row id per list element, in list order; for example,
      // three entities give three ids.
      Long[] _result = __insertionAdapterOfScriptTemplEntity.insertAndReturnIdsArrayBox(scriptTemplateList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScriptTemplEntity scriptTemplate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete once for this entity; its affected-row count is discarded because
      // the method returns void.
      __deletionAdapterOfScriptTemplEntity.handle(scriptTemplate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ScriptTemplEntity> scriptTemplateList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each element in turn, all within the one transaction
      // opened above.
      __deletionAdapterOfScriptTemplEntity.handleMultiple(scriptTemplateList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScriptTemplEntity scriptTemplate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose dbId matches no row changes nothing and raises no error; the row count is
      // discarded here.
      __updateAdapterOfScriptTemplEntity.handle(scriptTemplate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<ScriptTemplEntity> scriptTemplateList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts at 0, so the value returned is exactly the count reported by handleMultiple.
      int _total = 0;
      // handleMultiple adds up the rows changed by each element. For example, three entities of
      // which one has no matching dbId give 2.
      _total += __updateAdapterOfScriptTemplEntity.handleMultiple(scriptTemplateList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllScriptTemplates() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScriptTemplates.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllScriptTemplates.release(_stmt);
    }
  }

  @Override
  public List<ScriptTemplFull> getScriptTemplList() {
    // No WHERE or ORDER BY, so every template is returned, in whatever order SQLite yields the
    // rows.
    final String _sql = "SELECT ScriptTemplate.* FROM ScriptTemplate";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in the finally block below, whether mapping
    // succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so schema drift fails
      // loudly here rather than producing half-filled entities.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "activate");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      // One map per child relation, keyed by parent dbId. Each value list starts empty and is
      // filled later by the matching fetch helper.
      final LongSparseArray<ArrayList<ActionTemplEntity>> _collectionActionList = new LongSparseArray<ArrayList<ActionTemplEntity>>();
      final LongSparseArray<ArrayList<SchedulerTemplEntity>> _collectionSchedulerList = new LongSparseArray<ArrayList<SchedulerTemplEntity>>();
      final LongSparseArray<ArrayList<CondSensorTemplEntity>> _collectionConditionSensorList = new LongSparseArray<ArrayList<CondSensorTemplEntity>>();
      // First pass: register an empty list per distinct non-null dbId. The get-then-put check
      // reuses an existing list when a dbId repeats, and rows with a null dbId get no entry at
      // all.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<ActionTemplEntity> _tmpActionListCollection = _collectionActionList.get(_tmpKey);
          if (_tmpActionListCollection == null) {
            _tmpActionListCollection = new ArrayList<ActionTemplEntity>();
            _collectionActionList.put(_tmpKey, _tmpActionListCollection);
          }
        }
        final long _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<SchedulerTemplEntity> _tmpSchedulerListCollection = _collectionSchedulerList.get(_tmpKey_1);
          if (_tmpSchedulerListCollection == null) {
            _tmpSchedulerListCollection = new ArrayList<SchedulerTemplEntity>();
            _collectionSchedulerList.put(_tmpKey_1, _tmpSchedulerListCollection);
          }
        }
        final long _tmpKey_2;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfDbId);
          ArrayList<CondSensorTemplEntity> _tmpConditionSensorListCollection = _collectionConditionSensorList.get(_tmpKey_2);
          if (_tmpConditionSensorListCollection == null) {
            _tmpConditionSensorListCollection = new ArrayList<CondSensorTemplEntity>();
            _collectionConditionSensorList.put(_tmpKey_2, _tmpConditionSensorListCollection);
          }
        }
      }
      // Moves back to before the first row; without this the second moveToNext loop below would
      // find the cursor exhausted and return an empty list.
      _cursor.moveToPosition(-1);
      // Children are loaded only once every parent key is known, so each child table is queried
      // once per chunk of up to 999 parents rather than once per parent.
      __fetchRelationshipActionTemplateAscomZenrorioSmarthomeScriptsEntityActionTemplEntity(_collectionActionList);
      __fetchRelationshipSchedulerTemplateAscomZenrorioSmarthomeScriptsEntitySchedulerTemplEntity(_collectionSchedulerList);
      __fetchRelationshipCondSensorTemplateAscomZenrorioSmarthomeScriptsEntityCondSensorTemplEntity(_collectionConditionSensorList);
      // Sized to the parent row count, because exactly one ScriptTemplFull is added per row.
      final List<ScriptTemplFull> _result = new ArrayList<ScriptTemplFull>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScriptTemplFull _item;
        final ScriptTemplEntity _tmpScriptTempl;
        // The parent entity stays null only if all nine columns are NULL. A row with any non-null
        // column gets an entity whose other fields are individually set to null.
        if (! (_cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTempId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfActivate) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfCategoryId))) {
          _tmpScriptTempl = new ScriptTemplEntity();
          if (_cursor.isNull(_cursorIndexOfDbId)) {
            _tmpScriptTempl.setDbId(null);
          } else {
            // dbId is read with getLong, while the other numeric columns below use getInt and go
            // into Integer setters.
            _tmpScriptTempl.setDbId(_cursor.getLong(_cursorIndexOfDbId));
          }
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpScriptTempl.setId(null);
          } else {
            _tmpScriptTempl.setId(_cursor.getInt(_cursorIndexOfId));
          }
          if (_cursor.isNull(_cursorIndexOfTempId)) {
            _tmpScriptTempl.setTempId(null);
          } else {
            _tmpScriptTempl.setTempId(_cursor.getInt(_cursorIndexOfTempId));
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpScriptTempl.setName(null);
          } else {
            _tmpScriptTempl.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpScriptTempl.setDescription(null);
          } else {
            _tmpScriptTempl.setDescription(_cursor.getString(_cursorIndexOfDescription));
          }
          if (_cursor.isNull(_cursorIndexOfIconId)) {
            _tmpScriptTempl.setIconId(null);
          } else {
            _tmpScriptTempl.setIconId(_cursor.getInt(_cursorIndexOfIconId));
          }
          if (_cursor.isNull(_cursorIndexOfActivate)) {
            _tmpScriptTempl.setActivate(null);
          } else {
            _tmpScriptTempl.setActivate(_cursor.getInt(_cursorIndexOfActivate));
          }
          if (_cursor.isNull(_cursorIndexOfFavorite)) {
            _tmpScriptTempl.setFavorite(null);
          } else {
            _tmpScriptTempl.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
          }
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpScriptTempl.setCategoryId(null);
          } else {
            _tmpScriptTempl.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
          }
        }  else  {
          _tmpScriptTempl = null;
        }
        // Takes the list the fetch helper filled for this dbId, or falls back to a fresh empty
        // list, so a ScriptTemplFull never carries a null child list.
        ArrayList<ActionTemplEntity> _tmpActionListCollection_1;
        final long _tmpKey_3;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpActionListCollection_1 = _collectionActionList.get(_tmpKey_3);
        } else  {
          // A row without dbId had no map entry in the first pass, so it cannot have children
          // here.
          _tmpActionListCollection_1 = null;
        }
        if (_tmpActionListCollection_1 == null) {
          _tmpActionListCollection_1 = new ArrayList<ActionTemplEntity>();
        }
        ArrayList<SchedulerTemplEntity> _tmpSchedulerListCollection_1;
        final long _tmpKey_4;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpSchedulerListCollection_1 = _collectionSchedulerList.get(_tmpKey_4);
        } else  {
          _tmpSchedulerListCollection_1 = null;
        }
        if (_tmpSchedulerListCollection_1 == null) {
          _tmpSchedulerListCollection_1 = new ArrayList<SchedulerTemplEntity>();
        }
        ArrayList<CondSensorTemplEntity> _tmpConditionSensorListCollection_1;
        final long _tmpKey_5;
        if (!_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfDbId);
          _tmpConditionSensorListCollection_1 = _collectionConditionSensorList.get(_tmpKey_5);
        } else  {
          _tmpConditionSensorListCollection_1 = null;
        }
        if (_tmpConditionSensorListCollection_1 == null) {
          _tmpConditionSensorListCollection_1 = new ArrayList<CondSensorTemplEntity>();
        }
        // Each item receives the map's own list instance, so two rows with the same dbId would
        // share the same child list objects.
        _item = new ScriptTemplFull();
        _item.setScript(_tmpScriptTempl);
        _item.setActionList(_tmpActionListCollection_1);
        _item.setSchedulerList(_tmpSchedulerListCollection_1);
        _item.setConditionSensorList(_tmpConditionSensorListCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement returns both to their pools; this runs
      // even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, declaring no type-converter classes for this DAO; Converters is used
   * only through its static integerListFromString call in the fetch helpers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads ActionTemplate rows whose scrtLocalId is one of the map's keys and adds each row to that
   * key's list. The caller sees the results because it holds the same list objects.
   */
  private void __fetchRelationshipActionTemplateAscomZenrorioSmarthomeScriptsEntityActionTemplEntity(
      final LongSparseArray<ArrayList<ActionTemplEntity>> _map) {
    // Nothing to look up when no parent row had a non-null dbId, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      // More than 999 keys are split into chunks of 999 to keep each query within SQLite's classic
      // limit of 999 bound parameters. For example, 2500 keys give recursive calls with 999, 999
      // and 502 keys.
      final LongSparseArray<ArrayList<ActionTemplEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ActionTemplEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added during a chunk's call
        // land in the caller's lists; clear later empties only the inner map, not the lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipActionTemplateAscomZenrorioSmarthomeScriptsEntityActionTemplEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. The check on _tmpIndex > 0 skips an empty call when the key
      // count is an exact multiple of 999.
      if(_tmpIndex > 0) {
        __fetchRelationshipActionTemplateAscomZenrorioSmarthomeScriptsEntityActionTemplEntity(_tmpInnerMap);
      }
      // Returns so the single-query path below never runs with more than 999 placeholders.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbId`,`id`,`mmtpId`,`number`,`oppyKey`,`zclId`,`scrtLocalId`,`devices`,`groups`,`params` FROM `ActionTemplate` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    // Writes one "?" per key, separated by commas; three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, matching the placeholder count written above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in LongSparseArray index order, which is ascending key order, starting at bind
    // index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent instead of throwing. The method then
      // returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMmtpId = CursorUtil.getColumnIndexOrThrow(_cursor, "mmtpId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfOppyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oppyKey");
      final int _cursorIndexOfZclId = CursorUtil.getColumnIndexOrThrow(_cursor, "zclId");
      final int _cursorIndexOfScrtLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "scrtLocalId");
      final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      while(_cursor.moveToNext()) {
        // Child rows with a NULL scrtLocalId, or with a key that has no list in the map, are
        // skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey=_cursor.getLong(_itemKeyIndex);
          final ArrayList<ActionTemplEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ActionTemplEntity _item_1;
            _item_1 = new ActionTemplEntity();
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _item_1.setDbId(null);
            } else {
              _item_1.setDbId(_cursor.getLong(_cursorIndexOfDbId));
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.setId(null);
            } else {
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            }
            if (_cursor.isNull(_cursorIndexOfMmtpId)) {
              _item_1.setMmtpId(null);
            } else {
              _item_1.setMmtpId(_cursor.getInt(_cursorIndexOfMmtpId));
            }
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _item_1.setNumber(null);
            } else {
              _item_1.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            }
            if (_cursor.isNull(_cursorIndexOfOppyKey)) {
              _item_1.setOppyKey(null);
            } else {
              _item_1.setOppyKey(_cursor.getInt(_cursorIndexOfOppyKey));
            }
            if (_cursor.isNull(_cursorIndexOfZclId)) {
              _item_1.setZclId(null);
            } else {
              _item_1.setZclId(_cursor.getInt(_cursorIndexOfZclId));
            }
            if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
              _item_1.setScrtLocalId(null);
            } else {
              _item_1.setScrtLocalId(_cursor.getLong(_cursorIndexOfScrtLocalId));
            }
            {
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDevices)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDevices);
              }
              final List<Integer> _tmpDevices;
              // Converters.integerListFromString turns the stored text into a List<Integer>. It is
              // called even when the column is NULL, with null as its argument, so its own rule
              // decides the result.
              _tmpDevices = Converters.integerListFromString(_tmp);
              _item_1.setDevices(_tmpDevices);
            }
            {
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGroups)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
              }
              final List<Integer> _tmpGroups;
              _tmpGroups = Converters.integerListFromString(_tmp_1);
              _item_1.setGroups(_tmpGroups);
            }
            {
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfParams)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfParams);
              }
              final List<Integer> _tmpParams;
              _tmpParams = Converters.integerListFromString(_tmp_2);
              _item_1.setParams(_tmpParams);
            }
            // Appends to the list that the caller's map also holds, which is how the child reaches
            // the matching ScriptTemplFull.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed here, but the RoomSQLiteQuery acquired above is not released by this
      // method.
      _cursor.close();
    }
  }

  /**
   * Same chunk-and-query scheme as the action helper, applied to SchedulerTemplate. Its rows carry
   * repeat, start and end time strings, and a weekday list decoded through Converters.
   */
  private void __fetchRelationshipSchedulerTemplateAscomZenrorioSmarthomeScriptsEntitySchedulerTemplEntity(
      final LongSparseArray<ArrayList<SchedulerTemplEntity>> _map) {
    // No parents with a non-null dbId means no scheduler query at all.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      // The 999-key chunks share their list objects with _map, so results reach the caller's lists
      // exactly as in the action helper.
      final LongSparseArray<ArrayList<SchedulerTemplEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<SchedulerTemplEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipSchedulerTemplateAscomZenrorioSmarthomeScriptsEntitySchedulerTemplEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Remainder chunk; with 1000 keys this call handles the last single key.
      if(_tmpIndex > 0) {
        __fetchRelationshipSchedulerTemplateAscomZenrorioSmarthomeScriptsEntitySchedulerTemplEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters child rows to the given parents through the IN list completed by the placeholders
    // appended below.
    _stringBuilder.append("SELECT `dbId`,`id`,`scrtLocalId`,`repeat`,`startTime`,`endTime`,`weekdays` FROM `SchedulerTemplate` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without a scrtLocalId column yields -1, and the method returns without adding
      // anything.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScrtLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "scrtLocalId");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekdays");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey=_cursor.getLong(_itemKeyIndex);
          final ArrayList<SchedulerTemplEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SchedulerTemplEntity _item_1;
            _item_1 = new SchedulerTemplEntity();
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _item_1.setDbId(null);
            } else {
              _item_1.setDbId(_cursor.getLong(_cursorIndexOfDbId));
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.setId(null);
            } else {
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            }
            if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
              _item_1.setScrtLocalId(null);
            } else {
              _item_1.setScrtLocalId(_cursor.getLong(_cursorIndexOfScrtLocalId));
            }
            if (_cursor.isNull(_cursorIndexOfRepeat)) {
              _item_1.setRepeat(null);
            } else {
              _item_1.setRepeat(_cursor.getInt(_cursorIndexOfRepeat));
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item_1.setStartTime(null);
            } else {
              // startTime and endTime are copied as raw strings, with no parsing or checking.
              _item_1.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item_1.setEndTime(null);
            } else {
              _item_1.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
            }
            {
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfWeekdays)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfWeekdays);
              }
              final List<Integer> _tmpWeekdays;
              // The weekdays text goes through the same converter as the action lists, with null
              // passed when the column is NULL.
              _tmpWeekdays = Converters.integerListFromString(_tmp);
              _item_1.setWeekdays(_tmpWeekdays);
            }
            // Adds to the caller-visible list registered under this parent's dbId.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the query object is not released in this method.
      _cursor.close();
    }
  }

  /**
   * Same chunk-and-query scheme for ConditionSensorTemplate. Unlike the other two helpers, it
   * assigns the entity's fields directly instead of calling setters.
   */
  private void __fetchRelationshipCondSensorTemplateAscomZenrorioSmarthomeScriptsEntityCondSensorTemplEntity(
      final LongSparseArray<ArrayList<CondSensorTemplEntity>> _map) {
    // Skips the query when there are no parent keys.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      // Splits key sets over 999 into recursive calls of at most 999 keys, all sharing the
      // caller's list objects.
      final LongSparseArray<ArrayList<CondSensorTemplEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CondSensorTemplEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipCondSensorTemplateAscomZenrorioSmarthomeScriptsEntityCondSensorTemplEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, if any keys are left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipCondSensorTemplateAscomZenrorioSmarthomeScriptsEntityCondSensorTemplEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every condition column plus scrtLocalId, which links each row back to its parent
    // template.
    _stringBuilder.append("SELECT `dbId`,`id`,`devId`,`scrtLocalId`,`value`,`type`,`zclId`,`attrKey` FROM `ConditionSensorTemplate` WHERE `scrtLocalId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing scrtLocalId column gives -1 and an early return, leaving the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scrtLocalId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfScrtLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "scrtLocalId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfZclId = CursorUtil.getColumnIndexOrThrow(_cursor, "zclId");
      final int _cursorIndexOfAttrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attrKey");
      while(_cursor.moveToNext()) {
        // Rows with a NULL parent key, or with a key that has no list in the map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey=_cursor.getLong(_itemKeyIndex);
          final ArrayList<CondSensorTemplEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CondSensorTemplEntity _item_1;
            _item_1 = new CondSensorTemplEntity();
            // Each column maps to the field of the same name, with SQL NULL becoming a null field;
            // dbId and scrtLocalId are read as long, all others as int.
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _item_1.dbId = null;
            } else {
              _item_1.dbId = _cursor.getLong(_cursorIndexOfDbId);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDevId)) {
              _item_1.devId = null;
            } else {
              _item_1.devId = _cursor.getInt(_cursorIndexOfDevId);
            }
            if (_cursor.isNull(_cursorIndexOfScrtLocalId)) {
              _item_1.scrtLocalId = null;
            } else {
              _item_1.scrtLocalId = _cursor.getLong(_cursorIndexOfScrtLocalId);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item_1.value = null;
            } else {
              _item_1.value = _cursor.getInt(_cursorIndexOfValue);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item_1.type = null;
            } else {
              _item_1.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfZclId)) {
              _item_1.zclId = null;
            } else {
              _item_1.zclId = _cursor.getInt(_cursorIndexOfZclId);
            }
            if (_cursor.isNull(_cursorIndexOfAttrKey)) {
              _item_1.attrKey = null;
            } else {
              _item_1.attrKey = _cursor.getInt(_cursorIndexOfAttrKey);
            }
            // Adds to the list shared with getScriptTemplList's map.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if reading a row throws.
      _cursor.close();
    }
  }
}
