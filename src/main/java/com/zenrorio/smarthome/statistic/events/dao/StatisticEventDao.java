/*
 * A Room DAO for StatisticEvent rows that extends BaseDao, which supplies the insert used by
 * StatisticEventDaoWrapper. The two raw-query methods run SQL text built by that wrapper and map
 * the rows to StatisticEventWithPayload or StatisticsEventCounter. The fixed queries return time
 * edges or delete a receiver's events.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEvent;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventWithPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticsEventCounter;

import java.util.List;

@Dao
public abstract class StatisticEventDao extends BaseDao<StatisticEvent> {

    /**
     * Runs the query together with any relation loading for the result type in one transaction.
     * observedEntities names the tables whose changes invalidate observers.
     */
    @Transaction
    @RawQuery(observedEntities = {StatisticEvent.class, Receiver.class, StatisticEventPayload.class})
    public abstract List<StatisticEventWithPayload> getListStatisticsByDate(SupportSQLiteQuery query);

    @Transaction
    @RawQuery(observedEntities = {StatisticEvent.class, StatisticEventPayload.class})
    public abstract List<StatisticsEventCounter> getListStatisticsByScenario(SupportSQLiteQuery query);

    /**
     * Counts only rows whose objectType equals '7'. The result is a boxed Long, so it is null when
     * no such row exists.
     */
    @Query("select max(dateUTC) AS max_time from StatisticEvent WHERE objectType = '7'")
    public abstract Long getStatisticsLastEventTime();

    /**
     * Covers every receiver's events and returns null on an empty table.
     */
    @Query("select MIN(dateUTC) AS min_time from StatisticEvent")
    public abstract Long getStatisticsFirstEventTime();


    @Query("select MAX(dateUTC) AS max_time from StatisticEvent WHERE name = :eventName")
    public abstract Long getStatisticsLastEventTimeByName(String eventName);

    /**
     * Removes only StatisticEvent rows whose receiverId matches.
     */
    @Query("DELETE from StatisticEvent WHERE receiverId = :receiverId ")
    public abstract void deleteAllStatisticsForReceiver(String receiverId);

}
