/*
 * Decides from a device's parameter map whether two conditions both hold: parameter 19 reads "3"
 * with a nonzero numValue, and parameter 20 holds a number of 30 or less with a nonzero numValue.
 */
package com.zenrorio.smarthome.device.list.util;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;

import java.util.HashMap;

public class CheckZClusterPower {
  public static boolean checkPower(ModelFullDeviceRoom oModelDevice) {
    // Checks the device's common peripheral parameters.
    return checkPower(oModelDevice.commonPeripheral.commonPeripheralParameters);
  }

  public static boolean checkPower(HashMap<Integer, ModelParamPeripheral> oModelParams) {
    boolean isOnline = false;
    // A missing key leaves its flag false, so the absence of either parameter makes the whole
    // result false.
    if (oModelParams.containsKey(19)) {
      isOnline = oModelParams.get(19).getNumValue() != 0
          && oModelParams.get(19).getValue().equals("3");
    }
    boolean isBrightness = false;
    if (oModelParams.containsKey(20)) {
      if (oModelParams.get(20).getNumValue() != 0) {
        String value = oModelParams.get(20).getValue();
        if (value != null && !value.isEmpty()) {
          try {
            int iVal = Integer.valueOf(value);
            // For example, "25" passes and "31" does not.
            if (iVal <= 30) {
              isBrightness = true;
            }
          } catch (NumberFormatException ex) {
            // unparsable value counts as not bright enough
          }
        }
      }
    }
    return isOnline && isBrightness;
  }
}
