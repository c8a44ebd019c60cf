/*
 * Base for picker elements drawn onto a canvas around a shared centre point.
 */
package com.zenrorio.smarthome.device.control.picker.circle.drawable;

import android.graphics.Canvas;

public abstract class AbstractCirclePickerDrawable {
    protected int xCenter;
    protected int yCenter;

    public abstract void draw(Canvas canvas);
}
