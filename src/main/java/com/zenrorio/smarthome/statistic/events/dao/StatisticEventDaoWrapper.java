/*
 * Static helpers between the statistics feature and the Room database. They store incoming events
 * with their attribute payloads, clear or time-stamp a receiver's statistics, and read events back
 * either as event lists or as per-device and per-scenario counters. Most readers build SQL text
 * with the current receiver's id and time bounds spliced in, run it through StatisticEventDao's
 * raw-query methods, and turn the entities into DTOs with StatisticEventDataWrapper. All time
 * bounds are compared with dateUTC and are exclusive.
 */
package com.zenrorio.smarthome.statistic.events.dao;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEdgeTimeConditionsDTO;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEvent;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventItemWithCounterDTO;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventTransfer;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEvent;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventWithPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticsEventCounter;
import com.zenrorio.smarthome.statistic.events.entity.StatisticsInfo;
import com.zenrorio.smarthome.statistic.events.model.StatisticsEventParser;
import com.zenrorio.smarthome.statistic.events.utils.StatisticEventDataWrapper;

import java.util.List;
import java.util.Map;

public class StatisticEventDaoWrapper {
    /**
     * Requires a current receiver, because its id is read once the first event is kept. Each event
     * row is inserted first, and the id it returns links that event's payload rows. The method
     * always returns true.
     */
    public static boolean writeStatisticEvents(List<StatisticsEventTransfer> statisticsEventTransferList) {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        Receiver currentReceiverSync = appDatabase.receiverDao().getCurrentReceiverSync();

        for(StatisticsEventTransfer statisticsEventTransfer: statisticsEventTransferList) {
            Map<String, Object> attributesMap = StatisticsEventParser.getAttributesMap(statisticsEventTransfer.getPayload());
            Object numAttrVal = attributesMap.get("num_attr_val");
            // For example, a Double value of 0.0 prints as "0.0", so that event is dropped. A
            // missing attribute or a value of 1.5 is kept, and an Integer 0 prints as "0" and is
            // also kept.
            if ((numAttrVal == null) || !(numAttrVal.toString().equals("0.0"))) {
                StatisticEvent statisticEvent = StatisticEventDataWrapper.getStatisticEventEntity(statisticsEventTransfer, currentReceiverSync.id);
                // The id returned is the generated row id, which becomes eventDbId for the payload
                // entities.
                Long eventDbId = appDatabase.statisticEventDao().insert(statisticEvent);

                List<StatisticEventPayload> eventPayloads = StatisticEventDataWrapper.getStatisticEventPayloadEntity(attributesMap, eventDbId);

                appDatabase.statisticEventPayloadDao().insert(eventPayloads);
            }
        }
        return true;
    }


    public static boolean clearStatistics() {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        Receiver currentReceiverSync = appDatabase.receiverDao().getCurrentReceiverSync();
        // Without a current receiver nothing is deleted, but the method still returns true.
        if (currentReceiverSync != null) {
            appDatabase.statisticEventDao().deleteAllStatisticsForReceiver(currentReceiverSync.id);
        }

        return true;
    }

