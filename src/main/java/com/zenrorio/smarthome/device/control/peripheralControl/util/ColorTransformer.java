/*
 * Returns a color's HSV hue as whole degrees from 0 to 359, so pure red 0xFFFF0000 gives 0.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.util;

import android.graphics.Color;

public class ColorTransformer {

    public static int getHue(int color) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        return (int) hsv[0];
    }
}
