/*
 * Loader for the by-device tab. One read of readListStatisticsByDevice, given the last reset time,
 * returns counter rows. Each row becomes a tappable item with a device or group icon, placed under
 * the day of its latest event. The list is not paged: the read marks the end of the data itself. A
 * tapped row travels from the adapter through selectItem to the ItemSelector passed in.
 */
package com.zenrorio.smarthome.statistic.events.loader;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.statistic.events.adapter.StatisticsEventListByDeviceAdapter;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDaoWrapper;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventItemWithCounter;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventItemWithCounterDTO;
import com.zenrorio.smarthome.statistic.events.model.StatisticsModel;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;
import com.zenrorio.smarthome.statistic.events.view.IStatisticsView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import io.reactivex.Observable;

/** Devices and groups with events: the count and the last event's day. */
public class StatisticsLoaderByDevice extends StatisticsLoader {
    /**
     * A counter row with this objectType is drawn as a device; any other value, null included,
     * gets the group icons.
     */
    private static final int OBJECT_TYPE_DEVICE = 5;

    public StatisticsLoaderByDevice(IStatisticsView view, StatisticsModel model, ItemSelector itemSelector) {
        super(view, model);
        // The adapter's tap callback drops the activity argument and forwards the rest to
        // selectItem, which does nothing until setItemSelector below has run.
        super.setAdapter(new StatisticsEventListByDeviceAdapter(view.getActivity(), super.getResultList(), super.getEventGroups(),
                (activity, objectId, title, text, isDevice) -> super.selectItem(objectId, title, text, isDevice)));
        super.setItemSelector(itemSelector);
    }

    @Override
    Observable<List> getStatisticsEventList() {
        return Observable.fromCallable(() -> {
            // getLastResetTime turns a missing reset time into 0.
            List<StatisticsEventItemWithCounterDTO> result = new ArrayList<>(StatisticEventDaoWrapper.readListStatisticsByDevice(getLastResetTime()));
            // Set on every read whatever its row count, because the whole counter list arrives at
            // once.
            setNoEventsOnServer(true);
            return (List) result;
        });
    }

    @Override
    void getAdapterData(List data, Context context, boolean isRefreshData) {
        SortedMap<StatisticsEventDateGroupItem, List<StatisticEventDataItem>> groups = new TreeMap<>();
        for (StatisticsEventItemWithCounterDTO counter : (List<StatisticsEventItemWithCounterDTO>) data) {
            if (!loadBreak())
                return;
            // Example: objectType 5 gives isDevice true and a device icon; 1 or null give false
            // and a group icon.
            boolean isDevice = counter.getObjectType() != null && counter.getObjectType() == OBJECT_TYPE_DEVICE;
            // A missing icon id is passed to the icon lookup as 0.
            int iconId = counter.getIconId() != null ? counter.getIconId() : 0;
            StatisticEventDataItem item = new StatisticsEventItemWithCounter(counter.getItemTitle(), counter.getObjectId(),
                    isDevice ? DeviceImageHelper.getIconDevStatRes(iconId) : DeviceImageHelper.getIconGroupDevStatRes(iconId), isDevice);
            item.setEventItemRoom(counter.getItemText());
            item.setEventCounter(counter.getItemCounter());
            item.setEventTime(StatisticsTimeUtils.getEventTimeString(counter.getItemTime(), StatisticsTimeUtils.gmtZone));
            // As in the by-date loader, rows of one day share a key only if the day group items
            // compare as equal.
            StatisticsEventDateGroupItem day = new StatisticsEventDateGroupItem(counter.getItemTime(), StatisticsTimeUtils.gmtZone, context);
            List<StatisticEventDataItem> items = groups.get(day);
            if (items == null) {
                items = new ArrayList<>();
                groups.put(day, items);
            }
            items.add(item);
        }
        // Unlike the by-date loader, no same-day merge is done before appending.
        if (isRefreshData) {
            clearData();
        }
        getResultList().addAll(groups.values());
        getEventGroups().addAll(groups.keySet());
    }

    @Override
    void initDefaultParameters() {
        // Lists the object kinds 1, 4 and 5; of these, only 5 is treated as a device when rows are
        // built.
        setObjectType(new ArrayList<>());
        getObjectType().add(1);
        getObjectType().add(4);
        getObjectType().add(5);
        setEventsMaxCount(1);
        setObjectId(null);
        setDateBegin(null);
        setDateEnd(StatisticsTimeUtils.distantFuture);
    }

    @Override
    boolean needToUpdateEventList(boolean force) {
        // True when forced or when another tab is selected.
        return (force || statisticsModel.getStatisticsMode() != R.id.statistics_tab_by_device);
    }

    @Override
    boolean loadBreak() {
        // Only while the by-device tab is selected may this loader keep filling its lists.
        return statisticsModel.getStatisticsMode() == R.id.statistics_tab_by_device;
    }
}
