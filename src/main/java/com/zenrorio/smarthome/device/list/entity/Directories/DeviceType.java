/*
 * Room table of device types with a caller-supplied integer key, a name and a description, with
 * each field filled one by one.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = DeviceType.TABLE_NAME)
public class DeviceType {
    public static final String TABLE_NAME = "DeviceType";
    @PrimaryKey
    public Integer id;
    public String name;
    public String description;
}
