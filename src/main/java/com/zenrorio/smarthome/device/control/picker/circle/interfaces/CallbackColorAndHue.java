/*
 * Callback taking two generic values through a single receiveCurColor call.
 */
package com.zenrorio.smarthome.device.control.picker.circle.interfaces;

public interface CallbackColorAndHue<T, R> {
  void receiveCurColor(T color, R hue);
}
