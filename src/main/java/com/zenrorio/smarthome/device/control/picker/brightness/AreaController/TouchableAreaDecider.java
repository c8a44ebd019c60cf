/*
 * Decides whether a touch or a requested value falls on the usable arc of a circular slider and,
 * if it does, moves the slider and publishes the new fraction. The arc lies between start and end
 * fractions read from ParamHolder. Both entry points share the same test and update the Slider
 * before the AngleCalculator, so receivers are notified after the slider has moved.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.AreaController;

import com.zenrorio.smarthome.device.control.picker.brightness.AngleCalculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Slider;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

public class TouchableAreaDecider {
    private final Slider slider;
    private final AngleCalculator angleCalculator;
    private double percentageLeftBorder;
    private double percentageRightBorder;
    /**
     * This tolerance is measured in circle fractions: 0.02 widens the accepted arc by 2% of a turn
     * beyond each border.
     */
    private double marginClick = 0.02;
    private ParamHolder paramHolder;

    public TouchableAreaDecider(AngleCalculator angleCalculator, Slider slider, ParamHolder paramHolder) {
        this.angleCalculator = angleCalculator;
        this.slider = slider;
        this.paramHolder = paramHolder;
        percentageLeftBorder = paramHolder.getStartAnglePercentage();
        percentageRightBorder = paramHolder.getEndAnglePercentage();
    }

    public boolean handleCoordinates(int xPositionClicked, int yPositionClicked) {
        // If the slider yields null, calculatePercentage returns the last stored fraction, and
        // null is then passed on to setCoords.
        CoordHolder coordHolder = slider.calculateImaginaryPosition(xPositionClicked, yPositionClicked);
        double percentage = angleCalculator.calculatePercentage(coordHolder);
        // Rejects only values strictly inside the gap between end plus margin and start minus
        // margin. Example: with start 0.625 and end 0.375, values where 0.395 < p < 0.605 are
        // rejected, so 0.5 fails and 0.39 passes. If end plus margin is not below start minus
        // margin, nothing is rejected.
        if (!(percentage > (percentageRightBorder + marginClick)
                && percentage < (percentageLeftBorder - marginClick))) {
            slider.setCoords(coordHolder, percentage);
            angleCalculator.setPercentage(percentage);

            return true;
        }
        return false;
    }

    public boolean setPercentageAndCoordinates(CoordHolder coordHolder, double percentage) {
        // Applies the same arc test as handleCoordinates, but takes a precomputed fraction and
        // coordinates instead of deriving them from a touch.
        if (!(percentage > (percentageRightBorder + marginClick)
                && percentage < (percentageLeftBorder - marginClick))) {
            slider.setCoords(coordHolder, percentage);
            angleCalculator.setPercentage(percentage);

            return true;
        }
        return false;
    }
}
