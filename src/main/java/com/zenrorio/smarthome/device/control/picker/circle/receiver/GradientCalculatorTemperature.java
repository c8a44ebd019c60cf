/*
 * Maps a fraction of the circle to a color on a cycle of blue, white, orange, white and back to
 * blue. Each quarter blends linearly between two fixed colors. The resulting RGB int goes to the
 * listener given at construction.
 */
package com.zenrorio.smarthome.device.control.picker.circle.receiver;

import android.graphics.Color;

import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circle.util.ColorsGradient;

/**
 * Класс для вычисления цвета длдя области, для которой значение насыщенности должно быть равно 100%
 */
public class GradientCalculatorTemperature extends PercentageReceiver {

  private ResultListenerInt resultListenerInt;

  public GradientCalculatorTemperature(ResultListenerInt resultListenerInt) {
    this.resultListenerInt = resultListenerInt;
  }

  @Override
  public void receivePercentageOfCircle(double percentage) {
    int[] gradient = new int[2];

    // Values below 0.25, and also 1.0 or above, fall into the final else and blend blue toward
    // white.
    if (percentage >= 0.25
        && percentage < 0.75) {

      if (percentage < 0.5
          && percentage >= 0.25) {
        gradient[0] = ColorsGradient.getInstance().getColorWhite();
        gradient[1] = ColorsGradient.getInstance().getColorOrange();
      } else {
        gradient[0] = ColorsGradient.getInstance().getColorOrange();
        gradient[1] = ColorsGradient.getInstance().getColorWhite();
      }

    } else if (percentage >= 0.75
        && percentage < 1.0) {

      gradient[0] = ColorsGradient.getInstance().getColorWhite();
      gradient[1] = ColorsGradient.getInstance().getColorBlue();

    } else {
      gradient[0] = ColorsGradient.getInstance().getColorBlue();
      gradient[1] = ColorsGradient.getInstance().getColorWhite();
    }

    /*calculate gradient*/
    float weight = (float) Math.abs(percentage % 0.25) / 0.25f;

    // The weight is the position within the current quarter, from 0 to 1. For 0.6, 0.6 % 0.25 is
    // about 0.1, giving 0.4, so the color lies 40% of the way from orange toward white.
    float oneColor_r = Color.red(gradient[0]);
    float oneColor_g = Color.green(gradient[0]);
    float oneColor_b = Color.blue(gradient[0]);

    float twColor_r = Color.red(gradient[1]);
    float twColor_g = Color.green(gradient[1]);
    float twColor_b = Color.blue(gradient[1]);

    // Components are truncated, not rounded, when converted to int.
    int red = (int) (oneColor_r + weight * (twColor_r - oneColor_r));
    int green = (int) (oneColor_g + weight * (twColor_g - oneColor_g));
    int blue = (int) (oneColor_b + weight * (twColor_b - oneColor_b));

    resultListenerInt.accept(Color.rgb(red, green, blue));
  }
}
