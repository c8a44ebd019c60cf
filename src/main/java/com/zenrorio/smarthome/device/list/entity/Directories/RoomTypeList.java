/*
 * Room table of room types with a supplied integer id and a name. The single constructor sets both
 * fields.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = RoomTypeList.TABLE_NAME)
public class RoomTypeList {
    public static final String TABLE_NAME = "RoomTypeList";
    @PrimaryKey
    public Integer id;
    public String name;

    public RoomTypeList(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
