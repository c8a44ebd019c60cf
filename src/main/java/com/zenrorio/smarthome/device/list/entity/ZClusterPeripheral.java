/*
 * Links a common peripheral to a cluster, one row per pair, enforced by the composite primary key.
 * Deleting either the peripheral or the cluster removes the link through the cascading keys.
 * clusterId is an extra nullable column outside the key.
 */
package com.zenrorio.smarthome.device.list.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;

import com.zenrorio.smarthome.device.list.entity.Directories.Zcluster;

@Entity(tableName = "zcluster_peripheral",
        primaryKeys = {"z_cluster_id", "common_peripheral_id"},
        indices = {
                @Index(value = {"z_cluster_id", "common_peripheral_id"},
                        unique = true)
        },
        foreignKeys = {
                @ForeignKey(entity = CommonPeripheral.class,
                        parentColumns = "common_id",
                        childColumns = "common_peripheral_id",
                        onDelete = ForeignKey.CASCADE), @ForeignKey(entity = Zcluster.class,
                         parentColumns = "id",
                        childColumns = "z_cluster_id",
                        onDelete = ForeignKey.CASCADE)
        }
)
public class ZClusterPeripheral {
    // Marked @NonNull because Room requires primary key columns to be non-null.
    @NonNull
    @ColumnInfo(name = "common_peripheral_id")
    public Integer commonPeripheralId;

    @NonNull
    @ColumnInfo(name = "z_cluster_id")
    public Integer zClusterId;

    @ColumnInfo(name = "clusterId")
    public Integer clusterId;


    // Takes clusterId first, before the two key columns, so the argument positions differ from the
    // two-argument form.
    public ZClusterPeripheral(Integer clusterId, Integer commonPeripheralId, Integer zClusterId) {
        this.clusterId = clusterId;
        this.commonPeripheralId = commonPeripheralId;
        this.zClusterId = zClusterId;
    }

    // Leaves clusterId null. Both key fields must be non-null because together they form the
    // primary key.
    @Ignore
    public ZClusterPeripheral(Integer commonPeripheralId, Integer zClusterId) {
        this.commonPeripheralId = commonPeripheralId;
        this.zClusterId = zClusterId;
    }
}