    public static List<StatisticsEvent> readStatisticEventsByDate(Long timeEdgeMax,
                                                                  Long timeEdgeMin,
                                                                  Integer eventsLimit,
                                                                  List<Integer> excludedEventTypes) {
        if (timeEdgeMin != null) {
            // When a lower bound is given the limit is dropped, so the whole window between the
            // bounds is returned.
            eventsLimit = null ;
        }

        StringBuilder query = new StringBuilder();
        // Filters by joining Receiver and keeping rows whose receiver has currentConnection = 1,
        // not by a receiverId value.
        query.append("SELECT * FROM ")
                .append("StatisticEvent")
                .append(" s INNER JOIN ")
                .append("Receiver")
                .append(" r ON s.")
                .append("receiverId")
                .append(" = r.")
                .append("id")
                .append(" WHERE r.")
                .append("currentConnection")
                .append(" = 1 ");

        // For example, max 1000 and min 500 give "AND dateUTC < 1000 AND dateUTC > 500", and both
        // edge times are excluded.
        if (timeEdgeMax != null) {
            query.append(" AND").append(" ")
                    .append("dateUTC")
                    .append(" < ")
                    .append(timeEdgeMax);
        }

        if (timeEdgeMin != null) {
            query.append(" AND ")
                    .append("dateUTC")
                    .append(" > ")
                    .append(timeEdgeMin);
        }

        if ((excludedEventTypes != null) && !excludedEventTypes.isEmpty()) {
            query.append(" AND ")
                    .append("objectType")
                    .append(" NOT IN (");
            // For example, [3, 8] appends " AND objectType NOT IN (3,8)"; a null or empty list
            // adds no filter.
            for (int i = 0; i < excludedEventTypes.size(); i++) {
                if (i > 0) {
                    query.append(",");
                }
                query.append(excludedEventTypes.get(i));
            }
            query.append(")");
        }

        // Sorting newest first makes a LIMIT keep the most recent events.
        query.append(" ORDER BY ").append("dateUTC").append(" DESC");

        if (eventsLimit != null) {
            query.append(" LIMIT ").append(eventsLimit);
        }

        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query.toString());
        List<StatisticEventWithPayload> statisticEventWithPayloads = DbManager.getInstance().getDatabase().statisticEventDao().getListStatisticsByDate(simpleSQLiteQuery);
        return StatisticEventDataWrapper.statisticEventEntityToDTO(statisticEventWithPayloads);
    }

    /**
     * Builds one counter row per device or group. A null lower bound becomes 0, which counts every
     * event with a positive dateUTC. objectType 5 events are joined through Device,
     * CommonPeripheral, Groups and Room, with the icon taken from dvsnNum. objectType 4 events are
     * joined straight to Groups with groupType != 0, with the icon taken from groupSign. COUNT
     * gives events per object, the UNION merges both branches, and rows are sorted by latest
     * event. A current receiver is required.
     */
    public static List<StatisticsEventItemWithCounterDTO> readListStatisticsByDevice(Long timeEdgeMin) {
        Receiver currentReceiverSync = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
        if (timeEdgeMin == null) {
            timeEdgeMin = 0L;
        }

        String query = String.format("SELECT max_time AS max_max_time, counter AS sum, " +
                        "counter_text, counter_name, icon_id, objectType AS counter_type, objectId FROM " +
                        "(  SELECT MAX(s.dateUTC) AS max_time, COUNT(cp.name) AS counter, r.roomName AS counter_text, cp.name as counter_name, " +
                        "d.dvsnNum AS icon_id, s.objectType, s.objectId FROM StatisticEvent s  " +
                        "INNER JOIN Device d ON s.objectId = d.devId INNER JOIN CommonPeripheral cp ON d.commonPeripheralId = cp.commonId " +
                        "INNER JOIN Groups g ON cp.parentGroupId = g.groupId INNER JOIN Room r ON g.roomId = r.id" +
                        " WHERE s.dateUTC > %s AND s.objectType = 5 AND s.receiverId = '%s' AND r.receiverId = '%s' GROUP BY cp.name, r.roomName, icon_id, objectType, objectId" +
                        " UNION  SELECT MAX(s.dateUTC) AS max_time, COUNT(cp.name) AS counter, r.roomName AS counter_text, cp.name as counter_name, g.groupSign AS icon_id, s.objectType, s.objectId FROM StatisticEvent s  " +
                        "INNER JOIN Groups g ON s.objectId = g.groupId INNER JOIN CommonPeripheral cp ON g.commonPeripheralId = cp.commonId INNER JOIN Room r ON g.roomId = r.id " +
                        "WHERE s.dateUTC > %s AND s.objectType = 4 AND g.groupType != 0 AND s.receiverId = '%s' AND r.receiverId = '%s' GROUP BY cp.name, r.roomName, icon_id, objectType, objectId ) result ORDER BY max_time DESC",
                timeEdgeMin, currentReceiverSync.id, currentReceiverSync.id, timeEdgeMin, currentReceiverSync.id, currentReceiverSync.id);
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query);

        List<StatisticsEventCounter> statisticsEventCounters = DbManager.getInstance().getDatabase().statisticEventDao().getListStatisticsByScenario(simpleSQLiteQuery);
        return StatisticEventDataWrapper.statisticEventCounterEntityToDTO(statisticsEventCounters);
    }

    /**
     * Builds one counter row per script. objectType 6 events name the Script directly by objectId,
     * while objectType 7, 8 and 9 events name it through the payload attribute 'scrt_scrt_id'. The
     * outer GROUP BY merges a script reached both ways by summing the counts and taking the latest
     * time. For example, 3 direct events and 2 payload events give sum 5.
     */
    public static List<StatisticsEventItemWithCounterDTO> readListStatisticsByScenario(Long timeEdgeMin) {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        Receiver currentReceiverSync = appDatabase.receiverDao().getCurrentReceiverSync();
        if (timeEdgeMin == null) {
            timeEdgeMin = 0L;
        }

        String query = String.format("SELECT MAX(max_time) AS max_max_time, SUM(counter) AS sum, " +
                "counter_name, scrt_id AS objectId, icon_id FROM " +
                "(    SELECT MAX(s.dateUTC) AS max_time, COUNT(scrt.name) AS counter, scrt.name as counter_name, scrt.id AS scrt_id, scrt.tempId AS icon_id FROM StatisticEvent s" +
                "        JOIN Script scrt on s.objectId = scrt.id" +
                "       WHERE s.dateUTC > %s AND s.objectType = 6 AND s.receiverId = '%s'" +
                "       GROUP BY counter_name, icon_id, scrt_id" +
                "    UNION" +
                "    SELECT MAX(s.dateUTC) AS max_time, COUNT(scrt.name) AS counter, scrt.name as counter_name, scrt.id AS scrt_id, scrt.tempId AS icon_id FROM StatisticEvent s" +
                "        JOIN StatisticEventPayload p ON p.eventDbId = s.dbId AND p.attribute = 'scrt_scrt_id'" +
                "       JOIN Script scrt on p.value = scrt.id" +
                "       WHERE s.dateUTC > %s AND s.objectType IN (7, 8, 9) AND s.receiverId = '%s'" +
                "       GROUP BY counter_name, icon_id, scrt_id" +
                "  ) result GROUP BY counter_name, icon_id, scrt_id ORDER BY max_time DESC",
               timeEdgeMin, currentReceiverSync.id, timeEdgeMin, currentReceiverSync.id);
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query);

        List<StatisticsEventCounter> statisticsEventCounters = appDatabase.statisticEventDao().getListStatisticsByScenario(simpleSQLiteQuery);
        return StatisticEventDataWrapper.statisticEventCounterEntityToDTO(statisticsEventCounters);
    }

    /**
     * Both bounds are needed: a null bound is written into the SQL as null, and comparisons with
     * NULL match no rows. isDevice picks objectType 5, otherwise 4, the same split used by
     * readListStatisticsByDevice. Here a lower bound does not cancel the limit.
     */
    public static List<StatisticsEvent> readListStatisticsBySelectedDevice(Long timeEdgeMax, Long timeEdgeMin, Integer eventsLimit, Integer objectId, boolean isDevice) {
        Receiver currentReceiverSync = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();

        String query = String.format("SELECT * FROM " +
                "StatisticEvent WHERE dateUTC < %s AND dateUTC > %s AND objectType = %s AND objectId = %s " +
                "AND receiverId = '%s' ORDER BY dateUTC DESC",
                timeEdgeMax, timeEdgeMin, (isDevice ? 5 : 4), objectId, currentReceiverSync.id);

        if (eventsLimit != null) {
            query += " LIMIT " + eventsLimit;
        }
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query);
        List<StatisticEventWithPayload> statisticEventWithPayloads = DbManager.getInstance().getDatabase().
                statisticEventDao().getListStatisticsByDate(simpleSQLiteQuery);
        return StatisticEventDataWrapper.statisticEventEntityToDTO(statisticEventWithPayloads);
    }

    /**
     * Collects script events both ways used in readListStatisticsByScenario, then filters by
     * scriptId outside the UNION. The first branch joins payload rows of any attribute, so an
     * objectType 6 event appears only if it has at least one payload row. The UNION collapses the
     * identical rows that several payloads produce.
     */
    public static List<StatisticsEvent> readListStatisticsBySelectedScenario(Long timeEdgeMax, Long timeEdgeMin, Integer eventsLimit, Integer scriptId) {
        Receiver currentReceiverSync = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();

        String query = String.format("SELECT * FROM (" +
                        "    SELECT s.dbId, s.id, s.name, s.dateUTC, s.objectType, scrt.id AS objectId, s.receiverId FROM StatisticEvent s" +
                        "        JOIN Script scrt on s.objectId = scrt.id" +
                        "        JOIN StatisticEventPayload p ON p.eventDbId = s.dbId" +
                        "      WHERE s.dateUTC < %s AND s.dateUTC > %s AND s.objectType = 6 AND s.receiverId = '%s'" +
                        "    UNION" +
                        "    SELECT s.dbId, s.id, s.name, s.dateUTC, s.objectType, scrt.id AS objectId, s.receiverId FROM StatisticEvent s" +
                        "        JOIN StatisticEventPayload p ON p.eventDbId = s.dbId AND p.attribute = 'scrt_scrt_id'" +
                        "        JOIN Script scrt on p.value = scrt.id" +
                        "       WHERE s.dateUTC < %s AND s.dateUTC > %s AND s.objectType IN (7, 8, 9) AND s.receiverId = '%s'" +
                        "  ) result WHERE objectId = %s ORDER BY dateUTC DESC",
                timeEdgeMax, timeEdgeMin, currentReceiverSync.id, timeEdgeMax, timeEdgeMin, currentReceiverSync.id, scriptId);

        if (eventsLimit != null) {
            query += " LIMIT " + eventsLimit;
        }
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query);
        List<StatisticEventWithPayload> statisticEventWithPayloads = DbManager.getInstance().getDatabase().
                statisticEventDao().getListStatisticsByDate(simpleSQLiteQuery);
        return StatisticEventDataWrapper.statisticEventEntityToDTO(statisticEventWithPayloads);
    }

    /**
     * Each field keeps its DTO default when its query finds no rows. The last-event time counts
     * only objectType '7', and the first-event time spans all receivers.
     */
    public static StatisticsEdgeTimeConditionsDTO readStatisticsEdgeTimeConditions() {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        StatisticsEdgeTimeConditionsDTO statisticsEdgeTimeConditionsDTO = new StatisticsEdgeTimeConditionsDTO();
        Long maxTimeEdge = appDatabase.statisticEventDao().getStatisticsLastEventTime();
        if (maxTimeEdge != null) {
            statisticsEdgeTimeConditionsDTO.setLastEventTime(maxTimeEdge);
        }

        Long minTimeEdge = appDatabase.statisticEventDao().getStatisticsFirstEventTime();
        if (minTimeEdge != null) {
            statisticsEdgeTimeConditionsDTO.setFirstEventTime(minTimeEdge);
        }

        // The reset time is the newest event with exactly this name.
        Long lastTimeReset = appDatabase.statisticEventDao().getStatisticsLastEventTimeByName("User.SmartHome.Reset");
        if (lastTimeReset != null) {
            statisticsEdgeTimeConditionsDTO.setLastResetTime(lastTimeReset);
        }

        Long lastTimeClear = appDatabase.statisticsInfoDao().getStatisticsClearTime();
        if (lastTimeClear != null) {
            statisticsEdgeTimeConditionsDTO.setLastClearTime(lastTimeClear);
        }
        return statisticsEdgeTimeConditionsDTO;
    }

    /**
     * Requires a current receiver. The receiver's info rows are deleted before the insert, so
     * afterwards its stored clear time is timeUTC.
     */
    public static boolean updateStatisticsClearTime (Long timeUTC) {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        Receiver currentReceiverSync = appDatabase.receiverDao().getCurrentReceiverSync();
        StatisticsInfo statisticsInfo = new StatisticsInfo();
        statisticsInfo.setClearTime(timeUTC);
        statisticsInfo.setReceiverId(currentReceiverSync.id);

        appDatabase.statisticsInfoDao().deleteStatisticsInfoForReceiver(currentReceiverSync.id);
        appDatabase.statisticsInfoDao().insert(statisticsInfo);

        return true;
    }
}
