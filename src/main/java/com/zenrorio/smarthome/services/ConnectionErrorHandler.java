/*
 * Turns a finished Retrofit response into an RxJava stream that either passes the response or its
 * body on, or replaces it with an error stream after side effects such as a toast, a logout with
 * navigation, or a reset of the current connection. The four public entry points differ only in
 * Flowable or Observable and in emitting the response or its body, and all of them go through
 * checkResponse. An HTTP 400 error body is parsed into a CloudError and dispatched by its source
 * and code, while several other status codes map to fixed messages. The only state shared is the
 * application context and the router passed in.
 */
package com.zenrorio.smarthome.services;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.rest.CloudError;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.common.rest.SMHServerException;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.utils.CloudErrorEntity;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ConnectionErrorHandler {

    private static final String TAG = "Test";

    /**
     * Retrofit counts codes 200 to 299 as successful, so this is true exactly for a 2xx response.
     * The error body is not read here.
     */
    @Nullable
    public static Boolean checkEmptyResponse(Response<Void> response) {
        return response.isSuccessful();
    }

    /**
     * Passes false, so an unmatched failing code becomes a toast and an error. RxJava's map does
     * not accept null, so a passing response with no body ends in an error instead of an item.
     */
    public static <T> Flowable<T> getResponseBodyFlowable(@NonNull Response<T> response, IWizardRouter wizardRouter) {
        return checkResponse(response, false, wizardRouter)
                .map(Response::body);
    }

    public static <T> Observable<T> getResponseBody(@NonNull Response<T> response, IWizardRouter wizardRouter) {
        return checkResponse(response, false, wizardRouter)
                .map(Response::body)
                .toObservable();
    }

    /**
     * Passes true, so any status code not matched in checkResponse, including a failing one such
     * as 409, reaches the caller as the raw response to inspect.
     */
    public static <T> Flowable<Response<T>> getResponseFlowable(@NonNull Response<T> response, IWizardRouter wizardRouter) {
        return checkResponse(response, true, wizardRouter);
    }

    public static <T> Observable<Response<T>> getResponse(@NonNull Response<T> response, IWizardRouter wizardRouter) {
        return checkResponse(response, true, wizardRouter).toObservable();
    }

    /**
     * The error body is parsed only for an unsuccessful response, so cloudError stays null on 2xx.
     * The HTTP code is then tested branch by branch. For example, a 404 becomes a toast built from
     * cloud_error_http_code_404 with method code 343, and the stream fails with SMHMockException.
     * A 400 whose parsed error has source "STB" and code 1002 goes to resetCurrentConnection
     * instead.
     */
    private static <T> Flowable<Response<T>> checkResponse(@NonNull Response<T> response, boolean shouldReturnResponse, IWizardRouter wizardRouter) {
        Flowable<Response<T>> result;
        CloudError cloudError = null;
        if (!response.isSuccessful()) {
            cloudError = parseServerError(response);
        }

        if (response.code() == 400) {
            if (cloudError != null) {
                // A string switch on a null value would throw, so parseServerError replaces a null
                // source with an empty string. That empty string falls through to the default
                // branch below with method code 351.
                switch (cloudError.getSource()) {
                    case "STB":
                        switch (cloudError.getCode()) {
                            case 0:
                                result = showCloudErrorToast(R.string.stb_error_demo_not_supported);
                                break;
                            case 1:
                                result = showCloudErrorToast(R.string.stb_error_connection_to_server);
                                break;
                            case 2:
                                result = showCloudErrorToast(R.string.stb_error_service_temporarily_unavailable);
                                break;
                            case 3:
                                result = showCloudErrorToast(R.string.stb_error_voice_assistant_already_present);
                                break;
                            case 5:
                                result = showCloudErrorToast(R.string.stb_error_execute_last_request);
                                break;
                            case 6:
                                result = showCloudErrorToast(R.string.stb_error_voice_assistant_deleted);
                                break;
                            case 7:
                                result = showCloudErrorToast(R.string.stb_error_not_supported);
                                break;
                            case 8:
                                result = showCloudErrorToast(R.string.stb_error_no_server_connection);
                                break;
                            case 1001:
                                result = showCloudErrorToast(R.string.stb_error_invalid_token);
                                break;
                            case 1002:
                                result = resetCurrentConnection(R.string.stb_error_empty_token, wizardRouter);
                                break;
                            case 1003:
                                result = showCloudErrorToast(R.string.stb_error_token_already_exist);
                                break;
                            default:
                                result = showCloudErrorToast(R.string.stb_error_unsupported_error);
                                break;
                        }
                        break;

                    case "smart-home-cloud":
                        switch (cloudError.getCode()) {
                            // For this source, codes 0, 2 and 3 show the server's own message. If
                            // the message is null, a generic one is used instead.
                            case 0:
                                result = showCloudErrorToast(cloudError);
                                break;
                            case 1:
                                result = showRemoteControlUnavailableDialog(response, cloudError);
                                break;
                            case 2:
                                result = showCloudErrorToast(cloudError);
                                break;
                            case 3:
                                result = showCloudErrorToast(cloudError);
                                break;
                            default:
                                result = showCloudErrorToast(cloudError, R.string.cloud_unknown_drm_error, 350);
                                break;
                        }
                        break;
                    case "drm":
                        switch (cloudError.getCode()) {
                            // 3401, 3402 and 3405 log the user out. 3403, 3404 and 3406 hand a
                            // CloudException to the caller. The 41xx codes only show the server
                            // message.
                            case 3401:
                                result = showAuthorization(cloudError, wizardRouter);
                                break;
                            case 3402:
                                result = showAuthorization(cloudError, wizardRouter);
                                break;
                            case 3403:
                                result = showRemoteControlUnavailableDialog(response, cloudError);
                                break;
                            case 3404:
                                result = showRemoteControlUnavailableDialog(response, cloudError);
                                break;
                            case 3405:
                                result = showAuthorization(cloudError, wizardRouter);
                                break;
                            case 3406:
                                result = showRemoteControlUnavailableDialog(response, cloudError);
                                break;
                            case 4101:
                                result = showCloudErrorToast(cloudError);
                                break;
                            case 4102:
                                result = showCloudErrorToast(cloudError);
                                break;
                            case 4103:
                                result = showCloudErrorToast(cloudError);
                                break;
                            case 4104:
                                result = showCloudErrorToast(cloudError);
                                break;
                            default:
                                result = showCloudErrorToast(cloudError, R.string.cloud_unknown_drm_error, 350);
                                break;
                        }
                        break;
                    default:
                        result = showCloudErrorToast(cloudError, R.string.cloud_unknown_drm_error, 351);
                        break;
                }
            } else {
                // A 400 whose body could not be parsed fails with a formatted message and method
                // code 352. No toast is shown on this path.
                result = Flowable.error(new SMHMockException(String.format(Application.getContext().getString(R.string.cloud_unknown_error), 352)));
            }

        } else if (response.code() == 401) {
            // cloudError may be null here if the 401 body was empty or unparsable. In that case
            // the unauthorized string is shown.
            result = showAuthorization(cloudError, wizardRouter);
        } else if (response.code() == 403) {
            result = showCloudErrorToast(R.string.stb_error_request_limit);
        } else if (response.code() == 429) {
            result = showCloudErrorToast(R.string.stb_error_try_limit);
        } else if (response.code() == 404) {
            result = showCloudErrorToast(R.string.cloud_error_http_code_404, 343);

        } else if (response.code() == 500) {
            result = showCloudErrorToast(R.string.cloud_error_http_code_500, 344);

        } else if (response.code() == 503) {
            result = showCloudErrorToast(R.string.cloud_error_service_unavailable, 328);

        } else if (response.code() == 504) {
            result = showCloudErrorToast(R.string.cloud_error_no_connection, 333);
        } else {

            // The success check is skipped when the caller wants the raw response.
            if (shouldReturnResponse) {
                result = Flowable.just(response);
            } else {
                if (response.isSuccessful()) {
                    Log.d(TAG, "request successfully finished");
                    result = Flowable.just(response);
                } else {
                    Log.e(TAG, "unknown response code: " + response.code());
                    // This is reached for any unsuccessful code not matched above, for example 409
                    // when shouldReturnResponse is false.
                    result = showCloudErrorToast(cloudError, R.string.cloud_unknown_response_code, 353);
                }
            }
        }

        return result;
    }

    /**
     * Only a null message falls back to the default. parseServerError turns a missing message into
     * an empty string, and that empty string is returned as is.
     */
    private static String parseErrorMessage(CloudError cloudError, String defaultMessage) {
        return cloudError != null && cloudError.getMessage() != null ? cloudError.getMessage() : defaultMessage;
    }

    @Nullable
    private static CloudError parseServerError(Response response) {
        JsonParser parser = new JsonParser();
        CloudError cloudError = null;

        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                JsonElement parse = parser.parse(errorBody.string());

                CloudErrorEntity smhError = new Gson().fromJson(parse, CloudErrorEntity.class);
                if (smhError.getErrorObject() != null) {
                    cloudError = new Gson().fromJson(smhError.getErrorObject(), CloudError.class);
                } else {
                    cloudError = new Gson().fromJson(parse, CloudError.class);
                }

                // missing fields default to empty strings
                if (cloudError.getSource() == null) {
                    // An empty source keeps the string switch in checkResponse from throwing. It
                    // routes the error to that switch's default case.
                    cloudError.setSource("");
                }

                if (cloudError.getMessage() == null) {
                    cloudError.setMessage("");
                }

            } catch (Throwable throwable) {
                Log.w(TAG, "cloud error parse error: " + throwable);
            } finally {
                errorBody.close();
            }
        }
        return cloudError;
    }

    /**
     * Unlike the toast helpers, this fails with SMHServerException carrying the whole CloudError
     * and shows nothing on screen.
     */
    private static <T> Flowable<T> throwNext(CloudError error) {
        Log.d(TAG, String.format("smh custom error: %s", error));
        return Flowable.error(new SMHServerException(error));

    }

    /**
     * Every showCloudErrorToast overload ends in the String version at the bottom. The server
     * message, when present, wins over the default text passed along the chain.
     */
    private static <T> Flowable<T> showCloudErrorToast(CloudError error) {
        return showCloudErrorToast(error, Application.getContext().getString(R.string.message_request_error_unknown));
    }

    private static <T> Flowable<T> showCloudErrorToast(int errorResId, int methodErrorCode) {
        return showCloudErrorToast(null, errorResId, methodErrorCode);
    }

    /**
     * The default text comes from Utils.getServiceErrorString, which combines the resource with
     * the numeric method code. A non-null server message still replaces it.
     */
    private static <T> Flowable<T> showCloudErrorToast(CloudError error, int errorResId, int methodErrorCode) {
        return showCloudErrorToast(
                error,
                Utils.getServiceErrorString(errorResId, methodErrorCode)
        );
    }

    private static <T> Flowable<T> showCloudErrorToast(CloudError error, String defaultMessage) {
        return showCloudErrorToast(parseErrorMessage(error, defaultMessage));
    }

    private static <T> Flowable<T> showCloudErrorToast(int errorResId) {
        return showCloudErrorToast(Application.getContext().getString(errorResId));
    }

    /**
     * Shows the toast at once, as a side effect while the stream is built, and not on
     * subscription. It then returns a stream that fails with SMHMockException holding the same
     * text.
     */
    private static <T> Flowable<T> showCloudErrorToast(String errorString) {
        Log.d(TAG, String.format("cloud error toast: %s", errorString));

        Utils.showErrorToast(errorString);

        return Flowable.error(new SMHMockException(errorString));
    }

    /**
     * Nothing is shown on screen here. The response, the error and the true flag travel inside
     * CloudException for a subscriber to handle.
     */
    private static <T> Flowable<Response<T>> showRemoteControlUnavailableDialog(Response response, CloudError cloudError) {
        return Flowable.error(new CloudException(response, cloudError, true));
    }

    private static <T> Flowable<T> showAuthorization(CloudError cloudError, IWizardRouter wizardRouter) {
        // The default text is resolved from the router's context when a router is given, and from
        // the application context otherwise.
        return showAuthorization(cloudError, (wizardRouter != null ? wizardRouter.getContext() : Application.getContext()).getString(R.string.cloud_error_unauthorized), wizardRouter);
    }

    /**
     * With no router, the stream never emits or terminates, so the caller simply waits. When the
     * fragment in flContainter is already tagged TAG_SELECT_TYPE_CONNECTION, it fails quietly so
     * that a second logout does not start.
     */
    private static <T> Flowable<T> showAuthorization(CloudError cloudError, String defaultMessage, IWizardRouter wizardRouter) {
        Log.d(TAG, "cloud error. show authorization");
        String errorMsg = parseErrorMessage(cloudError, defaultMessage);

        if (wizardRouter != null) {
            AppCompatActivity context = wizardRouter.getAppCompatActivity();
            Fragment selectTypeFragment = context.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            if (selectTypeFragment != null && "TAG_SELECT_TYPE_CONNECTION".equals(selectTypeFragment.getTag())) {
                Log.d(TAG, "cloud error. show authorization. authorization already opened");
                return Flowable.error(new SMHMockException("authorization error"));
            }
        } else {
            return Flowable.never();
        }

        Utils.showErrorToast(errorMsg);

        // Logout and the full cleanup run on the io scheduler. The navigation to the zero step
        // runs on the main thread. onErrorReturn turns a logout failure into false, and map
        // ignores that value, so the navigation happens in both cases. The final flatMap to never
        // means the caller gets neither an item nor a terminal event.
        return Flowable.fromCallable(() -> {
            IModelReceiverAction.logout(Application.getContext());
            ModelConfiguration.cleanSystemFull();
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    Log.e(TAG, "account info logout error: " + e);
                    wizardRouter.showProgress(false);
                    return false;
                })
                .map(success -> {
                    wizardRouter.getiSmhCoreRouter().viewZeroStep(new Bundle());
                    wizardRouter.showProgress(false);
                    return true;
                })
                .observeOn(Schedulers.computation())
                .flatMap(logout -> Flowable.never());
    }

    private static <T> Flowable<T> resetCurrentConnection(int errorResId, IWizardRouter wizardRouter) {
        // The domain id is captured before removeCurrentConnection. This way the navigation bundle
        // refers to the connection being reset.
        ControllerModel currentReceiverModel = IModelReceiverAction.getCurrentReceiverModel();
        Long domainId = currentReceiverModel != null ? currentReceiverModel.getDomainId() : null;
        IModelReceiverAction.removeCurrentConnection();

        if (wizardRouter != null) {
            // The navigation is scheduled on the main thread with a fire-and-forget subscription,
            // and the error toast below does not wait for it. The bundle omits the domain key when
            // no id was found.
            Observable.fromCallable(() -> {
                Bundle b = new Bundle();
                if (domainId != null) {
                    b.putLong("KEY_REMOTE_DOMAIN_TO_OPEN", domainId);
                }
                wizardRouter.getiSmhCoreRouter().viewControllerList(b);
                return true;
            })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

        Log.v(TAG, "cloud error. reset current connection");

        return showCloudErrorToast(errorResId);
    }


}
