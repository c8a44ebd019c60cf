/*
 * Gives a connection's type code and URL and adds its headers to an HttpURLConnection;
 * SocketConnectCommon has methods with matching type and URL signatures.
 */
package com.jalbenia.smarthome.core.controller;

import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

import java.net.HttpURLConnection;

public interface IAuthSocketConnect {

  int getConnectionType(ConnectionInfoDTO connectionInfoCurrent);

  String getUrl(ConnectionInfoDTO connectionInfoCurrent);

  void addHeaders(ConnectionInfoDTO connectionInfoCurrent, HttpURLConnection urlConnection);

}
