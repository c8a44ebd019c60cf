/*
 * Stores a group's record in the grouppers table and attaches it to a common peripheral row that
 * carries its position and name. The group row is deleted when that peripheral is. groupType,
 * groupSign and roomId are plain integers with no foreign keys here, so nothing checks them
 * against the directory tables.
 */
package com.zenrorio.smarthome.device.list.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "grouppers",
        foreignKeys = {
                @ForeignKey(entity = CommonPeripheral.class,
                        parentColumns = "common_id",
                        childColumns = "common_peripheral_id",
                        onDelete = ForeignKey.CASCADE)
        }
)
public class Groups {
    // Room generates this key when it is left null, as the six-argument constructor does.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public Integer id;

    public Integer groupId;

    @ColumnInfo(name = "common_peripheral_id")
    public Integer commonPeripheralId;

    public Integer groupType;

    public Integer groupSign;

    public Integer roomId;

    // Kept as text, unlike the other fields, which are integers.
    public String groupNum;


    public Groups(Integer id, Integer groupId, Integer commonPeripheralId, Integer groupType, Integer groupSign, Integer roomId, String groupNum) {
        this.id = id;
        this.groupId = groupId;
        this.commonPeripheralId = commonPeripheralId;
        this.groupType = groupType;
        this.groupSign = groupSign;
        this.roomId = roomId;
        this.groupNum = groupNum;
    }
    @Ignore
    public Groups(Integer groupId, Integer commonPeripheralId, Integer groupType, Integer groupSign, Integer roomId, String groupNum) {
        this.groupId = groupId;
        this.commonPeripheralId = commonPeripheralId;
        this.groupType = groupType;
        this.groupSign = groupSign;
        this.roomId = roomId;
        this.groupNum = groupNum;
    }
    // Ignored by Room, which uses the seven-argument constructor.
    @Ignore
    public Groups() {
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
