/*
 * Turns raw device attribute values, which arrive as decimal strings or integers, into numbers and
 * display strings for color temperature, temperature, humidity, level, saturation, battery,
 * illuminance and color. Each quantity follows the same chain: a String overload parses through
 * readIntegerValue, an Integer overload converts the number, and a template adds the unit suffix.
 * A missing or unparsable value flows through as null rather than throwing, so callers must handle
 * a null result; color temperature is the exception and falls back to a default instead. The class
 * holds no state and every method is static.
 */
package com.zenrorio.smarthome.device.list.util;

import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.IAttribute;
import com.zenrorio.smarthome.scripts.dto.transfer.Params;

public class AttributeValueParser {

  public static final String NO_ATTRIBUTE_VALUE = "-";

  /**
   * True only when numAttrValue equals 1 and strAttrValue is non-null; an empty string still
   * passes.
   */
  public static boolean validateStrValue(IAttribute oAttribute) {
    return oAttribute.getNumAttrValue() == 1 && oAttribute.getStrAttrValue() != null;
  }

  /**
   * Same check as the IAttribute overload, read from the model's public fields.
   */
  public static boolean validateStrValue(ModelAttributesZClusterRoom oAttribute) {
    return oAttribute.numAttrValue == 1 && oAttribute.strAttrValue != null;
  }

  /**
   * Null and empty strings count as absent, so readIntegerValue skips parsing them.
   */
  private static boolean checkAttributeValueExist(String sAttrValue) {
    return sAttrValue != null && !sAttrValue.isEmpty();
  }

  /**
   * Parses a whole decimal number. It returns null for null or empty input and for text
   * Integer.valueOf rejects, such as "23.5", " 12" or values beyond int range. Failures are logged
   * at debug level rather than thrown.
   */
  public static Integer readIntegerValue(String sAttrValue) {
    Integer iVal = null;
    if (checkAttributeValueExist(sAttrValue)) {
      try {
        iVal = Integer.valueOf(sAttrValue);
      } catch (NumberFormatException e) {
        Log.d("Test", "error reading temperature sensor value: " + e);
      }
    }
    return iVal;
  }

  /**
   * Rounds half up to the nearest int, so 22.5 becomes 23 and -22.5 becomes -22; null passes
   * through as null.
   */
  public static Integer round(Float fAttrValue) {
    return fAttrValue != null ? Math.round(fAttrValue) : null;
  }

  /**
   * The doubled %% is the format escape for a literal percent sign, so 45 becomes "45%".
   */
  private static String applyPercentageValueStringTemplate(int iAttrValue) {
    return String.format("%s%%", String.valueOf(iAttrValue));
  }

  //COLOR TEMPERATURE

  public static int getColorTemperatureValue(Integer iAttrValue) {
    // Divides one million by the raw value and rounds to the nearest 100. For example, 370 gives
    // 2702.7, which is 27.03 hundreds, rounded to 27 and so 2700. Null or zero returns 2700
    // directly, which also keeps the division from running on zero.
    if (iAttrValue != null && iAttrValue != 0) {
      return Math.round(1000000f / iAttrValue / 100f) * 100;
    } else {
      return 2700;
    }
  }

  private static String applyColorTemperatureValueStringTemplate(int iAttrValue) {
    return String.format("%sK", String.valueOf(iAttrValue));
  }

  /**
   * Missing or unparsable text still yields "2700K", because readIntegerValue returns null and the
   * Integer overload maps null to the default.
   */
  public static String getColorTemperatureValueString(String sAttrValue) {
    return getColorTemperatureValueString(readIntegerValue(sAttrValue));
  }

  public static String getColorTemperatureValueString(Integer iAttrValue) {
    return applyColorTemperatureValueStringTemplate(getColorTemperatureValue(
        iAttrValue));
  }

  //TEMPERATURE SENSOR

  public static Float getSensorTemperatureValue(Integer iAttrValue) {
    // Reads the raw value as hundredths of a degree, so 2350 becomes 23.5. Magnitudes up to 10
    // come out as 0.0, and null stays null.
    return iAttrValue != null ? Float.valueOf(
        Math.abs(iAttrValue) > 10 ? iAttrValue / 100.0f : 0.0f)
        : null;
  }

