/*
 * Draws a filled disc in a colour derived from a base colour and a saturation. Each setter stores
 * its input and then recomputes the paint, so draw always uses the latest pair.
 */
package com.zenrorio.smarthome.device.control.picker.circle.drawable.circle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Inner circle of the colour picker: the chosen colour at the saturation of the number picker (0..10). */
public class CircleShadowLayer extends AbstractCircleDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Red at full saturation until a setter is called.
     */
    private int currentColor = Color.RED;
    private float currentSaturation = 1f;

    public CircleShadowLayer(int radius, int xCenter, int yCenter) {
        this.radius = radius;
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        paint.setStyle(Paint.Style.FILL);
        // Builds the initial paint from the default colour and saturation.
        updatePaint();
    }

    public void setCurrentColor(int color) {
        currentColor = color;
        updatePaint();
    }

    public void setValueNumberPicker(int value) {
        // Example: value 7 gives saturation 0.7.
        currentSaturation = value / 10f;
        updatePaint();
    }

    public float getCurrentSaturation() {
        return currentSaturation;
    }

    private void updatePaint() {
        float[] hsv = new float[3];
        Color.colorToHSV(currentColor, hsv);
        // Only the saturation is replaced; the hue and value of the base colour are kept.
        hsv[1] = currentSaturation;
        paint.setColor(Color.HSVToColor(hsv));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(xCenter, yCenter, radius, paint);
    }
}
