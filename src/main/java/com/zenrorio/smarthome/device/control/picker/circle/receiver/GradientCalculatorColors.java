/*
 * Maps a fraction of the circle to a color by linear interpolation between neighbouring entries of
 * a color array. It then hands the packed RGB int to a listener that must be set before any
 * percentage arrives.
 */
package com.zenrorio.smarthome.device.control.picker.circle.receiver;

import android.graphics.Color;

import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;

public class GradientCalculatorColors extends PercentageReceiver {

  private final int[] colors; //масив значения цветового круга

  private ResultListenerInt resultListener; //Обработчик результата

  public GradientCalculatorColors(int[] colors) {
    this.colors = colors;
  }

  public void calculateGradient(double percent) {
    // Example with 13 colors: percent 0.5 scales to 6.0, giving index 6 with ratio 0; percent 0.55
    // gives 6.6, blending 60% toward entry 7.
    double scaledPercent = (this.colors.length - 1) * percent;
    int color1_ind = (int) scaledPercent;
    double ratio = scaledPercent % 1;

    // The modulo wraps to entry 0 when the index is the last one, which happens at percent 1.0
    // with ratio 0.
    double color1_r = Color.red(this.colors[color1_ind]) + (Color.red(this.colors[(color1_ind + 1) % this.colors.length]) - Color.red(this.colors[color1_ind]))*ratio;
    double color1_g = Color.green(this.colors[color1_ind]) + (Color.green(this.colors[(color1_ind + 1) % this.colors.length]) - Color.green(this.colors[color1_ind]))*ratio;
    double color1_b = Color.blue(this.colors[color1_ind]) + (Color.blue(this.colors[(color1_ind + 1) % this.colors.length]) - Color.blue(this.colors[color1_ind]))*ratio;

    resultListener.accept(Color.rgb((int) color1_r, (int) color1_g, (int) color1_b));
  }

  @Override
  public void receivePercentageOfCircle(double percentage) {
    calculateGradient(percentage);
  }

  /**
   * Слушатель результата. Приемник данных. Наполняется внутри ColorPicker
   *
   * @param resultListener слушатель результата
   */
  public void setResultListener(ResultListenerInt resultListener) {
    this.resultListener = resultListener;
  }
}
