/*
 * Snap margin past either arc end, as a fraction of a full turn.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Utils;

public class Constants {
    public static final double MARGIN_MOVEMENT = 0.02;
}
