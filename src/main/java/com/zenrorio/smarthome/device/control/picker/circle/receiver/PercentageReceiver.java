package com.zenrorio.smarthome.device.control.picker.circle.receiver;

/**
 * Класс для наследнования Receiver'ов, цель - принимать данные и что-то с ними делать
 */
public abstract class PercentageReceiver {
  /**
   * The implementations here expect a fraction of the circle from 0 to 1.
   */
  public abstract void receivePercentageOfCircle(double percentage);
}
