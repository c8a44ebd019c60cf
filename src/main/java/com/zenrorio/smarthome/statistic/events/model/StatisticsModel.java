/*
 * Coordinates the statistics screen: keeps one StatisticsLoader per tab resource id, tracks which
 * tab is current, and runs the refresh chain in loadStatistics. That chain runs strictly in order:
 * service availability check, receiver info that sets the shared GMT offset, the scenario list
 * unless in short mode, an incremental event download that starts after the last stored or cleared
 * event, a reread of the stored edge times, and finally a refresh of the current tab. Failures go
 * through ConnectionService.checkRetry and then statisticsLoadError. setLoaders must run before
 * any method that looks up the current loader, since the lookup returns whatever the map holds for
 * the mode id.
 */
package com.zenrorio.smarthome.statistic.events.model;

import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDaoWrapper;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEdgeTimeConditionsDTO;
import com.zenrorio.smarthome.statistic.events.loader.StatisticsLoader;
import com.zenrorio.smarthome.statistic.events.loader.StatisticsLoaderByDate;
import com.zenrorio.smarthome.statistic.events.loader.StatisticsLoaderByDevice;
import com.zenrorio.smarthome.statistic.events.loader.StatisticsLoaderByScenario;
import com.zenrorio.smarthome.statistic.events.loader.StatisticsLoaderBySelectedItem;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;
import com.zenrorio.smarthome.statistic.events.view.IStatisticsView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class StatisticsModel {

    private String TAG = "Test";

    private IStatisticsView statisticsView;

    /**
     * Cache of the stored edge times; loadStatistics refills it field by field, and its last event
     * and last clear times decide where the next download begins.
     */
    private StatisticsEdgeTimeConditionsDTO statisticsEdgeTimeConditions = new StatisticsEdgeTimeConditionsDTO();

    private ConnectionService connectionService;
    /**
     * Only used in short mode, where it is handed to the selected-item loader.
     */
    private Integer itemId = null;
    /**
     * Filled by the service check before noStatisticsServiceView reads it together with the
     * message below.
     */
    private boolean serviceIsAvailable = false;
    private String serviceIsUnAvailableMessage = "";

    private boolean shortMode;

    //refreshing indicator
    private boolean loading = false;
    /**
     * Set from outside through setReading; while true, loadMoreOnScroll requests no further page.
     */
    private boolean reading = false;

    /**
     * Keyed by tab resource id; in short mode only the selected-item entry is stored.
     */
    private HashMap<Integer, StatisticsLoader> statisticsLoaderList = new HashMap<>();

    public HashMap<Integer, StatisticsLoader> getStatisticsLoaderList() {
        return statisticsLoaderList;
    }

    public void setStatisticsLoaderList(HashMap<Integer, StatisticsLoader> statisticsLoaderList) {
        this.statisticsLoaderList = statisticsLoaderList;
    }

    /**
     * Looks up the loader for the current statisticsMode, which defaults to the by-time tab.
     */
    public StatisticsLoader getStatisticsLoader() {
        return statisticsLoaderList.get(getStatisticsMode());
    }

    public StatisticsLoader getStatisticsLoader(int statisticsMode) {
        return statisticsLoaderList.get(statisticsMode);
    }

    //modes
    private int statisticsMode = R.id.statistics_tab_by_time;
    private int statisticsByItemMode = -1;

    /**
     * Holds the loadStatistics chain so unSubscribeAll can dispose it.
     */
    private Disposable loadStatisticsDisposable;

    public StatisticsModel(IStatisticsView statisticsView,
                           ConnectionService connectionService,
                           boolean shortMode,
                           Integer itemId) {
        this.statisticsView = statisticsView;
        this.connectionService = connectionService;
        this.shortMode = shortMode;
        this.itemId = itemId;
    }

    /**
     * Fires when the last visible row is the last item, for example first 180 plus 20 visible
     * equals total 200, and then asks the current loader for the next page; an empty list, a
     * loader reporting no more server events or an ongoing read skip the request.
     */
    public void loadMoreOnScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            if (totalItemCount == 0 || getStatisticsLoader().isNoEventsOnServer() || reading)
                return;
            Log.i(TAG, "load more events");
            getStatisticsLoader().loadInformation(false);
        }
    }

    /**
     * Short mode registers only the selected-item loader bound to itemId; otherwise all four tabs
     * get loaders, and the device and scenario loaders get the view callback that opens events for
     * a chosen item.
     */
    public void setLoaders() {
        if (shortMode){
            statisticsLoaderList.put(R.id.statistics_tab_by_selected_item, new StatisticsLoaderBySelectedItem(statisticsView, this, this.itemId, true));
            return;
        }
        statisticsLoaderList.put(R.id.statistics_tab_by_time, new StatisticsLoaderByDate(statisticsView, this));
        statisticsLoaderList.put(R.id.statistics_tab_by_device, new StatisticsLoaderByDevice(statisticsView, this, statisticsView::showEventsBySelectedItem));
        statisticsLoaderList.put(R.id.statistics_tab_by_scenario, new StatisticsLoaderByScenario(statisticsView, this, statisticsView::showEventsBySelectedItem));
        statisticsLoaderList.put(R.id.statistics_tab_by_selected_item, new StatisticsLoaderBySelectedItem(statisticsView, this));
    }

    /**
     * Positions 0 to 3 select the tabs in order, and the two selected-device and selected-scenario
     * ids fall back to their parent tab mode; any other value leaves the mode unchanged.
     */
    public void tabSelected(int position) {
        switch (position) {
            case 0:
                setStatisticsMode(R.id.statistics_tab_by_time);
                Log.i(TAG, "tab selected: by_time");
                break;
            case 1:
                setStatisticsMode(R.id.statistics_tab_by_device);
                Log.i(TAG, "tab selected: by_device");
                break;
            case 2:
                setStatisticsMode(R.id.statistics_tab_by_scenario);
                Log.i(TAG, "tab selected: by_scenario");
                break;
            case 3:
                setStatisticsMode(R.id.statistics_tab_by_selected_item);
                Log.i(TAG, "tab selected: by_selected_item");
                break;
            case R.id.statistics_tab_by_selected_device:
                setStatisticsMode(R.id.statistics_tab_by_device);
                Log.i(TAG, "tab selected: by_selected_device");
                break;
            case R.id.statistics_tab_by_selected_scenario:
                setStatisticsMode(R.id.statistics_tab_by_scenario);
                Log.i(TAG, "tab selected: by_selected_scenario");
                break;
            default:
                Log.i(TAG, "tab selected: default");
        }
    }

    public void loadStatistics() {
        //get Receiver info

        this.loading = true;
        statisticsView.showRefreshing(true);
        // Without a connection service the network chain is skipped and the current tab is
        // refreshed from what its loader already holds.
        if (connectionService == null){
            Log.e(TAG, "load statistics error: Connection Service is NULL");
            getStatisticsLoader().updateTabData();
            return;
        }
        // Short mode skips the scenario refresh and puts a single true in its place in the chain.
        Observable<?> scriptsObservable = !shortMode ? IModelScenario.updateScripts(connectionService)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> {
                        Log.e(TAG, "updateScriptList error: " + e.toString());
                        statisticsLoadError(e);
                    })  : Observable.just(true);


        // Availability and message are stored before the decision; when the service is unavailable
        // the no-service screen is shown and Observable.never stops the chain here, so no later
        // step, including the tab refresh, ever runs.
        Observable<Boolean> serviceObservable = ServiceModel
                .getCheckSrlsResultMessageObservable(5)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(serviceSMH -> {
                    serviceIsAvailable = serviceSMH.isServiceAvailable();
                    serviceIsUnAvailableMessage = serviceSMH.getMessage();
                    return Observable.fromCallable(() -> {
                        if (serviceSMH.isServiceAvailable())
                            return true;
                        else {
                            noStatisticsServiceView();
                            return false;
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .flatMap(item -> item ? Observable.just(true) : Observable.never().map(i -> false));
                }).doOnNext(item -> Log.i(TAG, "statistics checkSrls. done"));



        // Updates the shared StatisticsTimeUtils.gmtZone, which the download converts event times
        // with, so it must precede the download in the chain; a null offset keeps the previous
        // value.
        Observable<Boolean> receiverObservable = IModelReceiverAction.updateReceiverInfo(getConnectionService())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(item -> {
                    if (item != null) {
                        Integer offset = item.getOffset();
                        if (offset != null) {
                            StatisticsTimeUtils.gmtZone = offset;
                            Log.i(TAG, "ReceiverInfo arrived Time offset: " + offset);
                        } else {
                            Log.i(TAG, "ReceiverInfo NULL offset");
                        }
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    Log.e(TAG, "get ReceiverInfo error: " + e.toString());
                    statisticsLoadError(e);
                });


        // Cold observable subscribed twice: inside the download request to compute the start time,
        // and again after the download so the cache reflects the times after new events were
        // written.
        Observable<Boolean> getStatisticsEdgeTimeConditionsObservable = Observable
            .fromCallable(StatisticEventDaoWrapper::readStatisticsEdgeTimeConditions)
            .subscribeOn(Schedulers.computation())
            .map(statisticsEdgeTimeConditionsDTO -> {
                statisticsEdgeTimeConditions.setLastClearTime(statisticsEdgeTimeConditionsDTO.getLastClearTime());
                statisticsEdgeTimeConditions.setLastEventTime(statisticsEdgeTimeConditionsDTO.getLastEventTime());
                statisticsEdgeTimeConditions.setFirstEventTime(statisticsEdgeTimeConditionsDTO.getFirstEventTime());
                statisticsEdgeTimeConditions.setLastResetTime(statisticsEdgeTimeConditionsDTO.getLastResetTime());
                Log.d(TAG, statisticsEdgeTimeConditions.toString());
                return true;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(e -> {
                Log.e(TAG, "statistics edge time conditions error: " + e.toString());
                statisticsLoadError(e);
            });

        // The receiver setting picks chunked UTC paging or a single request with a string start
        // time; the refresh indicator is hidden on each emitted value.
        Observable<Boolean> downloadObservable = (IModelReceiverAction.getStatisticsUTCEnableState() ? prepareStatisticsRequestUTC(getStatisticsEdgeTimeConditionsObservable) : prepareStatisticsRequest(getStatisticsEdgeTimeConditionsObservable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(item -> {
                    statisticsView.showRefreshing(false);
                    Log.i(TAG, "statistics download. done");
                })
                .doOnError(e -> {
                    Log.e(TAG, "statistics download error: " + e.toString());
                    statisticsLoadError(e);
                });


        // Last step, reached only when every earlier step completed: clears the loading flag and
        // lets the current loader refresh its tab.
        Observable<Boolean> updateTabData = Observable.fromCallable(() -> {
            Log.i(TAG,"Statistics load finished");
            loading = false;
            getStatisticsLoader().updateTabData();
            return true;
        }).subscribeOn(AndroidSchedulers.mainThread());


        // concatArray subscribes each step only after the previous one completes, so this order is
        // what guarantees offset before download and download before the reread; errors still left
        // after checkRetry end in onErrorReturn, which empties the loader list, reports the error
        // and emits false.
        loadStatisticsDisposable = Observable.concatArray(
                serviceObservable,
                receiverObservable,
                scriptsObservable,
                downloadObservable,
                getStatisticsEdgeTimeConditionsObservable,
                updateTabData)
                .retryWhen(throwableObservable ->
                        ConnectionService
                                .checkRetry(
                                        throwableObservable.toFlowable(BackpressureStrategy.BUFFER),
                                        statisticsView.getActivity(),
                                        true,
                                        true
                                ).toObservable())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "Statistics load error: " + String.valueOf(throwable));
                    getStatisticsLoader().getEmptyDataList();
                    statisticsLoadError(throwable);
                    return false;
                })
                .subscribe();

    }

    /**
     * Hides the refresh indicator and tells the current loader its data has arrived before showing
     * the error toast.
     */
    private void statisticsLoadError(Throwable throwable) {
        statisticsView.showRefreshing(false);
        getStatisticsLoader().onDataArrivedSuccess();
        Utils.showErrorToast(throwable);
        throwable.printStackTrace();
    }

    /**
     * Start time is max(lastEventTime, lastClearTime) + 1000, formatted as a string, or null with
     * no lower bound when both are 0; for example last event 50000 and last clear 20000 give
     * 51000. Errors become false here with a toast, so the outer retry never sees them.
     */
    public Observable<Boolean> prepareStatisticsRequest(Observable<Boolean> getStatisticsEdgeTimeConditionsObservable) {
        return getStatisticsEdgeTimeConditionsObservable
                .flatMap(empty -> {
                    String timeBegin = statisticsEdgeTimeConditions.getLastEventTime() == 0 && statisticsEdgeTimeConditions.getLastClearTime() ==0 ? null : StatisticsTimeUtils.getEventTimeDateString(Math.max(statisticsEdgeTimeConditions.getLastEventTime(), statisticsEdgeTimeConditions.getLastClearTime()) + 1000, 0);
                    return IStatisticsModel.updateStatistics(getConnectionService(), timeBegin, null, null, null,null, null);
                }).subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "Load statistics event list error: " + throwable.toString());
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .doOnComplete(() -> Log.v(TAG, "statistics request completed"));
    }

    /**
     * Same start rule with +1, so last event 5000 and last clear 0 give 5001, requesting
     * loadChunkSize events. A non-zero chunk result calls this method again, which rereads the
     * stored edge times and requests the next chunk; a chunk yielding 0 ends the recursion with
     * true.
     */
    public Observable<Boolean> prepareStatisticsRequestUTC(Observable<Boolean> getStatisticsEdgeTimeConditionsObservable) {
        return getStatisticsEdgeTimeConditionsObservable
                .flatMap(empty -> {
                    Long timeBegin = statisticsEdgeTimeConditions.getLastEventTime() == 0 && statisticsEdgeTimeConditions.getLastClearTime() ==0 ? null : Math.max(statisticsEdgeTimeConditions.getLastEventTime(), statisticsEdgeTimeConditions.getLastClearTime()) + 1L;
                    return IStatisticsModel
                            .updateStatisticsUTC(getConnectionService(), timeBegin, null, IStatisticsModel.loadChunkSize, null, null, null)
                            .flatMap( time -> (time != 0)? prepareStatisticsRequestUTC(getStatisticsEdgeTimeConditionsObservable) : Observable.just(true));
                }).subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "Load statistics event list error: " + throwable.toString());
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .doOnComplete(() -> Log.v(TAG, "statistics request completed"));
    }

    /**
     * Empties the current loader before showing the no-service screen with the stored availability
     * and message.
     */
    protected void noStatisticsServiceView() {
        getStatisticsLoader().clearData();
        statisticsView.showNoStatisticsServiceScreen(serviceIsAvailable, serviceIsUnAvailableMessage);
    }

    /**
     * Disposes only the loadStatistics chain.
     */
    public void unSubscribeAll() {
        Utils.stopSubscription(loadStatisticsDisposable);
    }

    /**
     * Clears the store on the computation thread and saves the cached last event time as the clear
     * time, so the next download, which starts after max(last event, last clear), does not fetch
     * the cleared events again; the tab is then rebuilt on the main thread.
     */
    public void clearStatistics() {
        this.loading = true;
        statisticsView.initAdapterData();
        Observable.fromCallable(() -> {
            // Taken from the cache filled by the latest loadStatistics, before the store is
            // cleared; 0 means nothing is recorded.
            Long resetTime = statisticsEdgeTimeConditions.getLastEventTime();
            StatisticEventDaoWrapper.clearStatistics();
            if (resetTime != 0)
                StatisticEventDaoWrapper.updateStatisticsClearTime(resetTime);

            return  true;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(item -> {
                    getStatisticsLoader().firstUpdateTabData();
                    return  true;
                })
                .subscribe();
    }

    /**
     * True only while both a load and a read are in progress.
     */
    public boolean isRefreshing() {
        return loading && reading;
    }

    public ConnectionService getConnectionService() {
        return connectionService;
    }

    public void setConnectionService(ConnectionService connectionService) {
        this.connectionService = connectionService;
    }

    public Long getLastResetTime() {
        return statisticsEdgeTimeConditions.getLastResetTime();
    }

    public void setLastResetTime(Long lastResetTime) {
        statisticsEdgeTimeConditions.setLastResetTime(lastResetTime);
    }

    public boolean isShortMode() {
        return shortMode;
    }

    public boolean isServiceIsAvailable() {
        return serviceIsAvailable;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isReading() {
        return reading;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }

    public int getStatisticsMode() {
        return statisticsMode;
    }

    public void setStatisticsMode(int statisticsMode) {
        this.statisticsMode = statisticsMode;
    }

    public int getStatisticsByItemMode() {
        return statisticsByItemMode;
    }

    public void setStatisticsByItemMode(int statisticsByItemMode) {
        this.statisticsByItemMode = statisticsByItemMode;
    }
}
