/*
 * Stores the device-specific part of a peripheral, linked to the common peripheral row that holds
 * its position and name. The devId index is unique across the whole table, so the same devId
 * cannot be stored twice, even under another receiver. Deleting the common peripheral deletes the
 * device row through the cascading key.
 */
package com.zenrorio.smarthome.device.list.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "Devices",
        indices = {@Index(value = "devId", unique = true)},
        foreignKeys = {@ForeignKey(entity = CommonPeripheral.class,
                parentColumns = "common_id",
                childColumns = "commonPeripheral",
                onDelete = ForeignKey.CASCADE)
        }
)
public class Device {

    // A null value lets Room generate the key. saveDevice passes the model's existing id, so a
    // saved device keeps its key.
    @PrimaryKey(autoGenerate = true)
    public Long id;


    @ColumnInfo(name = "devId")
    public Integer devId;

    @ColumnInfo(name = "commonPeripheral")
    public Long commonPeripheralId;

    public Integer undev;

    public Integer dvtpNum;

    public Integer categoryId;

    public Integer dvsnNum;


    public Device(Long id, Integer devId, Long commonPeripheralId, Integer undev, Integer dvtpNum, Integer categoryId, Integer dvsnNum) {
        this.id = id;
        this.devId = devId;
        this.commonPeripheralId = commonPeripheralId;
        this.undev = undev;
        this.dvtpNum = dvtpNum;
        this.categoryId = categoryId;
        this.dvsnNum = dvsnNum;
    }

    // Leaves id and dvsnNum null and otherwise matches the six-argument form.
    @Ignore
    public Device(Integer devId, Long commonPeripheral, Integer undev, Integer dvtpNum, Integer ctgrId) {
        this.devId = devId;
        this.commonPeripheralId = commonPeripheral;
        this.undev = undev;
        this.dvtpNum = dvtpNum;
        this.categoryId = ctgrId;
    }
    @Ignore
    public Device(Integer devId, Long commonPeripheral, Integer undev, Integer dvtpNum, Integer ctgrId, Integer dvsnNum) {
        this.devId = devId;
        this.commonPeripheralId = commonPeripheral;
        this.undev = undev;
        this.dvtpNum = dvtpNum;
        this.categoryId = ctgrId;
        this.dvsnNum = dvsnNum;
    }
    // Ignored by Room, which builds rows with the seven-argument constructor.
    @Ignore
    public Device() {
    }
}
