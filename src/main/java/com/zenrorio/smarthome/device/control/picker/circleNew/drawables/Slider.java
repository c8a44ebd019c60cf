/*
 * Draggable knob for a circular picker. It keeps its position within a disc of the given radius
 * and reports the distance from the center as a fraction from 0 to 1. Touch coordinates go into
 * calculatePositionAndRadius, which moves the position and notifies each registered listener. draw
 * then paints the bitmap there. setInitPosition and setInitPositionCoordinates place the knob
 * without notifying.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;
import com.zenrorio.smarthome.device.control.picker.circleNew.interfaces.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class Slider extends AbstractCirclePickerDrawable {

    private final int radiusNotTouchableArea;
    private int xPrev = 0;
    private int yPrev = 0;
    private final int radius;
    private int xPosition;
    private int yPosition;
    private int widthSlider;
    private int heightSlider;
    /**
     * Distance of the last touch from the center, capped at radius; divided by radius it is the
     * value sent to listeners.
     */
    private float curHypoten;
    private final Bitmap bitmapSlider;
    private List<ResultListener<Float>> listenerIntList = new ArrayList<>();
    private Paint paint2;
    private Paint paint;

    public int getxPosition() {
        return xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }

    public Slider(Bitmap bitmapSlider, int xCenter, int yCenter, int radius, int radiusNotTouchableArea) {
        this.bitmapSlider = bitmapSlider;
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.radius = radius;
        this.widthSlider = bitmapSlider.getWidth();
        this.heightSlider = bitmapSlider.getHeight();
        this.radiusNotTouchableArea = radiusNotTouchableArea;
        init();
    }

    private void init() {
        xPosition = xCenter + radius;
        yPosition = yCenter;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.LTGRAY);
        paint2.setShader(getShaderShadow());
    }

    private Shader getShaderShadow() {
        RadialGradient shader = new RadialGradient(xPosition, yPosition, 40, Color.BLACK, 0, Shader.TileMode.CLAMP);
        return shader;
    }

    @Override
    public void draw(Canvas canvas) {
        // This places the position three quarters of the way down the bitmap, plus 5 times the
        // density factor, with the bitmap centered on xPosition. heightSlider * 3 / 4 uses integer
        // arithmetic, e.g. a height of 248 gives 186.
        int top = yPosition - (int) (heightSlider * 3 / 4 + 5 * Density.getDensity());
        int left = xPosition - (int) (widthSlider / 2f);
        canvas.drawBitmap(bitmapSlider, left, top, null);
        xPrev = xPosition;
        yPrev = yPosition;
    }

    public void calculatePositionAndRadius(int x, int y) {
        curHypoten = 0;

        int legX = calculateLegX(x);
        int legY = calculateLegY(y);

        // With both legs non-zero, the touch is projected onto the ring using the positive leg
        // lengths, which gives a point in the lower-right quadrant. Example with center (100,100),
        // radius 50 and touch (160,180): legs 60 and 80, hypotenuse 100, point (130,140).
        if (legX != 0 && legY != 0) {
            int hypoten = calculateHypotenuse(legX, legY);
            if (hypoten > 0) {
                int px = (int) (xCenter + (getCos(legX, hypoten) * radius));
                int py = (int) (yCenter + (getSin(legY, hypoten)) * radius);
                this.xPosition = px;
                this.yPosition = py;
                curHypoten = hypoten;
            } else {
                this.xPosition = 0;
                this.yPosition = 0;
            }
        } else if (legX == 0 && legY == 0) {
            this.xPosition = x;
            this.yPosition = y;
            curHypoten = 0;
        } else if (legX == 0) {
            this.xPosition = xCenter;
            this.yPosition = (y > yCenter ? yCenter + radius : yCenter - radius);
        } else if (legY == 0) {
            this.yPosition = yCenter;
            this.xPosition = (x > xCenter ? xCenter + radius : xCenter - radius);
        }

        // The position above lies in the lower-right quadrant; mirror it into the touched one
        if (x > xCenter && y < yCenter) {
            // Subtracting twice the offset reflects across the center line, e.g. with yCenter 100
            // a y of 140 becomes 60.
            yPosition -= doubleDistanceFromCenterY(yPosition);
        } else if (x < xCenter && y < yCenter) {
            yPosition -= doubleDistanceFromCenterY(yPosition);
            xPosition -= doubleDistanceFromCenterX(xPosition);
        } else if (x < xCenter && y > yCenter) {
            xPosition -= doubleDistanceFromCenterX(xPosition);
        }
        // On each axis, a touch nearer the center than the ring point wins. Touches inside the
        // disc therefore put the knob under the finger, and touches outside snap to the ring. In
        // the example, (130,140) is kept because 60 > 30 and 80 > 40.
        if (Math.abs(x - xCenter) <= Math.abs(xPosition - xCenter)) {
            this.xPosition = x;
        }
        if (Math.abs(y - yCenter) <= Math.abs(yPosition - yCenter)) {
            this.yPosition = y;
        }

        // On an axis no hypotenuse was computed, so the offset along that axis after clamping
        // serves as the distance.
        if (curHypoten == 0) {
            if (legX == 0) {
                curHypoten = yPosition - yCenter;
            } else if (legY == 0) {
                curHypoten = xPosition - xCenter;
            }
        }

        curHypoten = Math.abs(curHypoten);

        // This caps the fraction at 1: the hypotenuse of 100 in the example becomes 50, and
        // listeners receive 1.0.
        if (curHypoten > radius) {
            curHypoten = radius;
        }

        notifyListenersHypoten(curHypoten / (float) radius);
    }


    private void notifyListenersHypoten(float curHypoten) {
        for (ResultListener<Float> listener : listenerIntList) {
            if (listener != null) {
                listener.accept(curHypoten);
            }
        }

    }

    private int getLeftCornerBitmap() {
        return xPosition - widthSlider;
    }

    private int getTopBitmap() {
        return yPosition - heightSlider;
    }

    private int doubleDistanceFromCenterY(int y) {
        return Math.abs(((y - yCenter) * 2));
    }

    private int doubleDistanceFromCenterX(int x) {
        return Math.abs(((x - xCenter) * 2));
    }


    /**
     * Cosine is the adjacent leg over the hypotenuse, the same ratio getSin computes, so it passes
     * legX through.
     */
    private float getCos(float legX, float hypoten) {
        return getSin(legX, hypoten);
    }

    private int calculateLegX(int x) {
        return Math.abs(x - xCenter);
    }

    private int calculateLegY(int y) {
        return Math.abs(y - yCenter);
    }

    private float getSin(float legY, float hypoten) {
        return (legY / hypoten);
    }

    private int calculateHypotenuse(int legX, int legY) {
        return (int) (Math.sqrt((Math.pow(legX, 2) + Math.pow(legY, 2))));
    }

    public void setInitPosition(float calculatePercentage, float saturation) {
        // The angle is a fraction of a full turn from the positive x axis, running clockwise
        // because screen y points down. So 0.25 with saturation 1 puts the knob directly below the
        // center, at (xCenter, yCenter + radius).
        double angle = 2 * Math.PI * calculatePercentage;
        double x = Math.cos(angle);
        double y = Math.sin(angle);
        xPosition = xCenter + (int) (radius * saturation * x);
        yPosition = yCenter + (int) (radius * saturation * y);
    }

    public void setInitPositionCoordinates(int yCoord) {
        xPosition = xCenter;
        yPosition = yCoord;
    }


    public Slider addListener(ResultListener<Float> listener) {
        // Listeners are kept in order and duplicates are allowed. Nulls are accepted here and
        // skipped when notifying, and the method returns this for chaining.
        if (listenerIntList == null) {
            listenerIntList = new ArrayList<>();
        }

        listenerIntList.add(listener);
        return this;
    }


}
