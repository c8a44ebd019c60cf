/*
 * Converts HSV float arrays to colours with Color.HSVToColor, at full alpha, and passes them to a
 * CircleCurrentColor. The constructor sets the inside colour and then the outside one, and either
 * can be set again later.
 */
package com.zenrorio.smarthome.device.control.circles;

import android.graphics.Color;

/**
 * Sets the colours of a CircleCurrentColor from HSV triples.
 */
public class CircleCurrentColorInitializer {
    private final CircleCurrentColor circle;

    public CircleCurrentColorInitializer(CircleCurrentColor circle, float[] hsvInside, float[] hsvOutside) {
        this.circle = circle;
        setInsideCircleColor(hsvInside);
        setOutsideCircleColor(hsvOutside);
    }

    public void setInsideCircleColor(float[] hsv) {
        circle.setInsideColor(Color.HSVToColor(hsv));
    }

    public void setOutsideCircleColor(float[] hsv) {
        circle.setOutsideColor(Color.HSVToColor(hsv));
    }
}
