/*
 * Adds the cloud Authorization header to HttpURLConnection requests and reports the cloud address,
 * using the same Basic format as the OkHttp path.
 */
package com.jalbenia.authorization.drm.rest;

import com.jalbenia.authorization.drm.utils.AuthDrmConstants;
import com.jalbenia.smarthome.core.controller.IAuthSocketConnect;
import com.jalbenia.smarthome.core.controller.SocketConnectCommon;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

import java.net.HttpURLConnection;

public class AuthDrmSocketConnect extends SocketConnectCommon implements IAuthSocketConnect {

	@Override
	public void addHeaders(ConnectionInfoDTO connectionInfo, HttpURLConnection urlConnection) {
		if (urlConnection == null) {
			return;
		}

		// 2 - remote connection
		if (connectionInfo.getConnectionType() == 2) {
			DrmRemoteConnectionInfoDTO remoteConnection = (DrmRemoteConnectionInfoDTO) connectionInfo;
			urlConnection.setRequestProperty("Authorization", AuthDrmControllerConnect.getInstance().getRemoteAuthHeaderValue(remoteConnection.getToken()));
		}
	}

	@Override
	public String getCloudAddress() {
		return AuthDrmConstants.CLOUD_IP_ADDRESS;
	}
}
