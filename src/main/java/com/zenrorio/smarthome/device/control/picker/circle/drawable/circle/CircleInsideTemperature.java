/*
 * Draws a filled, anti-aliased disc at the stored centre and radius in whatever colour was last
 * set, which is white until then. The kelvin value is stored next to the colour but is not read
 * when drawing, so callers set the two separately.
 */
package com.zenrorio.smarthome.device.control.picker.circle.drawable.circle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Inner circle of the temperature picker, filled with the colour of the chosen temperature. */
public class CircleInsideTemperature extends AbstractCircleDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int kelvin;

    public CircleInsideTemperature(int radius, int xCenter, int yCenter) {
        this.radius = radius;
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void setCurrentColor(int color) {
        // Takes effect on the next draw call.
        paint.setColor(color);
    }

    public void setKelvin(int kelvin) {
        this.kelvin = kelvin;
    }

    public int getKelvin() {
        return kelvin;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(xCenter, yCenter, radius, paint);
    }
}
