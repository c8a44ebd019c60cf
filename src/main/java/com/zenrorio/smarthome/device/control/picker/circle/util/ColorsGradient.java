/*
 * Lazily created shared holder for palette colors. It builds a 13-entry hue wheel once, on the
 * first request, and caches it. It also supplies fixed white, orange and blue, which the
 * temperature gradient uses.
 */
package com.zenrorio.smarthome.device.control.picker.circle.util;

import android.graphics.Color;

public class ColorsGradient {
  private static ColorsGradient instance;

  private int[] arColors;

  public static synchronized ColorsGradient getInstance() {
    if (instance == null) {
      instance = new ColorsGradient();
    }
    return instance;
  }

  public int[] getColors() {
    if (arColors == null || arColors.length == 0) {
      arColors = new int[13];
      float hsvColor[] = new float[3];

      hsvColor[1] = 1;
      hsvColor[2] = 1;

      int step = 30; // Сдвиг тона в Hue
      int index = 6; // С какого цвета начинать
      for (int i = 0; i < arColors.length; i++) {
        // Hues start at 180 and step by 30 mod 360, so the 13 entries run from 180 through 330,
        // then 0 through 180, ending where they began.
        hsvColor[0] = (((index + i) * step) % 360);
        arColors[i] = Color.HSVToColor(hsvColor);
      }

    }
    return arColors;
  }

  /**
   * Возвращает оранжевый цвет
   */
  public int getColorOrange() {
    return Color.rgb(255, 165, 0);
  }

  /**
   * Возвращает синий цвет
   */
  public int getColorBlue() {
    return Color.rgb(147, 228, 255);
  }

  /**
   * Возвращает белый цвет
   */
  public int getColorWhite() {
    return Color.rgb(255, 255, 255);
  }

  public int[] gerRgb(int color) {
    return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
  }
}
