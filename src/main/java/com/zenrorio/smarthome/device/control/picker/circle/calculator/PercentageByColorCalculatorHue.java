/*
 * Maps a colour to a slider fraction from its hue, shifted so that hue 180 sits at 0.
 */
package com.zenrorio.smarthome.device.control.picker.circle.calculator;

import android.graphics.Color;

/** The colour circle of picker.circle starts at hue 180 (ColorsGradient). */
public class PercentageByColorCalculatorHue extends PercentageByValueCalculator {
    @Override
    public float calculatePercentage(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float hue = hsv[0] - 180f;
        // Hue 90 gives -90, which wraps to 270 and returns 0.75.
        if (hue < 0) {
            hue += 360f;
        }
        return hue / 360f;
    }
}
