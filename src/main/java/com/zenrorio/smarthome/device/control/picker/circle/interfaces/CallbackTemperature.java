/*
 * Callback receiving a pair of generic values, passed as minimum and maximum.
 */
package com.zenrorio.smarthome.device.control.picker.circle.interfaces;

public interface CallbackTemperature<T> {
  void receiveTemperature(T minValueTemperature, T maxValueTemperature);
}
