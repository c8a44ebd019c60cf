/*
 * Turns a touch's vertical position within a circle into a colour temperature between 2700 and
 * 6500 kelvin, rounded to whole hundreds, and passes it to every registered listener.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.calculator;

import com.zenrorio.smarthome.device.control.picker.brightness.Utils.MathRounder;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

import java.util.ArrayList;
import java.util.List;

public class KelvinCalculator extends CalculatorBasedOnPosition{

    public static final int MAX_VALUE_TEMPERATURE = 6500;
    public static final int MIN_VALUE_TEMPERATURE = 2700;

    private final int radius;
    private final int yCenter;
    private int finalVal=MIN_VALUE_TEMPERATURE;
    /**
     * Kelvins per percent of the range: (6500 - 2700) / 100 = 38.
     */
    private  float oneHunderth;
    List<ResultListenerInt> receivers= new ArrayList<>();

    public KelvinCalculator(int yCenter, int radius) {
        this.radius = radius;
        this.yCenter = yCenter;
        this.oneHunderth = (MAX_VALUE_TEMPERATURE-MIN_VALUE_TEMPERATURE)/100.0f;
    }

    @Override
    public void calculateBasedOnPosition(CoordHolder event) {
        // Distance of the touch below the circle's top edge: with yCenter 300, radius 200 and y
        // 300 it is 400 - (500 - 300) = 200, a ratio of 0.5.
        float heightChange = radius * 2f - (yCenter + radius - event.y);
        double percentage = MathRounder.roundToTwoDigitalsLessThanOne(heightChange / (radius * 2f));
        // If the rounded ratio stays 0.5, the offset is 0.5 * 100 * 38 = 1900, which the next line
        // keeps as 19 hundreds and adds to 2700 to give 4600.
        int kelvinOffset = (int) (percentage * 100.0 * oneHunderth);
        // round the offset to whole hundreds of kelvins
        finalVal = (int) (Math.rint(kelvinOffset / 100.0) * 100.0) + MIN_VALUE_TEMPERATURE;
        notifyListeners(finalVal);
    }

    @Override
    public void notifyListeners(double num) {

        if(receivers!=null){
            for(ResultListenerInt rl: receivers) {
                // Listeners get the value cast to int, which drops any fraction.
                rl.accept((int) num);
            }
        }
    }

    /**
     * Null listeners are ignored; returning this allows chained calls.
     */
    public KelvinCalculator addListener(ResultListenerInt resultListenerInt){
        if(resultListenerInt!=null){
            this.receivers.add(resultListenerInt);
        }
        return this;
    }
}
