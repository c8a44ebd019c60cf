package com.zenrorio.smarthome.device.control.picker.circle.drawable.circle;

/**
 * The circleNew temperature circle unchanged, made available under the picker.circle package.
 */
public class CircleOutsideTemperature extends com.zenrorio.smarthome.device.control.picker.circleNew.circles.CircleOutsideTemperature {
    public CircleOutsideTemperature(int radius, int xCenter, int yCenter) {
        super(radius, xCenter, yCenter);
    }
}
