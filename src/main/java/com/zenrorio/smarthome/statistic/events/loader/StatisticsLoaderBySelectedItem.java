/*
 * Loads paged events for one selected device or scenario and groups them by GMT day for a by-date
 * adapter. getStatisticsEventList reads one of two things. Normally it reads the next page from
 * the dateEnd cursor. After a group-collapse callback sets the collapse flag, it reads the rest of
 * the current day plus one more page. getAdapterData turns each StatisticsEvent into a list item
 * and moves dateEnd along. It then filters items, merges a day split across pages into the last
 * existing group, and appends to the base class's lists. The model's by-item mode picks the device
 * or scenario query and the object types.
 */
package com.zenrorio.smarthome.statistic.events.loader;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.events.adapter.StatisticsEventListByDateAdapter;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDaoWrapper;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEvent;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.model.StatisticsModel;
import com.zenrorio.smarthome.statistic.events.utils.StatisticEventUtils;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;
import com.zenrorio.smarthome.statistic.events.view.IStatisticsView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class StatisticsLoaderBySelectedItem
        extends StatisticsLoader {
    private String TAG = "Test";
    /**
     * This is the object id from the second constructor. initDefaultParameters copies it into the
     * base class, and the DAO reads use the base getObjectId().
     */
    private Integer objectId;
    /**
     * This scenario id feeds both scenario reads and the item filter in getAdapterData. It is null
     * until setScrtId is called.
     */
    private Integer scrtId;

    public StatisticsLoaderBySelectedItem(IStatisticsView view, StatisticsModel model) {
        super(view, model);
        // The group callback records the group id through setLoadByCollapseEvent. The next
        // getStatisticsEventList call sees that flag and loads the current day instead of a plain
        // page.
        super.setAdapter(new StatisticsEventListByDateAdapter(
                        view.getActivity(),
                        super.getResultList(),
                        super.getEventGroups(),
                        (groupId) -> {
                            Log.d(TAG, "loadEventsForCurrentDate by_selected_item groupId: " + String.valueOf(groupId));
                            setLoadByCollapseEvent(groupId);

                        }
                )
        );
    }

    public StatisticsLoaderBySelectedItem(IStatisticsView view, StatisticsModel model, Integer objectId, boolean device) {
        this(view, model);
        super.setDevice(device);
        Log.i(TAG, "statistics by selected sensor: " + objectId);
        this.objectId = objectId;
    }

    @Override
    Observable<List> getStatisticsEventList() {
        return Observable.fromCallable(() -> {
            List<StatisticsEvent> result = new ArrayList<>();
            // This is the paging read: events from the dateEnd cursor, bounded by the last reset
            // time and limited to getDataLoadSize(). If the by-item mode is neither device nor
            // scenario, the list stays empty.
            if (!isLoadByCollapseEvent()) {
                Long lastEventTime = getDateEnd();
                if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_device)
                    result.addAll(StatisticEventDaoWrapper
                            .readListStatisticsBySelectedDevice(lastEventTime, getLastResetTime(), getDataLoadSize(), getObjectId(), isDevice()));
                else if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_scenario)
                    result.addAll(StatisticEventDaoWrapper
                            .readListStatisticsBySelectedScenario(lastEventTime, getLastResetTime(), getDataLoadSize(), scrtId));
            } else {
                // The flag is cleared before loading, so only one call per collapse event takes
                // this path.
                resetLoadByCollapseEvent();
                result.addAll(getCurrentDateEventsForByDate());
            }
            return result;
        });
    }

    // Loads the remaining events of the current day, then one more page starting from the last loaded event.
    List getCurrentDateEventsForByDate() {
        Log.d(TAG, "getCurrentDateEventsForByDate");
        final List<StatisticsEvent> result = new ArrayList<>();
        Long lastEventTime = getDateEnd();
        Log.d(TAG, String.format("lastEventTime: %s   %d", StatisticsTimeUtils.getEventTimeDateString(lastEventTime, StatisticsTimeUtils.gmtZone), lastEventTime));
        // The read below has no size limit. Its bound is the later of the reset time and
        // getEndOfDay's result, so it never goes past the reset time.
        Long selectedDayEnd = getEndOfDay(lastEventTime, StatisticsTimeUtils.gmtZone);
        Long maxTime = Math.max(getLastResetTime(), selectedDayEnd);
        if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_device)
            result.addAll(
                    StatisticEventDaoWrapper.readListStatisticsBySelectedDevice(lastEventTime, maxTime, null, getObjectId(), isDevice())
            );
        else if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_scenario)
            result.addAll(
                    StatisticEventDaoWrapper.readListStatisticsBySelectedScenario(lastEventTime, maxTime, null, scrtId)
            );
        int size = result.size();
        Log.i(TAG, "loaded events for current date: " + result.size());
        if (!result.isEmpty()) {
            // The time of the last event from the day read becomes the start of one more
            // normal-sized page. A null or zero time skips that page.
            Long lastEventTimeNextDay = result.get(result.size() - 1).getEvenDateUTC();
            Log.d(TAG, String.format("lastEventTime next day: %s   %d", StatisticsTimeUtils.getEventTimeDateString(lastEventTimeNextDay, StatisticsTimeUtils.gmtZone), lastEventTimeNextDay));
            if(lastEventTimeNextDay!=null && lastEventTimeNextDay!=0) {
                if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_device)
                    result.addAll(StatisticEventDaoWrapper
                            .readListStatisticsBySelectedDevice(lastEventTimeNextDay, getLastResetTime(), getDataLoadSize(), getObjectId(), isDevice()));
                else if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_scenario)
                    result.addAll(StatisticEventDaoWrapper
                            .readListStatisticsBySelectedScenario(lastEventTimeNextDay, getLastResetTime(), getDataLoadSize(), scrtId));
            }

            Log.d(TAG, "loaded events for next current date: " + (result.size()-size));
        }
        return result;

    }

    @Override
    void getAdapterData(List data, Context context, boolean isRefreshData) {
        SortedMap<StatisticsEventDateGroupItem, List<StatisticEventDataItem>> eventNewSortedList = new TreeMap<>();
        for (StatisticsEvent statisticsEvent : (List<StatisticsEvent>) data) {
            // Returns as soon as the mode leaves the selected-item tab, without touching the
            // shared lists. The dateEnd cursor may already have moved for the events handled so
            // far.
            if (!loadBreak() || statisticsModel.getStatisticsMode() != R.id.statistics_tab_by_selected_item)
                return;
            String eventTimeStr = StatisticsTimeUtils.getEventTimeString(statisticsEvent.getEvenDateUTC(), StatisticsTimeUtils.gmtZone);
            // dateEnd is moved before the skip checks below, so events that are filtered out still
            // advance the paging cursor.
            super.setDateEnd(statisticsEvent.getEvenDateUTC());

            StatisticsEventDateGroupItem statisticsEventDateGroupItem = new StatisticsEventDateGroupItem(statisticsEvent.getEvenDateUTC(), StatisticsTimeUtils.gmtZone, context);
            List<StatisticEventDataItem> dataItemList = eventNewSortedList.get(statisticsEventDateGroupItem);
            if (dataItemList == null)
                dataItemList = new ArrayList<StatisticEventDataItem>();
            StatisticEventDataItem dataItem = StatisticEventUtils.getEventListItem(statisticsEvent.getEventId(),
                    statisticsEvent.getEventName(),
                    eventTimeStr,
                    statisticsEvent.getObjectId(),
                    statisticsEvent.getPayload(),
                    context,
                    isEventMessageLongForm());
            // skipItem items are dropped. In scenario mode, items whose scrt id fails the != test
            // against scrtId are dropped too. The put happens only after an add, so a day whose
            // events are all dropped gets no group.
            if (dataItem.skipItem())
                continue;

            if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_scenario && dataItem.getScrtId() != scrtId)
                continue;

            dataItemList.add(dataItem);
            eventNewSortedList.put(statisticsEventDateGroupItem, dataItemList);
        }

        // An empty map, from no data or from every item being filtered, leaves the existing lists
        // as they are, even when isRefreshData is set.
        if (!eventNewSortedList.isEmpty()) {

            // Applies only when appending a page. If the first new group has the same year and day
            // of year as the last existing group, its items go into that group's list and the key
            // is removed from the map. This way one day split across two pages shows as a single
            // group.
            if (!isRefreshData && !super.getResultList().isEmpty()) {
                Log.d(TAG, "merging last day");
                StatisticsEventDateGroupItem firstKey = eventNewSortedList.firstKey();
                StatisticsEventDateGroupItem lastGroup = getEventGroups().get(getEventGroups().size() - 1);

                if (firstKey.getYear().equals(lastGroup.getYear()) && firstKey.getDayOfYear().equals(lastGroup.getDayOfYear())) {
                    List firstDayItemList = super.getResultList().get(super.getResultList().size() - 1);
                    firstDayItemList.addAll(eventNewSortedList.get(firstKey));
                    eventNewSortedList.remove(firstKey);

                }
            }

            if (!loadBreak())
                return;

            // Old lists are cleared only here, after a non-empty result. The merge above is
            // skipped on refresh, so no stale list is changed.
            if (isRefreshData) {
                Log.i(TAG, "by_selected_item clearData");
                clearData();
            }

            super.getResultList().addAll(eventNewSortedList.values());
            super.getEventGroups().addAll(eventNewSortedList.keySet());
        } else
            Log.d(TAG, "all downloaded data was filtered");


    }

    @Override
    void initDefaultParameters() {
        // With distantFuture as dateEnd, the first page starts from the open end. getAdapterData
        // then moves the cursor with each page.
        super.setDateBegin(null);
        super.setDateEnd(StatisticsTimeUtils.distantFuture);
        super.setEventsMaxCount(getDataLoadSize());
        // objectId is copied only when set, so a loader built with the one-argument constructor
        // keeps the base class's current object id.
        if (objectId != null)
            super.setObjectId(objectId);
        // Each branch replaces the object-type list. If the by-item mode is neither device nor
        // scenario, the previous list is kept.
        if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_device) {
            setObjectType(new ArrayList<>());
            getObjectType().add(1);
            if(super.isDevice())
                getObjectType().add(5);
            else
                getObjectType().add(4);
        } else if (statisticsModel.getStatisticsByItemMode() == R.id.statistics_tab_by_selected_scenario) {
            super.setObjectType(new ArrayList<>());
            super.getObjectType().add(1);
            super.getObjectType().add(6);
            super.getObjectType().add(7);
            super.getObjectType().add(8);
            super.getObjectType().add(9);
        }
    }

    @Override
    boolean needToUpdateEventList(boolean force) {
        // Returns true when forced or when the model's mode is not the selected-item tab.
        return (force || statisticsModel.getStatisticsMode() != R.id.statistics_tab_by_selected_item);
    }


    @Override
    boolean loadBreak() {
        // Returns true while the selected-item tab is shown. Callers stop loading when it is
        // false.
        boolean result = statisticsModel.getStatisticsMode() == R.id.statistics_tab_by_selected_item;
        if(!result)
            Log.i(TAG, "loadBreak by_selected_item: " + result);
        return result;
    }


    public void setScrtId(Integer scrtId) {
        this.scrtId = scrtId;
    }
}
