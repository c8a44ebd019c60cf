/*
 * Base for calculators that map a single int value to a float position.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.calculator;

public abstract class PositionByValueCalculator {

    public abstract float calculatePosition(int value);
}
