/*
 * Holds the arc geometry shared by drawing, touch and percentage code: center, radius, and start,
 * sweep and end angles in degrees, plus each angle as a fraction of a turn rounded to hundredths.
 * Everything but the center is fixed at construction; the center setters change no other field.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Utils;

public class ParamHolder {
    private int radius;
    private int startAngle = 0, sweepAngle = 0, endAngle = 0;
    private float startAnglePercentage = 0, sweepAnglePercentage = 0, endAnglePercentage = 0;
    private int xCenter, yCenter;


    public ParamHolder(int xCenter, int yCenter, int radiusCircle, int _startAngle, int _sweepAngle) {
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.radius = radiusCircle;

        this.startAngle = _startAngle;
        this.sweepAngle = _sweepAngle;
        // Wraps past 360, e.g. 125 + 288 = 413 gives an end angle of 53.
        this.endAngle = (_startAngle + _sweepAngle) %360;

        // Each fraction is rounded separately, e.g. 125/360 = 0.347 becomes 0.35, so start plus
        // sweep fractions (0.35 + 0.8 = 1.15) exceed the wrapped end fraction 0.15 by one whole
        // turn.
        this.startAnglePercentage = (float) MathRounder.roundToTwoDigitalsLessThanOne((float) _startAngle/(float)360);
        this.sweepAnglePercentage = (float) MathRounder.roundToTwoDigitalsLessThanOne((float) _sweepAngle/(float)360);
        this.endAnglePercentage = (float) MathRounder.roundToTwoDigitalsLessThanOne((float) endAngle/(float)360);
    }

    public int getRadiusCircle() {
        return radius;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public int getEndAngle() {
        return endAngle;
    }

    public float getStartAnglePercentage() {
        return startAnglePercentage;
    }

    public float getSweepAnglePercentage() {
        return sweepAnglePercentage;
    }

    public float getEndAnglePercentage() {
        return endAnglePercentage;
    }

    public int getxCenter() {
        return xCenter;
    }

    public void setxCenter(int xCenter) {
        this.xCenter = xCenter;
    }

    public int getyCenter() {
        return yCenter;
    }

    public void setyCenter(int yCenter) {
        this.yCenter = yCenter;
    }
}
