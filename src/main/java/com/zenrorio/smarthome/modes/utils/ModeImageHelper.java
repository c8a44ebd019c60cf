/*
 * Maps a mode's sign number to the drawable resource shown as its icon.
 */
package com.zenrorio.smarthome.modes.utils;

import com.zenrorio.smarthome.R;

public class ModeImageHelper {

    /**
     * Signs 1 through 20 each map to their own drawable. Anything else falls to the default,
     * including 0, negatives and values above 20. For example, sign 3 gives ic_script_day, while
     * sign 0, which new modes get, gives ic_script_default. Together with 0, this covers the 21
     * entries that ModeHelper.getIconItemList offers.
     */
    public static Integer getIconModeResource(Integer iModeSign) {
        int iResource;
        // Switching on a null Integer would throw NullPointerException when unboxed, so null is
        // replaced by -1 first and reaches the default.
        switch (iModeSign != null ? iModeSign : -1) {
            case 1:
                iResource = R.drawable.ic_script_lock;
                break;
            case 2:
                iResource = R.drawable.ic_script_alone;
                break;
            case 3:
                iResource = R.drawable.ic_script_day;
                break;
            case 4:
                iResource = R.drawable.ic_script_night;
                break;
            case 5:
                iResource = R.drawable.ic_script_warning;
                break;
            case 6:
                iResource = R.drawable.ic_script_glass;
                break;
            case 7:
                iResource = R.drawable.ic_script_romantic;
                break;
            case 8:
                iResource = R.drawable.ic_script_movie;
                break;
            case 9:
                iResource = R.drawable.ic_script_motion;
                break;
            case 10:
                iResource = R.drawable.ic_script_economy;
                break;
            case 11:
                iResource = R.drawable.ic_script_favorite;
                break;
            case 12:
                iResource = R.drawable.ic_script_fire;
                break;
            case 13:
                iResource = R.drawable.ic_script_humiditifier;
                break;
            case 14:
                iResource = R.drawable.ic_script_imitation;
                break;
            case 15:
                iResource = R.drawable.ic_script_leak;
                break;
            case 16:
                iResource = R.drawable.ic_script_morning;
                break;
            case 17:
                iResource = R.drawable.ic_script_power;
                break;
            case 18:
                iResource = R.drawable.ic_script_open;
                break;
            case 19:
                iResource = R.drawable.ic_script_temperature;
                break;
            case 20:
                iResource = R.drawable.ic_script_plane;
                break;
            default:
                iResource = R.drawable.ic_script_default;
        }

        return iResource;
    }

}
