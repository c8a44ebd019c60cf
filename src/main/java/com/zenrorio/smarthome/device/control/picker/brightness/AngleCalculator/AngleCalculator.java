/*
 * Converts a touch point into the fraction of a full turn around a circle whose center and radius
 * come from a ParamHolder, and broadcasts chosen fractions to registered PercentageReceivers.
 * calculatePercentage only computes a value. setPercentage stores the value and notifies each
 * receiver in the order it was added. The stored value is what calculatePercentage returns when
 * given null.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.AngleCalculator;

import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.PercentageReceiver;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

import java.util.ArrayList;
import java.util.List;

public class AngleCalculator {
    List<PercentageReceiver> receivers = new ArrayList<>();
    private final int xCenter;
    private final int yCenter;
    private final int radius;
    private double curAngle;

    public AngleCalculator(ParamHolder holder) {
        xCenter = holder.getxCenter();
        yCenter = holder.getyCenter();
        radius =  holder.getRadiusCircle();
    }

    public CoordHolder getXYfromCenter(int x, int y) {
        // Shifts an absolute point so that the circle center becomes (0, 0).
        int imX = x - xCenter;
        int imY = y - yCenter;
        CoordHolder coordHolder = new CoordHolder(imX, imY);
        return coordHolder;
    }

    // Fraction of the full circle, measured from the rightmost point of the circle
    public double calculatePercentage(CoordHolder imaginaryX) {
        if (imaginaryX == null) {
            return curAngle;
        }

        // origin is the rightmost point of the circle, (radius, 0) relative to the center. The
        // argument is shifted too, so it must use the same absolute coordinates as the center.
        // Example: (xCenter, yCenter + r) gives atan2(r*r, 0) = PI/2, which is 0.25, while
        // (xCenter, yCenter - r) gives -0.25, which becomes 0.75.
        CoordHolder origin = getXYfromCenter(xCenter + radius, yCenter);
        CoordHolder imaginaryY = getXYfromCenter(imaginaryX.x, imaginaryX.y);
        double angle = getAngle(origin, imaginaryY);
        double percentage = (angle / (2 * Math.PI));
        // atan2 returns values in (-PI, PI], so this step maps the result into [0, 1). A point at
        // the center itself gives 0.
        if(percentage < 0) percentage += 1;
        return percentage;
    }

    public void notifyListeners(Double percentage) {
        if(receivers != null) {
            for (PercentageReceiver receiver : receivers) {
                receiver.receivePercentageOfCircle(percentage);
            }
        }
    }

    private double getAngle(CoordHolder origin, CoordHolder coordHolder) {
        // These are the dot and cross products of the two center-relative vectors. atan2(det, dot)
        // is the signed angle from origin to the point, and it is positive when the point's y
        // exceeds the center's y.
        double dot = origin.x * coordHolder.x + origin.y * coordHolder.y;
        double det = origin.x * coordHolder.y - origin.y * coordHolder.x;
        return Math.atan2(det, dot);
    }

    public List<PercentageReceiver> getReceiver() {
        return receivers;
    }

    public AngleCalculator addReceiver(PercentageReceiver receiver) {
        // Duplicates are kept, so a receiver added twice is notified twice. Returns this so calls
        // can be chained.
        receivers.add(receiver);
        return this;
    }

    public void setPercentage(double curAngle) {
        // Stores the fraction that null input will return later, then pushes it to every receiver.
        this.curAngle = curAngle;
        notifyListeners(curAngle);
    }
}
