/*
 * Checks and requests the runtime permissions listed in PERMISSIONS. checkPermissions combines
 * both steps: it returns true when all are granted, and otherwise starts a request from the
 * fragment with PERMISSIONS_REQUEST_CODE, so the fragment can tell which answer is which when it
 * arrives.
 */
package com.zenrorio.smarthome.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionsHelper {

    public static final int PERMISSIONS_REQUEST_CODE = 102;

    /** what the phone's hardware id needs */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};

    public static boolean arePermissionsNotGranted(Context context) {
        // A null context counts as not granted, because it can't be checked.
        if (context == null) {
            return true;
        }
        for (String permission : PERMISSIONS) {
            // One missing permission is enough to make the whole answer true; the loop stops at
            // the first one.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void requestMultiplePermissions(Fragment fragment) {
        fragment.requestPermissions(PERMISSIONS, PERMISSIONS_REQUEST_CODE);
    }

    /**
     * @return true when granted; else asks for them (the answer comes to the fragment's onRequestPermissionsResult)
     */
    public static boolean checkPermissions(Fragment fragment) {
        // When a request is started the method returns false right away. The grant or denial only
        // arrives later, in the fragment's callback.
        if (arePermissionsNotGranted(fragment.getContext())) {
            requestMultiplePermissions(fragment);
            return false;
        }
        return true;
    }
}
