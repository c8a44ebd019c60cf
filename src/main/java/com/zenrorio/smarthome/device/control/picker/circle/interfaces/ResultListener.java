/*
 * Generic single-value consumer used to hand a computed result back.
 */
package com.zenrorio.smarthome.device.control.picker.circle.interfaces;

public interface ResultListener<T> {
  void accept(T t);
}
