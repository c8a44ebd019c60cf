/*
 * Gathers the platform steps around WiFi setup: checking that a scan is possible (three
 * permissions plus GPS), asking for those permissions, prompting the user to turn location on,
 * opening the system WiFi settings, and navigating away once the controller has accepted new WiFi
 * settings. Permission results return to the fragment with WIFI_SCAN_REQUEST_CODE, and settings
 * results return with the caller's request code.
 */
package com.zenrorio.smarthome.controller.wifi.util;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CHANGE_WIFI_STATE;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerMobile;

public class ControllerWifiHelper {

    public final static int WIFI_SCAN_REQUEST_CODE = 101;

    /**
     * True only when all three permissions are granted and the GPS provider is on. Both failures
     * give the same false, so a caller that needs to know which one failed must call the two
     * checks separately.
     */
    public static boolean canScanWifiList(Context context) {
        return permissionsGranted(context) && isLocationEnabled(context);
    }

    public static boolean permissionsGranted(Context context) {
        int courseLocation = ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION);
        int fineLocation = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION);
        int wifiState = ContextCompat.checkSelfPermission(context, CHANGE_WIFI_STATE);
        // CHANGE_WIFI_STATE is checked along with both location permissions; any one of them
        // denied makes the result false.
        return courseLocation == PackageManager.PERMISSION_GRANTED
                && fineLocation == PackageManager.PERMISSION_GRANTED
                && wifiState == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so a device with network location on but GPS off is
        // treated as having location disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns the state at the moment of the call. The dialog is shown without listeners, so the
     * caller learns nothing of the user's choice and has to check again later.
     */
    public static boolean checkLocationEnabled(Activity activity) {
        boolean locationEnable = isLocationEnabled(activity);
        if (!locationEnable) {
            showLocationEnableDialog(activity, null, null);
        }
        return locationEnable;
    }

    /**
     * Automatically shows dialog and after positive button click opens enable GPS system screen.
     */
    public static AlertDialog showLocationEnableDialog(Activity activity,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        // The dialog cannot be dismissed with the back button or by touching outside it, so it
        // closes only through one of its buttons. The positive button runs the caller's listener
        // before it launches location settings; the negative button only runs the listener. The
        // dialog is returned already shown, so the caller can dismiss it.
        AlertDialog d = new AlertDialog.Builder(activity, R.style.BrandedProgressDialog)
                .setTitle(activity.getString(R.string.controller_setup_wifi_list_dialog_gps_title))
                .setMessage(activity.getString(R.string.controller_setup_wifi_list_dialog_gps_text))
                .setPositiveButton(activity.getString(R.string.controller_setup_wifi_list_dialog_gps_btn_pos),
                        (dialog, which) -> {
                            if (positiveListener != null) {
                                positiveListener.onClick(dialog, which);
                            }
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        })
                .setNegativeButton(activity.getString(R.string.controller_setup_wifi_list_dialog_gps_btn_neg),
                        (dialog, which) -> {
                            if (negativeListener != null) {
                                negativeListener.onClick(dialog, which);
                            }
                        })
                .setCancelable(false)
                .create();
        d.setCanceledOnTouchOutside(false);
        d.show();
        return d;
    }

    public static void requestPermissions(Fragment fragment) {
        // Asks for the same three permissions that permissionsGranted checks; the answer arrives
        // in the fragment's onRequestPermissionsResult with code 101.
        fragment.requestPermissions(
                new String[]{
                        ACCESS_COARSE_LOCATION,
                        ACCESS_FINE_LOCATION,
                        CHANGE_WIFI_STATE,
                },
                WIFI_SCAN_REQUEST_CODE);
    }

    public static void openSettings(Fragment fragment, int requestCode) {
        if (fragment == null) return;

        Intent wifiIntent;
        // From Android 10 (API 29) a settings panel opens over the app; older versions open the
        // full WiFi settings screen. Either way the result returns to the fragment's
        // onActivityResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiIntent = new Intent(Settings.Panel.ACTION_WIFI);
        } else {
            wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }

        fragment.startActivityForResult(wifiIntent, requestCode);
    }

    public static void backOnWifiChanged(FragmentActivity activity,
                                         FragmentManager parentFragmentManager,
                                         Bundle arguments,
                                         boolean editMode) {
        // The first pop always removes the save screen. In edit mode a second pop removes one more
        // back stack entry; otherwise controller discovery replaces the current screen with the
        // same arguments. FragmentManager queues these pops instead of running them at once.
        parentFragmentManager.popBackStack();

        if (editMode) {
            parentFragmentManager.popBackStack();
        } else {
            FragmentReplacer.replaceFragment(
                    activity,
                    new FragmentDiscoverControllerMobile(),
                    "TAG_WIFI_MOBILE_DEVICE",
                    arguments
            );
        }
    }

}
