/*
 * Lists the devices of a group by reusing the device-list adapter with a DevicesAtGroupModel,
 * binding rows exactly as the base class does.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther;

import androidx.annotation.NonNull;

import com.zenrorio.smarthome.device.list.adapter.DeviceAdapter;

public class DevicesAtGroupAdapter extends DeviceAdapter {

    private final int TYPE_FOOTER = 2;

    public DevicesAtGroupAdapter(DevicesAtGroupModel iModel) {
        super(iModel, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getSpanSize(int position) {
        // Every position takes a span of one, so no item stretches across several grid columns.
        return 1;
    }
}
