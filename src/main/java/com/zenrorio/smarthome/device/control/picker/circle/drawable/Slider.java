/*
 * Adapts the other picker's slider so it can be placed from a fraction of the circle alone, or
 * from a touch point converted to that fraction.
 */
package com.zenrorio.smarthome.device.control.picker.circle.drawable;

import android.graphics.Bitmap;

/** The slider of picker.circleNew kept on the rim of the circle. */
public class Slider extends com.zenrorio.smarthome.device.control.picker.circleNew.drawables.Slider {

    public Slider(Bitmap bitmapSlider, int xCenter, int yCenter, int radius, int radiusNotTouchableArea) {
        super(bitmapSlider, xCenter, yCenter, radius, radiusNotTouchableArea);
    }

    public void setInitPosition(float percentageOfCircle) {
        setInitPosition(percentageOfCircle, 1f);
    }

    public void calculatePosition(int x, int y) {
        // atan2 gives -π..π, so dividing by 2π gives -0.5..0.5 measured from the positive x axis.
        double percentage = Math.atan2(y - yCenter, x - xCenter) / (2 * Math.PI);
        // Negative fractions are wrapped into 0..1, so -0.25 becomes 0.75.
        setInitPosition((float) (percentage < 0 ? percentage + 1 : percentage));
    }
}
