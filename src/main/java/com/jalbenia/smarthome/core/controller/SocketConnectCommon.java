/*
 * Base class that derives a connection type and the sync-statuses URL from a ConnectionInfoDTO;
 * subclasses supply only the cloud host.
 */
package com.jalbenia.smarthome.core.controller;

import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

public abstract class SocketConnectCommon {

  public abstract String getCloudAddress();

  public int getConnectionType(ConnectionInfoDTO connectionInfoCurrent) {
    // Only REMOTE_CONNECTION and LOCAL_CONNECTION pass through unchanged; for example,
    // ALL_CONNECTION (3) returns NOT_CONNECTION (0).
    return connectionInfoCurrent.getConnectionType() == ControllerConstants.REMOTE_CONNECTION ? ControllerConstants.REMOTE_CONNECTION : connectionInfoCurrent.getConnectionType() == ControllerConstants.LOCAL_CONNECTION ? ControllerConstants.LOCAL_CONNECTION : ControllerConstants.NOT_CONNECTION;
  }

  public String getUrl(ConnectionInfoDTO connectionInfoCurrent) {

    // Any type other than remote or local leaves this empty string as the result.
    String urlStr = "";

    if (connectionInfoCurrent.getConnectionType() == ControllerConstants.REMOTE_CONNECTION) {
      urlStr = String.format("https://%s/v1.3/smarthome/sync_statuses", getCloudAddress());
    } else if (connectionInfoCurrent.getConnectionType() == ControllerConstants.LOCAL_CONNECTION) {

      // A local type must arrive as a LocalConnectionInfoDTO, or this cast throws
      // ClassCastException.
      LocalConnectionInfoDTO connectionInfoDTO = (LocalConnectionInfoDTO) connectionInfoCurrent;
      urlStr = String.format("http://%s:%s/v1.3/smarthome/sync_statuses", connectionInfoDTO.getAddress(), connectionInfoDTO.getPort());
    }
    return urlStr;
  }
}
