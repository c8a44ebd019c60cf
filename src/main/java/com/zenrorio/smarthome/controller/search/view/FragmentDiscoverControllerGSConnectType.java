/*
 * Wifi or ethernet choice screen for GS controllers, differing from its base only by layout.
 */
package com.zenrorio.smarthome.controller.search.view;

import com.zenrorio.smarthome.R;

public class FragmentDiscoverControllerGSConnectType extends FragmentDiscoverControllerConnectType {

    @Override
    protected int getLayout() {
        return R.layout.fragment_gs_connection_type;
    }
}
