/*
 * Callbacks around a service connection: connected, failed, or wait for it.
 */
package com.zenrorio.smarthome.utils;

public interface IConnection {

    void onServiceConnected();

    void onConnectionError();
    void waitForServiceConnection();
}
