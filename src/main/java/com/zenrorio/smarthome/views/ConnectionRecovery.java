/*
 * Shows at most one recovery dialog at a time through a lazily made singleton and returns an
 * Observable<Boolean> built on a PublishSubject for that dialog. The dialog and answer fields are
 * shared state. show sets them, the button handlers clear the dialog, and dismiss clears both
 * through close and completes a subject that has not ended yet.
 */
package com.zenrorio.smarthome.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.jalbenia.smarthome.core.connectivity.NetworkStateDTO;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The dialog shown when requests to the controller fail. Its observable serves retryWhen:
 * "retry" emits (the requests run again), "controller list" opens the list and ends them with an error.
 * All requests that fail while the dialog is up wait on the same answer.
 */
public class ConnectionRecovery {

    private static final String TAG = "Test";

    // connection types: 1 local, 2 cloud, 4 demo
    private static final int CONNECTION_TYPE_REMOTE = 2;

    private static ConnectionRecovery instance;

    private AlertDialog dialog;
    private PublishSubject<Boolean> answer;

    public static synchronized ConnectionRecovery getInstance() {
        if (instance == null) {
            instance = new ConnectionRecovery();
        }
        return instance;
    }

    public static synchronized void dismiss() {
        if (instance != null) {
            instance.close();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public Observable<Boolean> show(Context context, int connectionType, NetworkStateDTO networkState, boolean showControllerList) {
        String message;
        // Having neither Wi-Fi nor mobile wins over the connection type, and a null state skips
        // this check. E.g. type 2 with Wi-Fi up gives the remote message, and type 1 with nothing
        // up gives the no-network one.
        if (networkState != null && !networkState.isWifiConnected() && !networkState.isMobileConnected()) {
            message = context.getString(R.string.connection_recovery_message_no_network);
        } else if (connectionType == CONNECTION_TYPE_REMOTE) {
            message = context.getString(R.string.connection_recovery_message_remote);
        } else {
            message = context.getString(R.string.connection_recovery_message_local);
        }
        return show(context, message, showControllerList);
    }

    public Observable<Boolean> show(Context context, String message, boolean showControllerList) {
        if (isShowing()) {
            // take(1) ends each waiting caller's stream after the first answer, so retryWhen
            // resubscribes once per tap.
            return answer.take(1);
        }
        // Without a live Activity no dialog can be shown, so the message goes to a toast and the
        // caller gets an error at once, which ends its retryWhen with that error.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Log.w(TAG, "connection recovery: no screen to show the dialog: " + message);
            Utils.showErrorToast(message);
            return Observable.error(new SMHMockException(message));
        }
        Activity activity = (Activity) context;
        // The handlers use this local subject, not the field, so a tap always answers the dialog
        // it belongs to, even after the field points to a newer one.
        PublishSubject<Boolean> currentAnswer = PublishSubject.create();
        answer = currentAnswer;

        // Not cancelable, so only a button or dismiss() settles the answer.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BrandedProgressDialog)
                .setTitle(R.string.connection_recovery_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.connection_recovery_action_retry, (d, which) -> {
                    Log.i(TAG, "connection recovery: retry");
                    // Clearing the dialog before emitting makes isShowing false, so a request that
                    // fails again during the retry opens a new dialog instead of joining this
                    // answered subject.
                    dialog = null;
                    currentAnswer.onNext(true);
                });
        if (showControllerList && activity instanceof ISmhRouterActivity) {
            // Offered only when asked for and when the activity can route; the error is sent
            // before navigating, so the waiting requests end first.
            builder.setNegativeButton(R.string.connection_recovery_action_controller_list, (d, which) -> {
                Log.i(TAG, "connection recovery: to the controller list");
                dialog = null;
                currentAnswer.onError(new SMHMockException(message));
                ((ISmhRouterActivity) activity).getiSmhCoreRouter().viewControllerList();
            });
        }
        dialog = builder.create();
        dialog.show();
        return currentAnswer.take(1);
    }

    private void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        // A subject that has already ended is left alone; completing one makes the waiting
        // retryWhen handlers complete, which ends their requests without an error.
        if (answer != null && !answer.hasComplete() && !answer.hasThrowable()) {
            answer.onComplete();
        }
        answer = null;
    }
}
