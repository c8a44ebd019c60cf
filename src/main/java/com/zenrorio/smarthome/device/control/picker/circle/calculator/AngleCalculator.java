/*
 * Turns a touch position into a fraction of the full circle by reusing the brightness angle
 * calculator over 0 to 360 degrees. Each fraction it computes is pushed to every receiver
 * registered through the chainable addReceiver.
 */
package com.zenrorio.smarthome.device.control.picker.circle.calculator;

import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.receiver.PercentageReceiver;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

/**
 * Full-circle angle calculator: the brightness one over the whole circle, notifying its receivers on every position.
 */
public class AngleCalculator extends com.zenrorio.smarthome.device.control.picker.brightness.AngleCalculator.AngleCalculator {

    public AngleCalculator(int xCenter, int yCenter, int radius) {
        super(new ParamHolder(xCenter, yCenter, radius, 0, 360));
    }

    public AngleCalculator addReceiver(PercentageReceiver receiver) {
        // The method reference adapts the receiver to the listener type that the base class
        // stores.
        addReceiver(receiver::receivePercentageOfCircle);
        return this;
    }

    @Override
    public double calculatePercentage(CoordHolder position) {
        double percentage = super.calculatePercentage(position);
        // Every call of this override notifies the receivers with the same value it returns.
        notifyListeners(percentage);
        return percentage;
    }
}
