/*
 * DiffUtil callback that compares two snapshots of device-list items. Two items are the same item
 * when both their isGroup flag and their id are equal. Contents are never equal, so every matched
 * item is reported as changed and rebound. Every item in both lists must implement IGroupDev, or
 * the casts throw ClassCastException.
 */
package com.zenrorio.smarthome.device.list.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;

import java.util.List;

public class GroupDevDiffUtil extends DiffUtil.Callback {
    private final List<IGroupDevListItem> oldList;
    private final List<IGroupDevListItem> newList;

    public GroupDevDiffUtil(List<IGroupDevListItem> oldList, List<IGroupDevListItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        IGroupDevListItem oldIGroupDevListItem = oldList.get(oldItemPosition);
        IGroupDevListItem newIGroupDevListItem = newList.get(newItemPosition);

        // Comparing isGroup as well as id keeps a group and a device with equal ids from being
        // matched.
        IGroupDev oldIGroupDev = (IGroupDev) oldIGroupDevListItem;
        IGroupDev newIGroupDev = (IGroupDev) newIGroupDevListItem;

        // if there group devices has same ID & isGroup status -> it same group dev
        return (oldIGroupDev.isGroup() == newIGroupDev.isGroup()) && (oldIGroupDev.getId().equals(newIGroupDev.getId()) );
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        IGroupDevListItem oldIGroupDevListItem = oldList.get(oldItemPosition);
        IGroupDevListItem newIGroupDevListItem = newList.get(newItemPosition);

        IGroupDev oldIGroupDev = (IGroupDev) oldIGroupDevListItem;
        IGroupDev newIGroupDev = (IGroupDev) newIGroupDevListItem;

        // contents are never treated as equal, so every item is rebound
        return false;
    }
}
