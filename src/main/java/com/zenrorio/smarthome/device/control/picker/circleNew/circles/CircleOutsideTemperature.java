/*
 * Fills a disc with a vertical temperature gradient: orange tones at the top, white across the
 * center line and blue tones at the bottom. The constructor stores center and radius, then init
 * builds the single shaded Paint that draw uses.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.circles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.AbstractCircleDrawable;
import com.zenrorio.smarthome.device.control.picker.circleNew.util.ColorsGradient;

public class CircleOutsideTemperature extends AbstractCircleDrawable {

    private Paint paintCircle;

    public CircleOutsideTemperature(int radius, int xCenter, int yCenter) {
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.radius = radius;
        init();
    }

    private void init() {
        paintCircle = new Paint();
        paintCircle.setAntiAlias(true);
        paintCircle.setStrokeWidth(10);
        paintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        Shader shader = getShader();
        paintCircle.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.drawCircle(xCenter, yCenter, radius, paintCircle);
        canvas.restore();
    }

    /**
     * Seven colours with null positions are spaced evenly from the top edge (yCenter - radius) to
     * the bottom edge (yCenter + radius). White at index 3 therefore sits exactly on yCenter, and
     * pure orange and pure blue sit one sixth of the diameter in from their edges.
     */
    private Shader getShader() {
        int blue = ColorsGradient.getInstance().getColorBlue();
        int orange = ColorsGradient.getInstance().getColorOrange();
        int white = ColorsGradient.getInstance().getColorWhite();

        int orangelow = getColorWithSaturationPercentage(orange, 70);
        int bluelow = getColorWithSaturationPercentage(blue, 70);

        int colors[] = new int[7];
        colors[0] = orangelow;
        colors[1] = orange;
        colors[2] = orangelow;
        colors[3] = white;
        colors[4] = bluelow;
        colors[5] = blue;
        colors[6] = bluelow;
        return new LinearGradient(xCenter, yCenter - radius, xCenter, yCenter + radius, colors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Keeps hue and value but replaces the saturation with percentage / 100 instead of scaling it.
     * For example, 70 turns HSV (30, 1.0, 0.9) into (30, 0.7, 0.9), and a colour whose saturation
     * is below 0.7 comes out more saturated.
     */
    private int getColorWithSaturationPercentage(int color, int percentage) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float hue = hsv[0];
        float saturation = percentage / 100f;
        float value = hsv[2];

        int newColor = Color.HSVToColor(new float[]{hue, saturation, value});
        return newColor;

    }

}
