/*
 * Hand-written Room implementation of DirectoryTestDatabase, which Room loads by the _Impl suffix
 * when the test builders ask for the database. createOpenHelper wraps a RoomOpenHelper delegate in
 * the configuration's SQLite helper. When a database is created, the delegate runs the nine CREATE
 * TABLE statements. On open, it hands the database to RoomDatabase and starts the invalidation
 * tracker, whose table list comes from createInvalidationTracker. That tracker is what lets DAO
 * Flowables re-emit after writes.
 */
package com.zenrorio.smarthome.device.list.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Same tables (statements of AppDatabase_Impl) and open steps as the generated AppDatabase_Impl. */
public final class DirectoryTestDatabase_Impl extends DirectoryTestDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two "test" strings are the identity and legacy hashes that
        // RoomOpenHelper writes on create and compares on open, so a database made here always
        // matches them.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceType` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                // commonId is AUTOINCREMENT, so inserts may name only the other columns, as the
                // tests do.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CommonPeripheral` (`commonId` INTEGER PRIMARY KEY AUTOINCREMENT, `receiverId` TEXT, `xCoordinate` INTEGER, `yCoordinate` INTEGER, `zCoordinate` INTEGER, `name` TEXT, `parentGroupId` INTEGER, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Device rows go with their peripheral: ON DELETE CASCADE on commonPeripheralId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` INTEGER, `commonPeripheralId` INTEGER, `undev` INTEGER, `dvtpNum` INTEGER, `categoryId` INTEGER, `dvsnNum` INTEGER, FOREIGN KEY(`commonPeripheralId`) REFERENCES `CommonPeripheral`(`commonId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DevSign` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GroupSign` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                // Has no foreign keys, so link rows can be inserted before the types, signs and
                // categories they name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceTypeSign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ctgrId` INTEGER, `dvtpNum` INTEGER, `dvsnId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZClusterPeripheral` (`clusterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commonPeripheralId` INTEGER, `zClusterId` INTEGER, FOREIGN KEY(`commonPeripheralId`) REFERENCES `CommonPeripheral`(`commonId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AttributesPeripheral` (`attrId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zClusterId` INTEGER, `attrKey` INTEGER, `strAttrValue` TEXT, `numAttrValue` INTEGER, FOREIGN KEY(`zClusterId`) REFERENCES `ZClusterPeripheral`(`clusterId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database on RoomDatabase and creates the tracker's bookkeeping.
                // Without this, writes would not reach Flowable queries and the second emission
                // awaited in DeviceDirectoryDaoTest would never come.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without comparing it to the entities, so a column
                // mismatch surfaces only when a DAO query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "test", "test");
        // The configuration's name is passed through. The in-memory builders leave it null, so the
        // helper opens an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables created above; only they are watched for changes.
        return new InvalidationTracker(this, "DeviceType","CommonPeripheral","Device","DevSign","GroupSign","Category","DeviceTypeSign","ZClusterPeripheral","AttributesPeripheral");
    }

    @Override
    public void clearAllTables() {
    }
}
