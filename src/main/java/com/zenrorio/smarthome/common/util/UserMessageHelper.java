/*
 * Shows messages to the user as long toasts and turns errors into text. A CloudException that
 * carries a cloud error shows its own message. Connection, timeout, routing, DNS and HTTP failures
 * show a fixed not-found text. Anything else shows a generic error string.
 */
package com.zenrorio.smarthome.common.util;

import android.content.Context;
import android.widget.Toast;

import com.zenrorio.smarthome.common.R;
import com.zenrorio.smarthome.common.rest.CloudException;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.HttpException;

public class UserMessageHelper {

    public static void showMessageToast(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        // The application context is kept instead of the one passed in, so the pending toast
        // doesn't hold that context.
        Context appContext = context.getApplicationContext();
        // Toast is shown on the main thread
        Observable.fromCallable(() -> {
                    Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
                    return true;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void showErrorToast(Context context, String text) {
        showMessageToast(context, text);
    }

    public static void showErrorToast(Context context, Throwable throwable) {
        if (context == null) {
            return;
        }
        String message = context.getString(R.string.message_error);
        // Only a CloudException with a non-null cloud error shows its own message. Every other
        // throwable, a CloudException without an error included, gets message_error.
        if (throwable instanceof CloudException && ((CloudException) throwable).getCloudError() != null) {
            message = throwable.getMessage();
        }
        showErrorToast(context, message);
    }

    public static void showRequestErrorToast(Context context, Throwable throwable) {
        if (context == null) {
            return;
        }
        // These five types get the fixed not-found message. Any other throwable, null included,
        // goes to showErrorToast(Context, Throwable).
        if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException
                || throwable instanceof NoRouteToHostException || throwable instanceof HttpException
                || throwable instanceof UnknownHostException) {
            showErrorToast(context, context.getString(R.string.message_work_is_not_possible_not_found));
        } else {
            showErrorToast(context, throwable);
        }
    }
}
