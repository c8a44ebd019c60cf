/*
 * Room table of group sign entries, keyed by a supplied integer id, each with a name.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = GroupSign.TABLE_NAME)
public class GroupSign {
    public static final String TABLE_NAME = "GroupSign";
    @PrimaryKey
    public Integer id;
    public String name;
}
