/*
 * Base of the per-device-type strategies the adapter uses to fill a card, attach click handling
 * and start live updates; it holds the adapter reference that subclasses use to reach the parent
 * fragment and redraw items.
 */
package com.zenrorio.smarthome.device.search.adapter.states;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.UpdatableLogicalDevice;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceSearchAdapter;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceSearchView;

public abstract class DevicesSearchAdapterState {

    protected DiscoverDeviceSearchAdapter adapter;

    public DevicesSearchAdapterState(DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter) {
        this.adapter = discoverDeviceSearchAdapter;
    }

    public abstract void bindType(DeviceCard deviceCard, int position, UpdatableLogicalDevice itemClickable);

    /**
     * true marks the card active with the on string, false marks it inactive with the off string.
     */
    protected void setDeviceOnOffCardState(DeviceCard deviceCard, boolean isOn) {
        if (isOn) {
            deviceCard.setActive(true);
            deviceCard.setValuePrimary(R.string.device_card_state_on);
        } else {
            deviceCard.setActive(false);
            deviceCard.setValuePrimary(R.string.device_card_state_off);
        }
    }

    public abstract void setOnClickListener(FragmentDiscoverDeviceSearchView view, UpdatableLogicalDevice updatableLogicalDevice);


    /**
     * Implementations redraw the item at position when updates arrive.
     */
    public abstract void getSubscriptionUpdates(int position, UpdatableLogicalDevice itemClickable);

}
