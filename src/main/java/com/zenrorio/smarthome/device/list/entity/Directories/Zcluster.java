/*
 * Room table of clusters keyed by a supplied id. Attribute rows and cluster link rows reference
 * that id through z_cluster_id.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = Zcluster.TABLE_NAME)
public class Zcluster {
    public static final String TABLE_NAME = "Zcluster";
    @PrimaryKey
    public Integer id;
    public String name;

    public Zcluster(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
