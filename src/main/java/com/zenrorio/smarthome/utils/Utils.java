/*
 * Static helpers for the rest of the app: joining device ids, reading boolean resource flags,
 * showing and hiding the soft keyboard, building and showing error toasts, the stored auto-connect
 * preference, parsing on/off values and opening the app's store page. Error handling sorts
 * throwables into server-unavailable, custom, and other. The generic toast paths stay silent for
 * custom errors. Every toast path ends in showMessageToast, which runs the toast on the main
 * thread. Resources and preferences are read from the application context, so no activity is
 * required.
 */
package com.zenrorio.smarthome.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.common.rest.SMHServerException;
import com.zenrorio.smarthome.common.util.CommonUtils;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;

public class Utils {
    /**
     * Обработка id устройств
     */
    public static String getDeviceSequence(List<Integer> deviceIds) {
        // Joins the ids with commas and no spaces, so [3, 7, 12] gives "3,7,12" and an empty list
        // gives an empty string. The flag keeps a comma from being written before the first id.
        boolean first = true;
        StringBuffer sb = new StringBuffer();
        for (Integer deviceId : deviceIds) {
            if (!first) {
                sb.append(",");
            } else {
                first = false;
            }
            sb.append(deviceId);
        }
        return sb.toString();
    }


    public static boolean isTablet() {
        return checkBoolFlag(R.bool.isTablet);
    }

    /**
     * Возвращает значение флага, true/false. Работает из Application контекста.
     */
    public static boolean checkBoolFlag(int checkId) {
        // Resolves through the application context, so callers need no context. A non-boolean id
        // throws Resources.NotFoundException.
        return Application.getContext().getResources().getBoolean(checkId);
    }

