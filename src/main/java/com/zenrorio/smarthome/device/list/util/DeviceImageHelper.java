/*
 * Resolves drawable resource ids for device and group icons from small integer ids, and styles an
 * icon as active or inactive. The two base lookups return null for unknown or null ids. The Stat
 * variants turn that null into the ic_edit drawable, so callers always get a resource.
 * changeDevIconState passes a style chosen from the active flag, and one of the two alpha
 * constants, to UIHelper.changeIconState.
 */
package com.zenrorio.smarthome.device.list.util;

import android.widget.ImageView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;

public class DeviceImageHelper {

    /**
     * Alpha that changeDevIconState applies to an inactive icon; ALPHA_ACTIVE, fully opaque, is
     * used when the icon is active.
     */
    public static final float ALPHA_DEFAULT = 0.6f;
    public static final float ALPHA_ACTIVE  = 1f;

    /**
     * A null id is switched on as 0, which has no case, so null and unknown ids both return null.
     * Ids 12 and 14 are among those without an icon. getIconDevStatRes wraps this lookup with a
     * fallback.
     */
    public static Integer getIconDevRes(Integer iDvsn) {
        Integer ret;
        switch (iDvsn != null ? iDvsn : 0) {
            case 1:
                ret = R.drawable.ic_device_bulb_new;
                break;
            case 2:
                ret = R.drawable.ic_lighting_torchere_new;
                break;
            case 3:
                ret = R.drawable.ic_lighting_table_lamp_new;
                break;
            case 4:
                ret = R.drawable.ic_lighting_floodlight_new;
                break;
            case 5:
                ret = R.drawable.ic_lighting_sconce_new;
                break;
            case 6:
                ret = R.drawable.ic_lighting_spotlight_new;
                break;
            case 10:
                ret = R.drawable.ic_device_humidifier_new;
                break;
            case 9:
                ret = R.drawable.ic_device_fan_new;
                break;
            case 8:
                ret = R.drawable.ic_device_iron_new;
                break;
            case 7:
                ret = R.drawable.ic_device_teapot_new;
                break;
            case 21:
                ret = R.drawable.ic_keyfob_new;
                break;
            case 19:
                ret = R.drawable.ic_alert_button_new;
                break;
            case 17:
                ret = R.drawable.ic_sensor_open_door_new;
                break;
            case 11:
                ret = R.drawable.ic_sensor_motion_new;
                break;
            case 15:
                ret = R.drawable.ic_sensor_leak_new;
                break;
            case 23:
                ret = R.drawable.ic_sensor_gas_new;
                break;
            case 20:
                ret = R.drawable.ic_sensor_fire_new;
                break;
            case 13:
                ret = R.drawable.ic_sensor_temperature_new;
                break;
            case 24:
                ret = R.drawable.ic_sensor_co_new;
                break;
            case 25:
                ret = R.drawable.ic_sensor_co2_new;
                break;
            case 27:
                ret = R.drawable.ic_electric_drive;
                break;
            case 16:
                ret = R.drawable.ic_sensor_alarm_new;
                break;
            case 22:
                ret = R.drawable.ic_siren_new;
                break;
            case 18:
                ret = R.drawable.ic_power_socket_new;
                break;
            case 26:
                ret = R.drawable.ic_device_switch_new;
                break;
            case 28:
                ret = R.drawable.ic_device_other;
                break;
            default:
                ret = null;
        }
        return ret;
    }

    /**
     * The argument is looked up as a dvsn id through getIconDevRes, which is evaluated twice. When
     * the lookup yields null, ic_edit is returned instead, so the result is never null.
     */
    public static Integer getIconDevStatRes(int iTypeId) {
        Integer idIcon;
        if (getIconDevRes(iTypeId) != null) {
            idIcon = getIconDevRes(iTypeId);
        } else {
            return R.drawable.ic_edit;
        }
        return idIcon;
    }

    /**
     * Uses the same null-to-0 handling as getIconDevRes; only ids 1 to 5 have a group icon.
     */
    public static Integer getIconGroupDevRes(Integer iGrsn) {
        Integer ret;
        switch (iGrsn != null ? iGrsn : 0) {
            case 1:
                ret = R.drawable.ic_group_chandelier_new;
                break;
            case 2:
                ret = R.drawable.ic_group_bus_new;
                break;
            case 3:
                ret = R.drawable.ic_group_wall_lamps_new;
                break;
            case 4:
                ret = R.drawable.ic_group_spotlights_new;
                break;
            case 5:
                ret = R.drawable.ic_group_diode_tape_new;
                break;
            default:
                ret = null;
        }
        return ret;
    }

    /**
     * Non-null wrapper around getIconGroupDevRes that falls back to ic_edit for any id outside 1
     * to 5.
     */
    public static Integer getIconGroupDevStatRes(int iTypeId) {
        Integer idIcon = DeviceImageHelper.getIconGroupDevRes(iTypeId);
        if (idIcon != null) {
            return idIcon;
        } else {
            return R.drawable.ic_edit;
        }
    }

    /**
     * Active icons get the DeviceActivate style at alpha 1, and inactive ones get the Device style
     * at alpha 0.6. The drawing itself is done by UIHelper.changeIconState.
     */
    public static void changeDevIconState(
            ImageView vImageView, Integer vDrawable,  boolean isActive) {
        UIHelper.changeIconState(
                vImageView,
                vDrawable,
                isActive ? R.style.DeviceActivate : R.style.Device,
                isActive ? ALPHA_ACTIVE : ALPHA_DEFAULT
        );
    }

}
