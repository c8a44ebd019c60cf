/*
 * Holds the bundle key that carries the requested device type to the discovery screens, and the
 * integer codes that the screens compare against it to pick their titles.
 */
package com.zenrorio.smarthome.device.search.util;

import com.zenrorio.smarthome.R;

public class DiscoverDeviceConstants {
    /**
     * Key read from the fragment's input bundle. Readers fall back to TYPE_DEVICE_BULB when the
     * key is absent.
     */
    public static final String KEY_TYPE_DEVICE = "KEY_TYPE_DEVICE";
    public static final int TYPE_DEVICE_BULB = R.id.discover_device_type_bulb;
    /**
     * The two switch codes are literal integers, while the other codes are resource ids. Both
     * switch codes map to the same switch text in the searching and finished states.
     */
    public static final int TYPE_DEVICE_SWITCH_SEARCH = 10001;
    public static final int TYPE_DEVICE_SWITCH_RESET = 10002;
    public static final int TYPE_DEVICE_SOCKET = R.id.discover_device_type_socket;
    public static final int TYPE_DEVICE_SIREN = R.id.discover_device_type_siren;
    public static final int TYPE_DEVICE_ALERT_BUTTON = R.id.discover_device_type_alert_button;
    public static final int TYPE_DEVICE_KEYFOB = R.id.discover_device_type_keyfob;
    public static final int TYPE_DEVICE_SENSOR_MOVE = R.id.discover_device_type_sensor_moving;
    public static final int TYPE_DEVICE_SENSOR_OPEN = R.id.discover_device_type_sensor_open;
    public static final int TYPE_DEVICE_SENSOR_SMOKE = R.id.discover_device_type_sensor_smoke;
    public static final int TYPE_DEVICE_SENSOR_GAS = R.id.discover_device_type_sensor_gas;
    public static final int TYPE_DEVICE_SENSOR_LEAK = R.id.discover_device_type_sensor_leak;
    public static final int TYPE_DEVICE_SENSOR_TEMPERATURE= R.id.discover_device_type_sensor_temp;
    /**
     * The title lookups have no branch for this code; it reaches the "other" text through their
     * final else.
     */
    public static final int TYPE_DEVICE_OTHER = R.id.discover_device_type_other;
}
