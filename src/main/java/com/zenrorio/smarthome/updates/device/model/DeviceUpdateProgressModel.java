/*
 * Drives the screen that follows one device's firmware update, choosing a sub-view (download, wait
 * for device, progress) from the item's numeric status and leaving for the list, start or done
 * screen when the status calls for it. readArguments must run first, since initUI, polling and
 * cancel all read the item and model it stores. initUI loads texts and the wait hint, then renders
 * the initial status. subscribeOnProgressUpdates polls every few seconds, copies status and
 * progress into the same item and re-renders, until the item drops out of the list or
 * unSubscribeOnProgressUpdates disposes the timer. View calls made by polling run on the Android
 * main thread.
 */
package com.zenrorio.smarthome.updates.device.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.dto.IDeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.view.IDeviceUpdateProgressView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DeviceUpdateProgressModel
{
    private String TAG = "Test";

    /**
     * Polling period in seconds for checkDeviceUpdateState; the first poll also waits this long,
     * because Observable.interval emits its first tick only after one period.
     */
    private final int TIME_INTERVAL = 3;

    /**
     * Handle of the polling subscription, kept so unSubscribeOnProgressUpdates can stop it; each
     * checkDeviceUpdateState call replaces it.
     */
    private Disposable disposable;
    private IDeviceUpdateProgressView view;

    private int progress = 0;

    /**
     * The update being followed; each poll overwrites its status and progress in place, and
     * updateScreen reads them from here.
     */
    private DeviceUpdateItem deviceUpdateItem;
    /**
     * Screen texts filled by initialiseTexts and, for waitDeviceMessage, by setScreenInfoByDevice;
     * until then they are empty, so the show methods would set blank text.
     */
    private String updateTitle = "";
    private String downloadImgTitle = "";

    private String waitDeviceTitle = "";
    /**
     * Model code from the arguments; setScreenInfoByDevice uses it to pick the wait image and
     * hint, turning null into an empty string.
     */
    private String deviceModel;
    private String waitDeviceMessage = "";


    public DeviceUpdateProgressModel(IDeviceUpdateProgressView view)
    {
        this.view = view;
    }

    /**
     * Read arguments passed for a screen.
     */
    public void readArguments()
    {
        // Both values come from the bundle the previous screen filled; with no bundle they stay
        // null, so checkDeviceUpdateState refuses to start and updateScreen draws nothing.
        Bundle arguments = view.getArguments();

        if (arguments != null) {
            deviceUpdateItem = arguments.getParcelable("KEY_ID_DEVICE_UPDATE");
            // The empty default makes a missing model fall through to the generic hint in
            // setScreenInfoByDevice.
            deviceModel = arguments.getString("KEY_ID_DEVICE_UPDATE_DEV_MODEL", "");
        } else {
            Log.w(TAG, "Device update screen no arguments");
        }
    }

    /**
     * Initialise user interface first time.
     */
    public void initUI()
    {
        // prepareGetDeviceData already renders the view for the current status; the two calls
        // below run after it and override its progress and title, leaving an indeterminate bar and
        // the download title until the first poll redraws.
        prepareGetDeviceData();

        // -1 sets the progress to indeterminate
        view.setUpdateProgress(-1);
        String title = view.getContext().getString(R.string.device_updates_download_image_title_new);
        view.setTitle(title);
    }


    /**
     * Start check Device update state.
     */
    public void checkDeviceUpdateState()
    {
        if (deviceUpdateItem == null) {
            Log.e(TAG,"device updates. can't start check state");
            return;
        }

        // Every TIME_INTERVAL seconds a tick triggers requestProgress, which refreshes the list
        // and redraws; with flatMap a slow request does not hold back the next tick. Errors go to
        // ConnectionService.checkRetry, whose returned stream decides whether the chain is
        // resubscribed; once it gives up, onErrorReturn shows a toast and emits false, which
        // completes the stream and ends polling.
        disposable =
            Observable.interval(TIME_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .doOnNext(i -> Log.v(TAG, Thread.currentThread().getName() + " device updates. progress timer: " + i))
                .flatMap(i -> requestProgress())
                .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getActivity()))
                .doOnComplete(() -> Log.d(TAG, "device updates. progress subscribe completed"))
                .doOnDispose(() -> Log.d(TAG, "device updates. progress subscribe unSubscribed"))
                .onErrorReturn(err -> {
                    Log.e(TAG, "device updates. check progress error: " + err);
                    Utils.showErrorToast(err);

                    return false;
                })
                .subscribe();
    }


    /**
     * Start subscription to Progress updates.
     */
    public void subscribeOnProgressUpdates()
    {
        Log.v(TAG, "device updates. progress subscribe");
        checkDeviceUpdateState();
    }


    /**
     * Stop subscription to Progress updates.
     */
    public void unSubscribeOnProgressUpdates()
    {
        Log.v(TAG, "device updates. progress unSubscribe");
        // Only the polling timer is stopped; a cancel request started by cancelDeviceUpdate has
        // its own subscription and keeps running.
        Utils.stopSubscription(disposable);
    }


    /**
     * Cancel Device update.
     */
    public void cancelDeviceUpdate(Button actionButton)
    {
        // Expects deviceUpdateItem to have been set by readArguments, because its id is sent with
        // the stop request below.
        final ConnectionService connectionService = view.getConnectionService();
        if (connectionService == null) {
            Log.e(TAG,"device updates. can't cancel update");
            return;
        }

        // disable button to prevent unnecessary clicks
        view.enableActionButton(actionButton, false);

        // The response is reduced to a boolean: only HTTP 200 counts as cancelled, while 202, 500
        // and any other code yield false, as do errors left after checkRetry through
        // onErrorReturn. True moves to the update list; false shows a toast and re-enables the
        // button so the user can try again.
        connectionService.stopDeviceUpdate(deviceUpdateItem.getId())
            .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getActivity()))
            .map(response -> {
                boolean result = false;

                switch (response.code()) {
                    case 200: // ok
                        result = true;
                        Log.i(TAG, "device start updating");
                        break;

                    case 202:
                        Log.i(TAG, "can't cancel update process");
                        break;

                    case 500:
                        Log.e(TAG, "server error");
                        break;
                }

                return result;
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> Log.d(TAG, "cancel device update doOnCompleted"))
            .onErrorReturn(err -> {
                Log.e(TAG, "cancel device update onErrorReturn: " + err);

                Utils.showErrorToast();
                return false;
            })
            .subscribe(
                success -> {
                    if (success) {
                        viewUpdatesListScreen();
                    } else {
                        Utils.showErrorToast();
                        view.enableActionButton(actionButton, true);
                    }
                },
                err -> Log.e(TAG, "cancel device update error: " + err)
            );
    }


    /**
     * Show download image view
     */
    public void showDownloadView(boolean updateAll)
    {
        // The view can be null, so each show method returns early; a null context still switches
        // the sub-view and title but leaves the message unchanged.
        if (view == null) {
            return;
        }

        view.showDownloadView(updateAll);
        final Context context = view.getContext();

        view.setTitle(downloadImgTitle);
        if (context == null) {
            return;
        }

        view.setMessage(context.getString(R.string.device_updates_download_image_text_new));
    }


    /**
     * Show wait device view
     */
    public void showWaitDeviceView(boolean updateAll)
    {
        // Uses texts computed earlier by initialiseTexts and setScreenInfoByDevice, so no context
        // is needed here.
        if (view == null) {
            return;
        }

        view.showWaitDeviceView(updateAll);

        view.setTitle(waitDeviceTitle);
        view.setMessage(waitDeviceMessage);
    }


    /**
     * Show progress view
     */
    public void showProgress(boolean updateAll, int progressValue)
    {
        if (view == null) {
            return;
        }

        view.showProgress(updateAll);
        final Context context = view.getContext();

        view.setTitle(updateTitle);
        if (context != null) {
            view.setMessage(context.getString(R.string.device_updates_update_device_screen_text_new));
        }

        // progressValue is normally the item's progress; initUI passes -1 to make the bar
        // indeterminate.
        view.setUpdateProgress(progressValue);
    }

    /**
     * Read necessary data of the device for further processing.
     */
    private void prepareGetDeviceData()
    {
        // Texts must be loaded before updateScreen, because the show methods read the fields these
        // two calls fill.
        initialiseTexts();
        setScreenInfoByDevice();

        // Statuses 6 and 7 set the updateAll flag passed on to the show methods, e.g. status 7
        // gives afterError true; a missing item gives -1, and updateScreen then returns without
        // drawing.
        int status = -1;
        if (deviceUpdateItem != null) {
            status = deviceUpdateItem.getStatus();
        }

        boolean afterError = (status == 6 || status == 7);
        // preparationUpdate true makes updateScreen show the download view rather than the start
        // screen for a status that is not an update status.
        updateScreen(afterError, true);
    }

    private void initialiseTexts()
    {
        // Expects a non-null context, unlike the show methods, which check for one.
        final Context context = view.getContext();

        waitDeviceTitle = context.getString(R.string.device_updates_wait_title);
        downloadImgTitle = context.getString(R.string.device_updates_download_image_title_new);
        updateTitle = context.getString(R.string.device_updates_progress_run_title);
    }

    /**
     * Request Device update progress and update the screen
     * while the device update is still in the list.
     */
    private Observable<Boolean> requestProgress()
    {
        // Without a connection service this tick just emits false and nothing is redrawn; polling
        // carries on with the next tick.
        final ConnectionService connectionService = view.getConnectionService();
        if (connectionService == null) {
            Log.e(TAG,"device updates. load error: Connection Service is NULL");
            return Observable.just(false);
        }

        // The list is refreshed through the connection service first, then the full list is read;
        // the current item is matched by id and its status and progress copied into
        // deviceUpdateItem.
        return IDeviceUpdateModel.updateDeviceUpdateList(connectionService)
            .subscribeOn(Schedulers.io())
            .flatMap(status -> IDeviceUpdateModel.readDeviceUpdateFullList())
            .map(updateList -> {
                //find current device Update
                boolean found = false;
                for (IDeviceUpdateItem i :updateList) {
                    // Calls equals on each list item's id, so those ids must be non-null.
                    if (!i.getId().equals(deviceUpdateItem.getId())) {
                        continue;
                    }

                    deviceUpdateItem.setStatus(i.getStatus());
                    deviceUpdateItem.setProgress(i.getProgress());
                    found = true;
                    break;
                }

                return found;
            })
            .doOnComplete(() -> Log.d(TAG,"device updates. request progress subscribe completed"))
            .doOnDispose(() -> Log.d(TAG,"device updates. request progress subscribe unSubscribed"))

            .observeOn(AndroidSchedulers.mainThread())
            .filter(found -> {
                // Not finding the item means it has left the list: polling is stopped, the done
                // screen is opened with the item's name, and false is filtered out so updateScreen
                // is not called for that tick.
                if (found) {
                    return true;
                }

                Log.i(TAG, "device updates. finished update for device: " + deviceUpdateItem.getName());
                unSubscribeOnProgressUpdates();
                viewUpdatesDoneScreen(deviceUpdateItem.getName());
                return false;
            })
            .doOnNext(found -> updateScreen(true, false));
    }


    /**
     * Update screen correspondingly to the Device update state.
     */
    protected void updateScreen(boolean updateAll, boolean preparationUpdate)
    {
        // Branch order: status 1 opens the list, 2 the download view, 6 the wait view; any other
        // status that isUpdateStatus rejects goes to the download view while preparing, or to the
        // start screen during polling; what remains shows progress with the item's value. Status 6
        // is tested before isUpdateStatus, so that method's answer for 6 does not matter here.
        if (deviceUpdateItem == null || deviceUpdateItem.getStatus() == null) {
            return;
        }

        if (deviceUpdateItem.getStatus() == 1) {
            Log.d(TAG, "request update canceled");
            viewUpdatesListScreen();
        } else if (deviceUpdateItem.getStatus() == 2) { // download
            Log.d(TAG, "request download");
            showDownloadView(updateAll);
        } else if (deviceUpdateItem.getStatus() == 6) {
            Log.d(TAG, "request wait");
            showWaitDeviceView(updateAll);
        } else if (!IDeviceUpdateModel.isUpdateStatus(deviceUpdateItem.getStatus())) { // not update status, do error
            if (preparationUpdate) {
                Log.d(TAG, "request update after error");
                showDownloadView(updateAll);
            } else {
                Log.d(TAG, "request error");
                viewUpdateStartScreen();
            }
        } else {
            Log.d(TAG, "request upload");
            showProgress(updateAll, deviceUpdateItem.getProgress()); // progress
        }
    }


    /**
     * View Start Updates screen.
     */
    private void viewUpdateStartScreen()
    {
        // The screen's own bundle is reused when present, so the item is written into it before it
        // goes to the router; without a router nothing happens.
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        arguments.putParcelable("KEY_ID_DEVICE_UPDATE", deviceUpdateItem);
        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateStart(arguments);
        }
    }


    /**
     * View Update list screen.
     */
    private void viewUpdatesListScreen()
    {
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateList(arguments);
        }
    }



    /**
     * View Update done screen.
     */
    private void viewUpdatesDoneScreen(String deviceName)
    {
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        // The device name is stored as a String under the same key that elsewhere carries the
        // parcelable item.
        arguments.putString("KEY_ID_DEVICE_UPDATE", deviceName);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateDone(arguments);
        }
    }


    /**
     * Configure UI correspondingly to concrete Device.
     */
    private void setScreenInfoByDevice()
    {
        Integer descriptionRes;
        Integer imgRes;

        // Switching on a null String throws NullPointerException, so a missing model becomes the
        // empty string, which takes the default branch.
        if (deviceModel == null) {
            deviceModel = "";
        }

        Log.d(TAG, "device update. model: " + deviceModel);

        switch (deviceModel) {
            case "SMHM-I1":
                imgRes = R.drawable.pic_discover_device_sensor_moving;
                descriptionRes = R.string.device_updates_update_device_hint_sensor_motion_heiman;
                break;

            case "SOHM-I1":
                imgRes = R.drawable.pic_discover_device_sensor_open;
                descriptionRes = R.string.device_updates_update_device_hint_sensor_door_heiman;
                break;

            case "SWHM-I1":
                imgRes = R.drawable.pic_discover_device_sensor_leak;
                descriptionRes = R.string.device_updates_update_device_hint_sensor_leak_heiman;
                break;

            case "BTHMA1-I1":
                imgRes = R.drawable.pic_discover_device_alert_button;
                descriptionRes = R.string.device_updates_update_device_hint_emergency_button_heiman;
                break;

            case "KFHMS-I1":
                imgRes = R.drawable.pic_discover_device_trinket;
                descriptionRes = R.string.device_updates_update_device_hint_keyfob_heiman;
                break;

            case "SSHM-I1":
                imgRes = R.drawable.pic_discover_device_sensor_gas;
                descriptionRes = R.string.device_updates_update_device_hint_sensor_gas_heiman;
                break;

            case "STHM-I1H":
                imgRes = R.drawable.pic_discover_device_sensor_temperature;
                descriptionRes = R.string.device_updates_update_device_hint_sensor_temperature_heiman;
                break;

            // Unknown models get no image (null goes to setWaitImage) and a generic hint.
            default:
                imgRes = null;
                descriptionRes = R.string.device_updates_update_device_hint_sensor_none;
                break;
        }

        // update view correspondingly
        view.setWaitImage(imgRes);
        final Context context = view.getContext();

        // Without a context waitDeviceMessage keeps its previous value, empty by default.
        if (context != null) {
            waitDeviceMessage = context.getString(descriptionRes);
        }
    }


    /**
     * Read Device update item Name.
     */
    public String getDeviceName()
    {
        // Empty string when readArguments found no item.
        return deviceUpdateItem != null ? deviceUpdateItem.getName() : "";
    }
}
