/*
 * Room table holding a clear time for a receiver. Its rows are removed together with their
 * Receiver through the cascading foreign key, and the index on receiverId serves both that cascade
 * and lookups by receiver.
 */
package com.zenrorio.smarthome.statistic.events.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.controller.common.entity.Receiver;

@Entity(foreignKeys = @ForeignKey(entity = Receiver.class, parentColumns = "id", childColumns = "receiverId", onDelete = ForeignKey.CASCADE),
        indices = {@Index("receiverId")})
public class StatisticsInfo {
    @PrimaryKey(autoGenerate = true)
    private Long dbId;
    // receiverId is indexed but not unique, so nothing in the table stops one receiver from having
    // several clear-time rows.
    private Long clearTime;
    private String receiverId;

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Long getClearTime() { return clearTime; }
    public void setClearTime(Long clearTime) { this.clearTime = clearTime; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
}
