package com.zenrorio.smarthome.controller.wifi.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.zenrorio.smarthome.controller.wifi.dto.WifiItem;

import java.util.List;

/**
 * Rows with the same name are the same network. Such a row is unchanged when its signal level and
 * protection also match.
 */
class MyDiffCallback extends DiffUtil.Callback {
    private final String TAG = "DiffUtilTings";
    private List<WifiItem> oldData, newData;

    public MyDiffCallback(List<WifiItem> oldData, List<WifiItem> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    // Provide the old list size
    @Override
    public int getOldListSize() {
        // A null list counts as empty.
        return oldData != null ? oldData.size() : 0;
    }

    // Provide the new list size
    @Override
    public int getNewListSize() { return newData != null ? newData.size() : 0; }

    // Called by the DiffUtil to decide whether two objects represent the same Item.
    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition){
        String oldWifiName = oldData.get(oldItemPosition).getName();
        String newWifiName = newData.get(newItemPosition).getName();

        // Throws if the old item's name is null. Two networks with equal names are matched as one
        // item.
        return oldWifiName.equals(newWifiName);
    }

    // Called by the DiffUtil to decide whether two objects have the same data.
    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        int oldWifiSignalLevel = oldData.get(oldItemPosition).getSignalLevel();
        int newWifiSignalLevel = newData.get(newItemPosition).getSignalLevel();

        boolean oldWifiHasPassword = oldData.get(oldItemPosition).hasProtection();
        boolean newWifiHasPassword = newData.get(newItemPosition).hasProtection();

        // Name, lock and signal icon are all a row shows, so these two fields decide whether it is
        // redrawn.
        return (oldWifiSignalLevel == newWifiSignalLevel) && (oldWifiHasPassword == newWifiHasPassword);
    }
}
