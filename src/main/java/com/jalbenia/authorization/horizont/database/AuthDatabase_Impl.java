/*
 * Concrete Room database behind AuthDatabase. Its open helper creates the four tables on first use
 * and drops them on a destructive migration. On each open it checks that every table's live
 * columns still match the entity definitions. Opening stores the database and starts the
 * invalidation tracker, which reports changes on the same four tables. The DAO accessors build one
 * DAO per table lazily under the instance lock and cache it in a volatile field, so all callers
 * share it. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.jalbenia.authorization.horizont.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalbenia.authorization.horizont.account.dao.AccountDao;
import com.jalbenia.authorization.horizont.account.dao.AccountDao_Impl;
import com.jalbenia.authorization.horizont.controller.dao.ControllerAccountDao;
import com.jalbenia.authorization.horizont.controller.dao.ControllerAccountDao_Impl;
import com.jalbenia.authorization.horizont.controller.dao.PostControllerQueueDao;
import com.jalbenia.authorization.horizont.controller.dao.PostControllerQueueDao_Impl;
import com.jalbenia.authorization.horizont.domain.dao.DomainDao;
import com.jalbenia.authorization.horizont.domain.dao.DomainDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuthDatabase_Impl extends AuthDatabase {
  /**
   * Volatile, so that a DAO published under the lock by one thread is fully visible to another
   * thread that reads it without the lock; the three fields below work the same way.
   */
  private volatile AccountDao _accountDao;

  private volatile DomainDao _domainDao;

  private volatile ControllerAccountDao _controllerAccountDao;

  private volatile PostControllerQueueDao _postControllerQueueDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, which must equal AuthDatabase.DATABASE_VERSION;
    // RoomOpenHelper compares it with the file's version to choose between create, migrate and
    // plain open. The first hash passed at the end must equal the one written into
    // room_master_table, or opening fails; the second is the legacy hash Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet; IF NOT EXISTS keeps a rerun harmless. Account and
      // ControllerAccount are keyed on a nullable INTEGER id. Domain's domainId is AUTOINCREMENT,
      // so SQLite never reuses an id of a deleted domain.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER, `name` TEXT, `phone` TEXT, `email` TEXT, `token` TEXT, `refreshToken` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Domain` (`domainId` INTEGER PRIMARY KEY AUTOINCREMENT, `remoteId` INTEGER, `domainName` TEXT, `domainToken` TEXT, `domainRefreshToken` TEXT, `accountId` INTEGER, `ownerId` INTEGER, `ownerPhoneNumber` TEXT, `ownerEmailNumber` TEXT)");
        // is_deleted_51 is the only ControllerAccount column declared NOT NULL, so every insert
        // must give it a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ControllerAccount` (`id` INTEGER, `mac_address` TEXT, `cont_serial` TEXT, `model` TEXT, `ip` TEXT, `port` INTEGER, `local_access_key` TEXT, `verified` INTEGER, `bssid` TEXT, `domain_id` INTEGER, `accountId` INTEGER, `role` TEXT, `is_deleted_51` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed on serial, so the queue holds at most one row per controller serial.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostControllerQueue` (`serial` TEXT NOT NULL, `accountId` INTEGER, `domainId` INTEGER, `posted` INTEGER NOT NULL, PRIMARY KEY(`serial`))");
        // Row 42 stores the identity hash that Room compares with its own on every later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7e77e42a138b4cbbfbb0c3a6e00e435')");
      }

      // Used during a destructive migration. After the four tables are dropped, each registered
      // callback is notified so it can react before the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Domain`");
        _db.execSQL("DROP TABLE IF EXISTS `ControllerAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `PostControllerQueue`");
        // mCallbacks can be null when no callbacks were given to the builder, hence the check
        // before the loop; the same check appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on the first creation only, and forwards that event to each
      // registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set first, because the invalidation tracker and the callbacks' onOpen both
      // work on this database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the sync triggers that Room keeps for full-text tables before a migration rewrites
        // the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No post-migration work is needed for these tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in turn and compares it with what
      // TableInfo.read finds in the file. The first mismatch returns a failed result whose message
      // shows the expected and the found layout, and Room then refuses to open. A column is
      // described by its name, type, NOT NULL flag and primary-key position; for example,
      // Account.id is INTEGER, nullable, at position 1.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(6);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entities declare no foreign keys and no indices, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // Equality covers the columns as well as the key and index sets, so a column added,
        // removed or retyped outside the entity makes this check fail.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.jalbenia.authorization.horizont.account.entity.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsDomain = new HashMap<String, TableInfo.Column>(9);
        // domainId is at primary-key position 1 and nullable, matching the AUTOINCREMENT column in
        // createAllTables.
        _columnsDomain.put("domainId", new TableInfo.Column("domainId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("domainName", new TableInfo.Column("domainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("domainToken", new TableInfo.Column("domainToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("domainRefreshToken", new TableInfo.Column("domainRefreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("ownerPhoneNumber", new TableInfo.Column("ownerPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomain.put("ownerEmailNumber", new TableInfo.Column("ownerEmailNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDomain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDomain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDomain = new TableInfo("Domain", _columnsDomain, _foreignKeysDomain, _indicesDomain);
        final TableInfo _existingDomain = TableInfo.read(_db, "Domain");
        if (! _infoDomain.equals(_existingDomain)) {
          return new RoomOpenHelper.ValidationResult(false, "Domain(com.jalbenia.authorization.horizont.domain.entity.Domain).\n"
                  + " Expected:\n" + _infoDomain + "\n"
                  + " Found:\n" + _existingDomain);
        }
        final HashMap<String, TableInfo.Column> _columnsControllerAccount = new HashMap<String, TableInfo.Column>(13);
        _columnsControllerAccount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("cont_serial", new TableInfo.Column("cont_serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("port", new TableInfo.Column("port", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("local_access_key", new TableInfo.Column("local_access_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("domain_id", new TableInfo.Column("domain_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControllerAccount.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true means NOT NULL, matching the table definition; changing the entity's nullability
        // without a new schema version breaks this check.
        _columnsControllerAccount.put("is_deleted_51", new TableInfo.Column("is_deleted_51", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControllerAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControllerAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoControllerAccount = new TableInfo("ControllerAccount", _columnsControllerAccount, _foreignKeysControllerAccount, _indicesControllerAccount);
        final TableInfo _existingControllerAccount = TableInfo.read(_db, "ControllerAccount");
        if (! _infoControllerAccount.equals(_existingControllerAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "ControllerAccount(com.jalbenia.authorization.horizont.controller.entity.ControllerAccount).\n"
                  + " Expected:\n" + _infoControllerAccount + "\n"
                  + " Found:\n" + _existingControllerAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsPostControllerQueue = new HashMap<String, TableInfo.Column>(4);
        // serial is both NOT NULL and the primary key at position 1, so an empty key is impossible
        // at the database level only for null, not for an empty string.
        _columnsPostControllerQueue.put("serial", new TableInfo.Column("serial", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostControllerQueue.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostControllerQueue.put("domainId", new TableInfo.Column("domainId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostControllerQueue.put("posted", new TableInfo.Column("posted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostControllerQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostControllerQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostControllerQueue = new TableInfo("PostControllerQueue", _columnsPostControllerQueue, _foreignKeysPostControllerQueue, _indicesPostControllerQueue);
        final TableInfo _existingPostControllerQueue = TableInfo.read(_db, "PostControllerQueue");
        if (! _infoPostControllerQueue.equals(_existingPostControllerQueue)) {
          return new RoomOpenHelper.ValidationResult(false, "PostControllerQueue(com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity).\n"
                  + " Expected:\n" + _infoPostControllerQueue + "\n"
                  + " Found:\n" + _existingPostControllerQueue);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7e77e42a138b4cbbfbb0c3a6e00e435", "6f28ee89f7bf303a4a3ba3eb149d3c02");
    // The open helper gets the configured name and the callback above; the helper factory from the
    // configuration decides which SQLite implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names the four tables whose changes the tracker reports to observers. The maps are empty
   * because there are no shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account", "Domain", "ControllerAccount", "PostControllerQueue");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Domain`");
      _db.execSQL("DELETE FROM `ControllerAccount`");
      _db.execSQL("DELETE FROM `PostControllerQueue`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete. A full WAL checkpoint writes
      // logged pages back into the main file so that VACUUM can reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation needs, so Room can check
   * that they were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DomainDao.class, DomainDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ControllerAccountDao.class, ControllerAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostControllerQueueDao.class, PostControllerQueueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns a cached DAO quickly, and the second
   * check inside the lock stops two threads that both saw null from building two instances. The
   * other three accessors follow the same pattern.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public DomainDao domainDao() {
    if (_domainDao != null) {
      return _domainDao;
    } else {
      synchronized(this) {
        if(_domainDao == null) {
          _domainDao = new DomainDao_Impl(this);
        }
        return _domainDao;
      }
    }
  }

  @Override
  public ControllerAccountDao controllerAccountDao() {
    if (_controllerAccountDao != null) {
      return _controllerAccountDao;
    } else {
      synchronized(this) {
        if(_controllerAccountDao == null) {
          _controllerAccountDao = new ControllerAccountDao_Impl(this);
        }
        return _controllerAccountDao;
      }
    }
  }

  @Override
  public PostControllerQueueDao postControllerQueueDao() {
    if (_postControllerQueueDao != null) {
      return _postControllerQueueDao;
    } else {
      synchronized(this) {
        if(_postControllerQueueDao == null) {
          _postControllerQueueDao = new PostControllerQueueDao_Impl(this);
        }
        return _postControllerQueueDao;
      }
    }
  }
}
