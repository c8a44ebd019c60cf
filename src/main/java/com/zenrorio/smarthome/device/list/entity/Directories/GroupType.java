/*
 * Room table of group type entries, keyed by a supplied integer id, each with a name.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = GroupType.TABLE_NAME)
public class GroupType {
    public static final String TABLE_NAME = "GroupType";
    @PrimaryKey
    public Integer id;
    public String name;
}
