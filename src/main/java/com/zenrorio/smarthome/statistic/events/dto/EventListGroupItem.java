/*
 * getType returns TYPE_GROUP_ITEM (0), so a list can tell this header from TYPE_ITEM rows; value
 * holds the header text.
 */
package com.zenrorio.smarthome.statistic.events.dto;

/** Date header of the sensor event list. */
public class EventListGroupItem implements IEventListItem {
    private final String value;

    public EventListGroupItem(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return TYPE_GROUP_ITEM;
    }

    @Override
    public String getValue() {
        return value;
    }
}
