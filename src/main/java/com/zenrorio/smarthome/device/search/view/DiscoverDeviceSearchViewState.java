/*
 * Contract for each discovery-screen state. getType returns TYPE_STATE_SEARCHING or
 * TYPE_STATE_FINISHED, so callers can tell which state is active.
 */
package com.zenrorio.smarthome.device.search.view;

public interface DiscoverDeviceSearchViewState {

    public static final int TYPE_STATE_SEARCHING = 0;
    public static final int TYPE_STATE_FINISHED = 1;

    void initialiseUI();
    void onViewCreated();
    void subscribeListeners();
    int getType();




}
