/*
 * Holds one result row of DeviceUpdateDao.getDeviceUpdatesFull, which fills it through the
 * setters; getIcon maps the stored dvsnNum to an icon resource through DeviceImageHelper.
 */
package com.zenrorio.smarthome.updates.device.entity;

import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;

/** A device update with the device's name, room and sign (dvsnNum) for the update list. */
public class DeviceUpdateFull {
    private DeviceUpdate deviceUpdate;
    private String deviceName;
    private String roomName;
    private Integer dvsnNum;

    public DeviceUpdate getDeviceUpdate() { return deviceUpdate; }
    public void setDeviceUpdate(DeviceUpdate deviceUpdate) { this.deviceUpdate = deviceUpdate; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public Integer getDvsnNum() { return dvsnNum; }
    public void setDvsnNum(Integer dvsnNum) { this.dvsnNum = dvsnNum; }

    /**
     * Worked out on each call from dvsnNum; no icon is stored.
     */
    public int getIcon() {
        return DeviceImageHelper.getIconDevRes(dvsnNum);
    }
}
