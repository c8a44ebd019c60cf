/*
 * Room table of device updates, each row tied to a Receiver through receiverId. Deleting a
 * Receiver deletes its rows through the CASCADE foreign key, and the index on receiverId serves
 * the joins and the delete-by-receiver query. All fields are boxed so a missing value is stored as
 * NULL.
 */
package com.zenrorio.smarthome.updates.device.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.controller.common.entity.Receiver;

@Entity(foreignKeys = @ForeignKey(entity = Receiver.class, parentColumns = "id", childColumns = "receiverId", onDelete = ForeignKey.CASCADE),
        indices = {@Index("receiverId")})
public class DeviceUpdate {
    // Local row key, assigned by SQLite when null on insert; id, by contrast, is matched against
    // Device.devId in the joined query.
    @PrimaryKey(autoGenerate = true)
    private Long dbId;
    private Integer id;
    private Integer status;
    private Integer progress;
    private String receiverId;

    // Used when rows are read back and filled field by field through the setters.
    public DeviceUpdate() {
    }

    // Leaves dbId null so that an insert assigns a new key.
    public DeviceUpdate(Integer id, Integer status, Integer progress, String receiverId) {
        this.id = id;
        this.status = status;
        this.progress = progress;
        this.receiverId = receiverId;
    }

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Integer getProgress() { return progress; }
    public void setProgress(Integer progress) { this.progress = progress; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
}
