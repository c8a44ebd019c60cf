/*
 * Rounds to two decimals; rint sends halves to even: 0.125 gives 0.12.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.util;

public class Rounder {

    public static double roundToTwoDigitalsLessThanOne(double a){
        return Math.rint(a*100)/100;
    }

}
