/*
 * Room DAO for StatisticEventPayload rows that declares no methods and relies entirely on BaseDao.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import androidx.room.Dao;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;

@Dao
public abstract class StatisticEventPayloadDao extends BaseDao<StatisticEventPayload> {
}
