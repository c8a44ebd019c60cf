/*
 * Downloads statistics events from the connection service, keeps only those that
 * StatisticEventUtils.filterEvent accepts, and writes them through StatisticEventDaoWrapper.
 * updateStatistics takes string time bounds, stamps a UTC date on every received event, writes the
 * kept ones in one batch and emits the write result. updateStatisticsUTC takes numeric bounds and
 * handles each response as one chunk, emitting the UTC time of the last kept event or 0, which
 * lets a caller page forward until a chunk yields 0. Both subscribe the request on the computation
 * scheduler.
 */
package com.zenrorio.smarthome.statistic.events.model;

import android.util.Log;

import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDaoWrapper;
import com.zenrorio.smarthome.statistic.events.dto.EventDate;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventTransfer;
import com.zenrorio.smarthome.statistic.events.utils.StatisticEventUtils;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface IStatisticsModel {
    /**
     * Page size that StatisticsModel passes as the count for each updateStatisticsUTC request.
     */
    int loadChunkSize = 200;
    String TAG = "Test";

    /**
     * toList merges the kept events of every response into one list and writes it once when the
     * source completes; if all responses are null or empty, writeStatisticEvents still receives an
     * empty list.
     */
    static Observable<Boolean> updateStatistics(final ConnectionService oConnectionService, String begin, String end, Integer count, List<String> eventNameList, List<Integer> objId, Integer clusterId) {
        return  oConnectionService
                .getStatistics(begin,end,count, eventNameList,objId,clusterId)
                .subscribeOn(Schedulers.computation())
                .filter(item -> item.getStatisticsEventList() != null && !item.getStatisticsEventList().isEmpty())
                .flatMap(item -> Observable.fromIterable(item.getStatisticsEventList()))
                .filter(item -> {
                    boolean accept = StatisticEventUtils.filterEvent(item.getEventName(),item.getPayload());
                    if (!accept){
                        Log.v(TAG, "filtered event: " + item.toString());
                    }
                    // Runs for every event, rejected ones included, before the accept decision is
                    // returned; only accepted events reach the write.
                    addEventDateUTC(item);
                    return accept;
                })
                .toList()
                .toObservable()
                .map(StatisticEventDaoWrapper::writeStatisticEvents)
                ;
    }
    static void logEvent(StatisticsEventTransfer item){
    }

    /**
     * Only fills a missing UTC date, so an event that already carries one keeps it; the shifted
     * event date must then be present, and the offset recorded is the shared gmtZone at the moment
     * of the call.
     */
    static void addEventDateUTC(StatisticsEventTransfer item) {
        if (item.getUtcEvenDate() == null){
            Long utcTime = StatisticsTimeUtils.getUTCFromShiftedTime(item.getEventDate().getTimestamp());
            item.setUtcEvenDate(new EventDate(utcTime));
            item.setOffset(StatisticsTimeUtils.gmtZone);
        }
    }

    /**
     * Emits one value per response; for example, if the last kept event of a chunk has UTC
     * timestamp 5000 the chunk emits 5000, and an empty or fully filtered chunk emits 0.
     */
    static Observable<Long> updateStatisticsUTC(final ConnectionService oConnectionService, Long begin, Long end, Integer count, List<String> eventNameList, List<Integer> objId, Integer clusterId) {
        return  oConnectionService
                .getStatisticsNew(begin,end,count, eventNameList,objId,clusterId)
                .subscribeOn(Schedulers.computation())
                .flatMap(item -> {
                    if (item.getStatisticsEventList() != null && !item.getStatisticsEventList().isEmpty()) {
                        return Observable.fromIterable(item.getStatisticsEventList())
                                .filter(eventItem -> {
                                    boolean accept = StatisticEventUtils.filterEvent(eventItem.getEventName(), eventItem.getPayload());
                                    if (!accept) {
                                        Log.v(TAG, "filtered event: " + eventItem.toString());
                                    } else {
                                        logEvent(eventItem);
                                    }
                                    return accept;
                                })
                                .toList()
                                .toObservable()
                                .map(list -> {
                                    // The write happens even when every event of the chunk was
                                    // filtered out.
                                    StatisticEventDaoWrapper.writeStatisticEvents(list);
                                    Long timeUTC = 0L;
                                    if (list.size() > 0) {
                                        // The last kept event decides the value: its UTC date if
                                        // set, otherwise its shifted date converted to UTC,
                                        // otherwise 0.
                                        StatisticsEventTransfer eventTransfer = list.get(list.size() - 1);
                                        if (eventTransfer.getUtcEvenDate() != null && eventTransfer.getUtcEvenDate().getTimestamp() != null) {
                                            timeUTC = eventTransfer.getUtcEvenDate().getTimestamp();
                                        } else if (eventTransfer.getEventDate() != null && eventTransfer.getEventDate().getTimestamp() != null) {
                                            timeUTC = StatisticsTimeUtils.getUTCFromShiftedTime(eventTransfer.getEventDate().getTimestamp());
                                        }
                                    }
                                    return timeUTC;
                                });
                    } else {
                        // A response without events still emits 0, which callers read as the end
                        // of the available events.
                        return Observable.just(0L);
                    }
                });
    }
}
