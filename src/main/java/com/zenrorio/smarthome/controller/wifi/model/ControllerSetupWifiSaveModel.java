/*
 * Backs the screen where the user enters the SSID and password to send to the controller. The
 * fragment feeds both through the setters. save() checks them and posts them through
 * ModelControllerWifi.postWifi on an IO thread, then handles the result on the main thread: true
 * leaves the screen through ControllerWifiHelper.backOnWifiChanged, and false re-enables the form.
 * stopLoading disposes the pending request.
 */
package com.zenrorio.smarthome.controller.wifi.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.wifi.util.ControllerWifiHelper;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifiSave;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ControllerSetupWifiSaveModel {

    private final String TAG = "Test";
    public static final int WIFI_REQUEST_CODE = 1004;

    private FragmentControllerSetupWifiSave fragmentControllerSetupWifiSave;
    private Disposable disposable;

    private String wifiSSID = "";
    private String wifiPassword = "";

    private boolean editMode = false;

    public ControllerSetupWifiSaveModel(FragmentControllerSetupWifiSave fragmentControllerSetupWifiSave) {
        this.fragmentControllerSetupWifiSave = fragmentControllerSetupWifiSave;

        Bundle arguments = fragmentControllerSetupWifiSave.getArguments();
        if (arguments != null) {
            editMode = arguments.getBoolean("KEY_ID_CONTROLLER_SETUP_WIFI_EDIT", false);
        }
    }

    public void loadData() {
    }

    public void save() {
        ConnectionService connectionService = fragmentControllerSetupWifiSave.getConnectionService();
        // Without a connection service the call returns silently, before the keyboard is hidden or
        // any message is shown.
        if (connectionService == null) {
            return;
        }

        fragmentControllerSetupWifiSave.hideKeyboard();

        // Only the SSID is required; an empty password is sent unchanged. Both fields start out
        // empty, so this check also works before any setter is called.
        if (wifiSSID.isEmpty()) {
            Utils.showMessageToast(R.string.controller_setup_wifi_save_empty_ssid_hint);
            return;
        }

        // The button stays disabled and the progress stays visible until a false result arrives.
        // On success neither is restored, because the screen is left.
        fragmentControllerSetupWifiSave.changeActionButtonState(false);
        fragmentControllerSetupWifiSave.showRequestProgress(true);

        // The reference is kept so stopLoading can cancel the request. A second save before the
        // first finishes overwrites it, so only the newest request can then be cancelled.
        disposable = ModelControllerWifi.postWifi(wifiSSID,
                wifiPassword,
                // Controller can be searched without local connection if WiFi setup
                // is executed for second time (edit mode).
                !editMode,
                connectionService)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(this::handlePostWifiError)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(state -> {
                    if (state) {
                        ControllerWifiHelper.backOnWifiChanged(
                                fragmentControllerSetupWifiSave.getIWizardRouter().getAppCompatActivity(),
                                fragmentControllerSetupWifiSave.getParentFragmentManager(),
                                fragmentControllerSetupWifiSave.getArguments(),
                                editMode
                        );
                    } else {
                        fragmentControllerSetupWifiSave.changeActionButtonState(true);
                        fragmentControllerSetupWifiSave.showRequestProgress(false);
                    }
                }).subscribe();
    }

    /**
     * Used by onErrorReturn so that a failed post becomes a single false value instead of an
     * error, which sends the stream down the branch that restores the form. The throws clause
     * matches the RxJava Function signature.
     */
    private Boolean handlePostWifiError(final Throwable error) throws Exception {
        Log.e(TAG, "post WiFi settings error: " + error);
        Utils.showRequestErrorToast(error);
        return false;
    }

    /**
     * Passes ControllerSetupWifiModel's request code 1003, not this class's 1004, so the settings
     * result reaches the fragment tagged 1003.
     */
    public void openSettings() {
        ControllerWifiHelper.openSettings(fragmentControllerSetupWifiSave, ControllerSetupWifiModel.WIFI_REQUEST_CODE);
    }

    /**
     * If the request is still running, its outcome is dropped, so neither navigation nor the form
     * reset happens.
     */
    public void stopLoading() {
        Utils.stopSubscription(disposable);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

}
