/*
 * Room table row for one statistics event that belongs to a receiver. Deleting a Receiver row
 * removes its events through the cascading foreign key. The index on receiverId lets that cascade
 * and per-receiver lookups find rows without scanning the table. Payload rows link to the local
 * dbId, not to id.
 */
package com.zenrorio.smarthome.statistic.events.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.controller.common.entity.Receiver;

@Entity(foreignKeys = @ForeignKey(entity = Receiver.class, parentColumns = "id", childColumns = "receiverId", onDelete = ForeignKey.CASCADE),
        indices = {@Index("receiverId")})
public class StatisticEvent {
    // Local key that Room fills on insert while it is null. Payload rows point at this value, so
    // an event needs its generated dbId before payloads can be linked to it.
    @PrimaryKey(autoGenerate = true)
    private Long dbId;
    // Kept apart from dbId and not unique: the table does not stop two rows from sharing the same
    // id.
    private Long id;
    private String name;
    private Long date;
    private Integer objectType;
    private Integer objectId;
    private Long dateUTC;
    // Stored in the column timezone_offset, so raw queries must use that name, not offset.
    @ColumnInfo(name = "timezone_offset")
    private Integer offset;
    // Must name an existing Receiver id, or the insert is rejected when the database enforces
    // foreign keys.
    private String receiverId;

    // Room builds rows through this constructor; every field starts as null.
    public StatisticEvent() {
    }

    // Leaves dbId null so Room generates it on insert.
    public StatisticEvent(Long id, String name, Long date, Integer objectType, Integer objectId, Long dateUTC, Integer offset, String receiverId) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.objectType = objectType;
        this.objectId = objectId;
        this.dateUTC = dateUTC;
        this.offset = offset;
        this.receiverId = receiverId;
    }

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getDate() { return date; }
    public void setDate(Long date) { this.date = date; }
    public Integer getObjectType() { return objectType; }
    public void setObjectType(Integer objectType) { this.objectType = objectType; }
    public Integer getObjectId() { return objectId; }
    public void setObjectId(Integer objectId) { this.objectId = objectId; }
    public Long getDateUTC() { return dateUTC; }
    public void setDateUTC(Long dateUTC) { this.dateUTC = dateUTC; }
    public Integer getOffset() { return offset; }
    public void setOffset(Integer offset) { this.offset = offset; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
}
