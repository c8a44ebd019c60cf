/*
 * Draws the filled part of the arc-shaped brightness track as a stroked arc that starts at the
 * holder's start angle and grows with the touch position. receivePercentageOfCircle turns a
 * position, given as a fraction of a full turn, into a length in degrees stored in lengthToFill.
 * draw reads that length on each frame, so nothing shows until a position has been received.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.PercentageReceiver;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;

public class Filler extends AbstractCirclePickerDrawable implements PercentageReceiver {

    private Paint paint;
    private RectF rectangle = new RectF();
    private int strokeWidth = 10;
    /**
     * Sweep length in whole degrees; zero means draw paints nothing.
     */
    private int lengthToFill = 0;
    private ParamHolder paramHolder;
    /**
     * Width, as a fraction of a full turn, of the snapping band just outside each end of the arc.
     */
    private double marginMovement = 0.02;
    private int color = ContextCompat.getColor(Application.getContext(),R.color.colorPrimary);

    public Filler(ParamHolder paramHolder) {
        xCenter = paramHolder.getxCenter();
        yCenter = paramHolder.getyCenter();
        this.paramHolder = paramHolder;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth * Density.getDensity());
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Bounding square of the circle of radiusCircle around the center, which drawArc uses to
        // place the arc.
        rectangle.set(
                xCenter - paramHolder.getRadiusCircle(), yCenter - paramHolder.getRadiusCircle(),
                xCenter + paramHolder.getRadiusCircle(), yCenter + paramHolder.getRadiusCircle()
        );
    }

    @Override
    public void receivePercentageOfCircle(double percentageOfCircle) {
        double sweepAnglePercentage = 0;
        // Slightly before the start or slightly past the end snaps to empty or full
        if (percentageOfCircle < paramHolder.getStartAnglePercentage() && percentageOfCircle > paramHolder.getStartAnglePercentage() - marginMovement) {
            sweepAnglePercentage = 0;
        } else if (percentageOfCircle > paramHolder.getEndAnglePercentage() && percentageOfCircle < paramHolder.getEndAnglePercentage() + marginMovement) {
            sweepAnglePercentage = paramHolder.getSweepAnglePercentage();
        } else {
            // Offset from the arc start; a negative result means the position lies past the
            // circle's zero point, so adding 1 wraps it, e.g. start 0.375 and position 0.1 give
            // -0.275, then 0.725.
            sweepAnglePercentage = percentageOfCircle - paramHolder.getStartAnglePercentage();
            sweepAnglePercentage = sweepAnglePercentage < 0 ? 1 + sweepAnglePercentage : sweepAnglePercentage;
        }
        // Converts the fraction to degrees and truncates, e.g. 0.725 becomes 261.
        lengthToFill = (int) (sweepAnglePercentage * 360);
    }

    @Override
    public void draw(Canvas canvas) {
        // Skips the call when the fill is empty, which is also the state before any position
        // arrives.
        if (lengthToFill != 0) {
            canvas.drawArc(rectangle, paramHolder.getStartAngle(), lengthToFill, false, paint);
        }
    }
}
