/*
 * Non-cancelable alert whose one button sends the reset request through ConnectionService on an io
 * thread and reports only failures to the user.
 */
package com.zenrorio.smarthome.views;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A new dongle is in the controller: its smart home must be reset before work goes on.
 */
public class FragmentDialogResetSmartHome extends AlertDialog {

    public FragmentDialogResetSmartHome(Activity activity, ConnectionService connectionService) {
        super(activity, R.style.BrandedProgressDialog);
        setTitle(R.string.dialog_reset_smart_home_title);
        setMessage(activity.getString(R.string.dialog_reset_smart_home_text));
        setCancelable(false);
        // The dialog closes on the tap and is not shown again, whatever the outcome; a null
        // service closes it without sending any request.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.dialog_reset_smart_home_action_reset), (dialog, which) -> {
            if (connectionService == null) {
                return;
            }
            connectionService.fireReset()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> Log.i("Test", "reset smart home: " + result),
                            throwable -> {
                                Log.e("Test", "reset smart home error: " + throwable);
                                Utils.showErrorToast(throwable);
                            });
        });
    }
}
