/*
 * Maps a kelvin value to a y coordinate on a circle's vertical diameter.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.calculator;

public class CoordinateYByKelvinCalculator extends PositionByValueCalculator {

    private final int yCenter;
    private final int radius;

    public CoordinateYByKelvinCalculator(int yCenter, int radius) {
        this.yCenter = yCenter;
        this.radius = radius;
    }

    @Override
    public float calculatePosition(int kelvin) {
        // With yCenter 300 and radius 200, 2700 gives 100 (the top), 6500 gives 500, and 4600
        // gives 100 + (1900 / 3800) * 400 = 300.
        return yCenter - radius + ((kelvin - KelvinCalculator.MIN_VALUE_TEMPERATURE) / (float) (KelvinCalculator.MAX_VALUE_TEMPERATURE - KelvinCalculator.MIN_VALUE_TEMPERATURE)) * (radius * 2);
    }
}
