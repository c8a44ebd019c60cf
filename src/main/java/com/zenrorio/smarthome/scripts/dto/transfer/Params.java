/*
 * Holds a parameter id and a numeric value for an action, and provides static conversions between
 * screen percentages and lamp-side integers for hue, saturation, color temperature and brightness.
 * Each forward conversion scales in float, rounds with Math.round and caps the result with
 * checkMax254ValueEdges or checkMax360ValueEdges. The reverse conversions scale back without an
 * upper cap. For brightness, an isSeekBar flag chooses between a plain 0 to 254 scale and a seek
 * bar scale offset by LAMP_BRIGHTNESS_CONSTANT_SHIFT.
 */
package com.zenrorio.smarthome.scripts.dto.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {

    private static final int LAMP_HUE_CONSTANT = 254;
    private static final int LAMP_TEMPERATURE_CONSTANT = 360;
    private static final int LAMP_SATURATION_CONSTANT = 254;
    private static final int LAMP_BRIGHTNESS_CONSTANT = 254;
    public static final int LAMP_BRIGHTNESS_CONSTANT_SHIFT = 25;

    @Expose
    @SerializedName("param_id")
    private Integer paramId;
    @Expose
    @SerializedName("value_num")
    private Integer valueNum;

    public Params() {
    }

    public Params(Integer paramId, Integer valueNum) {
        this.paramId = paramId;
        this.valueNum = valueNum;
    }

    public Integer getParamId() {
        return paramId;
    }

    public void setParamId(final Integer paramId) {
        this.paramId = paramId;
    }

    public Integer getValueNum() {
        return valueNum;
    }

    public void setValueNum(final Integer valueNum) {
        this.valueNum = valueNum;
    }

    /**
     * Scales by 254/360, so 360 gives 254 and 180 gives 127. The cast to float comes before the
     * multiplication, so the division does not truncate. A null argument throws
     * NullPointerException on unboxing, as in every conversion here.
     */
    public static Integer percentageToLampHueValue(final Integer percentage) {
        return checkMax254ValueEdges(Math.round(((float) percentage * LAMP_HUE_CONSTANT / LAMP_TEMPERATURE_CONSTANT)));
    }

    /**
     * Inverse scaling by 360/254: 127 gives 180 and 254 gives 360.
     */
    public static Integer lampHueValueToPercentage(final Integer lampValue) {
        return Math.round(((float) lampValue * LAMP_TEMPERATURE_CONSTANT / LAMP_HUE_CONSTANT));
    }

    public static Integer percentageToLampSaturationValue(final Integer percentage) {
        return checkMax254ValueEdges(Math.round(((float) percentage * LAMP_SATURATION_CONSTANT / 100)));
    }

    public static Integer lampSaturationValueToPercentage(final Integer lampValue) {
        return Math.round(((float) lampValue * 100 / LAMP_SATURATION_CONSTANT));
    }

    /**
     * Example: 50 gives 180, while 120 gives 432, which is capped to 360.
     */
    public static Integer percentageToLampTemperatureValue(final Integer percentage) {
        return checkMax360ValueEdges(Math.round(((float) percentage * LAMP_TEMPERATURE_CONSTANT / 100)));
    }

    public static Integer lampTemperatureValueToPercentage(final Integer lampValue) {
        return Math.round(((float) lampValue * 100 / LAMP_TEMPERATURE_CONSTANT));
    }

    public static Integer percentageToLampBrightnessValue(final Integer percentage,
                                                          boolean isSeekBar) {
        if (isSeekBar) {
            return percentageToLampBrightnessSeekbar(percentage);
        } else {
            return percentageToLampBrightnessValue(percentage);
        }
    }

    public static Integer percentageToLampBrightnessValue(final Integer percentage) {
        return checkMax254ValueEdges(Math.round(((float) percentage * LAMP_BRIGHTNESS_CONSTANT / 100)));
    }

    public static Integer lampBrightnessValueToPercentage(final Integer lampValue) {
        return Math.round(((float) lampValue * 100 / LAMP_BRIGHTNESS_CONSTANT));
    }

    public static Integer lampBrightnessValueToPercentage(final Integer lampValue,
                                                          boolean isSeekBar) {
        if (isSeekBar) {
            return lampBrightnessValueToPercentageSeekbar(lampValue);
        } else {
            return lampBrightnessValueToPercentage(lampValue);
        }
    }

    /**
     * Maps a seek bar percentage onto lamp brightness values starting at LAMP_BRIGHTNESS_CONSTANT_SHIFT.
     */
    public static Integer percentageToLampBrightnessSeekbar(final Integer percentage) {
        // 229 is 254 minus the shift of 25, so 0 maps to 25 and 100 maps to 254; 50 gives 25 +
        // round(114.5) = 140.
        return checkMax254ValueEdges(LAMP_BRIGHTNESS_CONSTANT_SHIFT + Math.round(((float) percentage * 229 / 100)));
    }

    /**
     * Maps a lamp brightness value starting at LAMP_BRIGHTNESS_CONSTANT_SHIFT back to a seek bar percentage.
     */
    public static Integer lampBrightnessValueToPercentageSeekbar(final Integer lampValue) {
        // Inverts the seek bar mapping: 140 gives round(11500 / 229) = 50. Values below 25 come
        // out negative, for example 10 rounds to -7, and are returned as 0.
        int percentage = Math.round(((float) (lampValue - LAMP_BRIGHTNESS_CONSTANT_SHIFT) * 100 / 229));
        if (percentage < 0) {
            return 0;
        } else {
            return percentage;
        }
    }

    /**
     * Only the upper edge is checked, against LAMP_HUE_CONSTANT (254, the same as the saturation
     * and brightness constants); negative results from negative input pass through unchanged.
     */
    private static int checkMax254ValueEdges(int value) {
        if (value > LAMP_HUE_CONSTANT) {
            return LAMP_HUE_CONSTANT;
        } else {
            return value;
        }
    }

    private static int checkMax360ValueEdges(int value) {
        if (value > LAMP_TEMPERATURE_CONSTANT) {
            return LAMP_TEMPERATURE_CONSTANT;
        } else {
            return value;
        }
    }
}
