/*
 * Base list-item contract whose item type tells header rows apart from device or group rows.
 */
package com.zenrorio.smarthome.device.list.dto;

public interface IGroupDevListItem {
    int ITEM_TYPE_HEADER = 0;
    int ITEM_TYPE_GROUP_DEV = 1;

    String getName();

    int getItemType();
}
