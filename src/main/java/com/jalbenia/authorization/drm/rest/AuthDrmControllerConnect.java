/*
 * Chooses and configures how the app reaches a controller: directly on the local network (type 1)
 * or through the cloud with a stored token (type 2). chooseConnectionTypeBySavedInfo and
 * getConnection pick a ConnectionInfoDTO from saved controller data and network state.
 * configureConnection then returns the base URL and sets up the one CloudDrmInterceptor that adds
 * headers to HTTP requests. The singleton and its interceptor are shared, so the last
 * configureConnection call sets the credentials for every later request through it.
 */
package com.jalbenia.authorization.drm.rest;

import android.content.Context;
import android.util.Log;

import com.jalbenia.authorization.drm.model.ModelDrm;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.NetworkStateDTO;
import com.jalbenia.smarthome.core.controller.IAuthControllerConnect;
import com.jalbenia.smarthome.core.controller.IControllerConnect;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class AuthDrmControllerConnect implements IAuthControllerConnect {
	static final String TAG = "Test";
	static final String TAG_AUTO_CONNECT = "auto_connect";

	private static AuthDrmControllerConnect instance;

	private IControllerConnect controllerConnect;
	/**
	 * A single interceptor lives as long as the singleton; configureConnection changes its fields
	 * rather than making a new one.
	 */
	private CloudDrmInterceptor connectionInterceptor = new CloudDrmInterceptor();

	public static AuthDrmControllerConnect getInstance() {
		if (instance == null) {
			instance = new AuthDrmControllerConnect();
		}
		return instance;
	}

	@Override
	public IControllerConnect getControllerConnect() {
		return controllerConnect;
	}

	@Override
	public void setControllerConnect(IControllerConnect controllerConnect) {
		this.controllerConnect = controllerConnect;
	}

	@Override
	public boolean checkRemoteConnectionInfo(ConnectionInfoDTO connectionInfo) {
		return connectionInfo instanceof DrmRemoteConnectionInfoDTO;
	}

	@Override
	public void applyConnectionInfo(IControllerModel defaultController, ConnectionInfoDTO authorizedController, LocalConnectionInfoDTO authorizedControllerLocal, Context appContext) {
		// The cast runs before any check, so authorizedController must be a
		// DrmRemoteConnectionInfoDTO or null. When authorizedControllerLocal is null it must be
		// non-null, because its type is read below.
		DrmRemoteConnectionInfoDTO authorizedControllerDrm = (DrmRemoteConnectionInfoDTO) authorizedController;

		if (authorizedControllerLocal != null) {
			defaultController.setIp(authorizedControllerLocal.getAddress());
			defaultController.setPort(authorizedControllerLocal.getPort());
			String localWifiBssid = DeviceConnectivityHelper.getWifiBssid(appContext);
			// The saved bssid is replaced only when the helper returns a non-empty value; null or
			// "" keeps the old one.
			if (localWifiBssid != null && !localWifiBssid.isEmpty()) {
				defaultController.setBssid(localWifiBssid);
			}
		}
		// Local info, when given, decides the stored type; otherwise the remote DTO's type is
		// used, which is 2 for DTOs built by the public constructor.
		defaultController.setTypeConnection(authorizedControllerLocal != null ? authorizedControllerLocal.getConnectionType() : authorizedControllerDrm.getConnectionType());
	}

	@Override
	public ConnectionInfoDTO chooseConnectionTypeBySavedInfo(IControllerModel controller, boolean isReceiverAvailableLocal, Context appContext) {
		boolean authorized = ModelDrm.checkControllerRemote(controller.getId());
		boolean hasIp = controller.getIp() != null && !controller.getIp().isEmpty();

		if (hasIp && !authorized) {
			return getLocalConnection(controller.getIp(), controller.getPort());
		} else if (!hasIp && authorized) {
			return getRemoteConnection(controller.getId());
		} else if (hasIp && authorized) {
			return chooseConnectionTypeByNetworkInfo(controller, isReceiverAvailableLocal, appContext);
		} else {
			return getConnection(controller, appContext);
		}
	}

	@Override
	public ConnectionInfoDTO getConnection(IControllerModel controller, Context appContext) {
		// 1 - local connection, 2 - remote connection
		if (controller.getTypeConnection() == 1) {
			return getLocalConnection(controller.getIp(), controller.getPort());
		} else if (controller.getTypeConnection() == 2) {
			return getRemoteConnection(controller.getId());
		} else {
			// An unknown saved type gives a plain ConnectionInfoDTO; configureConnection then
			// leaves the interceptor unchanged and returns the fixed fallback URL.
			return new ConnectionInfoDTO();
		}
	}

	@Override
	public Interceptor getConnectionInterceptor() {
		return connectionInterceptor;
	}

	//
	////CLOUD RELATED FUNCTIONS STARTS
	//

	@Override
	public String getRemoteAuthHeaderValue(String token) {
		// Basic header value with user "api" and the token as password: "Basic " plus base64 of
		// "api:" and the token.
		return Credentials.basic("api", token);
	}

	@Override
	public String configureConnection(ConnectionInfoDTO connection, Context appContext) {
		String baseUrl;
		// Type 2 must be a DrmRemoteConnectionInfoDTO and type 1 a LocalConnectionInfoDTO, or the
		// cast throws. Remote sets Basic credentials and turns on cloud headers. Local clears
		// credentials to "", so the interceptor adds no Authorization header.
		if (connection.getConnectionType() == 2) {
			DrmRemoteConnectionInfoDTO remoteConnection = (DrmRemoteConnectionInfoDTO) connection;
			connectionInterceptor.setCredentials(getRemoteAuthHeaderValue(remoteConnection.getToken()));
			connectionInterceptor.setRemoteConnection(true);
			baseUrl = remoteConnection.getBaseUrl();
		} else if (connection.getConnectionType() == 1) {
			LocalConnectionInfoDTO localConnection = (LocalConnectionInfoDTO) connection;
			connectionInterceptor.setCredentials("");
			connectionInterceptor.setRemoteConnection(false);
			baseUrl = localConnection.getBaseUrl();
		} else {
			// Any other type keeps whatever the interceptor held from the previous call.
			baseUrl = "http://0.0.0.0:60000/";
		}
		return baseUrl;
	}

	@Override
	public Observable<Boolean> onControllerConnected(okhttp3.OkHttpClient httpClient, Context appContext) {
		// No post-connect work; emits true at once.
		return Observable.just(true);
	}

	@Override
	public void onControllerAdded(IControllerModel controllerEntity, ConnectionInfoDTO connectionInfo, boolean isWizard, Context appContext) {

	}

	//
	////CLOUD RELATED FUNCTIONS ENDS
	//

	@Override
	public void onWizard(IControllerModel controllerEntity, Context appContext) {
	}

	public ConnectionInfoDTO chooseConnectionTypeByNetworkInfo(IControllerModel controller, boolean isReceiverAvailableLocal, Context appContext) {
		ConnectionInfoDTO controllerInfo;
		NetworkStateDTO networkStateDTO = DeviceConnectivityHelper.getNetworkState(appContext);
		Log.v(TAG_AUTO_CONNECT, String.format("authorized. by network: wifi - %s, availableLocal - %s, mobile - %s", networkStateDTO.isWifiConnected(), isReceiverAvailableLocal, networkStateDTO.isMobileConnected()));

		// Local is chosen only when Wi-Fi is up and the controller answered locally. Example:
		// Wi-Fi connected but isReceiverAvailableLocal false goes to the remote branch with the
		// saved token.
		if (networkStateDTO.isWifiConnected() && isReceiverAvailableLocal) {
			controllerInfo = getLocalConnection(controller.getIp(), controller.getPort());
		} else if (networkStateDTO.isMobileConnected() || networkStateDTO.isWifiConnected()) {
			controllerInfo = getRemoteConnection(controller.getId());
		} else {
			Log.v(TAG, "connection type. no active connection - do not change connection type");

			// With neither Wi-Fi nor mobile connected, the connection type saved on the controller
			// is kept.
			controllerInfo = getConnection(controller, appContext);

		}
		return controllerInfo;
	}

	public static LocalConnectionInfoDTO getLocalConnection(String ip, String port) {
		return new LocalConnectionInfoDTO(ip, port);
	}

	public static DrmRemoteConnectionInfoDTO getRemoteConnection(String id) {
		// The token is read from ModelDrm storage by controller id; the resulting DTO is type 2.
		String token = ModelDrm.readControllerToken(id);
		return new DrmRemoteConnectionInfoDTO(token);
	}

}
