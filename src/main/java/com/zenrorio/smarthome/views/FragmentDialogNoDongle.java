/*
 * Non-cancelable alert whose one button asks the controller through ModelDongle whether a dongle
 * is connected, and shows the same dialog again when it is not.
 */
package com.zenrorio.smarthome.views;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.model.ModelDongle;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Tells that the controller has no Zigbee dongle; "check again" asks the controller once more.
 */
public class FragmentDialogNoDongle extends AlertDialog {

    private final ConnectionService connectionService;

    /**
     * Tapping an AlertDialog button closes the dialog before checkDongle runs, so the check
     * happens while the dialog is hidden.
     */
    public FragmentDialogNoDongle(Activity activity, ConnectionService connectionService) {
        super(activity, R.style.BrandedProgressDialog);
        this.connectionService = connectionService;
        setTitle(R.string.dialog_connect_no_dongle_title);
        setMessage(activity.getString(R.string.dialog_connect_no_dongle_text));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.dialog_no_dongle_action_check), (dialog, which) -> checkDongle());
    }

    private void checkDongle() {
        // Without a service the dialog simply stays closed.
        if (connectionService == null) {
            return;
        }
        ModelDongle.checkDongleState(connectionService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    if (!isConnected) {
                        show();
                    }
                }, throwable -> {
                    Log.e("Test", "no dongle dialog. check dongle error: " + throwable);
                    show();
                });
    }
}
