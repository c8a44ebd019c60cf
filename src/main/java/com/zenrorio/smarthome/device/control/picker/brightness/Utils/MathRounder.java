/*
 * Rounds to two decimal places with Math.rint, so exact halves go to the even hundredth.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.Utils;

public class MathRounder {
    public static double roundToTwoDigitalsLessThanOne(double val) {
        return (double) Math.rint(100 * val) / 100;
    }

}
