package com.zenrorio.smarthome.device.list.dao;

import androidx.room.RoomDatabase;

/** The device tables of AppDatabase only, so the device DAOs can be tried on their own. */
public abstract class DirectoryTestDatabase extends RoomDatabase {
    /**
     * Each accessor makes a new DAO over this database instead of keeping one.
     */
    public DeviceDao deviceDao() {
        return new DeviceDao_Impl(this);
    }

    public DevSignDao devSignDao() {
        return new DevSignDao_Impl(this);
    }

    public GroupSignDao groupSignDao() {
        return new GroupSignDao_Impl(this);
    }

    public DeviceTypeDao deviceTypeDao() {
        return new DeviceTypeDao_Impl(this);
    }
}
