/*
 * Reads identity values for the app and the phone. The version name comes from PackageManager. The
 * phone name is kept under one key in the app's private preferences file, and until saveDeviceName
 * stores one, it falls back to a name built from Build.MANUFACTURER and Build.MODEL.
 */
package com.zenrorio.smarthome.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class ApplicationHelper {

    private static final String PREFERENCES_NAME = "NAME_PREFERENCE_FOR_APP";
    private static final String KEY_DEVICE_NAME = "PREFERENCE_KEY_DEVICE_NAME";

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Test", "version name error: " + e);
            // A missing package record is logged and gives an empty string rather than null.
            return "";
        }
    }

    /**
     * @return the phone name the user saved, else the default one
     */
    public static String getDeviceName(Context context) {
        // The default name is computed on every call, even when a saved name exists, because it is
        // passed in as the fallback argument.
        return getPreferences(context).getString(KEY_DEVICE_NAME, getDefaultDeviceName());
    }

    public static void saveDeviceName(String deviceName, Context context) {
        getPreferences(context).edit().putString(KEY_DEVICE_NAME, deviceName).apply();
    }

    /**
     * @return "Manufacturer model"
     */
    public static String getDefaultDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check ignores case so that the maker is not written twice. Maker "abc" with model
        // "Abc 5" gives "Abc 5". Maker "abc" with model "5" gives "Abc 5" as well.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        // Only the first character is uppercased and the rest keeps its case. Null or empty input
        // gives an empty string.
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
