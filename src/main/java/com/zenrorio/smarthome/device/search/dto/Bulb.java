/*
 * Holds the light state parsed for a bulb: brightness, colour temperature, hue and saturation,
 * plus flags for colour mode, whether that mode can be switched and whether the bulb is colored. A
 * parser fills the fields through plain setters with no range checks, and callers read them back
 * through the getters.
 */
package com.zenrorio.smarthome.device.search.dto;

import android.graphics.Color;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.util.ColorTransformer;

public class Bulb extends LogicalDevice {
    private int brightness = 0;
    private boolean isInColorMode = false;
    private boolean canChangeColorMode = false;
    /**
     * Defaults to 2700, the same value ParserBulb falls back to when no temperature attribute is
     * present.
     */
    private int temperature = 2700;
    /**
     * Starts at the hue ColorTransformer gives for red, not at zero.
     */
    private int hue = ColorTransformer.getHue(Color.RED);
    private float saturation = 0;
    private boolean isColored = false;


    public Bulb(String nameParam, int iconParam, long devId) {
        super(nameParam, iconParam, R.id.discover_device_type_bulb, devId);
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setInColorMode(boolean inColorMode) {
        isInColorMode = inColorMode;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public float getSaturation() {
        return saturation;
    }

    public int getBrightness() {
        return brightness;
    }

    public boolean isInColorMode() {
        return isInColorMode;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getHue() {
        return hue;
    }

    public boolean isColored() {
        return isColored;
    }

    public void setColored(boolean colored) {
        isColored = colored;
    }

    public boolean isCanChangeColorMode() {
        return canChangeColorMode;
    }

    public void setCanChangeColorMode(boolean canChangeColorMode) {
        this.canChangeColorMode = canChangeColorMode;
    }
}
