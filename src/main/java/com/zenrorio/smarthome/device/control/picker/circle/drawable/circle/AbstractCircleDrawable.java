/*
 * Adds a radius to the picker drawable base and exposes the radius and centre, which the circle
 * subclasses here assign in their constructors.
 */
package com.zenrorio.smarthome.device.control.picker.circle.drawable.circle;

import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;

public abstract class AbstractCircleDrawable extends AbstractCirclePickerDrawable {
    protected int radius;

    public int getRadius() {
        return radius;
    }

    public int getxCenter() {
        return xCenter;
    }

    public int getyCenter() {
        return yCenter;
    }
}
