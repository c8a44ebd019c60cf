/*
 * One attribute/value pair of a stored event, kept as its own Room row and linked by the event's
 * local dbId. Deleting the event deletes its pairs by cascade, and the index on eventDbId keeps
 * both that cascade and per-event reads cheap.
 */
package com.zenrorio.smarthome.statistic.events.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(foreignKeys = @ForeignKey(entity = StatisticEvent.class, parentColumns = "dbId", childColumns = "eventDbId", onDelete = ForeignKey.CASCADE),
        indices = {@Index("eventDbId")})
public class StatisticEventPayload {
    @PrimaryKey(autoGenerate = true)
    private Long dbId;
    // Holds StatisticEvent.dbId, not StatisticEvent.id.
    private Long eventDbId;
    private String attribute;
    private String value;

    public StatisticEventPayload() {
    }

    // dbId stays null here so Room generates it on insert.
    public StatisticEventPayload(Long eventDbId, String attribute, String value) {
        this.eventDbId = eventDbId;
        this.attribute = attribute;
        this.value = value;
    }

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Long getEventDbId() { return eventDbId; }
    public void setEventDbId(Long eventDbId) { this.eventDbId = eventDbId; }
    public String getAttribute() { return attribute; }
    public void setAttribute(String attribute) { this.attribute = attribute; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
