/*
 * Declares reading all device types and updating one, returning the count of rows changed.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.entity.Directories.DeviceType;

import java.util.List;

public abstract class DeviceTypeDao {
    public abstract List<DeviceType> getAllDeviceType();

    public abstract int updateRoom(DeviceType deviceType);
}
