/*
 * Exposes the controller models, the current one as a model and as a string, and a reset of the
 * current connection. It also offers a receiver change that takes a router, activity, callback and
 * ConnectionInfoDTO and reports through an Observable<Boolean>.
 */
package com.jalbenia.smarthome.core.controller;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.common.util.router.ISmhCoreRouter;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;

import java.util.List;

public interface IControllerConnect {

  List<IControllerModel> getControllerList();

  IControllerModel getCurrentControllerModel();

  String getCurrentController();

  void resetCurrentConnection();

  Observable<Boolean> changeReceiver(ISmhCoreRouter router, AppCompatActivity activity, ConnectControllerCallback connectControllerCallback, ConnectionInfoDTO connectionInfoDTO);

}
