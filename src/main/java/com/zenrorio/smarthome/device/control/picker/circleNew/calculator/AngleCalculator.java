/*
 * Converts a slider position into a fraction of the full circle by delegating to a brightness
 * angle calculator set up for 0 to 360 degrees. Receivers are registered on that inner calculator,
 * and each position is computed there and then broadcast back through it.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.calculator;

import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.PercentageReceiver;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

/**
 * Fraction of the full circle for a slider position, computed by the brightness AngleCalculator.
 */
public class AngleCalculator extends CalculatorBasedOnPosition {
    /**
     * Holds the receivers and does the angle maths; this class keeps no state of its own.
     */
    private final com.zenrorio.smarthome.device.control.picker.brightness.AngleCalculator.AngleCalculator calculator;

    public AngleCalculator(int xCenter, int yCenter, int radius) {
        calculator = new com.zenrorio.smarthome.device.control.picker.brightness.AngleCalculator.AngleCalculator(
                new ParamHolder(xCenter, yCenter, radius, 0, 360));
    }

    public AngleCalculator addReceiver(PercentageReceiver receiver) {
        calculator.addReceiver(receiver);
        return this;
    }

    @Override
    public void calculateBasedOnPosition(CoordHolder event) {
        notifyListeners(calculator.calculatePercentage(event));
    }

    @Override
    public void notifyListeners(double percentage) {
        calculator.notifyListeners(percentage);
    }
}
