/*
 * Start and stop contract for the receiver discovery variants, each returning a Boolean.
 */
package com.jalbenia.smarthome.core.connectivity.ReceiverDiscoveryStates;

import android.content.Context;

public interface ReceiverDiscoveryState {

  Boolean stopNetworkDiscovery();

  Boolean startNetworkDiscovery(Context context);


}
