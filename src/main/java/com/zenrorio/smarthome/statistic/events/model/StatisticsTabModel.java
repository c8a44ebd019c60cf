/*
 * Loads a short event list for one device and hands it to the tab view. readArguments takes the
 * device id and custom cluster from the view's arguments and must run before loadData.
 * getEventList fetches receiver info to update the shared gmtZone, requests up to 100 events of
 * two fixed event names for devId, converts and parses them with customCluster, and replaces
 * dataList. loadData runs that chain on the io scheduler and calls loadFinally on the main thread,
 * and stopLoading disposes it.
 */
package com.zenrorio.smarthome.statistic.events.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.events.dto.IEventListItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventTransfer;
import com.zenrorio.smarthome.statistic.events.utils.EventParserShort;
import com.zenrorio.smarthome.statistic.events.utils.StatisticEventDataWrapper;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;
import com.zenrorio.smarthome.statistic.events.view.IStatisticsTabView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTabModel {
    private final String TAG = "Test";

    private IStatisticsTabView view;

    /**
     * One list instance reused across loads: only its contents are replaced, and it is what the
     * view receives in loadFinally.
     */
    private List<IEventListItem> dataList = new ArrayList<>();
    private Integer devId = null;
    private Integer customCluster = null;

    private Disposable loadDataSubscription;

    public StatisticsTabModel(IStatisticsTabView view) {
        this.view = view;
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so with arguments present both ids are set;
     * without arguments they stay null.
     */
    public void readArguments() {
        Bundle args = view.getArguments();
        if (args != null) {
            devId = args.getInt("PREFERENCE_KEY_GROUP_DEV_ID");
            customCluster = args.getInt("PREFERENCE_KEY_GROUP_DEV_CUSTOM_CLUSTER");
        }
    }

    /**
     * Errors become false with a toast, so loadFinally runs after both success and failure.
     */
    public void loadData() {
        view.showProgress(true);
        loadDataSubscription = getEventList()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "event list. load events data error: " + throwable.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> loadFinally(false));
    }

    public Observable<Boolean> getEventList(){

        final ConnectionService service = view.getConnectionService();
        final List<String> eventNameList = new ArrayList<>();
        eventNameList.add("User.Device.AddToSmartHome");
        eventNameList.add("ZigBee.Device.ChangeAttribute");

        return  service.getReceiverInfo()
                .map(receiverInfo -> {
                    Integer offset = receiverInfo.getOffset();
                    // A null receiver offset keeps the current shared gmtZone.
                    int gmtZone = (offset == null) ? StatisticsTimeUtils.gmtZone : offset;
                    StatisticsTimeUtils.gmtZone = gmtZone;
                    return gmtZone;
                })
                .flatMap(offset -> service
                    .getStatistics(null, null, 100, eventNameList, null, devId)
                    .map(statisticsEventsRoot -> {
                        // A null event list is treated as empty, which leads to an empty dataList.
                        List<StatisticsEventTransfer> transferList = (statisticsEventsRoot.getStatisticsEventList() != null)? statisticsEventsRoot.getStatisticsEventList() : new ArrayList<>();
                        return StatisticEventDataWrapper.statisticEventTransferToDTO(transferList);
                    })
                    .map(eventList -> EventParserShort.prepareEventItem(eventList,customCluster))
                    .map(items -> {
                        // Runs on the io thread before the result moves to the main thread.
                        dataList.clear();
                        dataList.addAll(items);
                        return true;
                    })
                );

    }

    /**
     * Renders dataList whatever loadResult is, so after a failed load the previous items are shown
     * again and progress is hidden.
     */
    public void loadFinally(boolean loadResult) {
        view.setAdapterData(dataList);
        view.updateAdapter();
        view.updateListOnLoadFinished(dataList.isEmpty());
        view.showProgress(false);
    }

    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }
}
