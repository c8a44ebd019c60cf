/*
 * Builds a working StatsTestDb for tests. On first open, the helper callback creates nine tables
 * from SCHEMA. The invalidation tracker is given the same nine table names, so that observable DAO
 * queries are told about writes. Each DAO getter wraps this database in a new generated DAO_Impl.
 * The schema is version 1, and there is no upgrade path.
 */
package com.zenrorio.smarthome.statistic;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenrorio.smarthome.room.dao.RoomDao;
import com.zenrorio.smarthome.room.dao.RoomDao_Impl;
import com.zenrorio.smarthome.settings.notify.sms.dao.ContactDao;
import com.zenrorio.smarthome.settings.notify.sms.dao.ContactDao_Impl;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDao_Impl;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventPayloadDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventPayloadDao_Impl;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDao;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDao_Impl;

public final class StatsTestDb_Impl extends StatsTestDb {
    /**
     * The statements run in this order on a fresh database, and the DAO_Impl classes query these
     * column names. Keep the table names in step with the list passed to the InvalidationTracker
     * below, because Room's tracker rejects an observer on a table it was not given.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE `Receiver` (`id` TEXT NOT NULL, `model` TEXT, `homeName` TEXT, `ip` TEXT, `port` TEXT, `bssid` TEXT, `wifiName` TEXT, `softwareVersion` TEXT, `dreId` TEXT, `apiVersion` TEXT, `typeConnection` INTEGER, `currentConnection` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE `StatisticEvent` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `date` INTEGER, `objectType` INTEGER, `objectId` INTEGER, `dateUTC` INTEGER, `timezone_offset` INTEGER, `receiverId` TEXT)",
            "CREATE TABLE `StatisticEventPayload` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `eventDbId` INTEGER, `attribute` TEXT, `value` TEXT)",
            "CREATE TABLE `Contact` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `number` TEXT, `code` TEXT, `status` INTEGER, `disconnect` INTEGER, `duration` INTEGER, `receiverId` TEXT)",
            "CREATE TABLE `DeviceUpdate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `status` INTEGER, `progress` INTEGER, `receiverId` TEXT)",
            "CREATE TABLE `CommonPeripheral` (`commonId` INTEGER PRIMARY KEY AUTOINCREMENT, `receiverId` TEXT, `xCoordinate` INTEGER, `yCoordinate` INTEGER, `zCoordinate` INTEGER, `name` TEXT, `parentGroupId` INTEGER)",
            "CREATE TABLE `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` INTEGER, `commonPeripheralId` INTEGER, `undev` INTEGER, `dvtpNum` INTEGER, `categoryId` INTEGER, `dvsnNum` INTEGER)",
            "CREATE TABLE `Groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, `commonPeripheralId` INTEGER, `groupType` INTEGER, `groupSign` INTEGER, `roomId` INTEGER, `groupNum` TEXT)",
            "CREATE TABLE `Room` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER, `receiverId` TEXT, `roomName` TEXT, `roomTypeId` INTEGER, `roomMD5` TEXT)",
    };

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version. The open helper compares it with the version stored in the
        // file to decide whether onCreate or onUpgrade runs.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The statements have no IF NOT EXISTS. This works only because onCreate runs just
                // once, for a database that has no stored version yet.
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            // Left empty, so raising the version above 1 would keep the old tables as they are,
            // with no migration.
            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The factory and the file name come from the test's builder configuration. A null name
        // gives an in-memory database with the framework helper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These are the tables Room may watch for changes. A write to any of them through Room
        // marks it invalidated for the observers of that table.
        return new InvalidationTracker(this, "Receiver", "StatisticEvent", "StatisticEventPayload", "Contact", "DeviceUpdate",
                "CommonPeripheral", "Device", "Groups", "Room");
    }

    /**
     * Clears nothing here, so a test that needs empty tables must open a new database.
     */
    @Override
    public void clearAllTables() {
    }

    /**
     * A new DAO object is made on every call. Every such object reads and writes through this one
     * database.
     */
    @Override
    public StatisticEventDao statisticEventDao() { return new StatisticEventDao_Impl(this); }

    @Override
    public StatisticEventPayloadDao statisticEventPayloadDao() { return new StatisticEventPayloadDao_Impl(this); }

    @Override
    public ContactDao contactDao() { return new ContactDao_Impl(this); }

    @Override
    public DeviceUpdateDao deviceUpdateDao() { return new DeviceUpdateDao_Impl(this); }

    @Override
    public RoomDao roomDao() { return new RoomDao_Impl(this); }
}
