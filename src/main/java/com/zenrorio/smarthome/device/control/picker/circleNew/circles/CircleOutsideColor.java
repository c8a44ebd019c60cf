/*
 * Paints a colour-wheel disc: a sweep of hues around the center, washed toward white by two
 * white-to-transparent radial layers. The constructor stores radius and center and calls init,
 * which builds one Paint per layer. draw then stacks the hue wheel, the full-size white wash and a
 * smaller white core, in that order. Shaders are built once in init from the center at that
 * moment.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.circles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.AbstractCircleDrawable;
import com.zenrorio.smarthome.device.control.picker.circleNew.util.ColorsGradient;

public class CircleOutsideColor extends AbstractCircleDrawable {

    private final int radius;
    private Paint paintCircle;
    private Paint paintAbsolute;
    private Paint paintAbsolute2;
    private Paint paintWhiteCenter;

    /**
     * Radius of the white wash. The constructor sets it equal to radius, so the wash covers the
     * whole wheel; the inner core uses it divided by 1.3.
     */
    private float radiusCenter;

    public CircleOutsideColor(int radius, int xCenter, int yCenter) {
        this.radius = radius;
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        radiusCenter = radius;
        // init reads radius, radiusCenter and the center, so it must run after they are assigned.
        init();
    }

    public void init() {
        paintCircle = new Paint();
        paintCircle.setAntiAlias(true);
        paintCircle.setStrokeWidth(10);
        paintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        paintCircle.setColor(Color.WHITE);
        paintCircle.setShader(getShader());

        paintWhiteCenter = new Paint();
        paintWhiteCenter.setAntiAlias(true);
        paintWhiteCenter.setStrokeWidth(10);
        paintWhiteCenter.setShader(getComposedShader());
        paintWhiteCenter.setStyle(Paint.Style.FILL_AND_STROKE);

        paintAbsolute = new Paint();
        paintAbsolute.setAntiAlias(true);
        paintAbsolute.setStrokeWidth(10);
        paintAbsolute.setShader(getShaderAbosulte());
        paintAbsolute.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    /**
     * Builds the inner core: opaque white at the center fading to fully transparent white at
     * radiusCenter / 1.3, e.g. 300 / 1.3 ≈ 230.8 px. AND-ing with 0x00FFFFFF clears the alpha
     * byte. It returns null for a non-positive radius because RadialGradient rejects such a
     * radius.
     */
    private Shader getShaderAbosulte() {
        if (radius > 0 && radiusCenter > 0) {
            Shader shader = new RadialGradient(xCenter, yCenter, radiusCenter / 1.3f, Color.WHITE, Color.WHITE & 0x00FFFFFF, Shader.TileMode.CLAMP);
            return shader;
        } else {
            return null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Each circle paints over the one before, so the wash and then the core whiten the hue
        // wheel more and more toward the center.
        if (radius > 0 && radiusCenter > 0) {
            canvas.drawCircle(xCenter, yCenter, radius, paintCircle);
            canvas.drawCircle(xCenter, yCenter, radiusCenter, paintWhiteCenter);
            canvas.drawCircle(xCenter, yCenter, radiusCenter / 1.3f, paintAbsolute);
        }
    }

    private Shader getShader() {
        // Null positions spread the colours evenly over a full turn, starting at the positive x
        // axis.
        return new SweepGradient(xCenter, yCenter, ColorsGradient.getInstance().getColors(), null);
    }

    private Shader getShaderCenter() {
        if (radius > 0 && radiusCenter > 0) {
            Shader shader = new RadialGradient(xCenter, yCenter, radiusCenter, Color.WHITE, Color.argb(80, 255, 255, 255), Shader.TileMode.CLAMP);
            return shader;
        } else {
            return null;
        }
    }

    private Shader getComposedShader() {
        if (radius > 0 && radiusCenter > 0) {
            Shader shader = new RadialGradient(xCenter, yCenter, radiusCenter, Color.WHITE, Color.WHITE & 0x00FFFFFF, Shader.TileMode.CLAMP);
            return shader;
        } else {
            return null;
        }
    }

    public Paint getPaint() {
        return paintCircle;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public int getxCenter() {
        return xCenter;
    }

    @Override
    public int getyCenter() {
        return yCenter;
    }

    /**
     * This only moves where draw places the circles; the shaders keep the center they were built
     * with.
     */
    public void setCenterX(int x) {
        this.xCenter = x;
    }

    public void setCenterY(int y) {
        this.yCenter = y;
    }

}
