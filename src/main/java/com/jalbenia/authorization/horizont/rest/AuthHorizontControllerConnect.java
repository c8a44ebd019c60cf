/*
 * Decides how the app reaches a controller: directly on the local network with a "Token" header,
 * or through the cloud with an account "Bearer" token. chooseConnectionTypeBySavedInfo builds a
 * connection DTO from the authorization state, the saved IP, the verified cloud id and the network
 * state, falling back to getConnection, which follows the model's stored type. configureConnection
 * then writes matching credentials, controller id and remote flag into the one
 * CloudHorizontInterceptor and returns the base URL, so it must run before requests go through
 * getConnectionInterceptor. After a connection is made, onControllerConnected posts controllers to
 * the account and, on success, verifies the current controller.
 */
package com.jalbenia.authorization.horizont.rest;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.common.util.LocalAccessTokenHelper;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.model.ModelPostController;
import com.jalbenia.authorization.horizont.common.utils.AuthDataWrapper;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.controller.dto.AuthControllerModel;
import com.jalbenia.authorization.horizont.controller.dto.AuthHorizontConnectionInfoDTO;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.authorization.horizont.domain.entity.Domain;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.NetworkStateDTO;
import com.jalbenia.smarthome.core.controller.ControllerSettings;
import com.jalbenia.smarthome.core.controller.IAuthControllerConnect;
import com.jalbenia.smarthome.core.controller.IControllerConnect;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class AuthHorizontControllerConnect implements IAuthControllerConnect {

    /**
     * Set through setControllerConnect; checkControllerVerify reads the current controller model
     * from it, so it must be set before onControllerConnected runs for an authorized account.
     */
    private IControllerConnect controllerConnect = null;
    /**
     * Single interceptor whose fields each configureConnection call overwrites, so every request
     * sent through it uses the connection configured last.
     */
    private CloudHorizontInterceptor cloudAws = new CloudHorizontInterceptor();

    private static AuthHorizontControllerConnect instance = null;

    static final String TAG = "Test";
    static final String TAG_AUTO_CONNECT = "auto_connect";

    /**
     * Lazily creates the shared instance on first call; checkControllerVerify and
     * AuthHorizontSocketConnect both reach this class through it.
     */
    public static AuthHorizontControllerConnect getInstance() {
        if (instance == null) {
            instance = new AuthHorizontControllerConnect();
        }
        return instance;
    }

    @Override
    public IControllerConnect getControllerConnect() {
        return controllerConnect;
    }

    @Override
    public void setControllerConnect(IControllerConnect connect) {
        controllerConnect = connect;
    }

    /**
     * Only AuthHorizontConnectionInfoDTO counts as remote info here; onControllerAdded uses this
     * to decide whether to queue the controller with the DTO's account and domain.
     */
    @Override
    public boolean checkRemoteConnectionInfo(ConnectionInfoDTO connectionInfo) {
        return connectionInfo instanceof AuthHorizontConnectionInfoDTO;
    }

    @Override
    public void applyConnectionInfo(IControllerModel model,
                                    ConnectionInfoDTO remoteConnectionInfo,
                                    LocalConnectionInfoDTO localConnectionInfo,
                                    Context context) {
        // The cast requires remote info of the type accepted by checkRemoteConnectionInfo; any
        // other subtype throws ClassCastException.
        AuthHorizontConnectionInfoDTO connectionInfo = (AuthHorizontConnectionInfoDTO)remoteConnectionInfo;
        model.setIp(connectionInfo.getAddress());
        model.setPort(connectionInfo.getPort());
        model.setBssid(connectionInfo.getBssid());

        // Local info, when given, overrides the address and port taken from the remote info, while
        // the BSSID always comes from the remote info.
        if(localConnectionInfo != null) {
            model.setIp(localConnectionInfo.getAddress());
            model.setPort(localConnectionInfo.getPort());
        }

        model.setTypeConnection(localConnectionInfo != null ? localConnectionInfo.getConnectionType() : connectionInfo.getConnectionType());
    }

    @Override
    public ConnectionInfoDTO chooseConnectionTypeBySavedInfo(IControllerModel model, boolean avaiable, Context context) {
        // With authorization there are four cases: only local known, only remote verified, both
        // (decided by network state) or neither (stored type via getConnection).
        ConnectionInfoDTO selectedConnectionInfe;
        // Without authorization only a local connection using the device-wide access token is
        // built, even when the model has no IP.
        if (!AuthHorizontUtils.isAuthorized(context)) {
            Log.v(TAG_AUTO_CONNECT, "unAuthorized");
            selectedConnectionInfe = getLocalConnection(model.getIp(), model.getPort(), LocalAccessTokenHelper.getLocalAccessToken(context));
        } else {
            // Wizard models get -1, so they are treated as having no verified cloud id; otherwise
            // -1 from the lookup likewise means remote is unavailable.
            Long authorizedModelId = model.isWizard() ? -1L : IModelAuthorization.readVerifiedControllerIdBySerial(model.getId(), context);
            boolean available = authorizedModelId != -1L;
            boolean localAvailable = model.getIp() != null && !model.getIp().isEmpty();
            Log.v(TAG_AUTO_CONNECT, String.format("authorized: local - %s, remote - %s, controller - %s", localAvailable, available, authorizedModelId));
            // Example: authorized, non-empty IP, verified id 42 gives both flags true, so the
            // third branch asks chooseConnectionTypeByNetworkInfo to decide.
            if (localAvailable && !available) {
                selectedConnectionInfe = getLocalConnection(model.getIp(), model.getPort(), getLocalToken(model.getId(), model.isWizard(), context));
            } else if (!localAvailable && available) {
                selectedConnectionInfe = getRemoteConnection(authorizedModelId, context);
            } else if (localAvailable) {
                // The avaiable parameter is passed on as availableLocal; it is separate from the
                // local variable available, which only reflects the verified id.
                selectedConnectionInfe = chooseConnectionTypeByNetworkInfo(model, authorizedModelId, avaiable, context);
            } else {
                selectedConnectionInfe = getConnection(model, context);
            }
        }
        return selectedConnectionInfe;
    }

    @Override
    public ConnectionInfoDTO getConnection(IControllerModel model, Context context) {
        ConnectionInfoDTO connectionInfo;
        // 1 - local connection, 2 - remote connection
        if (model.getTypeConnection() == 1) {
            connectionInfo = getLocalConnection(model.getIp(), model.getPort(),
                    getLocalToken(model.getId(), model.isWizard(), context));
        } else if (model.getTypeConnection() == 2) {
            // The model id is passed as a serial, so the String overload resolves the cloud
            // controller id from it.
            connectionInfo = getRemoteConnection(model.getId(), context);
        } else {
            // Any other type yields a bare ConnectionInfoDTO, which configureConnection maps to
            // its fallback base URL.
            connectionInfo = new ConnectionInfoDTO();
        }
        return connectionInfo;
    }

    @Override
    public Interceptor getConnectionInterceptor() {
        return cloudAws;
    }

    @Override
    public String getRemoteAuthHeaderValue(String token) {
        return "Bearer " + token;
    }

    @Override
    public String configureConnection(ConnectionInfoDTO connectionInfo, Context context) {
        String baseUrl;
        if (connectionInfo instanceof RemoteConnectionInfoDTO) {
            RemoteConnectionInfoDTO remoteAWSConnection = (RemoteConnectionInfoDTO) connectionInfo;
            cloudAws.setCredentials(getRemoteAuthHeaderValue(remoteAWSConnection.getToken()));
            cloudAws.setControllerId(remoteAWSConnection.getControllerId());
            cloudAws.setRemoteConnection(true);
            baseUrl = remoteAWSConnection.getBaseUrl();
        } else if (connectionInfo instanceof LocalConnectionInfoDTO) {
            LocalConnectionInfoDTO localConnection = (LocalConnectionInfoDTO) connectionInfo;
            // An empty per-controller token is replaced by the device-wide local access token.
            String token = localConnection.getLocalToken().isEmpty()
                    ? LocalAccessTokenHelper.getLocalAccessToken(context)
                    : localConnection.getLocalToken();
            cloudAws.setCredentials("Token " + token);
            cloudAws.setControllerId(null);
            cloudAws.setRemoteConnection(false);
            baseUrl = localConnection.getBaseUrl();
        } else if (connectionInfo instanceof AuthHorizontConnectionInfoDTO && connectionInfo.getConnectionType() == 2) {
            AuthHorizontConnectionInfoDTO horizontConnectionInfoDTO = (AuthHorizontConnectionInfoDTO) connectionInfo;
            cloudAws.setCredentials(getRemoteAuthHeaderValue(horizontConnectionInfoDTO.getToken()));
            cloudAws.setControllerId(horizontConnectionInfoDTO.getControllerId());
            cloudAws.setRemoteConnection(true);
            baseUrl = horizontConnectionInfoDTO.getBaseUrl();
        } else if (connectionInfo instanceof AuthHorizontConnectionInfoDTO && connectionInfo.getConnectionType() == 1) {
            AuthHorizontConnectionInfoDTO horizontConnectionInfoDTO = (AuthHorizontConnectionInfoDTO) connectionInfo;
            cloudAws.setCredentials("Token " + horizontConnectionInfoDTO.getLocalToken());
            cloudAws.setControllerId(null);
            cloudAws.setRemoteConnection(false);
            baseUrl = horizontConnectionInfoDTO.getBaseUrl();
        }else {
            // This branch leaves the interceptor untouched, so it keeps the credentials and remote
            // flag of the previous call.
            baseUrl = "http://0.0.0.0:60000/";
        }
        return baseUrl;
    }

    @Override
    public Observable<Boolean> onControllerConnected(OkHttpClient client, Context context) {
        // Unauthorized accounts get a single false without any network call.
        return AuthHorizontUtils.isAuthorized(context) ? postController(context, client) : Observable.just(false);
    }

    @Override
    public void onControllerAdded(IControllerModel model,
                                  ConnectionInfoDTO connectionInfo,
                                  boolean needAuth,
                                  Context context) {
        // Local additions are queued only when needAuth is set, using the current account and
        // domain with a false flag; remote additions use the DTO's account and domain, and the
        // flag is true unless local token setup is enabled and the model is a wizard.
        if (connectionInfo instanceof LocalConnectionInfoDTO) {
            if (needAuth) ModelPostController.addControllerToQueue(model.getId(), IModelAuthorization.getCurrentAccountId(context), IModelAuthorization.getCurrentDomainId(context), false);
        } else {
            if (checkRemoteConnectionInfo(connectionInfo)) {
                AuthHorizontConnectionInfoDTO authHomeConnectionInfo = (AuthHorizontConnectionInfoDTO) connectionInfo;
                ModelPostController.addControllerToQueue(model.getId(), authHomeConnectionInfo.getAccountId(), authHomeConnectionInfo.getDomainId(),
                        !ControllerSettings.getLocalTokenSetupEnableState(context) || !model.isWizard());
            }
        }
    }

    @Override
    public void onWizard(IControllerModel model, Context context) {
        // The posted state is reset only while local token setup is enabled; otherwise the call
        // does nothing.
        if (ControllerSettings.getLocalTokenSetupEnableState(context)) {
            IModelAuthorization.resetControllerPosted(model.getId());
        }
    }

    /**
     * Wi-Fi plus availableLocal picks local; no Wi-Fi and no mobile data keeps the stored type via
     * getConnection; any other case goes remote. Example: mobile only with availableLocal true
     * gives a remote connection for controllerId.
     */
    public ConnectionInfoDTO chooseConnectionTypeByNetworkInfo(IControllerModel model, Long controllerId, boolean availableLocal, Context context) {
        ConnectionInfoDTO selectedConnectionInfe;
        NetworkStateDTO networkStateDTO = DeviceConnectivityHelper.getNetworkState(context);
        Log.v(TAG_AUTO_CONNECT, String.format("authorized. by network: wifi - %s, availableLocal - %s, mobile - %s",
                networkStateDTO.isWifiConnected(), availableLocal, networkStateDTO.isMobileConnected()));
        if (networkStateDTO.isWifiConnected() && availableLocal) {
            selectedConnectionInfe = getLocalConnection(model.getIp(), model.getPort(), getLocalToken(model.getId(), model.isWizard(), context));
        } else if (!networkStateDTO.isMobileConnected() && !networkStateDTO.isWifiConnected()) {
            Log.v(TAG, "connection type. no active connection - do not change connection type");
            selectedConnectionInfe = getConnection(model, context);
        } else {
            selectedConnectionInfe = getRemoteConnection(controllerId, context);
        }
        return selectedConnectionInfe;
    }

    public static LocalConnectionInfoDTO getLocalConnection(String ip, String port, String authToken) {
        return new LocalConnectionInfoDTO(ip, port, authToken);
    }

    /**
     * Resolves the cloud controller id from the serial, then builds the remote DTO through the
     * Long overload.
     */
    public static RemoteConnectionInfoDTO getRemoteConnection(String serial, Context context) {
        return getRemoteConnection(IModelAuthorization.readControllerIdBySerial(serial, context), context);
    }

    public static RemoteConnectionInfoDTO getRemoteConnection(Long controllerId, Context context) {
        // The account token is read on every call, so the DTO carries whichever token is stored at
        // that moment.
        return new RemoteConnectionInfoDTO(IModelAuthorization.getAccountToken(context), controllerId);
    }

    /**
     * Unauthorized always uses the device-wide token; authorized uses the stored per-controller
     * token, except that a wizard with local token setup enabled, or a missing stored token, falls
     * back to the device-wide one.
     */
    public static String getLocalToken(String serial, boolean isWizard, Context context) {
        String localToken;
        if (AuthHorizontUtils.isAuthorized(context)) {
            localToken = IModelAuthorization.readControllerLocalToken(serial, context);
            if (ControllerSettings.getLocalTokenSetupEnableState(context) && isWizard) {
                localToken = LocalAccessTokenHelper.getLocalAccessToken(context);
            } else if (localToken == null) {
                localToken = LocalAccessTokenHelper.getLocalAccessToken(context);
            }
        } else {
            localToken = LocalAccessTokenHelper.getLocalAccessToken(context);
        }
        return localToken;
    }

    /**
     * Errors while publishing are turned into false so the chain still completes; only a true
     * result continues to verification.
     */
    private Observable<Boolean> postController(final Context context, final OkHttpClient okHttpClient) {
        return IModelAuthorization.publicControllers(context, true)
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "wizard done. auth. post controller error: " + throwable);
                    return false;
                })
                .flatMap(postResult -> {
                    Log.i(TAG, "wizard done. auth. post controller result: " + String.valueOf(postResult));
                    return postResult ? checkControllerVerify(context, okHttpClient) : Observable.just(false);
                });
    }

    /**
     * Emits false when the current controller, its server record or its domain cannot be found; an
     * already verified controller also yields false, because result is only replaced in the
     * unverified branch.
     */
    private Observable<Boolean> checkControllerVerify(final Context context, final OkHttpClient okHttpClient) {
        Observable<Boolean> result = Observable.just(false);
        IControllerModel currentControllerModel = AuthHorizontControllerConnect.getInstance().getControllerConnect().getCurrentControllerModel();
        if (currentControllerModel == null) {
            Log.e(TAG, "wizard done. auth. open controller info error: can not get current controller");
            return result;
        }
        IControllerAccount serverController = IModelAuthorization.readControllerBySerial(currentControllerModel.getId(), context);
        if (serverController == null) {
            Log.e(TAG, "wizard done. auth. open controller info error: can not get controller");
            return result;
        }
        Domain serverDomain = IModelAuthorization.readDomainByLocalId(serverController.getDomainId());
        if (serverDomain == null) {
            Log.e(TAG, "wizard done. auth. open controller info error: can not get domain");
            return result;
        }
        boolean verified = serverController.getVerified();
        if (verified) {
            Log.i(TAG, "wizard done. auth. controller verify: TRUE");
        } else {
            if (serverDomain.domainId == null) {
                Log.e(TAG, "wizard done. auth. open controller info error: can not get domain ID");
            } else {
                // Verification runs on the io scheduler, and its errors are mapped to false so the
                // caller's stream does not fail.
                result = IModelAuthorization.verifyController(
                        AuthDataWrapper.getControllerInfoModel(serverController, currentControllerModel.getSoftwareVersion()),
                        serverDomain.domainId, okHttpClient, context)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(b -> Log.i(TAG, "wizard done. auth. verify controller done: " + b))
                        .onErrorReturn(throwable -> {
                            Log.e(TAG, "wizard done. auth. verify controller error: " + throwable);
                            return false;
                        });
            }
        }
        return result;
    }

    /**
     * Builds the AuthHorizont DTO with an empty auth token and connection type 1, so
     * configureConnection treats it as local.
     */
    public static ConnectionInfoDTO getLocalConnection(AuthControllerModel controllerInMesh, Long domainId) {
        return new AuthHorizontConnectionInfoDTO("",
                controllerInMesh.getIp(), controllerInMesh.getPort(), controllerInMesh.getLocalToken(), controllerInMesh.getBssid(),
                controllerInMesh.getOwnerId(),
                domainId,
                controllerInMesh.getRemoteId(),
                1
        );
    }

    /**
     * Same fields as the local variant, but with the caller's auth token and connection type, so
     * type 2 routes configureConnection to the bearer-token branch.
     */
    public static ConnectionInfoDTO getAuthConnection(AuthControllerModel controllerInMesh, String authToken, Long domainId, int connectionType) {
        return new AuthHorizontConnectionInfoDTO(authToken,
                controllerInMesh.getIp(), controllerInMesh.getPort(), controllerInMesh.getLocalToken(), controllerInMesh.getBssid(),
                controllerInMesh.getOwnerId(), domainId, controllerInMesh.getRemoteId(),
                connectionType);
    }
}
