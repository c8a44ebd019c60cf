/*
 * Service-connected and connection-error callbacks; FrDashboard forwards both to its current tab.
 */
package com.zenrorio.smarthome.dashboard.view;

public interface IDashboard {

    void onServiceConnected();

    void onConnectionError();
}
