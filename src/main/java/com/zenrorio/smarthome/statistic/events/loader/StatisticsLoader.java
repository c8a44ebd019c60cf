/*
 * Base for the statistics tab loaders. A subclass supplies the database read, turns each page into
 * day groups and reports whether its tab is still selected. This class runs the read on the io
 * scheduler, delivers the page on the main thread, owns the row and group lists the adapter
 * displays, and reports the outcome to the view. Each new read disposes the one still running.
 * firstUpdateTabData resets the paging parameters and reads with the lists cleared; later reads
 * with isRefreshData false append. Subclasses read and move the paging fields kept here.
 */
package com.zenrorio.smarthome.statistic.events.loader;

import android.content.Context;
import android.util.Log;
import android.widget.BaseExpandableListAdapter;

import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.model.StatisticsModel;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;
import com.zenrorio.smarthome.statistic.events.view.IStatisticsView;
import com.zenrorio.smarthome.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Reads one tab of the statistics screen from the local database, page by page, into day groups. */
public abstract class StatisticsLoader {
    private static final String TAG = "Test";
    /**
     * Page size: a read that returns fewer rows than this marks the end of the data.
     */
    private static final int DATA_LOAD_SIZE = 50;

    /**
     * Receives the row a user tapped; only loaders whose rows can be tapped set it.
     */
    public interface ItemSelector {
        void selectItem(Integer objectId, String title, String text, boolean isDevice);
    }

    protected final IStatisticsView statisticsView;
    protected final StatisticsModel statisticsModel;

    private BaseExpandableListAdapter adapter;
    /**
     * Children of the day groups, index-aligned with eventGroups, so resultList.get(i) holds the
     * rows under eventGroups.get(i). The adapter holds both lists by reference; they are final and
     * only cleared and refilled in place.
     */
    private final List<List<StatisticEventDataItem>> resultList = new ArrayList<>();
    private final List<StatisticsEventDateGroupItem> eventGroups = new ArrayList<>();
    private ItemSelector itemSelector;

    private Long dateBegin;
    private Long dateEnd;
    private Integer eventsMaxCount;
    private Integer objectId;
    private List<Integer> objectType;
    private boolean device;
    /**
     * Set when a page comes back short or a loader marks the end itself; firstUpdateTabData clears
     * it.
     */
    private boolean noEventsOnServer;
    private boolean loadByCollapseEvent;
    private Disposable loadDisposable;

    public StatisticsLoader(IStatisticsView view, StatisticsModel model) {
        this.statisticsView = view;
        this.statisticsModel = model;
    }

    /**
     * Builds the read for one page; loadInformation subscribes to it on the io scheduler.
     */
    abstract Observable<List> getStatisticsEventList();

    /**
     * Called on the main thread with the rows of one page. When isRefreshData is true, the
     * existing lists are cleared before the page is added.
     */
    abstract void getAdapterData(List data, Context context, boolean isRefreshData);

    abstract void initDefaultParameters();

    abstract boolean needToUpdateEventList(boolean force);

    /**
     * True while this loader's tab is the selected one. The loaders here check it for each row and
     * drop the whole page once it turns false, so a late page does not fill a tab the user has
     * left.
     */
    abstract boolean loadBreak();

    /**
     * Resets the parameters and the end flag, then reads with refresh on, so the lists are
     * replaced rather than appended to.
     */
    public void firstUpdateTabData() {
        initDefaultParameters();
        noEventsOnServer = false;
        loadInformation(true);
    }

    public void updateTabData() {
        // The loaders here return true whenever force is true, so this call always restarts from
        // the first page.
        if (needToUpdateEventList(true)) {
            firstUpdateTabData();
        }
    }

