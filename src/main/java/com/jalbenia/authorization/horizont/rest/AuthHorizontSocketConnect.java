/*
 * Adds authorization headers to a plain HttpURLConnection according to the connection type, using
 * the same formats as the OkHttp path: type 2 gets the bearer value from the shared
 * AuthHorizontControllerConnect plus X-Controller-Id, and type 1 gets a "Token" header.
 */
package com.jalbenia.authorization.horizont.rest;

import com.jalbenia.authorization.horizont.common.utils.AuthHorizontConstants;
import com.jalbenia.smarthome.core.controller.IAuthSocketConnect;
import com.jalbenia.smarthome.core.controller.SocketConnectCommon;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

import java.net.HttpURLConnection;

public class AuthHorizontSocketConnect extends SocketConnectCommon implements IAuthSocketConnect {
    @Override
    public void addHeaders(ConnectionInfoDTO info, HttpURLConnection httpConnection) {
        if (httpConnection == null) return;

        // 2 - remote connection, 1 - local connection
        if (info.getConnectionType() == 2) {
            // Type 2 info must be a RemoteConnectionInfoDTO, or the cast throws.
            RemoteConnectionInfoDTO remoteInfo = (RemoteConnectionInfoDTO) info;
            httpConnection.setRequestProperty("Authorization", AuthHorizontControllerConnect.getInstance().getRemoteAuthHeaderValue(remoteInfo.getToken()));
            Long controllerId = remoteInfo.getControllerId();
            // A missing controller id is sent as an empty header rather than omitted.
            httpConnection.setRequestProperty("X-Controller-Id", controllerId != null ? controllerId.toString() : "");
        } else {
            // Types other than 1 or 2 get no headers at all.
            if (info.getConnectionType() == 1) {
                LocalConnectionInfoDTO localInfo = (LocalConnectionInfoDTO) info;
                httpConnection.setRequestProperty("Authorization", "Token " + localInfo.getLocalToken());
            }
        }
    }

    @Override
    public String getCloudAddress() {
        return AuthHorizontConstants.CLOUD_IP_ADDRESS;
    }
}
