/*
 * Contract for authenticated controller connections. It holds an IControllerConnect and supplies
 * an OkHttp interceptor and an Observable<Boolean> connected signal. It also chooses, configures,
 * applies and checks ConnectionInfoDTO objects for a controller model, and reports controller
 * additions and the wizard.
 */
package com.jalbenia.smarthome.core.controller;

import android.content.Context;

import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface IAuthControllerConnect {

  IControllerConnect getControllerConnect();

  void setControllerConnect(IControllerConnect connect);

  Interceptor getConnectionInterceptor();

  Observable<Boolean> onControllerConnected(final OkHttpClient okHttpClient, final Context context);

  String configureConnection(final ConnectionInfoDTO connectionInfo, Context context);

  void applyConnectionInfo(IControllerModel controllerInfo, final ConnectionInfoDTO connectionInfo,
                           LocalConnectionInfoDTO localConnectionInfo, Context context);

  /**
   * The extra boolean tells whether the controller changed when saved info is used to pick a
   * connection.
   */
  ConnectionInfoDTO chooseConnectionTypeBySavedInfo(IControllerModel controller, boolean isControllerChanged, Context context);

  boolean checkRemoteConnectionInfo(ConnectionInfoDTO connectionInfoDTO);

  ConnectionInfoDTO getConnection(IControllerModel controllerInfo, Context context);

  void onControllerAdded(IControllerModel model, ConnectionInfoDTO info, boolean isAuthorized, Context context);

  String getRemoteAuthHeaderValue(String localToken);

  void onWizard(IControllerModel model, Context context);

}
