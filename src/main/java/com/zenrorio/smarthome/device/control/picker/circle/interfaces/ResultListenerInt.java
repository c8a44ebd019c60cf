/*
 * Primitive int consumer, so results such as packed colors avoid boxing.
 */
package com.zenrorio.smarthome.device.control.picker.circle.interfaces;

public interface ResultListenerInt {
  void accept(int t);
}
