package com.zenrorio.smarthome.device.control.picker.circle.calculator;

import com.zenrorio.smarthome.device.control.picker.circle.receiver.KelvinCalculator;

/** Inverse of KelvinCalculator on the upper half circle: 0 gives the maximum, 0.5 the minimum temperature. */
public class PercentageByKelvinCalculator extends PercentageByValueCalculator {
    @Override
    public float calculatePercentage(int kelvin) {
        // Out-of-range values are clamped, so the result always stays within 0..0.5.
        int kelvinBounded = Math.max(KelvinCalculator.MIN_VALUE_TEMPERATURE, Math.min(KelvinCalculator.MAX_VALUE_TEMPERATURE, kelvin));
        // The temperature halfway between minimum and maximum gives 0.5 - 0.25 = 0.25.
        return 0.5f - (kelvinBounded - KelvinCalculator.MIN_VALUE_TEMPERATURE)
                / (2f * (KelvinCalculator.MAX_VALUE_TEMPERATURE - KelvinCalculator.MIN_VALUE_TEMPERATURE));
    }
}
