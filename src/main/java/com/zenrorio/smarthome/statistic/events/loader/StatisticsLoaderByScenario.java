/*
 * Loads the by-scenario statistics list and turns it into date groups for a scenario adapter.
 * getStatisticsEventList defers one DAO read bounded by the last reset time. getAdapterData then
 * buckets each DTO by its GMT date group and appends groups and item lists to the base class's
 * lists in matching order. Both loading steps call loadBreak, so a load is dropped once the
 * model's statistics mode leaves the by-scenario tab.
 */
package com.zenrorio.smarthome.statistic.events.loader;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.events.adapter.StatisticsEventListByScenarioAdapter;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDaoWrapper;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventItemWithCounter;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventItemWithCounterDTO;
import com.zenrorio.smarthome.statistic.events.model.StatisticsModel;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;
import com.zenrorio.smarthome.statistic.events.view.IStatisticsView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class StatisticsLoaderByScenario extends StatisticsLoader {
    private String TAG = "Test";


    public StatisticsLoaderByScenario(IStatisticsView view, StatisticsModel model, ItemSelector itemSelector) {
        super(view, model);
        // The adapter gets the lists returned by getResultList and getEventGroups, the same
        // getters getAdapterData fills. A tap forwards its position and title to selectItem and
        // drops the text argument.
        super.setAdapter(new StatisticsEventListByScenarioAdapter(
                view.getActivity(),
                super.getResultList(),
                super.getEventGroups(),
                (activity, pos, title, text, isFromButton) -> {
                    super.selectItem(pos, title, null, isFromButton);
                }
        ));

        super.setItemSelector(itemSelector);

    }

    @Override
    Observable<List> getStatisticsEventList() {
        // fromCallable runs the DAO read only when the Observable is subscribed. noEventsOnServer
        // is set to true after every read.
        return Observable.fromCallable(() -> {
            Log.v(TAG, "getStatisticsEventList by scenario");
            List<StatisticsEventItemWithCounterDTO> result = new ArrayList<>();
            Log.d(TAG, String.format("lastResetEventTime: %s", getLastResetTime()));
            result.addAll(StatisticEventDaoWrapper.readListStatisticsByScenario(getLastResetTime()));
            setNoEventsOnServer(true);
            return result;
        });
    }

    @Override
    void getAdapterData(List statisticsEventList, Context context, boolean isRefreshData) {
        // The TreeMap keeps groups sorted by StatisticsEventDateGroupItem's ordering, so DTOs
        // whose group keys compare equal end up in one list.
        SortedMap<StatisticsEventDateGroupItem, List<StatisticEventDataItem>> eventNewSortedList = new TreeMap<>();
        for (StatisticsEventItemWithCounterDTO statisticsEvent : (List<StatisticsEventItemWithCounterDTO>) statisticsEventList) {
            // loadBreak is true while the by-scenario tab is shown. Once it is false, the method
            // returns without touching the shared lists.
            if (!loadBreak())
                return;
            String eventTimeStr = StatisticsTimeUtils.getEventTimeString(statisticsEvent.getItemTime(), StatisticsTimeUtils.gmtZone);
            StatisticsEventDateGroupItem statisticsEventDateGroupItem = new StatisticsEventDateGroupItem(statisticsEvent.getItemTime(), StatisticsTimeUtils.gmtZone, context);
            List<StatisticEventDataItem> dataItemList = eventNewSortedList.get(statisticsEventDateGroupItem);
            if (dataItemList == null)
                dataItemList = new ArrayList<>();
            StatisticEventDataItem dataItem = new StatisticsEventItemWithCounter(statisticsEvent.getItemTitle(), statisticsEvent.getObjectId(), statisticsEvent.getIconId());
            dataItem.setEventItemRoom(statisticsEvent.getItemText());
            dataItem.setEventCounter(statisticsEvent.getItemCounter());
            dataItem.setEventTime(eventTimeStr);
            dataItemList.add(dataItem);
            eventNewSortedList.put(statisticsEventDateGroupItem, dataItemList);
        }

        // This check runs again after the loop, so a mode change during the last iteration still
        // leaves the shared lists unchanged.
        if (!loadBreak())
            return;

        if (isRefreshData) {
            Log.i(TAG, "by_scenario clearData");
            clearData();
        }

        // values() and keySet() iterate in the same key order, so entry i of the result list holds
        // the items of event group i.
        super.getResultList().addAll(eventNewSortedList.values());
        super.getEventGroups().addAll(eventNewSortedList.keySet());
    }

    @Override
    void initDefaultParameters() {
        // A new list replaces any earlier object-type list, so repeated calls don't accumulate
        // types.
        super.setObjectType(new ArrayList<>());
        super.getObjectType().add(1);
        super.getObjectType().add(6);
        super.getObjectType().add(7);
        super.getObjectType().add(8);
        super.getObjectType().add(9);

        super.setEventsMaxCount(1);
        super.setObjectId(null);
        super.setDateBegin(null);
        super.setDateEnd(StatisticsTimeUtils.distantFuture);
    }

    @Override
    boolean needToUpdateEventList(boolean force) {
        // Returns true when forced or when the model's mode is not the by-scenario tab, so
        // switching into this tab triggers a reload.
        return (force || statisticsModel.getStatisticsMode() != R.id.statistics_tab_by_scenario);
    }

    @Override
    boolean loadBreak() {
        boolean result = statisticsModel.getStatisticsMode() == R.id.statistics_tab_by_scenario;
        Log.i(TAG, "loadBreak by_scenario: " + result);
        if(!result)
            Log.i(TAG, "loadBreak by_scenario: false");
        return result;
    }
}
