/*
 * Row contract for the event list; getType picks one of these two constants.
 */
package com.zenrorio.smarthome.statistic.events.dto;

public interface IEventListItem {
    int TYPE_GROUP_ITEM = 0;
    int TYPE_ITEM = 1;

    int getType();

    String getValue();
}
