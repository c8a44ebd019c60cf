/*
 * Room row for one SMS phone number, tied to the controller (Receiver) it was loaded for. The
 * foreign key on receiverId deletes a receiver's numbers together with it. The index lets
 * per-receiver queries and that cascade avoid scanning the table. ContactModel inserts these rows
 * in bulk after ContactDataWrapper builds them.
 */
package com.zenrorio.smarthome.settings.notify.sms.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.controller.common.entity.Receiver;

@Entity(foreignKeys = @ForeignKey(entity = Receiver.class, parentColumns = "id", childColumns = "receiverId", onDelete = ForeignKey.CASCADE),
        indices = {@Index("receiverId")})
public class Contact {
    // Local key, generated by Room when it is null at insert. id below holds the controller's own
    // id for the phone, so the same id can appear once per receiver.
    @PrimaryKey(autoGenerate = true)
    private Long dbId;
    private Integer id;
    private String name;
    private String number;
    private String code;
    private Integer status;
    // Filled from the DTO's stbDisconnect value.
    private Integer disconnect;
    private Integer duration;
    // Must name an existing Receiver id, or the insert fails on the foreign key.
    private String receiverId;

    public Contact() {
    }

    public Contact(Integer id, String name, String number, String code, Integer status, Integer disconnect, Integer duration, String receiverId) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.code = code;
        this.status = status;
        this.disconnect = disconnect;
        this.duration = duration;
        this.receiverId = receiverId;
    }

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public Integer getDisconnect() { return disconnect; }
    public void setDisconnect(Integer disconnect) { this.disconnect = disconnect; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
}
