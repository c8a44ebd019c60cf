/*
 * Strategy invoked with a view's width and height to build its content.
 */
package com.zenrorio.smarthome.device.control.picker.circle.interfaces;

public interface Init {
  void init(int width, int height);
}
