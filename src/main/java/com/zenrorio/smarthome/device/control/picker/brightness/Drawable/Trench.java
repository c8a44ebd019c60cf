/*
 * Draws the gray background track of the brightness picker as a stroked arc over the full span
 * given by the holder's start and sweep angles. It uses the same bounding square, stroke width and
 * round caps as Filler, so the fill arc lies exactly over this track.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ColorsArc;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;

public class Trench extends AbstractCirclePickerDrawable {

    private Paint paint;
    private RectF rectangle = new RectF();
    private int strokeWidth = 10;
    private ParamHolder paramHolder;
    private int color = ContextCompat.getColor(Application.getContext(),R.color.colorPrimary);

    public Trench(ParamHolder paramHolder) {
        xCenter = paramHolder.getxCenter();
        yCenter = paramHolder.getyCenter();
        this.paramHolder = paramHolder;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(ColorsArc.GRAY);
        paint.setStrokeWidth(strokeWidth * Density.getDensity());
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Square around the center with half-side radiusCircle, matching the one Filler builds, so
        // both arcs trace the same circle.
        rectangle.set(
                xCenter - paramHolder.getRadiusCircle(), yCenter - paramHolder.getRadiusCircle(),
                xCenter + paramHolder.getRadiusCircle(), yCenter + paramHolder.getRadiusCircle()
        );
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero sweep would draw nothing, so the call is skipped.
        if (paramHolder.getSweepAngle() != 0) {
            canvas.drawArc(rectangle, paramHolder.getStartAngle(), paramHolder.getSweepAngle(), false, paint);
        }
    }
}
