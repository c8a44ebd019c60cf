/*
 * Decides which first screen the app opens and prepares the receiver connection for it.
 * checkReceiverState reads the current receiver and its connection, checks authorization, and
 * picks one of four paths: loadReceiverConfiguration with or without a prior
 * AuthModelStartActivity step, showDomains, or showWizard. appPreparation clears and reloads
 * script templates before the chosen path is subscribed. Each path ends in
 * IStartActivity.changeActivity with a screen id, so the caller's IStartActivity does the actual
 * navigation.
 */
package com.zenrorio.smarthome.activities;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.scripts.model.ModelScriptTemplate;
import com.zenrorio.smarthome.scripts.model.ScriptTemplateHelper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.authorization.utils.AuthModelStartActivity;
import com.jalbenia.authorization.utils.AuthUtils;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;
import com.jalbenia.smarthome.core.util.IStartActivity;
import com.jalbenia.smarthome.demo.DemoNativeModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModelStartActivity {

    public static final String TAG = "Test";

    /**
     * Emits true once a screen has been opened, or false after an error anywhere in the chain. The
     * error goes to iStartActivity.onConnectionError, and a toast is shown only when retry is
     * true.
     */
    public static Observable<Boolean> checkReceiverState(ConnectionService connectionService,
                                                         final boolean checkDRM,
                                                         final boolean isOfflineAvailable,
                                                         final IStartActivity iStartActivity,
                                                         boolean retry) {
        // Starting from a dummy item and using subscribeOn means the receiver lookups inside
        // flatMap run on the io scheduler, not on the subscribing thread.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    IModelReceiverAction.updateReceiverDemoPort(DemoNativeModel.getInstance().port);
                    ControllerModel currentReceiverModel = IModelReceiverAction.getCurrentReceiverModel();
                    ConnectionInfoDTO currentConnection;
                    // With no current receiver a fresh ConnectionInfoDTO is used. Unless its type
                    // is 1 or 2, authorization alone then decides between the domains list and the
                    // wizard.
                    if (currentReceiverModel != null)
                        currentConnection = IModelReceiverAction.getCurrentConnection(connectionService, currentReceiverModel);
                    else
                        currentConnection = new ConnectionInfoDTO();


                    boolean isAuthorized = AuthUtils.isAuthorized(iStartActivity.getActivity());
                    Observable<Boolean> chooseScreen;
                    // Branches are checked in order. Authorized with type 2 (logged as remote) and
                    // authorized with type 1 (logged as local) both run prepareRemoteConnection
                    // first and differ only in the last argument to loadReceiverConfiguration.
                    // Unauthorized with type 1 loads the configuration directly.
                    if (isAuthorized && (currentConnection.getConnectionType() == 2)) {
                        Log.d(TAG, "start application. authorized. found REMOTE connection");
                        chooseScreen  = AuthModelStartActivity.getInstance().prepareRemoteConnection(currentReceiverModel.getId(), isOfflineAvailable, iStartActivity.getActivity())
                                .flatMap(isRefreshed -> loadReceiverConfiguration(connectionService, checkDRM, iStartActivity, retry, 7));

                    } else if (isAuthorized && currentConnection.getConnectionType() == 1){
                        Log.d(TAG, "start application. authorized. found LOCAL connection");
                        chooseScreen = AuthModelStartActivity.getInstance().prepareRemoteConnection(currentReceiverModel.getId(), isOfflineAvailable, iStartActivity.getActivity())
                                .flatMap(isRefreshed -> loadReceiverConfiguration(connectionService, checkDRM, iStartActivity, retry, 1));

                    } else if (!isAuthorized && (currentConnection.getConnectionType() == 1)) {
                        Log.d(TAG, "start application. unauthorized. found LOCAL connection");
                        chooseScreen = loadReceiverConfiguration(connectionService, checkDRM, iStartActivity, retry, 1);

                    } else if (isAuthorized){
                        Log.d(TAG, "start application. authorized. no connected receivers found");
                        chooseScreen = showDomains(iStartActivity);
                    } else {
                        Log.d(TAG, "start application. no connected receivers found");
                        chooseScreen = showWizard(iStartActivity);
                    }
                    // chooseScreen is subscribed only after appPreparation emits. Its value is
                    // ignored and its errors become false, so a failed template update never stops
                    // the screen from opening.
                    return appPreparation(connectionService)
                            .flatMap(isAppPrepared -> chooseScreen);
                })
                .onErrorReturn(throwable -> {
                    if (iStartActivity != null)
                        iStartActivity.onConnectionError(throwable);
                    if (retry)
                        Utils.showErrorToast(throwable);
                    Log.e(TAG, "check Receiver State error: " + throwable);
                    return false;
                });

    }


    /**
     * Clears the template directory, then reloads the template list through connectionService, and
     * emits what updateScriptTemplList emits, or false if either step fails. Clearing sits inside
     * fromCallable, so it runs on subscription on the io scheduler rather than when the method is
     * called.
     */
    public static Observable<Boolean> appPreparation(ConnectionService connectionService) {
        return Observable.fromCallable(() -> {
            ScriptTemplateHelper.clearTemplateDirectory();
            return true;
        })
            .flatMap(isCleared -> ModelScriptTemplate.updateScriptTemplList(connectionService))
            .subscribeOn(Schedulers.io())
            .onErrorReturn(throwable -> {
                Log.e(TAG, "check Receiver State error: " + throwable);
                return false;
            });
    }

    /**
     * Runs the steps in sequence: wizard step check, API version check, controller configuration
     * load, push registration. It then switches to the dashboard on the main thread. retryWhen
     * wraps the whole sequence, so a retry restarts from the wizard step;
     * ConnectionService.checkRetry decides whether and when.
     */
    public static Observable<Boolean> loadReceiverConfiguration(final ConnectionService connectionService,
                                                                final boolean checkDRM,
                                                                final IStartActivity iStartActivity,
                                                                final boolean retry,
                                                                int srlsType) {
                return checkWizardStep(connectionService, iStartActivity.getActivity())
                        .flatMap(aBoolean -> IModelReceiverAction.checkApiVersion(connectionService, iStartActivity.getActivity())
                                .flatMap(receiverModel -> ModelConfiguration.loadControllerCfgObs(connectionService, true))
                                .flatMap(config -> SettingsMobileRegistration.getInstance().registrateDeviceForPushNotifications(connectionService).toObservable())
                                .map(receiverModel -> aBoolean))
                        .retryWhen(observable -> ConnectionService.checkRetry(observable, iStartActivity.getActivity(), retry))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aBoolean -> {
                            iStartActivity.changeActivity(R.id.dashboard);
                            return true;
                        });
            }

    /**
     * Emits true with no network call when offline use is allowed, when no account is stored for
     * the model's id, or when that account is not verified. Otherwise it refreshes the current
     * account's token and emits true on success or false on failure. The stored account is read on
     * the calling thread before any check.
     */
    public static Observable<Boolean> prepareRemoteConnection(IControllerModel controllerModel,
                                                              IStartActivity iStartActivity,
                                                              boolean isOfflineAvailable) {
                IControllerAccount controllerAccount = IModelAuthorization
                        .readControllerBySerial(controllerModel.getId(), iStartActivity.getActivity());

                if (isOfflineAvailable) {
                    return Observable.just(true);

                } if (controllerAccount == null) {
                    Log.w(TAG, "start application. skip refresh token. controller not found");
                    return Observable.just(true);

                } else if (!controllerAccount.getVerified()) {
                    Log.d(TAG, "start application. skip refresh token for not verified controller");
                    return Observable.just(true);
                }

                return IModelAuthorization.refreshAccountToken(AuthHorizontUtils.getCurrentAccountId(iStartActivity.getActivity()), iStartActivity.getActivity())
                        .map(iControllerAccounts -> true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(throwable -> {
                            Log.e(TAG, "start application. refresh token error: " + throwable);
                            throwable.printStackTrace();
                            return false;
                        });
            }

    /**
     * Replaces whatever wizard state the check emits with true, so callers learn only that it
     * finished without error.
     */
    public static Observable<Boolean> checkWizardStep(ConnectionService connectionService,
                                                      Context context) {
        return IModelReceiverAction.checkWizardStep(connectionService, context)
                .map(wizardState -> true);
    }

    /**
     * subscribeOn the main thread makes the navigation callable run there.
     */
    public static Observable<Boolean> showDomains(IStartActivity iStartActivity) {
        return Observable.fromCallable(() -> {
            iStartActivity.changeActivity(R.id.domain);
            return true;
        })
        .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the receiver model list on the computation scheduler and discards it; only after the
     * fetch succeeds does it open the zero step screen on the main thread. An error from the fetch
     * reaches the caller.
     */
    public static Observable<Boolean> showWizard(IStartActivity iStartActivity) {
        return Observable.fromCallable(IModelReceiverAction::getReceiverModelList)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(receiverModels -> {
                    iStartActivity.changeActivity(R.id.zero_step);
                    return true;
                });

    }
}