    public void loadInformation(boolean isRefreshData) {
        // Disposing the running read means only the latest request reaches the adapter.
        Utils.stopSubscription(loadDisposable);
        // reading stays true until onDataArrivedSuccess, which both the success path and the error
        // path call.
        statisticsModel.setReading(true);
        loadDisposable = getStatisticsEventList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The check counts raw rows, before any row is skipped. For example, with a
                    // page size of 50, a read of 37 rows sets noEventsOnServer.
                    if (list.size() < getDataLoadSize()) {
                        noEventsOnServer = true;
                    }
                    getAdapterData(list, statisticsView.getActivity(), isRefreshData);
                    onDataArrivedSuccess();
                }, throwable -> {
                    // A failed read is only logged; the view is still refreshed with whatever the
                    // lists already hold.
                    Log.e(TAG, "statistics read error: " + throwable);
                    onDataArrivedSuccess();
                });
    }

    /**
     * Ends the reading state and passes the adapter to the view; the list counts as empty when
     * resultList has no day groups.
     */
    public void onDataArrivedSuccess() {
        statisticsModel.setReading(false);
        statisticsView.showRefreshing(statisticsModel.isRefreshing());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        statisticsView.showEventList(adapter, resultList.isEmpty());
    }

    /**
     * Clears both lists and refreshes the view as if a read had returned nothing.
     */
    public void getEmptyDataList() {
        clearData();
        onDataArrivedSuccess();
    }

    public void clearData() {
        resultList.clear();
        eventGroups.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when no ItemSelector has been set.
     */
    void selectItem(Integer objectId, String title, String text, boolean isDevice) {
        if (itemSelector != null) {
            itemSelector.selectItem(objectId, title, text, isDevice);
        }
    }

    /** A day group was collapsed: read the rest of that day. */
    void setLoadByCollapseEvent(Integer groupPosition) {
        // A position outside the loaded groups starts no read.
        if (groupPosition < 0 || groupPosition >= resultList.size()) {
            return;
        }
        // Marks the read as started by a collapse, then appends the next page because
        // isRefreshData is false.
        loadByCollapseEvent = true;
        loadInformation(false);
    }

    boolean isLoadByCollapseEvent() {
        return loadByCollapseEvent;
    }

    void resetLoadByCollapseEvent() {
        loadByCollapseEvent = false;
    }

    /** Midnight (UTC ms) that starts the controller-time day of the given moment: the day's edge when reading backwards. */
    Long getEndOfDay(Long time, int gmtZone) {
        Calendar calendar = StatisticsTimeUtils.getCalendar(time, gmtZone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The long message form is used unless the model is in short mode.
     */
    boolean isEventMessageLongForm() {
        return !statisticsModel.isShortMode();
    }

    /**
     * A missing reset time is passed on as 0, never as null.
     */
    Long getLastResetTime() {
        Long lastResetTime = statisticsModel.getLastResetTime();
        return lastResetTime != null ? lastResetTime : 0L;
    }

    int getDataLoadSize() {
        return DATA_LOAD_SIZE;
    }

    public BaseExpandableListAdapter getAdapter() { return adapter; }
    void setAdapter(BaseExpandableListAdapter adapter) { this.adapter = adapter; }
    public List<List<StatisticEventDataItem>> getResultList() { return resultList; }
    public List<StatisticsEventDateGroupItem> getEventGroups() { return eventGroups; }
    void setItemSelector(ItemSelector itemSelector) { this.itemSelector = itemSelector; }
    public boolean isNoEventsOnServer() { return noEventsOnServer; }
    void setNoEventsOnServer(boolean noEventsOnServer) { this.noEventsOnServer = noEventsOnServer; }
    Long getDateBegin() { return dateBegin; }
    void setDateBegin(Long dateBegin) { this.dateBegin = dateBegin; }
    Long getDateEnd() { return dateEnd; }
    void setDateEnd(Long dateEnd) { this.dateEnd = dateEnd; }
    Integer getEventsMaxCount() { return eventsMaxCount; }
    void setEventsMaxCount(Integer eventsMaxCount) { this.eventsMaxCount = eventsMaxCount; }
    public Integer getObjectId() { return objectId; }
    public void setObjectId(Integer objectId) { this.objectId = objectId; }
    List<Integer> getObjectType() { return objectType; }
    void setObjectType(List<Integer> objectType) { this.objectType = objectType; }
    public boolean isDevice() { return device; }
    public void setDevice(boolean device) { this.device = device; }
}
