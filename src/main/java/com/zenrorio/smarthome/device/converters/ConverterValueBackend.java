package com.zenrorio.smarthome.device.converters;

public class ConverterValueBackend {

    // internal hue values are 0-360 degrees
    // in backend values are 0-254
    public static int getHueToBackendValue(int hue_local) {
        // Rounds to the nearest backend step, e.g. 180 degrees gives 127 and 360 gives 254.
        return Math.round(hue_local * 254f / 360f);
    }

    public static int getHueFromBackendValue(int hue_backend) {
        return Math.round(hue_backend * 360f / 254f);
    }

    /**
     * Converts kelvins to the reciprocal scale with integer division, e.g. 4000 K gives 250. Zero
     * input throws ArithmeticException.
     */
    public static int getKelvinsToBackend(int kelvins_local) { return 1000000 / kelvins_local; }

    public static int getKelvinsFromBackend(int kelvins_backend) {
        // Inverts the reciprocal and clamps to 2700..6500, e.g. 250 gives 4000 and 100 gives 6500.
        int temp = 1000000 / kelvins_backend;
        if (temp < 2700) {
            return 2700;
        } else if (temp > 6500) {
            return 6500;
        }
        return temp;
    }

    // Brightness is used in the appl in percent
    // in backend values are 0..254
    public static int getBrightnessFromBackend(int valueBackend){
        return Math.round(valueBackend * 100f / 254);
    }

    // "0" brightness level is never sent to backend
    // Smallest backend value sent = 1
    public static int getBrightnessToBackend(int valueLocal){
        int valueBackend =  Math.round(valueLocal / 100f * 254);
        // 50 percent gives 127, and 0 percent becomes 1.
        return valueBackend < 1 ? 1 : valueBackend;
    }

    // Saturation in sent from/received by the appl in Float values between 0.0 - 1.0
    // in backend values are 0..254
    public static float getSaturationFromBackend(float backendValue) { return backendValue / 254f; }

    /**
     * Truncates instead of rounding, e.g. 0.5 gives 127.
     */
    public static int getSaturationToBackend(float localValue) { return (int) (localValue  * 254); }
}
