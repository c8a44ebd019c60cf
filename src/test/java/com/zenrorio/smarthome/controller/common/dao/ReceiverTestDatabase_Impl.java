/*
 * Implements ReceiverTestDatabase by hand, which Room's builder looks up by the _Impl class name.
 * createOpenHelper hands Room a delegate that creates the Receiver table at schema version 1. When
 * the database opens, the delegate stores it and starts invalidation tracking for that one table.
 * receiverDao then builds the DAO once and returns the same instance after that.
 */
package com.zenrorio.smarthome.controller.common.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

public final class ReceiverTestDatabase_Impl extends ReceiverTestDatabase {
    private ReceiverDao receiverDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version RoomOpenHelper sets on the database it creates.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // the table as AppDatabase_Impl creates it
                db.execSQL("CREATE TABLE IF NOT EXISTS `Receiver` (`id` TEXT NOT NULL, `model` TEXT, `homeName` TEXT, `ip` TEXT, `port` TEXT, `bssid` TEXT, `wifiName` TEXT, `softwareVersion` TEXT, `dreId` TEXT, `apiVersion` TEXT, `typeConnection` INTEGER, `currentConnection` INTEGER, PRIMARY KEY(`id`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Receiver`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored on the RoomDatabase, and the invalidation tracker
                // is set up on it so that changes to Receiver can be reported to observers.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The string "receiver-test" is the identity hash that RoomOpenHelper records when it
        // creates the database and compares on each later open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "receiver-test"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the Receiver table is tracked; the two empty maps mean no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "Receiver");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Receiver`");
    }

    @Override
    public synchronized ReceiverDao receiverDao() {
        if (receiverDao == null) {
            receiverDao = new ReceiverDao_Impl(this);
        }
        return receiverDao;
    }
}
