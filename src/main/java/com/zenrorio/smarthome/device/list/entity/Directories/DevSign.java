/*
 * Room table of sign entries, keyed by a supplied integer id, each with a name.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = DevSign.TABLE_NAME)
public class DevSign {
    public static final String TABLE_NAME = "DevSign";
    @PrimaryKey
    public Integer id;
    public String name;
}
