/*
 * Runs the confirm step for a new SMS number. The constructor starts a countdown for the code's
 * lifetime, sendConfirmCode sends the contact for confirmation, and getNewCode asks for another
 * code and restarts the count. Two flags, read by the view through isTimeOutMode and
 * isNeedNewCode, record whether the code ran out or was rejected; startTimer clears both. Request
 * results come back on the main thread and change the timer text, both message views and the save
 * button directly.
 */
package com.zenrorio.smarthome.settings.notify.sms.model;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.view.ISettingsPhoneConfirmView;
import com.zenrorio.smarthome.utils.Utils;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Confirmation of a new SMS phone number with the code the controller sent to it, while the code is valid. */
public class SettingsPhoneConfirm {
    private static final String TAG = "smh-settings";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    /**
     * Both 400 and 403 count as a rejected code in sendConfirmCode.
     */
    private static final int RESPONSE_CODE_400 = 400;
    private static final int RESPONSE_CODE_403 = 403;

    private final ContactItem contactItem;
    private final ISettingsPhoneConfirmView view;
    private final TextView tvTimer;
    private final TextView tvConfirmWrongCode;
    private final TextView tvConfirmTimeout;
    private final Button saveButton;

    private CountDownTimer timer;
    private boolean timeOutMode = false;
    private boolean needNewCode = false;
    /**
     * Holds the latest request; each sendConfirmCode or getNewCode call replaces it.
     */
    private Disposable disposable;

    public SettingsPhoneConfirm(ContactItem contactItem, ISettingsPhoneConfirmView view, TextView tvTimer,
                                TextView tvConfirmWrongCode, TextView tvConfirmTimeout, Button saveButton) {
        this.contactItem = contactItem;
        this.view = view;
        this.tvTimer = tvTimer;
        this.tvConfirmWrongCode = tvConfirmWrongCode;
        this.tvConfirmTimeout = tvConfirmTimeout;
        this.saveButton = saveButton;
        startTimer();
    }

    private void startTimer() {
        // Cancels any running countdown before creating a new one, so two timers never write to
        // tvTimer.
        stopTimer();
        timeOutMode = false;
        needNewCode = false;
        tvConfirmTimeout.setVisibility(View.GONE);
        tvConfirmWrongCode.setVisibility(View.GONE);
        timer = new CountDownTimer(CODE_LIFETIME_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. With 125 400 ms left, seconds is 125, which prints
                // as 2:05 with the seconds padded to two digits.
                long seconds = millisUntilFinished / 1000;
                tvTimer.setText(String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The timer text is blanked rather than left at 0:00, and save is enabled.
                timeOutMode = true;
                tvTimer.setText("");
                tvConfirmTimeout.setVisibility(View.VISIBLE);
                saveButton.setEnabled(true);
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The last request's subscription goes to Utils.stopSubscription together with the
        // countdown cancel.
        Utils.stopSubscription(disposable);
    }

    public boolean isTimeOutMode() {
        return timeOutMode;
    }

    public boolean isNeedNewCode() {
        return needNewCode;
    }

    public void sendConfirmCode() {
        Context context = view.getContext();
        ConnectionService connectionService = view.getConnectionService();
        // With no context, connection service or number, nothing is sent and no state changes.
        if (context == null || connectionService == null || contactItem == null) {
            return;
        }
        // Sends the contact item to the confirm call, keyed by its phone id.
        // ConnectionService.checkRetryFlowable decides retries, the work runs on io, and results
        // arrive on the main thread.
        disposable = connectionService.putContactToConfirmCode(contactItem.getPhoneId(), contactItem)
                .retryWhen(flowable -> ConnectionService.checkRetryFlowable(flowable, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        stopTimer();
                        FragmentManager fragmentManager = view.getFragmentManager();
                        if (fragmentManager != null) {
                            // Pops every back stack entry down to and including the one tagged
                            // SETTINGS_PHONE_ADD_TAG. With no fragment manager, the screen stays.
                            fragmentManager.popBackStack(SettingsPhoneEdit.SETTINGS_PHONE_ADD_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    } else if (response.code() == RESPONSE_CODE_400 || response.code() == RESPONSE_CODE_403) {
                        // a wrong code spends the sent one: a new code has to be asked for
                        needNewCode = true;
                        tvConfirmWrongCode.setVisibility(View.VISIBLE);
                        saveButton.setEnabled(true);
                    } else {
                        // Other HTTP failures only show a toast; flags, timer and messages stay as
                        // they were.
                        Utils.showErrorToast(context.getString(R.string.settings_phone_error_toast));
                    }
                }, throwable -> {
                    Log.e(TAG, "phone confirm error: " + throwable);
                    // Errors that outlast the retry policy end here instead of in the toast
                    // branch.
                    SettingsPhoneEdit.showErrorMessage(throwable);
                });
    }

    public void getNewCode() {
        Context context = view.getContext();
        ConnectionService connectionService = view.getConnectionService();
        if (context == null || connectionService == null || contactItem == null) {
            return;
        }
        // Clears the code so the update request carries none.
        contactItem.setPhoneCode(null);
        disposable = connectionService.putContact(contactItem.getPhoneId(), contactItem)
                .retryWhen(flowable -> ConnectionService.checkRetryFlowable(flowable, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> startTimer(), throwable -> {
                    Log.e(TAG, "phone new code error: " + throwable);
                    SettingsPhoneEdit.showErrorMessage(throwable);
                });
    }
}
