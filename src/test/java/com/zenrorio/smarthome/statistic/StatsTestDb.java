package com.zenrorio.smarthome.statistic;

import androidx.room.RoomDatabase;

import com.zenrorio.smarthome.room.dao.RoomDao;
import com.zenrorio.smarthome.settings.notify.sms.dao.ContactDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventPayloadDao;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDao;

/** A Room database with only the tables this part's DAO tests touch (schema as in AppDatabase_Impl). */
public abstract class StatsTestDb extends RoomDatabase {
    /**
     * Each DAO getter is implemented in StatsTestDb_Impl, which returns a new DAO on every call.
     */
    public abstract StatisticEventDao statisticEventDao();

    public abstract StatisticEventPayloadDao statisticEventPayloadDao();

    public abstract ContactDao contactDao();

    public abstract DeviceUpdateDao deviceUpdateDao();

    public abstract RoomDao roomDao();
}
