/*
 * Room query result pairing one event with its payload rows. Room reads the event's columns
 * inline, then fills the list with every payload whose eventDbId equals that event's dbId. An
 * event with no payloads gets an empty list.
 */
package com.zenrorio.smarthome.statistic.events.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class StatisticEventWithPayload {
    @Embedded
    private StatisticEvent statisticEvent;

    @Relation(parentColumn = "dbId", entityColumn = "eventDbId")
    private List<StatisticEventPayload> statisticEventPayload;

    public StatisticEvent getStatisticEvent() { return statisticEvent; }
    public void setStatisticEvent(StatisticEvent statisticEvent) { this.statisticEvent = statisticEvent; }
    public List<StatisticEventPayload> getStatisticEventPayload() { return statisticEventPayload; }
    public void setStatisticEventPayload(List<StatisticEventPayload> statisticEventPayload) { this.statisticEventPayload = statisticEventPayload; }
}
