/*
 * Wifi or ethernet choice screen for Heiman controllers, differing from its base only by layout.
 */
package com.zenrorio.smarthome.controller.search.view;

import com.zenrorio.smarthome.R;

public class FragmentDiscoverControllerHeimanConnectType extends FragmentDiscoverControllerConnectType {

    @Override
    protected int getLayout() {
        return R.layout.fragment_heiman_connection_type;
    }

}
