/*
 * Turns a fraction of the way round the ring into a color by blending linearly between
 * neighbouring entries of a color array, then reports it through a listener.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.receivers;

import android.graphics.Color;

import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.PercentageReceiver;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;

public class GradientCalculatorColors implements PercentageReceiver {
    private final int[] colors;
    private ResultListenerInt resultListener;

    public GradientCalculatorColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Progress must lie from 0 to 1, and setResultListener must be called first. Take 5 colors and
     * a progress of 0.6: the scaled value is 2.4, so the index is 2 and the fraction is 0.4. A red
     * channel going from 200 to 100 then gives 200 - 100 * 0.4 = 160. At 1.0 the index is the last
     * entry and the fraction is 0, so that entry comes back unchanged.
     */
    public void calculateGradient(double progress) {
        // Calculate the index and fraction within the interval
        double scaledProgress = progress * (colors.length - 1);
        int index = (int) scaledProgress;
        double fraction = scaledProgress % 1.0;

        // The next color wraps around to the start of the array
        int color1 = colors[index];
        int color2 = colors[(index + 1) % colors.length];

        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);

        int r2 = Color.red(color2);
        int g2 = Color.green(color2);
        int b2 = Color.blue(color2);

        int r = (int) (r1 + (r2 - r1) * fraction);
        int g = (int) (g1 + (g2 - g1) * fraction);
        int b = (int) (b1 + (b2 - b1) * fraction);

        // Alpha is dropped, because Color.rgb yields a fully opaque color.
        resultListener.accept(Color.rgb(r, g, b));
    }

    @Override
    public void receivePercentageOfCircle(double percent) {
        this.calculateGradient(percent);
    }

    public void setResultListener(ResultListenerInt resultListenerInt) {
        this.resultListener = resultListenerInt;
    }

}
