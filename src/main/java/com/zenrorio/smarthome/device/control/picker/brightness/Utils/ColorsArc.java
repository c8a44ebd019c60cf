/*
 * Two opaque packed color ints, a green and a light gray, built with Color.rgb.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Utils;

import android.graphics.Color;

public class ColorsArc {
    public final static int GREEN = Color.rgb(67, 176, 42);
    public final static int GRAY = Color.rgb(224, 224, 224);
}
