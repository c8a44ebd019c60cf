/*
 * Maps one stored attribute of a peripheral for Room. Each row ties a peripheral and a cluster to
 * an attribute key, with a text value, a numeric value or both. Rows are deleted with their common
 * peripheral through the cascading foreign key, while the cluster key has no delete action set.
 */
package com.zenrorio.smarthome.device.list.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zenrorio.smarthome.device.list.entity.Directories.Zcluster;

/**
 * The unique pair index allows only one row per cluster and peripheral, so a second attribute key
 * for the same pair fails on a plain insert.
 */
@Entity(tableName = "attributes_peripheral",
        indices = {@Index(value = {"z_cluster_id", "common_peripheral_id"},
                unique = true),
                   @Index(value = "attr_key")
        },
        foreignKeys = {
                @ForeignKey(entity = CommonPeripheral.class,
                        parentColumns = "common_id",
                        childColumns = "common_peripheral_id",
                        onDelete = ForeignKey.CASCADE), @ForeignKey(entity = Zcluster.class,
                     parentColumns = "id",
                     childColumns = "z_cluster_id"
        ), }
)
public class AttributesPeripheral {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public Integer attrId;

    @ColumnInfo(name = "common_peripheral_id")
    public Integer commonPeripheralId;

    @ColumnInfo(name = "z_cluster_id")
    public Integer zClusterId;

    @ColumnInfo(name = "attr_key")
    public Integer attrKey;

    @ColumnInfo(name = "str_attr_value")
    public String strAttrValue;

    @ColumnInfo(name = "num_attr_value")
    public Integer numAttrValue;

    public AttributesPeripheral(Integer attrId, Integer zClusterId, Integer attrKey, String strAttrValue, Integer numAttrValue) {
        this.attrId = attrId;
        this.zClusterId = zClusterId;
        this.attrKey = attrKey;
        this.strAttrValue = strAttrValue;
        this.numAttrValue = numAttrValue;
    }

    // Leaves attrId null so Room generates it. Neither constructor sets commonPeripheralId, so the
    // caller must assign it before inserting.
    @Ignore
    public AttributesPeripheral(Integer zClusterId, Integer attrKey, String strAttrValue, Integer numAttrValue) {
        this.zClusterId = zClusterId;
        this.attrKey = attrKey;
        this.strAttrValue = strAttrValue;
        this.numAttrValue = numAttrValue;
    }


}
