/*
 * Connects the app to a receiver and then brings it into use, as reactive chains that emit true on
 * success and false on failure or a blocked wizard. changeReceiver passes
 * connectToReceiverObservable into tryToConnect. The first half resets the transfer action, sets
 * the local token, reads receiver info, checks the API version and the dongle, writes wizard step
 * 1 and stores the receiver as current. The second half runs only on true: it finishes the wizard,
 * registers for push, loads configuration and opens the dashboard. Errors in either half become
 * false after callback.onError, and one lazily created instance serves the IControllerConnect
 * interface.
 */
package com.zenrorio.smarthome.controller.common.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.common.util.router.ISmhCoreRouter;
import com.zenrorio.smarthome.controller.common.dialog.precomposed.DialogFullScreenShower;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.dto.ReceiverInfo;
import com.zenrorio.smarthome.controller.common.dto.WizardState;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.dashboard.util.DashboardHelper;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.device.control.peripheralControl.backend.SaverChangeObjectToLocalBd;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketListener;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.connection.AuthControllerConnect;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.controller.ControllerSettings;
import com.jalbenia.smarthome.core.controller.IControllerConnect;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class ModelControllerConnect implements IControllerConnect {

    /**
     * Created by getInstance and shared by every caller; the class keeps no other state, so each
     * chain works only on the services and DTOs passed to it.
     */
    private static ModelControllerConnect instance;
    private final static String TAG = "Test";

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ModelControllerConnect getInstance() {
        if (instance == null) {
            instance = new ModelControllerConnect();
        }
            return instance;
    }

    /**
     * The boolean from setLocalToken is not inspected, so any value it emits leads on to reading
     * receiver info. If setLocalToken completes empty because another client holds the wizard,
     * nothing after it runs and this stream emits nothing. When saveNewConnection emits false, the
     * last step passes false on without the remote check.
     */
    public Observable<Boolean> connectToReceiverObservable(ConnectionService connectionService, AppCompatActivity activity,
                                                           ConnectionInfoDTO connectionInfoDTO, ConnectControllerCallback callback) {
        // The same reset runs again in rollbackReceiverChanges on any error, and in
        // saveNewCurrentReceiver when the stored connection type differs from the DTO's.
        return Observable.fromCallable(connectionService::setNullInterfaceTransferAction)
                .flatMap(b -> setLocalToken(connectionService, activity, connectionInfoDTO, callback))
                .flatMap(b -> connectionService.getReceiverInfo(connectionInfoDTO)
                .flatMap(info -> {
                    // A null or empty serial stops the chain with an SMHMockException after a
                    // toast; getModelReceiver uses the serial as the stored receiver id, so it
                    // must not be blank.
                    if (info.getSerialNumber() != null && !info.getSerialNumber().isEmpty()) {
                        // The order is API version, then dongle, then saving; a failure in an
                        // earlier check skips the later steps, so nothing is stored for a receiver
                        // that failed a check.
                        return IModelReceiverAction.checkApiVersion(info, activity, false)
                                .flatMap(b2 -> checkDongleState(connectionService, connectionInfoDTO, activity))
                                .flatMap(b2 -> saveNewConnection(connectionService, activity, info, connectionInfoDTO, callback));
                    } else {
                        Utils.showErrorToast(R.string.message_work_is_not_possible_empty_serial);
                        return Observable.error(new SMHMockException("connect receiver. error: empty receiver serial"));
                    }
                }))
                .flatMap(b -> b ? ServiceModel.checkSrlsOnReceiverConnectionRemote(connectionService, connectionInfoDTO) : Observable.just(false))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> {
                    IModelReceiverAction.handleThrowable(e);
                    if (callback != null) {
                        callback.onError(e);
                    }
                    // The transfer action is reset on every failure, just as at the start of the
                    // chain.
                    rollbackReceiverChanges(connectionService);
                    return false;
                });
    }

    /**
     * A dongle version of "0.0" counts as no dongle. The dialog is posted to the UI thread because
     * this runs on an io thread, and an SMHMockException then ends the chain.
     */
    private Observable<Boolean> checkDongleState(ConnectionService connectionService, ConnectionInfoDTO connectionInfoDTO, AppCompatActivity activity) {
        return ModelDongle.checkDongleState(connectionService, connectionInfoDTO)
                .flatMap(b -> {
                    if (b) {
                        return Observable.just(true);
                    } else {
                        activity.runOnUiThread(() -> DialogFullScreenShower.showDialogConnectNoDongle(activity, activity.getSupportFragmentManager()));
                        return Observable.error(new SMHMockException("connect receiver. error: no dongle"));
                    }
                });

    }

    /**
     * Writes wizard step 1, partition 1 with this device's stored active client and session to the
     * receiver, then checks the state the receiver sends back. If that state is in partition 1 and
     * checkWizardInformation gives null, the blocked dialog is shown and false is emitted.
     * Otherwise the receiver is saved and true is emitted.
     */
    public Observable<Boolean> saveNewConnection(ConnectionService connectionService, Activity activity, ReceiverInfo receiverInfo,
                                                 ConnectionInfoDTO connectionInfoDTO, ConnectControllerCallback callback) {
        return ModelWizardState.prepareWizardBlock(connectionService, connectionInfoDTO, activity)
                .flatMap(oWizardState -> {
                    if (oWizardState.getPartition() == 1 && ModelWizardState.checkWizardInformation(oWizardState, activity) == null) {
                        return ModelWizardState.wizardBlocked(activity, callback, oWizardState).map(b -> false);
                    } else {
                        return saveNewCurrentReceiver(connectionService, receiverInfo, connectionInfoDTO, oWizardState);
                    }
                });
    }

    /**
     * A 400 response disables local token setup and emits false; any other non-success code fails
     * with HttpException. On success the state is stored. If another client holds the wizard, the
     * dialog is shown and the filter drops its false, so the stream completes empty. Otherwise
     * local token setup is enabled and the token is written, marked as own or not as
     * setOwnLocalToken decides.
     */
    public Observable<Boolean> setLocalToken(ConnectionService connectionService, Context context,
                                             ConnectionInfoDTO connectionInfoDTO, ConnectControllerCallback callback) {
        return ModelWizardState.loadWizardState(connectionService, connectionInfoDTO)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        WizardState oWizardState = response.body();
                        // Stored under the current controller id, which may still belong to the
                        // previous receiver; saveNewCurrentReceiver later stores the state from
                        // prepareWizardBlock under the new receiver's id.
                        ModelWizardState.saveWizardState(oWizardState);
                        if (oWizardState.getPartition() == 1 && ModelWizardState.checkWizardInformation(oWizardState, context) == null) {
                            return ModelWizardState.wizardBlocked(context, callback, oWizardState).filter(b -> false);
                        } else {
                            ControllerSettings.saveLocalTokenSetupEnableState(true, context);
                            boolean isOwnLocalToken = IModelReceiverAction.setOwnLocalToken(connectionInfoDTO, oWizardState);
                            return IModelReceiverAction.setControllerLocalToken(connectionService, connectionInfoDTO, connectionInfoDTO.getLocalToken(), isOwnLocalToken);
                        }
                    } else if (response.code() == 400) {
                        ControllerSettings.saveLocalTokenSetupEnableState(false, context);
                        return Observable.just(false);
                    } else {
                        return Observable.error(new HttpException(response));
                    }
                });
    }

    /**
     * Runs on a computation thread and emits true unless a step throws. The receiver model is
     * stored first, then the wizard state under the model's own id, which does not depend on the
     * current controller yet. The current controller is set only after that, followed by the auth
     * notification and the dashboard reset.
     */
    private Observable<Boolean> saveNewCurrentReceiver(ConnectionService connectionService, ReceiverInfo receiverInfo, final ConnectionInfoDTO connectionInfoDTO,
                                                       WizardState oWizardState) {
                return Observable.fromCallable(() -> {
                    ControllerModel receiverModel = getModelReceiver(receiverInfo, connectionInfoDTO, oWizardState.getPartition() == 1);
                    boolean isFreshReceiver = IModelReceiverAction.saveNewCurrentReceiver(receiverModel);
                    ModelWizardState.saveWizardState(oWizardState, receiverModel.getId());
                    IModelReceiverAction.saveCurrentController(receiverModel.getId());
                    AuthControllerConnect.getInstance().onControllerAdded(receiverModel, connectionInfoDTO, isFreshReceiver, Application.getContext());
                    getApplicationLocalState(isFreshReceiver);
                    // getModelReceiver set this type to 1 for local info or 0 for rejected info,
                    // or left it to applyConnectionInfo for remote info; when it differs from the
                    // DTO's type, the transfer action is reset.
                    if (receiverModel.getTypeConnection() != connectionInfoDTO.getConnectionType()) {
                        Log.i(TAG, String.format("connection type for receiver - %s changed on LOCAL", receiverModel.getId()));
                        connectionService.setNullInterfaceTransferAction();
                    }
                    return true;
                })
                        .subscribeOn(Schedulers.computation())
                        .doOnError(e -> {
                            Log.e(TAG, "save new connection error: " + e);
                            e.printStackTrace();
                        });
    }

    /**
     * Finds the stored model by serial or creates one with the serial as its id. With isWizard
     * true (partition 1), even a known receiver counts as fresh, so its home name and model are
     * overwritten with the names the receiver reports. Version, DRE id and API version are
     * refreshed every time, and current connection is set to 1.
     */
    private ControllerModel getModelReceiver(ReceiverInfo receiverInfo, final ConnectionInfoDTO connectionInfoDTO, boolean isWizard) {
        ControllerModel receiverModel = IModelReceiverAction.getReceiverModel(receiverInfo.getSerialNumber());
        boolean isFreshReceiver = (receiverModel == null || isWizard);
        if (receiverModel == null) {
            receiverModel = new ControllerModel();
            receiverModel.setId(receiverInfo.getSerialNumber());
        }
        if (isFreshReceiver) {
            receiverModel.setHomeName(receiverInfo.getUserFriendlyModelName());
            receiverModel.setModel(receiverInfo.getModelName());
        }
        receiverModel.setSoftwareVersion(receiverInfo.getSoftwareVersion());
        receiverModel.setDreId(receiverInfo.getDreid());
        receiverModel.setApiVersion(receiverInfo.getApiVersion());
        receiverModel.setCurrentConnection(1);
        if (connectionInfoDTO instanceof LocalConnectionInfoDTO) {
            LocalConnectionInfoDTO dto = (LocalConnectionInfoDTO) connectionInfoDTO;
            receiverModel.setIp(dto.getAddress());
            receiverModel.setPort(dto.getPort());
            String wifiBssid = DeviceConnectivityHelper.getWifiBssid(Application.getContext());
            // A null or empty BSSID keeps whatever value the model already has.
            if (wifiBssid != null && !wifiBssid.isEmpty()) {
                receiverModel.setBssid(wifiBssid);
            }
            receiverModel.setTypeConnection(1);
            // Account, domain and the posted flag are set only for fresh receivers on a local
            // connection, so a known receiver outside the wizard keeps the account it was first
            // stored with.
            if (isFreshReceiver) {
                receiverModel.setAccountId(getAccountId());
                receiverModel.setDomainId(getDomainId());
                receiverModel.setPosted(false);
            }
        } else if (AuthControllerConnect.getInstance().checkRemoteConnectionInfo(connectionInfoDTO)) {
            LocalConnectionInfoDTO localInfo = SmhConnectivityManager.getInstance()
                    .getReceiverDiscovery()
                    .getReceiverAvailableLocalConnection(receiverModel.getId());
            AuthControllerConnect.getInstance().applyConnectionInfo(receiverModel, connectionInfoDTO, localInfo, Application.getContext());
        } else {
            Log.e(TAG, "save new connection. wrong connection info !");
            // Type 0 is stored when the DTO is neither a local connection nor accepted as remote.
            receiverModel.setTypeConnection(0);
        }
        return receiverModel;
    }

    private Long getAccountId() {
        return IModelAuthorization.getCurrentAccountId(Application.getContext());
    }

    private Long getDomainId() {
        return IModelAuthorization.getCurrentDomainId(Application.getContext());
    }

    private void rollbackReceiverChanges(ConnectionService connectionService) {
        Log.i(TAG, "rollback receiver changes");
        connectionService.setNullInterfaceTransferAction();
    }

    /**
     * A fresh receiver starts from the reset dashboard tab, while a known one saves the tab
     * currently shown; the selected room and script category are cleared in both cases.
     */
    private void getApplicationLocalState(boolean isFreshReceiver) {
        if (isFreshReceiver) {
            DashboardUtils.resetDashboardLastTab();
        } else {
            DashboardUtils.saveDashboardLastTab(DashboardHelper.getDashboardTab(), false);
        }
        DashboardUtils.resetSelectedRoom();
        DashboardUtils.resetSelectedScriptCategory();
    }

    /**
     * Runs after a successful connect. The wizard state stored for the current controller decides
     * whether wizardPreparations runs with its step; that result is not used, and finishWizard
     * runs either way. Then the success callback fires, push registration is subscribed and
     * configuration loads. Unless demo mode is on, the auth layer is told of the connection using
     * this service's HTTP client. The dashboard opens on the main thread with an empty Bundle, and
     * later steps move to a computation thread.
     */
    private Observable<Boolean> checkReceiverState(ConnectionService connectionService, ISmhCoreRouter iSmhCoreRouter,
                                                   ConnectControllerCallback callback, Context context) {
        return Observable.fromCallable(ModelWizardState::readWizardState)
                .subscribeOn(Schedulers.computation())
                .flatMap(oWizardState -> {
                    Observable<Boolean> wizardPreparation = ModelWizardState.isWizard(oWizardState) ?
                            IModelReceiverAction.wizardPreparations(connectionService, oWizardState.getStep()) : Observable.just(true);
                    // Built here, but subscribed only after finishWizard and the success callback.
                    Observable<Boolean> pushRegistration = SettingsMobileRegistration.getInstance()
                            .registrateDeviceForPushNotifications(connectionService).toObservable()
                            .doOnNext(b -> Log.i(TAG, "change receiver. mobile registration done"));
                    return wizardPreparation
                            .flatMap(isWizardFinished -> ModelWizardState.finishWizard(connectionService, context)
                                    .map(b -> true))
                            .flatMap(b -> {
                                // onSuccess fires before push registration and configuration load,
                                // so a later failure there still reaches callback.onError through
                                // tryToConnect.
                                successControllerConnection(callback);
                                return pushRegistration;
                            })
                            .doOnNext(b -> Log.i(TAG, "change receiver. load Receiver Configuration"))
                            .flatMap(b -> ModelConfiguration.loadControllerCfgObs(ConnectionService.getInstance()))
                            .flatMap(b -> {
                                if(IModelReceiverAction.getDemoEnableState()) {
                                    return Observable.just(true);
                                }
                                return AuthControllerConnect.getInstance().onControllerConnected(connectionService.getHttpClient(), context);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(b -> {
                                Bundle arguments = new Bundle();
                                iSmhCoreRouter.viewDashBoard(arguments);
                            })
                            .observeOn(Schedulers.computation());
                });
    }

    /**
     * The socket listener is added before the callback, so it is already registered when the
     * caller reacts to onSuccess.
     */
    private void successControllerConnection(ConnectControllerCallback callback) {
        ControllerSocketListener.getInstance().addSocketListener(SaverChangeObjectToLocalBd.getInstance());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public String getCurrentController() {
        return IModelReceiverAction.getCurrentController();
    }

    @Override
    public IControllerModel getCurrentControllerModel() {
        return IModelReceiverAction.getCurrentReceiverModel();
    }

    @Override
    public List<IControllerModel> getControllerList() {
        // Copies into a new list typed as IControllerModel, so callers get a list apart from the
        // one IModelReceiverAction returned.
        List<ControllerModel> receiverModelList = IModelReceiverAction.getReceiverModelList();
        return new ArrayList<>(receiverModelList);
    }

    @Override
    public void resetCurrentConnection() {
        // Resets the transfer action before removing the current connection record.
        ConnectionService.getInstance().setNullInterfaceTransferAction();
        IModelReceiverAction.removeCurrentConnection();
    }


    @Override
    public Observable<Boolean> changeReceiver(ISmhCoreRouter iSmhCoreRouter, AppCompatActivity activity,
                                              ConnectControllerCallback callback, ConnectionInfoDTO connectionInfoDTO) {
        // Always works on the shared ConnectionService instance.
        return tryToConnect(iSmhCoreRouter, activity, callback,
                connectToReceiverObservable(ConnectionService.getInstance(), activity, connectionInfoDTO, callback));
    }

    /**
     * false from the connect half is filtered out, so a failed or blocked connect completes
     * without running checkReceiverState. Errors that reach this handler come from
     * checkReceiverState. A CloudException shows its cloud message, an SMHMockException shows no
     * toast, and any other error shows a generic connection toast. Then callback.onError runs and
     * false is emitted.
     */
    private Observable<Boolean> tryToConnect(ISmhCoreRouter iSmhCoreRouter, Context context, ConnectControllerCallback callback,
                                             Observable<Boolean> changeReceiverObservable) {
        return changeReceiverObservable
                .filter(b -> b)
                .flatMap(b -> checkReceiverState(ConnectionService.getInstance(), iSmhCoreRouter, callback, context))
                .subscribeOn(Schedulers.computation())
                .onErrorReturn(e -> {
                    Log.e(TAG, "connection try error: " + e);
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        Utils.showMessageToast(((CloudException) e).getCloudError().getMessage());
                    } else if (!(e instanceof SMHMockException)) {
                        Utils.showMessageToast(context.getString(R.string.connection_error_title));
                    }
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return false;
                });
    }
}
