/*
 * A header row for the group and device list: it carries only a fixed name and always reports the
 * header item type.
 */
package com.zenrorio.smarthome.device.list.dto;

public class GroupDevListItemHeader implements IGroupDevListItem {

    private final String name;

    public GroupDevListItemHeader(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_HEADER;
    }
}
