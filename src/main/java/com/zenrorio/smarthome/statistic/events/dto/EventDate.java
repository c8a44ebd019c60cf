/*
 * Gson wrapper for a "timestamp" value; toString prints the bare number, or "null" when the field
 * is absent.
 */
package com.zenrorio.smarthome.statistic.events.dto;

import com.google.gson.annotations.SerializedName;

public class EventDate {
    @SerializedName("timestamp")
    private Long timestamp;

    public EventDate(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return String.valueOf(timestamp);
    }
}
