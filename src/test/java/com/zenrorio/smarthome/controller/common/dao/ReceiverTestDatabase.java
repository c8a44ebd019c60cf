package com.zenrorio.smarthome.controller.common.dao;

import androidx.room.RoomDatabase;

/** A database with only AppDatabase's Receiver table, to run ReceiverDao_Impl on Robolectric's SQLite. */
public abstract class ReceiverTestDatabase extends RoomDatabase {
    /**
     * Room.inMemoryDatabaseBuilder finds ReceiverTestDatabase_Impl in this package by this class's
     * name.
     */
    public abstract ReceiverDao receiverDao();
}