  private static String applySensorTemperatureValueStringTemplate(float fAttrValue) {
    // Prints one decimal followed by the º sign and C, so 23.5 becomes "23.5ºC", and anything
    // within 0.1 of zero prints as "0ºC". String.format uses the default locale here, so the
    // decimal separator can be a comma.
    return Math.abs(fAttrValue) > .1f ? String.format("%.1f" +
        "\u00BA" +
        "C", fAttrValue)
        : "0\u00BA" +
            "C";
  }

  public static String applySensorTemperatureValueStringTemplate(String sAttrValue) {
    // Wraps text that is already formatted with the suffix, so "24" becomes "24ºC".
    return String.format("%s" +
        "\u00BA" +
        "C", sAttrValue);
  }

  public static String getSensorTemperatureValueString(String sAttrValue) {
    // Defaults to the rounded whole-degree form.
    return getSensorTemperatureValueString(sAttrValue, true);
  }

  public static String getSensorTemperatureValueString(String sAttrValue, boolean bNeedRound) {
    // Returns null when the text is missing or unparsable; otherwise it delegates to the Integer
    // overload.
    String sAttrRes = null;
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      sAttrRes = getSensorTemperatureValueString(iAttrValue, bNeedRound);
    }
    return sAttrRes;
  }

  public static String getSensorTemperatureValueString(Integer iAttrValue) {
    return getSensorTemperatureValueString(iAttrValue, true);
  }

  public static String getSensorTemperatureValueString(Integer iAttrValue, boolean bNeedRound) {
    String sAttrRes = null;
    Float fAttrValue = getSensorTemperatureValue(iAttrValue);
    if (fAttrValue != null) {
      // With rounding, 2350 gives 23.5, which rounds to 24 and shows as "24ºC". Without rounding,
      // the one-decimal template gives "23.5ºC".
      sAttrRes = bNeedRound ? applySensorTemperatureValueStringTemplate(
          String.valueOf(round(fAttrValue))) : applySensorTemperatureValueStringTemplate(
          fAttrValue);
    }
    return sAttrRes;
  }

  public static String getSensorTemperatureDevCardValueString(String sAttrValue) {
    String sAttrRes = null;
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      sAttrRes = getSensorTemperatureDevCardValueString(iAttrValue);
    }
    return sAttrRes;
  }

  public static String getSensorTemperatureDevCardValueString(Integer iAttrValue) {
    String sAttrRes = null;
    Float fAttrValue = getSensorTemperatureValue(iAttrValue);
    // Uses the same scaling and half-up rounding as above, but only the º sign is appended, so
    // 2350 gives "24º".
    if (fAttrValue != null) {
      sAttrRes = applySensorTemperatureDevCardValueStringTemplate(
          String.valueOf(round(fAttrValue)));
    }
    return sAttrRes;
  }

  public static String applySensorTemperatureDevCardValueStringTemplate(String sAttrValue) {
    return String.format("%s" +
        "\u00BA", sAttrValue);
  }

  //HUMIDITY SENSOR
  public static Integer getSensorTemperatureHumidityValue(Integer iAttrValue) {
    // Reads hundredths of a percent and rounds half up, so 4550 gives 45.5 and then 46. Raw values
    // of 100 or less give 0, and null stays null.
    return iAttrValue != null
        ? iAttrValue > 100 ? round(iAttrValue / 100.0f) : 0
        : null;
  }

  public static String applyColorTemperatureHumidityValueStringTemplate(String sAttrValue) {
    return String.format("%s%%", sAttrValue);
  }

  public static String getSensorTemperatureHumidityValueString(String sAttrValue) {
    String sAttrRes = null;
    // Returns null for missing or unparsable text.
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      sAttrRes = getSensorTemperatureHumidityValueString(iAttrValue);
    }
    return sAttrRes;
  }

  public static String getSensorTemperatureHumidityValueString(Integer iAttrValue) {
    String sAttrRes = null;
    Integer iHumidityValue = getSensorTemperatureHumidityValue(iAttrValue);
    if (iHumidityValue != null) {
      sAttrRes = applyColorTemperatureHumidityValueStringTemplate(
          String.valueOf(iHumidityValue));
    }
    return sAttrRes;
  }

  public static String getSensorTemperatureHumidityHintString(String sAttrValue) {
    String sAttrRes = null;
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      sAttrRes = getSensorTemperatureHumidityHint(iAttrValue);
    }
    return sAttrRes;
  }

  public static String getSensorTemperatureHumidityHint(Integer iAttrValue) {
    String sAttrRes = null;
    Integer iHumidityValue = getSensorTemperatureHumidityValue(iAttrValue);
    if (iHumidityValue != null) {
      // Picks a localized label from the rounded humidity: 40 or less is low, 41 to 70 is normal,
      // and above 70 is high. For example, raw 4550 rounds to 46 and reads as normal. The lookup
      // needs Application.getContext() to return a usable context.
      sAttrRes = iHumidityValue <= 40
          ? Application.getContext().getString(R.string.device_card_humidity_low)
          : iHumidityValue >= 41 && iHumidityValue <= 70
          ? Application.getContext().getString(R.string.device_card_humidity_normal)
          : Application.getContext().getString(R.string.device_card_humidity_high);
    }
    return sAttrRes;
  }

  //LEVEL

  public static Integer getLevelPercentageValue(Integer iAttrValue, boolean bInvert) {
    Integer iLampLevel = null;
    // Conversion is delegated to Params.lampBrightnessValueToPercentage with bInvert passed
    // through; null input skips the call and returns null.
    if (iAttrValue != null) {
      iLampLevel = Params.lampBrightnessValueToPercentage(iAttrValue, bInvert);
    }
    return iLampLevel;
  }

  private static String applyLevelPercentageValueStringTemplate(int iAttrValue) {
    return applyPercentageValueStringTemplate(iAttrValue);
  }

  public static Integer getLevelPercentageValueInteger(String sAttrValue) {
    // Uses the non-inverted conversion.
    return getLevelPercentageValueInteger(sAttrValue, false);
  }

  public static Integer getLevelPercentageValueInteger(String sAttrValue,
                                                       boolean bInvert) {
    Integer iLampLevel = null;
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      iLampLevel = getLevelPercentageValue(iAttrValue, bInvert);
    }
    return iLampLevel;
  }

  public static String getLevelPercentageValueString(String sAttrValue) {
    String sAttrRes = null;
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      sAttrRes = getLevelPercentageValueString(iAttrValue);
    }
    return sAttrRes;
  }

  public static String getLevelPercentageValueString(int iAttrValue) {
    String sAttrRes = null;
    // The string form always uses the non-inverted conversion.
    Integer iLampLevel = getLevelPercentageValue(iAttrValue, false);
    if (iLampLevel != null) {
      sAttrRes = applyLevelPercentageValueStringTemplate(iLampLevel);
    }
    return sAttrRes;
  }

  //SATURATION

  public static Integer getSaturationPercentageValue(Integer iAttrValue) {
    Integer iLampSaturation = null;
    // Delegates to Params.lampSaturationValueToPercentage; null input returns null without calling
    // it.
    if (iAttrValue != null) {
      iLampSaturation = Params.lampSaturationValueToPercentage(iAttrValue);
    }
    return iLampSaturation;
  }

  private static String applySaturationPercentageValueStringTemplate(int iAttrValue) {
    return applyPercentageValueStringTemplate(iAttrValue);
  }

  public static Integer getSaturationPercentageValueInteger(String sAttrValue) {
    // A null result from readIntegerValue flows through getSaturationPercentageValue as null.
    return getSaturationPercentageValue(readIntegerValue(sAttrValue));
  }

  public static String getSaturationPercentageValueString(String sAttrValue) {
    return getSaturationPercentageValueString(readIntegerValue(sAttrValue));
  }

  public static String getSaturationPercentageValueString(Integer iAttrValue) {
    String sAttrRes = null;
    Integer iLampSaturation = getSaturationPercentageValue(iAttrValue);
    if (iLampSaturation != null) {
      sAttrRes = applySaturationPercentageValueStringTemplate(iLampSaturation);
    }
    return sAttrRes;
  }

  //BATTERY

  public static Integer getBatteryPercentageValue(Integer iAttrValue) {
    Integer iAttrRes = null;
    if (iAttrValue != null) {
      // Halves with integer division, so 199 becomes 99 and 200 becomes 100.
      iAttrRes = iAttrValue / 2;
    }
    return iAttrRes;
  }

  private static String applyBatteryPercentageValueStringTemplate(int iAttrValue) {
    return applyPercentageValueStringTemplate(iAttrValue);
  }

  public static Integer getBatteryPercentageValueInteger(String sAttrValue) {
    return getBatteryPercentageValue(readIntegerValue(sAttrValue));
  }

  public static String getBatteryPercentageValueString(String sAttrValue) {
    String sAttrRes = null;
    Integer iAttrValue = readIntegerValue(sAttrValue);
    if (iAttrValue != null) {
      sAttrRes = getBatteryPercentageValueString(iAttrValue);
    }
    return sAttrRes;
  }

  public static String getBatteryPercentageValueString(int iAttrValue) {
    String sAttrRes = null;
    // For example, 150 becomes "75%".
    Integer iBattery = getBatteryPercentageValue(iAttrValue);
    if (iBattery != null) {
      sAttrRes = applyBatteryPercentageValueStringTemplate(iBattery);
    }
    return sAttrRes;
  }

  //ILLUMINANCE SENSOR

  public static Long getIlluminanceLuxValue(Integer iAttrValue) {
    Long lLux = null;
    if (iAttrValue != null) {
      // Treats the raw value as a logarithmic scale: 10 raised to value/10000, minus 1, rounded to
      // a whole number. So 0 gives 0, 10000 gives 9 and 20000 gives 99.
      lLux = Math.round(Math.pow(10, (float) iAttrValue / 10000) - 1);
    }
    return lLux;
  }

  private static String applyIlluminanceLuxValueStringTemplate(Long lAttrValue) {
    // Appends Lx, so 99 becomes "99Lx".
    return String.format("%sLx", String.valueOf(lAttrValue));
  }

  public static String getIlluminanceLuxValueString(String sAttrValue) {
    Integer iAttrValue = readIntegerValue(sAttrValue);
    // Returns null for missing or unparsable text instead of a string.
    return iAttrValue != null ? getIlluminanceLuxValueString(iAttrValue) : null;
  }

  public static String getIlluminanceLuxValueString(int iAttrValue) {
    String sAttrRes = null;
    Long lLux = getIlluminanceLuxValue(iAttrValue);
    if (lLux != null) {
      sAttrRes = applyIlluminanceLuxValueStringTemplate(lLux);
    }
    return sAttrRes;
  }

  /*COLOR*/

  public static float[] getHsvArray(int iValueHue, int iValueSaturation,
                                    Integer iValueTransitionTime) {
    // Hue goes through Params.lampHueValueToPercentage. Saturation goes through
    // Params.lampSaturationValueToPercentage and is then divided by 100, so 50 becomes 0.5. A null
    // transition time becomes 1.
    return getHsvArray(Params.lampHueValueToPercentage(iValueHue),
        Params.lampSaturationValueToPercentage(iValueSaturation)
            / 100f,
        (iValueTransitionTime != null) ? iValueTransitionTime : 1);
  }

  /**
   * For callers whose hue and saturation are already converted; the transition time defaults to 1.
   */
  public static float[] getHsvArrayWithPreparedValues(int iValueHue, float fValueSaturation) {
    return getHsvArrayWithPreparedValues(iValueHue, fValueSaturation, 1);
  }

  public static float[] getHsvArrayWithPreparedValues(int iValueHue, float fValueSaturation,
                                                      int iValueTransitionTime) {
    return getHsvArray(iValueHue, fValueSaturation, iValueTransitionTime);
  }

  private static float[] getHsvArray(int iValueHue, float fValueSaturation,
                                     int iValueTransitionTime) {
    // The array order is hue, saturation, transition time, all stored as floats; the inputs and
    // the array are logged at verbose level before returning.
    float[] hsv = {iValueHue, fValueSaturation, iValueTransitionTime};
    Log.v("color", String.format("Hue - %s, Saturation - %s, " + "TransitionTime - " + "%s",
        iValueHue, fValueSaturation, iValueTransitionTime));
    Log.v("color", String.format("hsv[%s, %s, %s]", hsv[0], hsv[1], hsv[2]));
    return hsv;
  }
}
