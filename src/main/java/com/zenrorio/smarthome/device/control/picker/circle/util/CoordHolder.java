/*
 * Mutable pair of integer coordinates passed to the angle calculator.
 */
package com.zenrorio.smarthome.device.control.picker.circle.util;

public class CoordHolder {
  public int x;
  public int y;

  public CoordHolder(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
