/*
 * Converts a circle fraction to a color temperature in Kelvin, symmetric about the half-way point
 * and rounded to hundreds. It passes the result to a listener that must be set beforehand.
 */
package com.zenrorio.smarthome.device.control.picker.circle.receiver;

import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;

public class KelvinCalculator extends PercentageReceiver {
  public static final int MIN_VALUE_TEMPERATURE = 2700;
  public static final int MAX_VALUE_TEMPERATURE = 6500;

  /**
   * Equals 76, so a coef of 0.5 adds exactly 3800 to the minimum, reaching 6500.
   */
  private final float oneFiftieth = (float) (MAX_VALUE_TEMPERATURE - MIN_VALUE_TEMPERATURE) / 50.0f;

  private ResultListenerInt resultListener;

  @Override
  public void receivePercentageOfCircle(double percentage) {
    resultListener.accept(calculateKelvinValue(percentage));
  }

  public int calculateKelvinValue(double percentage) {

    int result;
    double perCircle = Math.rint(percentage * 100) / 100;

    if (perCircle == 0) {
      result = MAX_VALUE_TEMPERATURE;
    } else if (perCircle < 0.51) {
      // Example: 0.3 gives coef 0.2, so 76*0.2*100+2700 = 4220, rounded to 4200. Input 0.7 gives
      // coef 0.5-0.3, also 4200, and 0.5 yields the 2700 minimum.
      result = getKelvin(0.5 - perCircle);
    } else if (perCircle >= 0.51) {
      result = getKelvin(0.5 - (1 - perCircle));
    } else {
      result = MIN_VALUE_TEMPERATURE;
    }

    return result;
  }

  private int getKelvin(double coef) {
    return (int) (Math.rint((int) (oneFiftieth * coef * 100 + MIN_VALUE_TEMPERATURE) / 100.0) * 100);
  }

  public void setResultListener(ResultListenerInt resultListener) {
    this.resultListener = resultListener;
  }
}
