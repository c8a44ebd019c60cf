/*
 * Decodes the knob image resource on each call and scales it to 72 by 82.8 units multiplied by
 * Density.getDensity(), truncating to whole pixels.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.drawables;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.circle.Density;

public class SliderInitializer {

    private final float width = 72;
    private final float height = 82.799995f;

    public Bitmap getBitmapSlider() {
        Bitmap bitmap = BitmapFactory.decodeResource(Application.getContext().getApplicationContext().getResources(), R.mipmap.ic_picker_circle_color);
        // With a factor of 2, for example, the result is 144 by 165 pixels, since 165.59999
        // truncates to 165.
        int heightNew = (int) (height * Density.getDensity());
        int widthNew = (int) (width * Density.getDensity());
        bitmap = Bitmap.createScaledBitmap(bitmap, (widthNew), (heightNew), true);
        return bitmap;

    }
}
