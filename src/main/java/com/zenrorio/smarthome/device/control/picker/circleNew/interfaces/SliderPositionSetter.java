/*
 * Callback contract for placing a slider by angle and percent.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.interfaces;

public interface SliderPositionSetter {
    void setPosition(float angle, float percent);
}
