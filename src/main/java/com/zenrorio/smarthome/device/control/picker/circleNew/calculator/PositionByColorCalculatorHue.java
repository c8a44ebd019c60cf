/*
 * Converts a colour to a 0-to-1 position from its hue, shifted back by 90 degrees and wrapped; for
 * example, hue 45 becomes 315, then 0.875.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.calculator;

import android.graphics.Color;

public class PositionByColorCalculatorHue extends PositionByValueCalculator {
    @Override
    public float calculatePosition(int value) {
        float[] hsv = new float[3];
        Color.colorToHSV(value, hsv);
        hsv[0] -= 90f;
        if (hsv[0] < 0)
            hsv[0] += 360f;
        hsv[0] = hsv[0] / 360f;
        return hsv[0];
    }
}
