/*
 * Called with a group's position when the date adapter collapses that group.
 */
package com.zenrorio.smarthome.statistic.events.adapter;

public interface LoadByDateCollapseEvent {
    void loadEventsForCurrentDate(Integer groupPosition);
}
