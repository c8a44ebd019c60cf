package com.zenrorio.smarthome.device.control.picker.circle.calculator;

/** Position of the slider on the circle (fraction of the full circle) for a value. */
public abstract class PercentageByValueCalculator {
    /**
     * The implementations shown return a fraction of the full circle, from 0 to 1.
     */
    public abstract float calculatePercentage(int value);
}
