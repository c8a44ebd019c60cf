/*
 * Reads and writes device state held in a map keyed by parameter type, where each entry is a
 * ModelParamPeripheral with a string value and a numeric value. Each typed getter reads one fixed
 * key and passes the raw string to AttributeValueParser or Params for formatting. Key 0 backs the
 * on/off methods, 1 the level, 5 the colour mode, 6 and 7 the colour, 8 the light temperature, 12
 * the sensor state, 13 the sensor temperature and 17 the humidity. Most getters return null or
 * false when their key is missing, while getErrorState reports a missing key as an error. setState
 * only changes an entry that is already in the map.
 */
package com.zenrorio.smarthome.device.list.util;

import android.util.Log;

import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.scripts.dto.transfer.Params;

import java.util.HashMap;

public class DeviceStateValueParser {

    /**
     * Reads key 0 through getErrorState, so a device without an on/off entry reports an error.
     */
    public static boolean getOnOffErrorState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return getErrorState(cplParameters, 0);
    }

    /**
     * True only when the stored string is exactly "1". A missing entry (null) and any other text,
     * such as "1.0", give false.
     */
    public static boolean getOnOffState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return String.valueOf(1).equals(getState(cplParameters, 0));
    }

    /**
     * Writes "1" or "0" as the string value of key 0 and returns whether there was an entry to
     * update; an absent entry is not created.
     */
    public static boolean setOnOffState(HashMap<Integer, ModelParamPeripheral> cplParameters, boolean isOn) {
        return setState(cplParameters, 0, String.valueOf(isOn ? 1 : 0));
    }

    /**
     * Key 1 holds the raw level, and a missing entry gives null instead of a formatted string;
     * getLightBrightnessValue returns the same result.
     */
    public static String getLevelValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String levelValue = getState(cplParameters, 1);
        if (levelValue != null) {
            return AttributeValueParser.getLevelPercentageValueString(levelValue);
        } else {
            return null;
        }
    }

    public static boolean getLightErrorState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return getOnOffErrorState(cplParameters);
    }

    /**
     * Returns one of three results: null when key 5 is missing, false when it holds exactly "2",
     * and true for any other value.
     */
    public static Boolean getLightColorModeValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String colorModeValue = getState(cplParameters, 5);
        if (colorModeValue != null) {
            boolean whiteMode = colorModeValue.equals("2");
            return !whiteMode;
        } else {
            return null;
        }
    }

    public static String getLightTemperatureValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String temperatureValue = getState(cplParameters, 8);
        if (temperatureValue != null) {
            return AttributeValueParser.getColorTemperatureValueString(temperatureValue);
        } else {
            return null;
        }
    }

    /**
     * Builds a three-element array h, s, v from keys 6 and 7, with v fixed at 1. The converted hue
     * is truncated to a whole number, and the saturation integer is divided by 100, so 50 becomes
     * 0.5. If either key is missing, the method logs and returns null. A hue string that is not an
     * integer makes Integer.valueOf throw NumberFormatException.
     */
    public static float[] getLightColorValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        float[] color = null;
        String hueValue = getState(cplParameters, 6);
        String saturationValue = getState(cplParameters, 7);
        if ((hueValue != null) && (saturationValue != null)) {
            float h = Params.lampHueValueToPercentage(Integer.valueOf(hueValue)).intValue();
            float s = AttributeValueParser.getSaturationPercentageValueInteger(saturationValue).intValue()
                    / 100.0f;
            float v = 1f;
            color = new float[]{h, s, v};
        } else {
            Log.e("Test", "set list light values error: color values is NULL");
        }
        return color;
    }

    public static String getLightBrightnessValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return getLevelValue(cplParameters);
    }

    /**
     * The sensor methods share key 12: getSensorErrorState checks its numeric value, and
     * getSensorState checks its string value.
     */
    public static boolean getSensorErrorState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return getErrorState(cplParameters, 12);
    }

    /**
     * Hands the whole map to CheckZClusterPower.checkPower to evaluate the battery.
     */
    public static boolean getSensorBatteryState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return CheckZClusterPower.checkPower(cplParameters);
    }

    public static boolean getSensorState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return checkSensorState(getState(cplParameters, 12));
    }

    public static boolean isSensorTemperature(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return hasParam(cplParameters, 13);
    }

    public static boolean getSensorTemperatureErrorState(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        return getErrorState(cplParameters, 13);
    }

    /**
     * Unlike the humidity getters, this passes a null value for a missing key 13 on to
     * AttributeValueParser instead of returning null itself.
     */
    public static String getSensorTemperatureValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String temperatureValue = getState(cplParameters, 13);
        return AttributeValueParser.getSensorTemperatureValueString(temperatureValue);
    }

    public static String getSensorTemperatureDevCardValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String temperatureValue = getState(cplParameters, 13);
        return AttributeValueParser.getSensorTemperatureDevCardValueString(temperatureValue);
    }

    /**
     * The humidity value and the humidity hint both read key 17 and return null when it is
     * missing.
     */
    public static String getSensorTemperatureHumidityValue(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String temperatureValue = getState(cplParameters, 17);
        if (temperatureValue != null) {
            return AttributeValueParser.getSensorTemperatureHumidityValueString(temperatureValue);
        } else {
            return null;
        }
    }

    public static String getSensorTemperatureHumidityHint(HashMap<Integer, ModelParamPeripheral> cplParameters) {
        String temperatureValue = getState(cplParameters, 17);
        if (temperatureValue != null) {
            return AttributeValueParser.getSensorTemperatureHumidityHintString(temperatureValue);
        } else {
            return null;
        }
    }

    /**
     * Joins value and hint as "value, hint". With no hint the value stands alone, and with no
     * value the result is null even if a hint exists.
     */
    public static String getSensorTemperatureHumidityValueWithHint( HashMap<Integer, ModelParamPeripheral> cplParameters ) {
        String value = getSensorTemperatureHumidityValue(cplParameters);
        String hint = getSensorTemperatureHumidityHint(cplParameters);
        String hintText = (hint != null) ? ", " + hint : "";

        if ( value != null ) {
            return value + hintText;
        } else {
            return null;
        }
    }


    // A missing parameter or a numeric value of 0 counts as an error
    public static boolean getErrorState(HashMap<Integer, ModelParamPeripheral> cplParameters, Integer stateType) {
        // hasParam also covers a null map, which therefore reports an error instead of throwing.
        boolean isError = true;
        if (hasParam(cplParameters, stateType)) {
            isError = cplParameters.get(stateType).getNumValue().equals(0);
        }
        return isError;
    }


    /**
     * Only updates the string value of an existing entry; a missing key leaves the map unchanged
     * and returns false.
     */
    public static boolean setState(HashMap<Integer, ModelParamPeripheral> cplParameters, Integer paramType, String value) {
        boolean stateHasBeenSet = false;
        ModelParamPeripheral param = cplParameters.get(paramType);
        if (param != null) {
            param.setValue(value);
            stateHasBeenSet = true;
        }
        return stateHasBeenSet;
    }

    /**
     * Returns the entry's string value, or null when the key is absent or maps to null.
     */
    public static String getState(HashMap<Integer, ModelParamPeripheral> cplParameters, Integer paramType) {
            String state = null;
            ModelParamPeripheral param = cplParameters.get(paramType);
            if (param != null) {
                state = param.getValue();
        }
        return state;
    }


    /**
     * Handles a null map by logging and returning false, and treats a key mapped to null as
     * absent.
     */
    public static boolean hasParam(HashMap<Integer, ModelParamPeripheral> params, Integer paramType) {
        if (params == null) {
            Log.e("Test", "device Peripheral Parameters are NULL");
            return false;
        } else {
            return params.get(paramType) != null;
        }
    }

    /**
     * A string that cannot be parsed is logged and treated as 0, which means not triggered. This
     * includes null, because Integer.parseInt rejects it with NumberFormatException.
     */
    public static boolean checkSensorState(String sSensorValue) {
        int iSensorValue = 0;
        try {
            iSensorValue = Integer.parseInt(sSensorValue);
        } catch (NumberFormatException e) {
            Log.e("Test", "parse sensor value error:" + e);
        }
        return checkSensorState(iSensorValue);
    }

    /**
     * intValue truncates toward zero, so 1.9 becomes 1 and reads as triggered.
     */
    public static boolean checkSensorState(Double dSensorValue) {
        int iSensorValue = dSensorValue.intValue();
        return checkSensorState(iSensorValue);
    }

    // The sensor is triggered when either of the two lowest bits is set
    public static boolean checkSensorState(int iSensorValue) {
        // Masks the two lowest bits. For example, 2 gives 2 and counts as triggered, 4 gives 0 and
        // does not, and -1 has both bits set.
        return (iSensorValue & 0x03) > 0;
    }
}