    public static void hideKeyboard(View view, Context c) {
        // Both keyboard helpers do nothing if the context, the view or the input method service is
        // missing.
        if (c != null && view != null) {
            InputMethodManager imm = (InputMethodManager) c.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    public static void showKeyboard(View view, Context c) {
        if (c != null && view != null) {
            InputMethodManager imm = (InputMethodManager) c.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null){
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                view.requestFocus();
            }
        }
    }

    public static String getServiceErrorString(int stringId, int errorCode) {
        // The string resource is used as a format pattern with one integer argument, so a pattern
        // such as "Error %d" with 503 gives "Error 503".
        return String.format(Application.getContext().getString(stringId), errorCode);
    }

    public static String getServiceErrorString(String text, int errorCode) {
        return String.format(text, errorCode);
    }

    public static String getErrorMessage(Throwable throwable, @StringRes int stringRes) {
        return getErrorMessage(throwable, Application.getContext().getString(stringRes));
    }

    public static String getErrorMessage(final Throwable throwable, final String defaultMessage) {
        // Prints the stack trace of any non-null throwable. It then returns the default message,
        // unless the throwable is a CloudException, in which case the cloud error's message is
        // used.
        if (throwable != null) {
            throwable.printStackTrace();
        }

        String message = defaultMessage;
        if (throwable instanceof CloudException) {
            CloudException cloudException = (CloudException) throwable;
            message = cloudException.getCloudError().getMessage();
        }
        return message;
    }

    public static void showServiceErrorToast(int stringId, int errorCode) {
        showMessageToast(getServiceErrorString(stringId, errorCode));
    }

    public static void showServiceErrorToast(String text, int errorCode) {
        showMessageToast(getServiceErrorString(text, errorCode));
    }

    public static void showServiceErrorToast(String text) {
        showMessageToast(text);
    }

    public static void showErrorToast() {
        showErrorToast(Application.getContext().getString(R.string.message_error));
    }


    public static void showCustomServerErrorToast(Throwable throwable){
        // Only server exceptions get a toast, showing the exception's own message; any other
        // throwable is ignored.
        if (throwable instanceof SMHServerException){
            showErrorToast(throwable.getMessage());
        }
    }

    public static boolean isServerUnavailableException(Throwable throwable){
        // Network failures and any Retrofit HttpException, whatever its status code, count as the
        // server being unavailable.
        return throwable instanceof ConnectException || throwable instanceof SocketTimeoutException
                || throwable instanceof NoRouteToHostException || throwable instanceof HttpException || throwable instanceof UnknownHostException;
    }

    public static boolean isCustomErrors(Throwable throwable){
        // Returns true for interrupted IO, after printing its trace, and for the app's cloud, mock
        // and server exceptions. Interrupted IO also covers SocketTimeoutException, which is its
        // subclass. Every other throwable, including null, gives false.
        boolean result = true;
        if (throwable instanceof InterruptedIOException){
            throwable.printStackTrace();
        } else if (throwable instanceof CloudException || throwable instanceof SMHMockException ||
                throwable instanceof SMHServerException){
            result = true;
        } else{
            result = false;
        }
        return result;
    }

    public static void showRequestErrorToast(Throwable throwable){
        // The unavailability check runs first, so a socket timeout shows the not-found message
        // instead of being silenced as interrupted IO.
        if (isServerUnavailableException(throwable)){
            showErrorToast(R.string.message_work_is_not_possible_not_found);
        } else {
            showErrorToast(throwable);
        }
    }

    public static void showErrorToast(Throwable throwable) {
        // Custom errors produce no toast here. Other throwables show getErrorMessage's text, with
        // the generic error string as the default.
        if (!isCustomErrors(throwable)){
            showErrorToast(getErrorMessage(throwable, R.string.message_error));
        }
    }

    public static void showErrorToast(final Throwable throwable, @StringRes int defaultMessageId) {
        if (!isCustomErrors(throwable)){
            showErrorToast(getErrorMessage(throwable, defaultMessageId));
        }
    }

    public static void showErrorToast(@StringRes int defaultMessageId) {
        showErrorToast(Application.getContext().getString(defaultMessageId));
    }

    public static void showErrorToast(@StringRes int defaultMessageId, int toastLength) {
        showMessageToast(defaultMessageId, toastLength);
    }

    public static void showErrorToast(final String text) {
        showErrorToast(text, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(final String text, int toastLength) {
        showMessageToast(text, toastLength);
    }

    public static void showMessageToast(final String text) {
        showMessageToast(text, Toast.LENGTH_LONG);
    }

    public static void showMessageToast(final String text, int toastLength) {
        // Toast is shown on the main thread
        Observable.fromCallable(() -> {
                    Toast.makeText(Application.getContext(), text, toastLength).show();
                    return true;
                })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
    }


    public static void showMessageToast(@StringRes int defaultMessageId) {
        showMessageToast(defaultMessageId, Toast.LENGTH_LONG);
    }

    public static void showMessageToast(@StringRes int defaultMessageId, int toastLength) {
        showMessageToast(Application.getContext().getString(defaultMessageId), toastLength);
    }

    public static void showDevelopingMessageToast(){
        showMessageToast(R.string.sms_menu_not_available, Toast.LENGTH_LONG);
    }

    public static boolean getAutoConnectFlag(){
        // Reads the auto-connect setting from private app preferences. It stays true until a value
        // has been stored.
        return Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE)
                .getBoolean("PREFERENCE_KEY_SETTINGS_AUTO_CONNECT", true);
    }

    public static void setAutoConnectFlag(boolean newValue){
        Log.d("Test", "autoconnect new state: " + newValue);
        SharedPreferences.Editor editor = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PREFERENCE_KEY_SETTINGS_AUTO_CONNECT", newValue);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getAutoConnectFlag already sees the new value.
        editor.apply();
    }

    public static boolean checkScriptState(ChangeObject value) {
        return checkUpdateOnOffState(value.getStrAttrValue());
    }

    public static boolean checkScriptState(int value) {
        return checkUpdateOnOffState(value);
    }

    public static boolean checkModeState(ChangeObject value) {
        return checkUpdateOnOffState(value.getStrAttrValue());
    }

    public static boolean checkUpdateOnOffState(String strValue){
        // Text that is not an integer, null included, is logged and treated as -1, which counts as
        // off. So "1" gives true, while "0", "on" and null give false.
        int iValue = -1;
        try{
            iValue = Integer.valueOf(strValue);
        } catch (NumberFormatException e){
            Log.e("Test", "parse On/Off update value error:" + e);
        }
        return checkUpdateOnOffState(iValue);
    }

    public static boolean checkUpdateOnOffState(int value) {
        return value == 1;
    }

    public static void openPlayMarketToUpdate(Activity activity) {
        final String app_package_name = activity.getPackageName();
        try {
            // Opens the store listing for this app's package through a view intent. If no activity
            // can handle it, the exception is caught and nothing happens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
        } catch (ActivityNotFoundException anfe) {
        }
    }

    public static boolean stopSubscription(Disposable subscription) {
        return CommonUtils.stopSubscription(subscription);
    }
}
