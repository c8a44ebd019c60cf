/*
 * Saves and reads one boolean flag, whether local token setup is enabled, in the app's private
 * preferences file.
 */
package com.jalbenia.smarthome.core.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Controller Settings Common, Preferences, etc
 **/

public class ControllerSettings {

  public static void saveLocalTokenSetupEnableState(boolean isEnabled, Context context) {
    SharedPreferences sp = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
    SharedPreferences.Editor ed = sp.edit();
    ed.putBoolean("PREFERENCE_LOCAL_TOKEN_SETUP", isEnabled);
    // commit writes synchronously before returning. The read side gives false when the flag was
    // never saved.
    ed.commit();
  }

  public static boolean getLocalTokenSetupEnableState(Context context) {
    SharedPreferences sp = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
    return sp.getBoolean("PREFERENCE_LOCAL_TOKEN_SETUP", false);
  }

}
