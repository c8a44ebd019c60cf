/*
 * Checks the circle picker's calculators on exact points and known colours. The first test feeds
 * touch coordinates to the old and new angle calculators, both built with (100, 100, 50), and
 * reads the fraction of the circle each one returns or passes to its receiver. The second test
 * chains calculators end to end: a colour's hue becomes a fraction that the gradient turns back
 * into a colour, and a kelvin value becomes a fraction that the kelvin calculator turns back into
 * kelvin. Robolectric supplies the platform Color conversions that both tests use.
 */
package com.zenrorio.smarthome.device.control.picker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.zenrorio.smarthome.device.control.picker.circle.calculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.PercentageByColorCalculatorHue;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.PercentageByKelvinCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.receiver.GradientCalculatorColors;
import com.zenrorio.smarthome.device.control.picker.circle.receiver.KelvinCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.util.ColorsGradient;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.PositionByColorCalculatorHue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CirclePickerCalculatorsTest {

    @Test
    public void angleIsTheFractionOfTheCircleClockwiseFromTheRight() {
        AngleCalculator calculator = new AngleCalculator(100, 100, 50);
        List<Double> received = new ArrayList<>();
        calculator.addReceiver(new com.zenrorio.smarthome.device.control.picker.circle.receiver.PercentageReceiver() {
            @Override
            public void receivePercentageOfCircle(double percentage) {
                received.add(percentage);
            }
        });
        // (150, 100) lies to the right of (100, 100) and gives 0. Screen y grows downward, so
        // (100, 150) below is a quarter turn clockwise and (50, 100) on the left is a half turn.
        assertEquals(0.0, calculator.calculatePercentage(new CoordHolder(150, 100)), 1e-6);
        assertEquals(0.25, calculator.calculatePercentage(new CoordHolder(100, 150)), 1e-6);
        assertEquals(0.5, calculator.calculatePercentage(new CoordHolder(50, 100)), 1e-6);
        assertEquals(0.75, calculator.calculatePercentage(new CoordHolder(100, 50)), 1e-6);
        // Each calculatePercentage call also notifies the added receiver once, so four calls leave
        // four entries.
        assertEquals(4, received.size());

        com.zenrorio.smarthome.device.control.picker.circleNew.calculator.AngleCalculator newCalculator =
                new com.zenrorio.smarthome.device.control.picker.circleNew.calculator.AngleCalculator(100, 100, 50);
        // The new calculator reports into the same list, so its result lands at index 4, after the
        // four from the old one.
        newCalculator.addReceiver(received::add);
        newCalculator.calculateBasedOnPosition(new CoordHolder(100, 150));
        assertEquals(0.25, received.get(4), 1e-6);
    }

    @Test
    public void percentagesLeadBackToTheValue() {
        int[] hue = new int[1];
        GradientCalculatorColors gradient = new GradientCalculatorColors(ColorsGradient.getInstance().getColors());
        // The listener rounds the received colour's hue to whole degrees, so it can be compared
        // exactly with the input hue.
        gradient.setResultListener(color -> {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hue[0] = Math.round(hsv[0]);
        });
        // Pure green at hue 120 goes to a fraction and back through the gradient built from
        // ColorsGradient's colours, and must come out at 120 degrees.
        gradient.receivePercentageOfCircle(new PercentageByColorCalculatorHue().calculatePercentage(Color.HSVToColor(new float[]{120f, 1f, 1f})));
        assertEquals(120, hue[0]);
        // The new picker's position for hue 180 is pinned at 0.25.
        assertEquals(0.25f, new PositionByColorCalculatorHue().calculatePosition(Color.HSVToColor(new float[]{180f, 1f, 1f})), 1e-4f);

        KelvinCalculator kelvinCalculator = new KelvinCalculator();
        PercentageByKelvinCalculator byKelvin = new PercentageByKelvinCalculator();
        // Converting kelvin to a fraction and back must return the same value at both 2700 and
        // 4600.
        assertEquals(2700, kelvinCalculator.calculateKelvinValue(byKelvin.calculatePercentage(2700)));
        assertEquals(4600, kelvinCalculator.calculateKelvinValue(byKelvin.calculatePercentage(4600)));
        // 1000 K is pinned at exactly half the circle.
        assertEquals(0.5f, byKelvin.calculatePercentage(1000), 1e-6f);
    }
}
