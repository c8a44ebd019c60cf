/*
 * Static checks of the running platform level: each returns true when Build.VERSION.SDK_INT is at
 * or above Lollipop, M or N, so callers can branch before using newer APIs.
 */
package com.zenrorio.smarthome.common.util;

import android.os.Build;

public class AndroidVersionHelper {

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
