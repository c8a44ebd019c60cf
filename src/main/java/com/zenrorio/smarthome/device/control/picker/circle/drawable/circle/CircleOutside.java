package com.zenrorio.smarthome.device.control.picker.circle.drawable.circle;

import com.zenrorio.smarthome.device.control.picker.circleNew.circles.CircleOutsideColor;

/**
 * CircleOutsideColor unchanged, made available under the picker.circle package.
 */
public class CircleOutside extends CircleOutsideColor {
    public CircleOutside(int radius, int xCenter, int yCenter) {
        super(radius, xCenter, yCenter);
    }
}
