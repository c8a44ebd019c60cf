/*
 * Groups four nullable integer color settings (saturation, full color, hue and temperature) behind
 * plain getters and setters with no range checks. Any field left unset stays null, so readers must
 * handle null for each of the four.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ColorSelectedValue {
    private Integer iColorSaturation;
    private Integer iColorFull;
    private Integer iColorHue;
    private Integer iColorTemperature;

    public Integer getiColorSaturation() {
        return iColorSaturation;
    }

    public void setiColorSaturation(Integer iColorSaturation) {
        this.iColorSaturation = iColorSaturation;
    }

    public Integer getiColorFull() {
        return iColorFull;
    }

    public void setiColorFull(Integer iColorFull) {
        this.iColorFull = iColorFull;
    }

    public Integer getiColorHue() {
        return iColorHue;
    }

    public void setiColorHue(Integer iColorHue) {
        this.iColorHue = iColorHue;
    }

    public Integer getiColorTemperature() {
        return iColorTemperature;
    }

    public void setiColorTemperature(Integer iColorTemperature) {
        this.iColorTemperature = iColorTemperature;
    }
}
