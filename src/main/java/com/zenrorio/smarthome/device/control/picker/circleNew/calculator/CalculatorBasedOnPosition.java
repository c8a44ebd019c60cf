/*
 * Base for calculators that turn a touch coordinate into a value and push values to listeners.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.calculator;

import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

public abstract class CalculatorBasedOnPosition {
    public abstract void calculateBasedOnPosition(CoordHolder event);

    public abstract void notifyListeners(double color);
}
