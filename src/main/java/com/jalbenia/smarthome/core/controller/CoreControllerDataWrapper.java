/*
 * Converts controller models into ControllerInfo DTOs field by field, either one at a time or a
 * whole list kept in the same order.
 */
package com.jalbenia.smarthome.core.controller;

import android.content.Context;

import com.zenrorio.smarthome.common.util.LocalAccessTokenHelper;
import com.jalbenia.smarthome.core.controller.dto.ControllerInfo;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import java.util.ArrayList;
import java.util.List;

public class CoreControllerDataWrapper {

  /**
   * An empty input gives an empty list; a null input throws NullPointerException in the for-each
   * loop.
   */
  public static List<IControllerInfo> getModelController(List<IControllerModel> modelControllerList, Context context) {
    List<IControllerInfo> result = new ArrayList<>();

    for (IControllerModel iControllerModel : modelControllerList) {
      result.add(CoreControllerDataWrapper.getControllerInfoModel(iControllerModel, context));
    }

    return result;
  }

  public static IControllerInfo getControllerInfoModel(IControllerModel iControllerModel, Context context) {
    IControllerInfo result = new ControllerInfo();

    result.setId(iControllerModel.getId());

    // Every converted entry starts with remote id -1 and verify set to false, whatever the model
    // holds.
    result.setRemoteId(-1L);
    result.setHomeName(iControllerModel.getHomeName());
    result.setModel(iControllerModel.getModel());

    result.setIp(iControllerModel.getIp());
    result.setPort(iControllerModel.getPort());

    // The local token comes from LocalAccessTokenHelper for the context, not from the model.
    result.setLocalToken(LocalAccessTokenHelper.getLocalAccessToken(context));
    result.setVerify(false);
    result.setSoftwareVersion(iControllerModel.getSoftwareVersion());

    return result;
  }

}
