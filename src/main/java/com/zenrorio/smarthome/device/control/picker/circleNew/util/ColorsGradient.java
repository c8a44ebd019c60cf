/*
 * Supplies picker colors from one shared instance: a lazily built 13-entry hue ring at full
 * saturation and value, three fixed RGB colors, and a helper that splits a color into its red,
 * green and blue parts.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.util;

import android.graphics.Color;

public class ColorsGradient {

    private static ColorsGradient instance;

    private int[] arColors;



    // Synchronized singleton.
    public static synchronized ColorsGradient getInstance() {

        if (instance == null) {
            instance = new ColorsGradient();
        }
        return instance;
    }

    public int[] getColors(){

        if (arColors == null || arColors.length == 0){
            arColors = new int[13];
            float[] fl = new float[3];
            fl[1] = 1;
            fl[2] = 1;
            for (int i = 0; i < arColors.length; i++) {
                // Hue steps by 30 degrees from 90: i=0 gives 90, i=9 gives 360%360=0, and i=12
                // gives 450%360=90, so the first and last entries are the same color.
                fl[0] = (i+3)*30%360;
                arColors[i] = Color.HSVToColor(fl);
            }
        }
        return arColors;

    }

    public int getColorOrange(){

        return Color.rgb(255, 165, 0);
    }
    public int getColorBlue(){

        return Color.rgb(0, 209, 255);
    }

    public int getColorWhite(){

        return Color.rgb(255, 255, 255);
    }



    public int[] gerRgb(int color){
        int[] rgb = new int[3];
        rgb[0] = Color.red(color);
        rgb[1] = Color.green(color);
        rgb[2] = Color.blue(color);
        return rgb;
    }

}
