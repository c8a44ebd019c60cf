/*
 * Generic single-method callback that delivers one result of type T.
 */
package com.zenrorio.smarthome.device.search.backend;

public interface ResultCallback<T> {
    void receiveResult(T result);
}
