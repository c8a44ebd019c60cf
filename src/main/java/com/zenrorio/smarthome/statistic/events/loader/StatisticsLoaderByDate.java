/*
 * Loader for the by-time tab. Each read passes dateEnd and the page size to the DAO, and
 * getAdapterData moves dateEnd to the last event it handled, so the next read continues from
 * there. Events are sorted into day groups through a TreeMap keyed by day. When the page's first
 * day matches the last day already shown, its rows join that group instead of opening a second
 * header for the same date. Collapsing a day group asks for the next page through
 * setLoadByCollapseEvent.
 */
package com.zenrorio.smarthome.statistic.events.loader;

import android.content.Context;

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

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import io.reactivex.Observable;

/** All events, newest first, a page at a time, grouped by day. */
public class StatisticsLoaderByDate extends StatisticsLoader {

    public StatisticsLoaderByDate(IStatisticsView view, StatisticsModel model) {
        super(view, model);
        // The adapter gets the loader's own lists by reference, so the changes made in
        // getAdapterData show after notifyDataSetChanged. A collapsed group calls back with its
        // position.
        super.setAdapter(new StatisticsEventListByDateAdapter(view.getActivity(), super.getResultList(),
                super.getEventGroups(), groupId -> setLoadByCollapseEvent(groupId)));
    }

    @Override
    Observable<List> getStatisticsEventList() {
        return Observable.fromCallable(() -> {
            // The collapse flag is cleared inside the read itself, on the io thread.
            resetLoadByCollapseEvent();
            List<StatisticsEvent> result = new ArrayList<>(StatisticEventDaoWrapper
                    .readStatisticEventsByDate(getDateEnd(), null, getDataLoadSize(), null));
            return (List) result;
        });
    }

    @Override
    void getAdapterData(List data, Context context, boolean isRefreshData) {
        // groups.get and groups.put merge the events of one day under one key only if the group
        // item's comparison treats two moments of the same day as equal.
        SortedMap<StatisticsEventDateGroupItem, List<StatisticEventDataItem>> groups = new TreeMap<>();
        for (StatisticsEvent event : (List<StatisticsEvent>) data) {
            // Leaves the shown lists untouched once the tab is no longer selected; rows handled
            // earlier in the loop have already moved dateEnd.
            if (!loadBreak())
                return;
            // After the loop this holds the time of the page's last event, skipped rows included;
            // the next read starts from there.
            setDateEnd(event.getEvenDateUTC());
            StatisticsEventDateGroupItem day = new StatisticsEventDateGroupItem(event.getEvenDateUTC(), StatisticsTimeUtils.gmtZone, context);
            StatisticEventDataItem item = StatisticEventUtils.getEventListItem(event.getEventId(), event.getEventName(),
                    StatisticsTimeUtils.getEventTimeString(event.getEvenDateUTC(), StatisticsTimeUtils.gmtZone),
                    event.getObjectId(), event.getPayload(), context, isEventMessageLongForm());
            // Skipped rows still move dateEnd but join no group, so a day can show fewer rows than
            // events were read.
            if (item.skipItem())
                continue;
            List<StatisticEventDataItem> items = groups.get(day);
            if (items == null) {
                items = new ArrayList<>();
                groups.put(day, items);
            }
            items.add(item);
        }
        // Clearing happens only after the page is built, so a page dropped by loadBreak leaves the
        // old rows in place.
        if (isRefreshData) {
            clearData();
        }
        // Example: if the list ends with a group for some date and the new page's first day is
        // that same date, those rows are appended to the last child list and the key is removed
        // from the map.
        if (!groups.isEmpty() && !getEventGroups().isEmpty()) {
            StatisticsEventDateGroupItem firstKey = groups.firstKey();
            if (firstKey.isSameDay(getEventGroups().get(getEventGroups().size() - 1))) {
                getResultList().get(getResultList().size() - 1).addAll(groups.remove(firstKey));
            }
        }
        // values() and keySet() of one TreeMap iterate in the same key order, which keeps the two
        // lists index-aligned.
        getResultList().addAll(groups.values());
        getEventGroups().addAll(groups.keySet());
    }

    @Override
    void initDefaultParameters() {
        setDateBegin(null);
        // The paging edge starts at the far future, so the first read is not limited by an end
        // date.
        setDateEnd(StatisticsTimeUtils.distantFuture);
        setEventsMaxCount(getDataLoadSize());
        setObjectId(null);
        setObjectType(null);
    }

    @Override
    boolean needToUpdateEventList(boolean force) {
        // True when forced or when another tab is selected.
        return (force || statisticsModel.getStatisticsMode() != R.id.statistics_tab_by_time);
    }

    @Override
    boolean loadBreak() {
        // Only while the by-time tab is selected may this loader keep filling its lists.
        return statisticsModel.getStatisticsMode() == R.id.statistics_tab_by_time;
    }
}
