/*
 * Keeps the record of which smart-home controller is current and how to reach it, and runs the
 * steps that bring a newly connected controller into use. Stored controller records go through
 * ControllerDaoWrapper, while the current serial, the last offered update version and per-feature
 * switches are kept in one private SharedPreferences file. Connecting picks a local or remote
 * route from BSSID matching and local discovery, then checkWizardStep chains in order: load wizard
 * state, set the local token, refresh receiver info, prepare the wizard block, run wizard
 * preparations, finish. Refreshing receiver info also compares the controller's API version with
 * the client's and rewrites the feature switches, so those switches track the last controller that
 * answered.
 */
package com.zenrorio.smarthome.controller.common.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.common.BuildConfigHelper;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.common.util.LocalAccessTokenHelper;
import com.zenrorio.smarthome.common.util.router.ISmhCoreRouter;
import com.zenrorio.smarthome.controller.common.dao.ControllerDaoWrapper;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.dto.LocalTokenTransfer;
import com.zenrorio.smarthome.controller.common.dto.ReceiverInfo;
import com.zenrorio.smarthome.controller.common.dto.VersionDTO;
import com.zenrorio.smarthome.controller.common.dto.WizardState;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.timezone.IModelControllerTimezone;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.connection.AuthControllerConnect;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.utils.AuthUtils;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.controller.ControllerSettings;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;
import com.jalbenia.smarthome.core.util.IStartActivity;
import com.jalbenia.smarthome.demo.DemoNativeModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public interface IModelReceiverAction {

    String TAG = "Test";
    String TAG_AUTO_CONNECT = "auto_connect";

    static List<ControllerModel> getReceiverModelList() {
        return ControllerDaoWrapper.getReceiverModelList();
    }

    static Flowable<List<ControllerModel>> getReceiverModelListFlowable() {
        return ControllerDaoWrapper.getReceiverModelListFlowable();
    }

    static ControllerModel getCurrentReceiverModel() {
        return ControllerDaoWrapper.getCurrentReceiverModel();
    }

    static ControllerModel getReceiverModel(String serialNumber) {
        return ControllerDaoWrapper.getReceiverModel(serialNumber);
    }

    static boolean saveNewCurrentReceiver(ControllerModel receiverModel) {
        return ControllerDaoWrapper.saveNewCurrentReceiver(receiverModel);
    }

    /**
     * Returns 0 when no current receiver is stored, so callers never get null from this method.
     */
    static Integer getCurrentConnectionType() {
        Receiver currentReceiver = ControllerDaoWrapper.getCurrentReceiver();
        return currentReceiver != null ? currentReceiver.typeConnection : 0;
    }

    static void deleteReceiverConnection(String serialNumber) {
        ControllerDaoWrapper.deleteReceiverConnection(serialNumber);
    }

    /**
     * The database record goes first, then the stored current-controller serial, so
     * hasCurrentController is false once this returns.
     */
    static void removeCurrentConnection() {
        ControllerDaoWrapper.removeCurrentConnection();
        resetCurrentController();
    }

    static boolean deleteReceiver(String receiverId) {
        ControllerDaoWrapper.deleteReceiver(receiverId);
        return true;
    }

    static boolean updateReceiverDemoPort(String port) {
        ControllerDaoWrapper.updateReceiverDemoPort(port);
        return true;
    }

    static boolean updateControllerDiscoverInfo(ServiceInfo serviceInfo) {
        return updateControllerDiscoverInfo(serviceInfo.getName(), serviceInfo.getIpAddress(), serviceInfo.getPort(), serviceInfo.getBssid());
    }

    /**
     * With no BSSID the three-value DAO overload is called instead of passing null; the port is
     * stored as text, so 8080 becomes "8080".
     */
    static boolean updateControllerDiscoverInfo(String receiverId, String ip, int port, String bssid) {
        if (bssid == null) {
            ControllerDaoWrapper.updateControllerDiscoverInfo(receiverId, ip, String.valueOf(port));
        } else {
            ControllerDaoWrapper.updateControllerDiscoverInfo(receiverId, ip, String.valueOf(port), bssid);
        }
        return true;
    }

    static boolean updateReceiverWifiName(String receiverId, String wifiName) {
        ControllerDaoWrapper.updateReceiverWifiName(receiverId, wifiName);
        return true;
    }

    static boolean updateReceiverInfo(String receiverId, String modelName, String softwareVersion, String apiVersion) {
        ControllerDaoWrapper.updateReceiverInfo(receiverId, modelName, softwareVersion, apiVersion);
        return true;
    }

    static boolean updateReceiverName(String receiverId, String newReceiverName) {
        Log.i(TAG, String.format("new name - %s for receiver - %s", newReceiverName, receiverId));
        ControllerDaoWrapper.updateReceiverName(receiverId, newReceiverName);
        return true;
    }

    static boolean saveReceiverAuthInfo(String serialNumber, Long accountId, Long domainId) {
        DbManager.getInstance().getDatabase();
        return true;
    }

    static void resetReceiverPostedState(String serialNumber) {
        DbManager.getInstance().getDatabase();
    }

    /**
     * Return connection info for the current controller
     *
     * @return - ConnectionInfoDTO for the current controller, or an empty one if there is none
     */
    static ConnectionInfoDTO getCurrentConnection(ConnectionService connectionService) {
        ControllerModel currentReceiver = getCurrentReceiverModel();
        if (currentReceiver != null) {
            return getCurrentConnection(connectionService, currentReceiver);
        } else {
            Log.e(TAG, "get current connection error: no connection found");
            return new ConnectionInfoDTO();
        }
    }

    /**
     * Return connection info for the given controller
     *
     * @return - ConnectionInfoDTO for the given controller
     */
    static ConnectionInfoDTO getCurrentConnection(ConnectionService connectionService, IControllerModel currentReceiver) {
        ConnectionInfoDTO resultConnectionInfo;
        if (Utils.getAutoConnectFlag()) {
            boolean localSubnetSituation = isReceiverAvailableLocal(currentReceiver.getId(), currentReceiver.getBssid());

            resultConnectionInfo = AuthControllerConnect
                    .getInstance()
                    .chooseConnectionTypeBySavedInfo(currentReceiver, localSubnetSituation, Application.getContext());

            // Compares the stored type with the chosen one, so nothing is written when the route
            // stays the same.
            if (currentReceiver.getTypeConnection() != resultConnectionInfo.getConnectionType()) {
                ControllerDaoWrapper.updateReceiverConnectionType(currentReceiver.getId(), resultConnectionInfo.getConnectionType());

                connectionService.setNullInterfaceTransferAction(false);
            }
        } else {
            resultConnectionInfo = AuthControllerConnect.getInstance().getConnection(currentReceiver, Application.getContext());
        }
        return resultConnectionInfo;
    }

    /**
     * Function to determine if we're 'local' to the receiver
     *
     * @param receiverId    receiver unique id
     * @param receiverBssid BSSID of access point, that is connected with reciever
     * @return true - if receiver have same bssid as current mobile device wi-fi connection
     * or the receiver is found by local discovery
     * false - differ
     */

    static boolean isReceiverAvailableLocal(String receiverId, String receiverBssid) {
        String selfBssid = DeviceConnectivityHelper.getWifiBssid(Application.getContext());

        // An empty or null phone BSSID never counts as a match, so two unknown BSSIDs are not read
        // as the same network.
        if (selfBssid != null
                && !selfBssid.isEmpty()
                && selfBssid.equals(receiverBssid)
                )
            return true;
        else
            return SmhConnectivityManager.getInstance().getReceiverDiscovery().isReceiverAvailableLocal(receiverId);
    }

    /**
     * An unsaved receiver gets "" as its BSSID; that can never equal a non-empty phone BSSID, so
     * the answer then comes only from discovery.
     */
    static boolean isReceiverAvailableLocal(String receiverId) {
        ControllerModel savedControllerModel = ControllerDaoWrapper.getReceiverModel(receiverId);
        return isReceiverAvailableLocal(receiverId, savedControllerModel != null ? savedControllerModel.getBssid() : "");
    }

    /**
     * The auth session is cleared before the stored connection and current serial, so no current
     * controller is left for the next start.
     */
    static void logout(Context context) {
        AuthUtils.logout(context);

        removeCurrentConnection();
    }

    /**
     * Checks api version coincidence between mobile device and current receiver
     */
    static Observable<Boolean> checkApiVersion(ConnectionService connectionService, Activity activity) {
        return connectionService.getReceiverInfo()
                .flatMap(receiverInfo -> checkApiVersion(receiverInfo, activity, true));
    }

    /**
     * Stores the reported update version, or "" when none is given, and always emits true; a
     * failed request reaches the subscriber as an error and leaves the stored value as it was.
     */
    static Observable<Boolean> checkControllerUpdate(ConnectionService connectionService) {
        return connectionService.checkUpdate().map(response -> {
            saveControllerUpdateVersion(response.getVersion() != null ? response.getVersion() : "");
            return true;
        });
    }

    /**
     * commit writes synchronously, so a read straight after this returns the new value.
     */
    static void saveControllerUpdateVersion(String version) {
        SharedPreferences sharedPreference = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("PREFERENCE_CONTROLLER_UPDATE_VERSION", version);
        editor.commit();
    }

    static String getControllerUpdateVersion() {
        SharedPreferences sharedPreference = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        return sharedPreference.getString("PREFERENCE_CONTROLLER_UPDATE_VERSION", "");
    }

    static Observable<ReceiverInfo> updateReceiverInfo(ConnectionService connectionService) {
        return updateReceiverInfo(connectionService, null);
    }

    /**
     * Without a DTO, the default receiver-info request is moved to the io scheduler; with one, the
     * request is left on whatever scheduler it already uses. The map writes the info to the
     * database and then rewrites the feature switches through compareApiVersions before passing
     * the info on.
     */
    static Observable<ReceiverInfo> updateReceiverInfo(ConnectionService connectionService, ConnectionInfoDTO connectionInfoDTO) {
        return (connectionInfoDTO != null ?
                connectionService.getReceiverInfo(connectionInfoDTO) :
                connectionService.getReceiverInfo().subscribeOn(Schedulers.io())).map(receiverInfo -> {
                    updateReceiverInfo(receiverInfo);
                    compareApiVersions(receiverInfo);
                    return receiverInfo;
                });
    }

    /**
     * A null response is ignored, leaving the stored receiver fields unchanged.
     */
    static void updateReceiverInfo(ReceiverInfo receiverInfo) {
        if (receiverInfo == null) {
            return;
        }

        updateReceiverInfo(
                receiverInfo.getSerialNumber(),
                receiverInfo.getUserFriendlyModelName(),
                receiverInfo.getSoftwareVersion(),
                receiverInfo.getApiVersion());
    }

    /**
     * The order of the checks matters: a 404 HttpException must be caught before the general
     * HttpException branch, which would otherwise show the "not found" message. SMHMockException
     * is only logged, so a flow that has already shown its own dialog, like the wrong-API path,
     * ends without a second toast.
     */
    static void handleThrowable(Throwable throwable) {
        Log.e(TAG, "connect receiver error: " + throwable);

        throwable.printStackTrace();
        if (throwable instanceof CloudException) {
            Utils.showErrorToast(((CloudException) throwable).getCloudError().getMessage());
        } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
            Utils.showErrorToast(R.string.message_work_is_not_possible_not_smart);
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof NoRouteToHostException
                || throwable instanceof HttpException
                || throwable instanceof UnknownHostException) {
            Utils.showErrorToast(R.string.message_work_is_not_possible_not_found);
        } else if (throwable instanceof SMHMockException) {
            Log.v(TAG, "connect receiver SMHMockException");
        } else {
            Utils.showErrorToast();
        }
    }

    /**
     * The current receiver is read lazily inside fromCallable, so it is looked up when subscribed,
     * not when this method is called. Each step is chained with flatMap and most ignore the
     * previous value, so an error at any step skips the rest, including finishWizard.
     */
    static Observable<WizardState> checkWizardStep(ConnectionService connectionService, Context context) {
        return Observable.fromCallable(IModelReceiverAction::getCurrentReceiverModel)
                .flatMap(currentReceiver -> {
                    ConnectionInfoDTO connectInfo = getCurrentConnection(connectionService, currentReceiver);
                    return ModelWizardState.loadWizardState(connectionService, connectInfo)
                            .flatMap(oWizardState -> setControllerLocalToken(connectionService, connectInfo, oWizardState))
                            .flatMap(oState -> updateReceiverInfo(connectionService, connectInfo))
                            .flatMap(responseState -> ModelWizardState.prepareWizardBlock(connectionService, connectInfo, context))
                            .flatMap(state -> {
                                ModelWizardState.saveWizardState(state);
                                // Only a state that counts as a wizard triggers onWizard and the
                                // step-specific preparations; otherwise the chain goes straight on
                                // with true.
                                if (ModelWizardState.isWizard(state)) {
                                    AuthControllerConnect.getInstance().onWizard(currentReceiver, context);

                                    return wizardPreparations(connectionService, state.getStep());
                                }
                                return Observable.just(true);
                            })
                            .flatMap(somth -> ModelWizardState.finishWizard(connectionService, context));
                });
    }

    /**
     * A successful response saves the wizard state and turns the local-token setup switch on. A
     * clean wizard puts the app's local token on the connection info and posts it; any other
     * wizard state gives false. A 400 turns the switch off and gives false without failing, and
     * any other error code fails the stream with an HttpException built from the response.
     */
    static Observable<Boolean> setControllerLocalToken(ConnectionService connectionService, ConnectionInfoDTO connectInfo, Response<WizardState> oWizardStateResponse) {
        if (oWizardStateResponse.isSuccessful()) {
            WizardState oWizardState = oWizardStateResponse.body();

            ModelWizardState.saveWizardState(oWizardState);

            boolean ownLocalToken = setOwnLocalToken(connectInfo, oWizardState);
            ControllerSettings.saveLocalTokenSetupEnableState(true, Application.getContext());

            if (ownLocalToken) {
                return setControllerLocalToken(connectionService, connectInfo,
                        LocalAccessTokenHelper.getLocalAccessToken(Application.getContext()), true)
                        .map(oResult -> true);
            } else {
                return Observable.just(false);
            }
        } else if (oWizardStateResponse.code() == 400) {
            ControllerSettings.saveLocalTokenSetupEnableState(false, Application.getContext());

            return Observable.just(false);
        } else {
            return Observable.error(new HttpException(oWizardStateResponse));
        }
    }

    /**
     * Changes connectInfo in place, so later requests that reuse the same DTO carry the local
     * token once the wizard is clean.
     */
    static boolean setOwnLocalToken(ConnectionInfoDTO connectInfo, WizardState oWizardState) {
        boolean oWizardClean = ModelWizardState.isWizardClean(oWizardState);

        if (oWizardClean) {
            connectInfo.setLocalToken(
                    LocalAccessTokenHelper.getLocalAccessToken(Application.getContext()));
        }

        return oWizardClean;
    }

    /**
     * Posts only when the wizard is clean and the build has local tokens enabled; otherwise it
     * emits true without a request.
     */
    static Observable<Boolean> setControllerLocalToken(ConnectionService connectionService, ConnectionInfoDTO connectInfo, String localToken, boolean oWizardClean) {
        if (oWizardClean && BuildConfigHelper.isLocalTokenEnabled()) {
            return connectionService.postLocalToken(connectInfo, new LocalTokenTransfer(localToken));
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Wizard step 1 clears the stored configuration for the receiver and sets the controller's
     * time zone. A time-zone failure is logged and becomes false, so the wizard chain still
     * reaches finishWizard; every other step emits true.
     */
    static Observable<Boolean> wizardPreparations(ConnectionService connectionService, int wizardState) {
        Observable<Boolean> resultObservable;
        // step 1 of the wizard: time zone setup
        if (wizardState == 1) {
            ModelConfiguration.cleanSystemByReceiver();

            resultObservable = IModelControllerTimezone
                    .changeTimeZone(connectionService)
                    .onErrorReturn(throwable -> {
                        Log.e(TAG, "wizard preparation. set timezone error: " + throwable);
                        return false;
                    });
        } else {
            resultObservable = Observable.just(true);
        }
        return resultObservable;
    }

    /**
     * The progress shown at the start is hidden by the subscriber on success, and by the callback
     * on error or a blocked wizard. The demo controller is reached at localhost on the demo
     * model's port with an empty third value; the subscriber moves to the main thread before
     * touching the progress view.
     */
    static void connectDemo(ISmhCoreRouter smhCoreRouter, AppCompatActivity activity, ISmhProgress showProgress) {
        showProgress.showProgress(true);
        ConnectControllerCallback callback = new ConnectControllerCallback() {
            @Override
            public void onSuccess() {
                Log.d("DEMO", "ConnectControllerCallback onSuccess");
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("DEMO", "ConnectControllerCallback onError");
                showProgress.showProgressAsync(false);
            }

            @Override
            public void onWizardBlocked() {
                Log.d("DEMO", "ConnectControllerCallback onWizardBlocked");
                showProgress.showProgressAsync(false);
            }
        };
        LocalConnectionInfoDTO localConnectionInfoDTO = new LocalConnectionInfoDTO("localhost", String.valueOf(DemoNativeModel.getInstance().port), "");
        ModelControllerConnect
                .getInstance()
                .changeReceiver(smhCoreRouter, activity, callback, localConnectionInfoDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    Log.d("DEMO", "demo connected");
                    showProgress.showProgress(false);
                }, throwable -> Log.e("DEMO", "demo connection error: " + throwable));
    }

    /**
     * Uses the receiver-info request with false and passes the IStartActivity and its Activity to
     * the dialog overload, with true so that declining closes the activity.
     */
    static Observable<Boolean> checkApiVersion(ConnectionService connectionService, IStartActivity browseActivity) {
        return connectionService.getReceiverInfo(false)
                .flatMap(receiverInfo -> checkApiVersion(receiverInfo, browseActivity, browseActivity.getActivity(), true));
    }

    /**
     * Convenience overload with no IStartActivity; the dialog needs only the Activity.
     */
    static Observable<Boolean> checkApiVersion(ReceiverInfo receiverInfo, Activity activity, boolean needCloseApplication) {
        return checkApiVersion(receiverInfo, null, activity, needCloseApplication);
    }

    /**
     * The version comparison runs on the computation scheduler; the chosen stream is subscribed on
     * the main thread, so the dialog is built and shown there, and results are then moved back to
     * computation. For an update-application result, the dialog emits false once. With
     * needCloseApplication true that becomes an empty stream, so no value reaches the caller; with
     * false it becomes an SMHMockException, which handleThrowable only logs.
     */
    static Observable<Boolean> checkApiVersion(ReceiverInfo receiverInfo, IStartActivity browseActivity, Activity activity, boolean needCloseApplication) {
        return Observable.fromCallable(() -> compareApiVersions(receiverInfo))
                .subscribeOn(Schedulers.computation())
                .flatMap(result -> {
                            Observable<Boolean> resultObservable;

                            switch (result) {
                                case R.id.check_rest_api_version_update_application:
                                    resultObservable = Observable.fromCallable(
                                            () -> {
                                                AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BrandedProgressDialog)
                                                        .setTitle(R.string.dialog_wrong_api_level_title)
                                                        .setMessage(R.string.dialog_wrong_application_api_level_message)
                                                        .setPositiveButton(R.string.connection_error_repair_connection_dongle, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                Utils.openPlayMarketToUpdate(activity);
                                                            }
                                                        })
                                                        .setNegativeButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                // The cancel button finishes the activity only when
                                                                // closing was asked for; otherwise the dialog just
                                                                // closes and the error path below informs the
                                                                // caller.
                                                                if (needCloseApplication) {
                                                                    activity.finish();
                                                                }
                                                            }
                                                        })
                                                        .setCancelable(false)
                                                        .create();
                                                alertDialog.setCanceledOnTouchOutside(false);
                                                alertDialog.show();

                                                return false;
                                            }
                                    ).flatMap(ignored -> {
                                                if (needCloseApplication) {
                                                    return Observable.empty();
                                                }
                                                return Observable.error(new SMHMockException("Wrong API version"));
                                            }
                                    );

                                    break;
                                // An older controller API is let through with true and no dialog;
                                // only the case where the client is behind blocks.
                                case R.id.check_rest_api_version_update_server:
                                    resultObservable = Observable.just(true);
                                    break;
                                case R.id.check_rest_api_version_ok:
                                    resultObservable = Observable.just(true);
                                    break;
                                // Any other id, including the parse-error id from
                                // compareApiVersions, shows a generic error toast but still emits
                                // true, so the flow goes on.
                                default:
                                    Utils.showErrorToast();
                                    resultObservable = Observable.just(true);
                                    break;
                            }

                            return resultObservable
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(Schedulers.computation())
                                    ;
                        }
                );
    }

    //###################################
    //  Backward compatibility methods
    //###################################
    static int compareApiVersions(ReceiverInfo receiverInfo) {
        setModelSettings(receiverInfo);

        VersionDTO serverApiVersion = null,
                clientApiVersion = null;

        int checker = R.id.check_rest_api_version_error;

        try {
            serverApiVersion = new VersionDTO(receiverInfo.getApiVersion());
            clientApiVersion = new VersionDTO("1.7");

            setVersionSettings(serverApiVersion);

        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Parse api version error: " + e.getMessage());
        }

        if ((null != serverApiVersion)
                && (null != clientApiVersion))
            switch (serverApiVersion.compareTo(clientApiVersion)) {
                case -1:
                    checker = R.id.check_rest_api_version_update_server;
                    break;
                case 0:
                    checker = R.id.check_rest_api_version_ok;
                    break;
                case +1:
                    checker = R.id.check_rest_api_version_update_application;
                    break;
            }

        Log.d(TAG, "api version validation: " + (R.id.check_rest_api_version_ok == checker));
        return checker;
    }

    /**
     * Each group is turned on by a version threshold, so for a controller at "1.6" the code gives:
     * modes and keyfob on (it is not "1.3"), the 1.5 group on, UTC statistics and local-token
     * setup on, scripts extended off.
     */
    static void setVersionSettings(VersionDTO serverApiVersion) {
        if (serverApiVersion != null) {
            boolean enable;

            // Modes and Keyfob
            enable = !"1.3".equals(serverApiVersion.get());
            saveModesEnableState(enable);
            saveKeyfobEnableState(enable);

            Log.i("backward_compatibility", "modes enable: " + enable);
            Log.i("backward_compatibility", "keyfob enable: " + enable);

            // Alice
            enable = serverApiVersion.compareTo(new VersionDTO("1.5")) >= 0;
            saveAliceEnableState(enable);
            saveScriptHumidityEnableState(enable);

            Log.i("backward_compatibility", "alice enable: " + enable);
            Log.i("backward_compatibility", "script humidity enable: " + enable);

            // UTC
            enable = serverApiVersion.compareTo(new VersionDTO("1.6")) >= 0;
            saveStatisticsUTCEnableState(enable);
            // This write replaces the local-token switch that setControllerLocalToken saved when
            // checkWizardStep refreshes receiver info after that step.
            ControllerSettings.saveLocalTokenSetupEnableState(enable, Application.getContext());

            Log.i("backward_compatibility", "statistics UTC enable: " + enable);
            Log.i("backward_compatibility", "local token setup enable: " + enable);

            // Scripts Extended
            enable = serverApiVersion.compareTo(new VersionDTO("1.7")) >= 0;
            saveScriptsExtendedEnableState(enable);

            Log.i("backward_compatibility", "scripts extended enable: " + enable);
        }
    }

    /**
     * A null receiver info or model name becomes "", which matches neither listed model, so both
     * switches go off.
     */
    static void setModelSettings(ReceiverInfo receiverInfo) {
        String receiverModel = receiverInfo != null && receiverInfo.getModelName() != null ?
                receiverInfo.getModelName() :
                "";

        boolean enable;

        // WIFI Setup
        enable = receiverModel.equals("smhc211") ||
                receiverModel.equals("HS6GW-EA");
        saveWifiSetupEnableState(enable);

        Log.i("backward_compatibility", "Wifi setup enable: " + enable);

        // Controller Update
        enable = receiverModel.equals("smhc211") ||
                receiverModel.equals("HS6GW-EA");
        saveControllerUpdateEnableState(enable);

        Log.i("backward_compatibility", "controller update enable: " + enable);
    }

    /**
     * For an authorized user, the stored per-controller token is used unless local-token setup is
     * on and the controller is in the wizard; in that case, or when nothing is stored, the app's
     * own local access token is used. An unauthorized user always gets the app's own token.
     */
    static String getLocalToken(String serialNumber, Context context) {
        String localToken;
        if (AuthHorizontUtils.isAuthorized(context)) {
            localToken = IModelAuthorization.readControllerLocalToken(serialNumber, Application.getContext());

            boolean isWizard = ModelWizardState.isWizard(ModelWizardState.getWizardState(serialNumber));
            if (ControllerSettings.getLocalTokenSetupEnableState(context) && isWizard) {
                localToken = LocalAccessTokenHelper.getLocalAccessToken(Application.getContext());
            } else if (localToken == null) {
                localToken = LocalAccessTokenHelper.getLocalAccessToken(Application.getContext());
            }
        } else {
            localToken = LocalAccessTokenHelper.getLocalAccessToken(Application.getContext());
        }
        return localToken;
    }
    //-----------------------------------

    /**
     * For Demo
     */
    static boolean hasCurrentController() {
        // getCurrentController returns "" once the key is removed, so after resetCurrentController
        // this is false.
        String currentController = getCurrentController();
        return currentController != null && !currentController.isEmpty();
    }

    static boolean isCurrentControllerDemo() {
        String currentController = getCurrentController();
        // Exact string match against one fixed serial literal; getDemoEnableState relies on this
        // alone.
        return currentController != null && currentController.equals("00000000000000000000000");
    }

    static void saveCurrentController(String serialNumber) {
        SharedPreferences sharedPreference = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("KEY_ID_CURRENT_CONTROLLER", serialNumber);
        editor.commit();
    }

    static String getCurrentController() {
        SharedPreferences sharedPreference = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        return sharedPreference.getString("KEY_ID_CURRENT_CONTROLLER", "");
    }

    /**
     * Clear current controller
     */
    static void resetCurrentController() {
        SharedPreferences sharedPreference = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.remove("KEY_ID_CURRENT_CONTROLLER");
        editor.commit();
    }

    /**
     * Handle Backward compatibility
     */
    static void saveModesEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_MODES_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getModesEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_MODES_ENABLE_STATE", true);
    }

    static void saveKeyfobEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_KEYFOB_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getKeyfobEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_KEYFOB_ENABLE_STATE", true);
    }

    static void saveAliceEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_ALICE_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getAliceEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_ALICE_ENABLE_STATE", true);
    }

    static void saveScriptHumidityEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_SCRIPT_HUMIDITY_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getScriptHumidityEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_SCRIPT_HUMIDITY_ENABLE_STATE", true);
    }

    static void saveControllerUpdateEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_CONTROLLER_UPDATE_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getControllerUpdateEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_CONTROLLER_UPDATE_ENABLE_STATE", false);
    }

    static void saveWifiSetupEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_WIFI_SETUP_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getWifiSetupEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_WIFI_SETUP_ENABLE_STATE", true);
    }

    static boolean getDemoEnableState() {
        return IModelReceiverAction.isCurrentControllerDemo();
    }

    /**
     * The caller's key is used as given in the same preferences file, so it must not clash with
     * the fixed feature keys.
     */
    static void saveDataSize(String keyId, int size) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(keyId, size);
        editor.commit();
    }

    /**
     * A key never saved reads 0, which isEmptyData treats as empty.
     */
    static int getDataSize(String keyId) {
        return getSharedPreferences().getInt(keyId, 0);
    }

    /**
     * Handle UTC statistics state
     */
    static void saveStatisticsUTCEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_STATISTICS_UTC", enable);
        editor.commit();
    }

    static boolean getStatisticsUTCEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_STATISTICS_UTC", false);
    }

    /**
     * Handle Scripts Extended state
     */
    static void saveScriptsExtendedEnableState(boolean enable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("PREFERENCE_KEY_SCRIPTS_EXTENDED_ENABLE_STATE", enable);
        editor.commit();
    }

    static boolean getScriptsExtendedEnableState() {
        return getSharedPreferences().getBoolean("PREFERENCE_KEY_SCRIPTS_EXTENDED_ENABLE_STATE", false);
    }

    /**
     * Same file name as the other helpers above, so switches, current serial, update version and
     * data sizes all share one preferences file.
     */
    static SharedPreferences getSharedPreferences() {
        return Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
    }

    /**
     * True both for a key never saved and for a size stored as 0.
     */
    static boolean isEmptyData(String keyId) {
        return getDataSize(keyId) == 0;
    }
}
