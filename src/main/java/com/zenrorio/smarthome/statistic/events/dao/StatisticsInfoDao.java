/*
 * Room DAO for StatisticsInfo rows that adds a receiver-scoped delete and a clear-time lookup to
 * BaseDao's writes; StatisticsInfoDao_Impl supplies the bodies.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.statistic.events.entity.StatisticsInfo;

@Dao
public abstract class StatisticsInfoDao extends BaseDao<StatisticsInfo> {

    @Query("DELETE FROM StatisticsInfo WHERE StatisticsInfo.receiverId = :receiverId")
    public abstract void deleteStatisticsInfoForReceiver(String receiverId);

    /**
     * Reads clearTime for the receiver flagged currentConnection = 1, joined on receiverId.
     */
    @Query("SELECT StatisticsInfo.clearTime FROM StatisticsInfo INNER JOIN Receiver ON StatisticsInfo.receiverId = Receiver.id WHERE Receiver.currentConnection = 1")
    public abstract Long getStatisticsClearTime();
}
