/*
 * Profile data for a controller: loaded from a model with controller and auth flags, it exposes a
 * domain name, a verified flag and two prepared Bundles.
 */
package com.jalbenia.smarthome.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.jalbenia.smarthome.core.controller.model.IControllerModel;

public interface IAuthProfileModel {

  String getDomainName();

  Bundle prepareControllerInfoAuthBundle();

  Bundle prepareControllerInfoUnAuthBundle();

  boolean getControllerVerified();

  void loadData(IControllerModel data, boolean isController, boolean isAuth, Context context);

}
