/*
 * Room table linking a category and a device type number to a DevSign entry. Rows are deleted with
 * that sign through the cascading key.
 */
package com.zenrorio.smarthome.device.list.entity.Directories;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = DeviceTypeSign.TABLE_NAME,
        foreignKeys = {@ForeignKey(entity = DevSign.class,
                parentColumns = "id",
                childColumns = "dvsnId",
                onDelete = ForeignKey.CASCADE)
        }
)
public class DeviceTypeSign {
    public static final String TABLE_NAME = "DeviceTypeSign";
    // Generated by Room, so the constructor does not take it.
    @PrimaryKey(autoGenerate = true)
    public Long id;

    public Integer ctgrId; //categoryId
    public Integer dvtpNum;
    public Integer dvsnId; //signId

    public DeviceTypeSign(Integer ctgrId, Integer dvtpNum, Integer dvsnId) {
        this.ctgrId = ctgrId;
        this.dvtpNum = dvtpNum;
        this.dvsnId = dvsnId;
    }

}
