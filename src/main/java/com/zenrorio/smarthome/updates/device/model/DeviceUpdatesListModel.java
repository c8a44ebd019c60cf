/*
 * Loads the device update list for the list screen and, if an item is already in an update status,
 * skips the list and opens the progress screen for the first such item along with its device
 * model. The list is refreshed and read on an io thread, stored in dataList, and handed to the
 * view by loadFinally on the main thread. updateStarted, updatingItem and deviceModelName are set
 * inside the chain and read by the subscriber, which picks the next screen from them. unSubscribe
 * stops a load in progress.
 */
package com.zenrorio.smarthome.updates.device.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.updates.device.dto.DeviceStateDTO;
import com.zenrorio.smarthome.updates.device.dto.IDeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.view.IDeviceUpdatesListView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceUpdatesListModel
{
    private String TAG = "Test";

    private Disposable disposable;
    private IDeviceUpdatesListView view;

    /**
     * The same list instance is cleared and refilled on each load, so callers of getDataList see
     * new contents through the reference they already hold.
     */
    private List<IDeviceUpdateItem> dataList = new ArrayList<>();
    private boolean updateStarted = false;
    private IDeviceUpdateItem updatingItem = null;

    private String deviceModelName;

    public DeviceUpdatesListModel(IDeviceUpdatesListView view)
    {
        this.view = view;
    }


    /**
     * Load data to display and start corresponding updating screen if necessary.
     */
    public void loadData()
    {
        // Only loadFinally hides the loading indicator; the progress-screen path navigates away
        // without hiding it.
        view.showProgress(true);

        // Uses the ConnectionService singleton rather than one supplied by the view.
        disposable =
            IDeviceUpdateModel.updateDeviceUpdateList( ConnectionService.getInstance())
                .subscribeOn(Schedulers.io())

                .flatMap(status -> IDeviceUpdateModel.readDeviceUpdateFullList())

                .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))

                //get full list
                .map(updates -> {
                    // dataList is replaced on the background thread; the emitted value is true
                    // when at least one update arrived.
                    dataList.clear();
                    dataList.addAll(updates);
                    Log.d(TAG, "device updates. updates arrived: " + dataList.size());
                    return !(dataList.isEmpty());
                })


                .flatMap(present -> {
                    // With no item in update status the flag passes straight through; otherwise,
                    // after a one-second delay, the device state is fetched and its model name
                    // kept for the progress screen. The break means only the first matching item
                    // is used.
                    Observable<Boolean> finalObservable = Observable.just(present);

                    // Reset on each load so a match from an earlier run does not carry over.
                    updateStarted = false;
                    updatingItem = null;

                    for (IDeviceUpdateItem item : dataList) {
                        // check for update item to start appropriate screen
                        if (IDeviceUpdateModel.isUpdateStatus(item.getStatus())) {
                            updateStarted = true;
                            updatingItem = item;

                            // get device state first
                            finalObservable = Observable.timer(1, TimeUnit.SECONDS)
                                .flatMap(i -> IDeviceUpdateModel.checkDeviceState(updatingItem))
                                .map(dto -> {
                                    deviceModelName = ((DeviceStateDTO)dto).getDeviceModel();
                                    return present;
                                });

                            break;
                        }
                    }

                    return finalObservable;
                })

                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(err -> {
                    // Errors, including those left after checkRetry, become false and reach the
                    // subscriber's value handler, not its error handler.
                    Log.e(TAG, "get device update list error: " + err);
                    Utils.showErrorToast(err);

                    return false;
                })
                .subscribe(
                        present -> {
                            // The emitted flag is ignored; updateStarted alone chooses between
                            // opening the progress screen and showing the list.
                            if (updateStarted) {
                                viewUpdateProgressScreen(updatingItem, deviceModelName);
                            } else {
                                loadFinally();
                            }
                        },
                        err ->
                        {
                            Log.e(TAG, "get device update list error: " + err);
                            err.printStackTrace();
                            loadFinally();
                        }
                );
    }


    /**
     * Instruments controlling loading screen and list content manipulations.
     */
    private void loadFinally()
    {
        // ensure that view not yet destroyed
        if (view != null) {
            // The argument to updateListOnLoadFinished is true when nothing was loaded.
            view.showProgress(false);
            view.updateListOnLoadFinished(dataList.isEmpty());
            view.updateAdapter();
        }
    }


    /**
     * View Device update Progress screen.
     */
    private void viewUpdateProgressScreen(IDeviceUpdateItem updateItem, String deviceModel)
    {
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        // The progress screen's readArguments reads the item and model back under these same keys.
        arguments.putParcelable("KEY_ID_DEVICE_UPDATE", updateItem);
        arguments.putString("KEY_ID_DEVICE_UPDATE_DEV_MODEL", deviceModel);
        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateProgress(arguments);
        }
    }


    /**
     * View Update start screen.
     */
    public void viewUpdateStartScreen(IDeviceUpdateItem updateItem)
    {
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        // The current screen's bundle is reused when it exists, so the item is added to it before
        // routing.
        arguments.putParcelable("KEY_ID_DEVICE_UPDATE", updateItem);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateStart(arguments);
        }
    }


    public void unSubscribe()
    {
        // Stops a load still running; after disposal the subscriber callbacks do not fire.
        Utils.stopSubscription(disposable);
    }


    public List<IDeviceUpdateItem> getDataList()
    {
        return dataList;
    }


    /**
     * Generate List header string
     */
    public String getListHeaderString()
    {
        // Returns an empty header when the view or its context is gone.
        if (view == null) {
            return "";
        }

        final Context context = view.getContext();
        if (context == null) {
            return "";
        }

        return context.getString(R.string.device_updates_list_adapter_header_new);
    }
}
