/*
 * Draws the current brightness as centered "N%" text. accept rebuilds the string from an int, and
 * draw paints the latest string, which starts as "0%".
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;

public class Text extends AbstractCirclePickerDrawable implements ResultListenerInt {
    private final int textSize = 50;
    private Paint paintText;
    private String percentageToShowString = "0%";
    /**
     * Reused for every value, so accept does not allocate a new builder on each call.
     */
    private StringBuilder builder;
    private final int colorText = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);

    public Text(int xCenter, int yCenter) {
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        init();
    }

    private void init() {
        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setTextSize(textSize * Density.getDensity());
        paintText.setAlpha(155);
        paintText.setColor(colorText);
        Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
        paintText.setTypeface(font);
        paintText.setStyle(Paint.Style.FILL_AND_STROKE);
        builder = new StringBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        // Subtracting half the measured width centers the text horizontally on xCenter; the
        // baseline sits 12 density-scaled pixels below yCenter.
        canvas.drawText(percentageToShowString, xCenter - paintText.measureText(percentageToShowString) / 2, yCenter + 12 * Density.getDensity(), paintText);

    }

    @Override
    public void accept(int value) {
        // Clearing the builder first means the new string holds only this value, e.g. accept(42)
        // gives "42%".
        builder.setLength(0);
        percentageToShowString = builder.append(value).append("%").toString();
    }
}
