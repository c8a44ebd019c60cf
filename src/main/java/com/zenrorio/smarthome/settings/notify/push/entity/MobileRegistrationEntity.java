/*
 * Room table MobileRegistration, one row per phone registration owned by a receiver. receiverId is
 * a foreign key to Receiver.id, so deleting a receiver deletes its registrations through CASCADE.
 * The index on receiverId serves that check and lookups by receiver.
 */
package com.zenrorio.smarthome.settings.notify.push.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.controller.common.entity.Receiver;

@Entity(tableName = "MobileRegistration",
        foreignKeys = @ForeignKey(entity = Receiver.class, parentColumns = "id", childColumns = "receiverId", onDelete = ForeignKey.CASCADE),
        indices = {@Index("receiverId")})
public class MobileRegistrationEntity {
    // Local row key, null until inserted, when SQLite assigns it; separate from id.
    @PrimaryKey(autoGenerate = true)
    private Long dbId;
    // Kept apart from dbId, and the full constructor leaves dbId null so that a new row gets its
    // own key.
    private Integer id;
    private String token;
    private String hwId;
    private String name;
    private Integer stbDisconnect;
    private Integer duration;
    private String receiverId;

    // Lets Room create an empty object and fill it through the setters when reading rows.
    public MobileRegistrationEntity() {
    }

    public MobileRegistrationEntity(Integer id, String token, String hwId, String name, Integer stbDisconnect, Integer duration, String receiverId) {
        this.id = id;
        this.token = token;
        this.hwId = hwId;
        this.name = name;
        this.stbDisconnect = stbDisconnect;
        this.duration = duration;
        this.receiverId = receiverId;
    }

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getHwId() { return hwId; }
    public void setHwId(String hwId) { this.hwId = hwId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getStbDisconnect() { return stbDisconnect; }
    public void setStbDisconnect(Integer stbDisconnect) { this.stbDisconnect = stbDisconnect; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
}
