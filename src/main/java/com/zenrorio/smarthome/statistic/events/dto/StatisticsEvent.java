/*
 * Set once through the constructor and read through getters only. The payload map is stored by
 * reference, so changes made to it elsewhere show here.
 */
package com.zenrorio.smarthome.statistic.events.dto;

import java.util.Map;

/** An event as the statistics screens read it (from the controller or the local database). */
public class StatisticsEvent {
    private Long eventId;
    private String eventName;
    /**
     * The controller-local time of the event. evenDateUTC holds the UTC time, and offset holds the
     * zone offset reported with it.
     */
    private Long eventDate;
    private Integer objectType;
    private Integer objectId;
    private Long evenDateUTC;
    private Integer offset;
    /**
     * Keyed by attribute name; null is stored as given.
     */
    private Map<String, Object> payload;

    public StatisticsEvent(Long eventId, String eventName, Long eventDate, Integer objectType, Integer objectId,
                           Long evenDateUTC, Integer offset, Map<String, Object> payload) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventDate = eventDate;
        this.objectType = objectType;
        this.objectId = objectId;
        this.evenDateUTC = evenDateUTC;
        this.offset = offset;
        this.payload = payload;
    }

    public Long getEventId() { return eventId; }
    public String getEventName() { return eventName; }
    public Long getEventDate() { return eventDate; }
    public Integer getObjectType() { return objectType; }
    public Integer getObjectId() { return objectId; }
    public Long getEvenDateUTC() { return evenDateUTC; }
    public Integer getOffset() { return offset; }
    public Map<String, Object> getPayload() { return payload; }
}
