/*
 * Generic single-method callback that receives a value of type T.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.interfaces;

public interface ResultListener<T> {
    void accept(T param);
}
