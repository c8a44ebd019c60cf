/*
 * Gson target for one event of the statistics response. Both dates arrive as objects holding a
 * timestamp, hence EventDate. Only the UTC date and the offset have setters, so those two can be
 * replaced after parsing while the rest stay as received.
 */
package com.zenrorio.smarthome.statistic.events.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One event as the controller sends it (statistics endpoint). */
public class StatisticsEventTransfer {
    @SerializedName("event_id")
    private Long eventId;
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("event_date")
    private EventDate eventDate;
    @SerializedName("event_date_utc")
    private EventDate utcEvenDate;
    /**
     * Gson leaves this null when the key is missing, like every other field here.
     */
    @SerializedName("timezone_offset")
    private Integer offset;
    @SerializedName("object_type")
    private Integer objectType;
    @SerializedName("object_id")
    private Integer objectId;
    /** pairs [attribute name, {"val": value}] */
    @SerializedName("payload")
    private ArrayList<ArrayList<Object>> payload;

    public Long getEventId() { return eventId; }
    public String getEventName() { return eventName; }
    public EventDate getEventDate() { return eventDate; }
    public EventDate getUtcEvenDate() { return utcEvenDate; }
    public void setUtcEvenDate(EventDate utcEvenDate) { this.utcEvenDate = utcEvenDate; }
    public Integer getOffset() { return offset; }
    public void setOffset(Integer offset) { this.offset = offset; }
    public Integer getObjectType() { return objectType; }
    public Integer getObjectId() { return objectId; }
    /**
     * Never null. An absent payload yields a new empty list on each call, so anything added to
     * that result is not kept.
     */
    public ArrayList<ArrayList<Object>> getPayload() { return payload != null ? payload : new ArrayList<>(); }

    @Override
    public String toString() {
        // Logs neither the UTC date nor the offset.
        return "StatisticsEventTransfer{eventId=" + eventId + ", eventName='" + eventName + "', eventDate=" + eventDate
                + ", objectType=" + objectType + ", objectId=" + objectId + ", payload=" + payload + '}';
    }
}
