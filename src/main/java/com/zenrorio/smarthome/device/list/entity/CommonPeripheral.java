/*
 * Stores the shared part of a placed peripheral: its owning receiver, its position, its name and
 * its parent room. Device, group, attribute and cluster link rows reference it by common_id. Both
 * foreign keys cascade, so deleting a receiver or a room removes its peripherals and, through
 * their own cascades, the rows that reference them.
 */
package com.zenrorio.smarthome.device.list.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.controller.common.entity.Receiver;

@Entity(tableName = "common_peripheral",
        foreignKeys = {@ForeignKey(entity = Receiver.class,
                parentColumns = "id",
                childColumns = "receiver",
                onDelete = ForeignKey.CASCADE)

                , @ForeignKey(entity = com.zenrorio.smarthome.room.entity.Room.class,
                parentColumns = "id",
                childColumns = "parentGroupId",
                onDelete = ForeignKey.CASCADE)
        }
)
public class CommonPeripheral {
    // Room generates this key when it is null at insert.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "common_id")
    public Integer commonId;

    @ColumnInfo(name = "receiver")
    public String receiverId;

    // Stored in columns x, y and z. ModelDevice.addNewDevice sets new devices to 15, 35 and 0.
    @ColumnInfo(name = "x")
    public Integer xCoordinate;
    @ColumnInfo(name = "y")
    public Integer yCoordinate;
    @ColumnInfo(name = "z")
    public Integer zCoordinate;
    // Has no @ColumnInfo, so its column is simply named name.
    public String name;
    @ColumnInfo(name = "parentGroupId")
    public Integer parentGroupId;

    public CommonPeripheral(Integer id, String receiverId, Integer xCoordinate, Integer yCoordinate, Integer zCoordinate, String name, Integer parentGroupId) {
        this.commonId = id;
        this.receiverId = receiverId;
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.zCoordinate = zCoordinate;
        this.name = name;
        this.parentGroupId = parentGroupId;
    }

    // Leaves commonId null so Room assigns a new key.
    @Ignore
    public CommonPeripheral(String receiverId, Integer xCoordinate, Integer yCoordinate, Integer zCoordinate, String name, Integer parentGroupId) {
        this.receiverId = receiverId;
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.zCoordinate = zCoordinate;
        this.name = name;
        this.parentGroupId = parentGroupId;
    }

    public CommonPeripheral() {

    }
}
