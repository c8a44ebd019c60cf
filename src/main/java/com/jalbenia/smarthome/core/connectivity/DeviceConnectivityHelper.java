package com.jalbenia.smarthome.core.connectivity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.common.util.AndroidVersionHelper;

/**
 * Static helpers reading the current network and Wi-Fi state. A missing system service gives false
 * or null instead of a value.
 */
public class DeviceConnectivityHelper {

    // LOG - tag for the logs
    private static final String TAG = "Test";

    // get device network connectivity state
    public static NetworkStateDTO getNetworkState(Context context) {
        // Wi-Fi and mobile are reported separately and can both be true. A null
        // ConnectivityManager or NetworkInfo counts as not connected.
        ConnectivityManager cm = getConnectivityManager(context);

        NetworkStateDTO state;

        if (cm != null) {
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean wifiConnected = wifiNetworkInfo != null ? wifiNetworkInfo.isConnected() : false;
            if (wifiNetworkInfo == null) {
                Log.d(TAG, "Wifi network info is NULL");
            }

            NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean mobileConnected = mobileNetworkInfo != null ? mobileNetworkInfo.isConnected() : false;
            if (mobileNetworkInfo == null) {
                Log.d(TAG, "Cell network info is NULL");
            }

            state = new NetworkStateDTO(wifiConnected, mobileConnected);
        } else {
            Log.d(TAG, "ConnectivityManager is NULL");
            state = new NetworkStateDTO(false, false);
        }

        Log.d(TAG, "state Wifi connected: " + state.isWifiConnected());
        Log.d(TAG, "state Mobile connected: " + state.isMobileConnected());

        return state;
    }

    // get connectivityManager object
    public static ConnectivityManager getConnectivityManager(Context context) {
        // May return null; the caller has to check before use.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Log.d(TAG, "ConnectivityManager is NULL");
        }
        return cm;
    }

    // get ssid of the connected wifi
    public static String getWifiSsid(Context context) {
        return getWifiInfo(context, false);
    }

    // get bssid of the connected wifi
    public static String getWifiBssid(Context context) {
        return getWifiInfo(context, true);
    }

    public static String getWifiInfo(Context context, boolean returnBssid) {
        // Returns null when location permission is missing, GPS is off, Wi-Fi is off, there is no
        // connection or only the stub BSSID is readable. The SSID is read only when a real BSSID
        // was read, so getWifiSsid gives null whenever getWifiBssid does. Android wraps a UTF-8
        // SSID in double quotes, and the value is returned as is.
        String result = null;
        String bssid = null;
        String ssid = null;

        // checking the Android API version
        // starting from Android N need access location permissions to get Wifi info
        if (AndroidVersionHelper.hasN()) {
            // check the permission for the location service
            int accessFineLocationCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            // if no permissions - return
            if (accessFineLocationCheck != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Wifi info. get info error: no permissions");
                return result;
            }

            // get location service
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                Log.e(TAG, "Wifi info. get info error: location service is NULL");
                return result;
            }

            // check if gps on - if not - return
            boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Only the GPS provider is checked, so a device with only network location enabled
            // also gets null.
            if (!isGpsOn) {
                Log.w(TAG, "Wifi info. get info error: gps is off");
                return result;
            }
        }

        // get Wifi Manager
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The application context is used above because a WifiManager taken from an Activity
        // context can leak that Activity on older Android versions.
        if (wifiManager == null) {
            Log.e(TAG, "Wifi info. get info error: Wifi manager is NULL");
            return result;
        }

        // if Wifi is off - return
        if (!wifiManager.isWifiEnabled()) {
            Log.w(TAG, "Wifi info. get info error: Wifi is disabled");
            return result;
        }

        // get info for the connected wifi
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            Log.w(TAG, "Wifi info. get info error: info is NULL");
            return result;
        }

        // if there is wifi connection
        NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
        // OBTAINING_IPADDR counts as connected, so a BSSID can be returned before the network has
        // an IP address.
        if (detailedState == NetworkInfo.DetailedState.CONNECTED || detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
            // get bssid and ssid
            bssid = wifiInfo.getBSSID();

            // stub BSSID returned when the real one is not accessible
            if ("02:00:00:00:00:00".equals(bssid)) {
                Log.w(TAG, "Wifi info. can not get Wifi info");
                // The SSID is not read either, so both getters give null here.
                bssid = null;
            } else {
                ssid = wifiInfo.getSSID();
            }

            Log.d(TAG, String.format("Wifi info. ssid - %s, bssid - %s", ssid, bssid));
        } else {
            Log.w(TAG, "Wifi info. no connected WIFI");
        }

        // check which result to return
        result = returnBssid ? bssid : ssid;

        return result;
    }


}
