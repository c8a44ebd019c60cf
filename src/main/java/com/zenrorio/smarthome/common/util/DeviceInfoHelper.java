package com.zenrorio.smarthome.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceInfoHelper {

    /**
     * @return the phone's hardware id (Android id), null without a context
     */
    @SuppressLint("HardwareIds")
    public static String getHardwareId(Context context) {
        if (context == null) {
            return null;
        }
        // May return null. The value can change with a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
