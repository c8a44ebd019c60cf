/*
 * Draws the round handle that rides along the brightness arc and maps a touch point onto that arc.
 * calculateImaginaryPosition projects a touch onto the circle of radiusCircle, or returns null
 * inside the central dead zone. setCoords then takes that point, or snaps to an arc end when the
 * angle falls just outside the arc, and ignores null. draw paints the handle at the stored
 * position. getPositionByAngle turns a fraction of a full turn into a point and also moves the
 * handle there.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;

public class Slider extends AbstractCirclePickerDrawable {
    private int xPosition, yPosition;
    /**
     * Handle radius in pixels, scaled from the constructor's value by screen density.
     */
    private final int radiusSlider;
    private final int color = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);
    private ParamHolder paramHolder;
    /**
     * Dead-zone radius around the center, stored as given and compared with the hypotenuse in
     * pixels.
     */
    private final int radiusNotTouchableArea;
    private CoordHolder leftLimit, rightLimit;
    private Paint paint;
    /**
     * Last projected touch point, kept between calls so that a touch on an axis through the center
     * can reuse it.
     */
    private int xImaginaryPosition, yImaginaryPosition;


    public Slider(ParamHolder paramHolder, int radiusSlider, int radiusNotTouchableArea) {
        xCenter = paramHolder.getxCenter();
        yCenter = paramHolder.getyCenter();
        this.radiusSlider = (int) (radiusSlider * Density.getDensity());
        this.paramHolder = paramHolder;
        this.radiusNotTouchableArea = radiusNotTouchableArea;
        init();
    }

    private void init() {
        // getPositionByAngle also moves the handle, so after these two calls it sits at the right
        // limit; the next two lines move it back to the start of the arc.
        leftLimit = getPositionByAngle(paramHolder.getStartAnglePercentage());
        rightLimit = getPositionByAngle(paramHolder.getEndAnglePercentage());
        xPosition = leftLimit.x;
        yPosition = leftLimit.y;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }


    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(xPosition, yPosition, radiusSlider, paint);
    }

    public CoordHolder calculateImaginaryPosition(int xPositionClicked, int yPositionClicked) {
        // Both legs are absolute values, so the point below is first built in the lower-right
        // quadrant and mirrored afterwards.
        int legX = calculateLegX(xPositionClicked);
        int legY = calculateLegY(yPositionClicked);
        int hypotenuse = calculateHypotenuse(legX, legY);
        int coordX, coordY;
        if (legX != 0 && legY != 0) {
            // Scales the unit direction (legX/h, legY/h) to the circle radius, e.g. center
            // (100,100), radius 50, touch (130,60): legs 30 and 40, hypotenuse 50, point
            // (130,140).
            coordX = (int) (xCenter + getCos(legX, hypotenuse) * paramHolder.getRadiusCircle());
            coordY = (int) (yCenter + getSin(legY, hypotenuse) * paramHolder.getRadiusCircle());
            // A touch closer to the center than radiusNotTouchableArea returns null, which
            // setCoords ignores, and the stored point stays unchanged.
            if (hypotenuse < radiusNotTouchableArea) {
                return null;
            }
            xImaginaryPosition = coordX;
            yImaginaryPosition = coordY;
        } else {
            // With a leg of 0 the touch lies on an axis through the center, so the previous point
            // is reused and a zero coordinate is replaced by the center.
            if (xImaginaryPosition == 0) {
                xImaginaryPosition = xCenter;
            } else {
                if (yImaginaryPosition == 0) {
                    yImaginaryPosition = yCenter;
                }
            }
        }
        // The point above was computed in the lower-right quadrant; mirror it into the clicked one
        if (xPositionClicked > xCenter && yPositionClicked < yCenter) {
            // Reflects the point across the horizontal center line; in the example, 140 minus 80
            // gives 60, so the point becomes (130,60).
            yImaginaryPosition -= doubleDistanceFromCenterY(yImaginaryPosition);
        }

        // The comparisons are strict, so a touch exactly on a center line is not mirrored.
        if (xPositionClicked < xCenter && yPositionClicked < yCenter) {
            yImaginaryPosition -= doubleDistanceFromCenterY(yImaginaryPosition);
            xImaginaryPosition -= doubleDistanceFromCenterX(xImaginaryPosition);
        }

        if (xPositionClicked < xCenter && yPositionClicked > yCenter) {
            xImaginaryPosition -= doubleDistanceFromCenterX(xImaginaryPosition);
        }

        return new CoordHolder(xImaginaryPosition, yImaginaryPosition);
    }

    private int doubleDistanceFromCenterY(int yImaginaryPosition) {
        return Math.abs((yImaginaryPosition - yCenter) * 2);
    }

    private int doubleDistanceFromCenterX(int xImaginaryPosition) {
        return Math.abs((xImaginaryPosition - xCenter) * 2);
    }


    private float getCos(float legX, float hypotenuse) {
        // Both ratios are a leg over the hypotenuse, so the cosine reuses the same division with
        // the x leg.
        return getSin(legX, hypotenuse);
    }

    private int calculateLegX(int xPositionClicked) {
        return Math.abs(xPositionClicked - xCenter);
    }

    private int calculateLegY(int yPositionClicked) {
        return Math.abs(yPositionClicked - yCenter);
    }

    private int calculateHypotenuse(int legX, int legY) {
        return (int) Math.sqrt(Math.pow(legX, 2) + Math.pow(legY, 2));
    }

    public CoordHolder getPositionByAngle(float calculatePercentage) {
        // The fraction times 2π is the angle in radians; because y grows downward on an Android
        // canvas, 0.25 lands directly below the center.
        int xPosition = (int) (paramHolder.getRadiusCircle() * Math.cos(calculatePercentage * 2 * Math.PI));
        int yPosition = (int) (paramHolder.getRadiusCircle() * Math.sin(calculatePercentage * 2 * Math.PI));
        this.xPosition = xCenter + xPosition;
        this.yPosition = yCenter + yPosition;
        return new CoordHolder(this.xPosition, this.yPosition);
    }

    public void setCoords(CoordHolder coordHolder, double percentageAngle) {
        if (coordHolder == null) {
            return;
        }
        // Uses the same 0.02 band as Filler's marginMovement, so the handle snaps to an arc end
        // under the same condition as the fill.
        if (percentageAngle < paramHolder.getStartAnglePercentage() && percentageAngle > paramHolder.getStartAnglePercentage() - 0.02) {
            this.xPosition = leftLimit.x;
            this.yPosition = leftLimit.y;
        } else if (percentageAngle > paramHolder.getEndAnglePercentage() && percentageAngle < paramHolder.getEndAnglePercentage() + 0.02) {
            this.xPosition = rightLimit.x;
            this.yPosition = rightLimit.y;
        } else {
            this.xPosition = coordHolder.x;
            this.yPosition = coordHolder.y;
        }

    }

    private float getSin(float legY, float hypotenuse) {
        return legY / hypotenuse;
    }
}
