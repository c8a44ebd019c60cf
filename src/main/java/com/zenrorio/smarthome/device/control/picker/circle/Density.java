/*
 * Density of the system-wide resources; 2.0 means 10 dp is 20 pixels.
 */
package com.zenrorio.smarthome.device.control.picker.circle;

import android.content.res.Resources;

public class Density {
    /** Screen density: pixels per dp. */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
