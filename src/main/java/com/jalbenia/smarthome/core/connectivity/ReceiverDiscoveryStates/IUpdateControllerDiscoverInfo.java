/*
 * Declares one callback that receives a discovered name, model, port and host.
 */
package com.jalbenia.smarthome.core.connectivity.ReceiverDiscoveryStates;

public interface IUpdateControllerDiscoverInfo {

  void update(String name, String model, int port, String host);
}
