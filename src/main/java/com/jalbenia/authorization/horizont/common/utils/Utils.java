/*
 * Static helpers that turn network failures and Retrofit responses into user-visible toasts and Rx
 * streams. checkResponse sorts a response by HTTP code. For a failure, parseServerError reads the
 * JSON error body into a CloudError; its message, or a string-resource default, is toasted and
 * wrapped in an SMHMockException error Flowable, while successes pass through unchanged. The
 * throwable-based helpers take the message from a CloudException or use a resource default, and
 * they skip toasts for errors that isCustomErrors flags. Every toast ends up in the three-argument
 * showMessageToast, which shows it on the Android main thread.
 */
package com.jalbenia.authorization.horizont.common.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenrorio.smarthome.common.rest.CloudError;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.rest.CloudErrorEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class Utils {

    /**
     * Log tag shared by every log call in this class.
     */
    private static String TAG = "auth";


    /**
     * Returns true for errors the caller should not toast. These are any InterruptedIOException,
     * including SocketTimeoutException, whose stack trace is printed first, plus CloudException
     * and SMHMockException; the Flowable helpers below create an SMHMockException only after
     * toasting its message.
     */
    public static boolean isCustomErrors(Throwable e) {
        boolean result = false;
        if (e instanceof InterruptedIOException) {
            // такие ошибки пользователю не показываются
            result = true;
            e.printStackTrace();
        } else if (e instanceof CloudException || e instanceof SMHMockException) {
            result = true;
        }
        return result;
    }

    /**
     * True for connection, timeout, routing and DNS failures, and for Retrofit's HttpException,
     * which reports a non-2xx response as an exception.
     */
    public static boolean isServerUnavailableException(Throwable throwable) {
        return  throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof NoRouteToHostException ||
                throwable instanceof HttpException ||
                throwable instanceof UnknownHostException;
    }

    /**
     * A server-unavailable failure gets the server_unavailable_error text even when it is a
     * SocketTimeoutException, which the two-argument showErrorToast would suppress as an
     * InterruptedIOException; any other throwable goes through that suppression check.
     */
    public static void showRequestErrorToast(Context context, Throwable throwable) {
        if (isServerUnavailableException(throwable)) {
            showErrorToast(context, getErrorMessage(context, throwable, R.string.server_unavailable_error));
        } else {
            showErrorToast(context, throwable);
        }
    }

    public static void showErrorToast(Context context, Throwable throwable) {
        if (!isCustomErrors(throwable)) {
            String message = getErrorMessage(context, throwable, R.string.message_error);
            showErrorToast(context, message);
        }
    }

    /**
     * With a null context the default message is the empty string; the overload below prints the
     * throwable's stack trace.
     */
    public static String getErrorMessage(Context context, Throwable throwable, @androidx.annotation.StringRes int resourceId) {
        String defaultErrorMessage = context != null ? context.getString(resourceId) : "";
        return getErrorMessage(throwable, defaultErrorMessage);
    }

    /**
     * A CloudException yields its cloud error's message; any other throwable, including null,
     * yields defaultErrorMessage.
     */
    public static String getErrorMessage(Throwable throwable, String defaultErrorMessage) {
        if (throwable != null)
            throwable.printStackTrace();
        if (throwable instanceof CloudException) {
            return ((CloudException) throwable).getCloudError().getMessage();
        }
        return defaultErrorMessage;
    }

    public static void showErrorToast(Context appContext, int resId) {
        showMessageToast(appContext, resId);
    }

    public static void showErrorToast(Context appContext, String resId) {
        showErrorToast(appContext, resId, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(Context appContext, String resId, int length) {
        showMessageToast(appContext, resId, length);
    }

    public static void showMessageToast(Context appContext, String text) {
        showMessageToast(appContext, text, Toast.LENGTH_LONG);
    }

    /**
     * Does nothing at all when the context is null; otherwise resolves resId to text and shows it
     * as a long toast.
     */
    public static void showMessageToast(Context appContext, int resId) {
        if (appContext != null) {
            String errorText = appContext.getString(resId);
            showErrorToast(appContext, errorText, Toast.LENGTH_LONG);
        }
    }

    /**
     * Wraps the toast in Observable.fromCallable and subscribes on the main thread, because a
     * Toast must be created on a looper thread; this lets background Rx chains call it safely for
     * the UI. A null context only logs an error, and the emitted boolean is ignored.
     */
    public static void showMessageToast(Context appContext, String errorText, int length) {
        Observable.fromCallable(() -> {
            if (appContext != null) {
                Toast.makeText(appContext, errorText, length).show();
                return true;
            } else {
                Log.e(TAG, String.format("cloud error toast <%s> error: context is NULL", errorText));
            }
            return false;
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Maps to the body only when checkResponse passes the response through; error Flowables
     * propagate unchanged.
     */
    public static <T> Flowable<T> getResponseBody(Context context, Response<T> response) {
        return checkResponse(context, response, false)
                .map(Response::body);
    }

    public static <T> Flowable<Response<T>> checkResponse(Context context, final Response<T> response) {
        return checkResponse(context, response, false);
    }

    /**
     * Parses the error body only for unsuccessful responses, then branches on the status. A 401
     * goes to unauthorizedError with the unauthorized default, and a 400 or 500 toasts the parsed
     * message or the unknown-error default. Any other code passes the response through when
     * responseObjectReturn is true or the call succeeded. Example: a 404 with responseObjectReturn
     * false logs the code, toasts the unknown-error text and returns
     * Flowable.error(SMHMockException), while the same 404 with true is emitted as a normal item.
     * Every failure branch calls context.getString, so context must be non-null there.
     */
    public static <T> Flowable<Response<T>> checkResponse(Context context, final Response<T> response, boolean responseObjectReturn) {
            CloudError cloudError = null;
        if (!response.isSuccessful()) {
            cloudError = parseServerError(response);
        }
        Flowable<Response<T>> flowable = null;
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                flowable = unauthorizedError(context, cloudError, context.getString(R.string.message_request_error_unauthorized));
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                flowable = showCloudErrorToast(context, cloudError);
                break;
            default:
                if (responseObjectReturn) {
                    flowable = Flowable.just(response);
                } else {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "request successfully finished");
                        flowable = Flowable.just(response);
                    } else {
                        Log.e(TAG, "unknown response code: " + response.code());
                        flowable = showCloudErrorToast(context, context.getString(R.string.message_request_error_unknown));
                    }
                }
                break;
        }
        //обработали код от сервера, получили флоуер и посылаем дальше.

        return flowable == null ? Flowable.just(null) : flowable;
    }

    /**
     * Falls back to the unknown-error string when cloudError is null or has no message.
     */
    public static <T> Flowable<T> showCloudErrorToast(Context context, CloudError cloudError) {
        return showCloudErrorToast(context, cloudError, context.getString(R.string.message_request_error_unknown));
    }

    public static <T> Flowable<T> showCloudErrorToast(Context context, CloudError cloudError, String defaultError) {
        return showCloudErrorToast(context, parseErrorMessage(context, cloudError, defaultError));
    }

    /**
     * Toasts the message and returns an error Flowable carrying it in an SMHMockException, so
     * downstream code sees a failure that isCustomErrors marks as already shown.
     */
    public static <T> Flowable<T> showCloudErrorToast(Context context, String errorMessage) {
        Log.d(TAG, String.format("cloud error toast: %s", errorMessage));
        showErrorToast(context, errorMessage);
        return Flowable.error(new SMHMockException(errorMessage));
    }

    /**
     * Behaves like showCloudErrorToast apart from its log line; the 401 branch of checkResponse
     * calls it with the unauthorized default.
     */
    public static <T> Flowable<T> unauthorizedError(Context context, CloudError cloudError, String defaultErrorMessage) {
        String errorMessage = parseErrorMessage(context, cloudError, defaultErrorMessage);
        Log.d(TAG, String.format("unauthorized error: %s", errorMessage));
        showErrorToast(context, errorMessage);
        return Flowable.error(new SMHMockException(errorMessage));
    }

    /**
     * Returns the server's message when present, else defaultError; context is not read.
     * parseServerError turns a missing message into an empty string, so a parsed error without a
     * message returns "" rather than the default.
     */
    public static String parseErrorMessage(Context context, final CloudError cloudError, String defaultError) {
        if (cloudError == null) {
            return defaultError;
        }
        //todo спросить какие тайы ошибок и как переводить....
        if (cloudError.getMessage() != null) {
            return cloudError.getMessage();
        }
        return defaultError;
    }

    /**
     * Reads the whole error body as JSON, maps it through CloudErrorEntity to its error object,
     * and replaces a null source or message with the empty string. A missing body, or any failure
     * while reading or mapping, yields null; such a failure is also logged as a warning. Whenever
     * a body exists it is closed, even after a failure.
     */
    public static CloudError parseServerError(final Response response) {
        JsonParser parser = new JsonParser();
        CloudError errorObject = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                final JsonElement jsonElement = parser.parse(errorBody.string());
                errorObject = new Gson().fromJson(jsonElement, CloudErrorEntity.class).getErrorObject();
                if (errorObject.getSource() == null) {
                    errorObject.setSource("");
                }
                if (errorObject.getMessage() == null) {
                    errorObject.setMessage("");
                }
            } catch (Throwable t) {
                Log.w(TAG, "cloud error parse error: " + t);
            } finally {
                errorBody.close();
            }
        }
        return errorObject;
    }


    /**
     * Always returns true; it takes no input and has no other branch.
     */
    public static boolean isEmailAuthorization() {
        return true;
    }
}
