/*
 * Converts device-update data between three shapes. Service DeviceUpdate objects (the imported dto
 * class) become entity DeviceUpdate rows, written with the full package name and stamped with a
 * receiver id. Stored entities, plain or joined with device details as DeviceUpdateFull, become
 * IDeviceUpdateItem display items. The list methods map elements one to one, in order, through the
 * single-item overloads.
 */
package com.zenrorio.smarthome.updates.device.utils;

import com.zenrorio.smarthome.updates.device.dto.DeviceUpdate;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.dto.IDeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.entity.DeviceUpdateFull;

import java.util.ArrayList;
import java.util.List;

public class DeviceUpdateDataWrapper {

    /**
     * Iterates the list directly, so it expects a non-null list; every entity gets the same
     * receiverId.
     */
    public static List<com.zenrorio.smarthome.updates.device.entity.DeviceUpdate> getDeviceUpdateEntity(List<DeviceUpdate> list, String receiverId) {
        List<com.zenrorio.smarthome.updates.device.entity.DeviceUpdate> deviceUpdateEntityList = new ArrayList<>();
        for (DeviceUpdate deviceUpdate : list) {
            deviceUpdateEntityList.add(getDeviceUpdateEntity(deviceUpdate, receiverId));
        }
        return deviceUpdateEntityList;
    }

    public static com.zenrorio.smarthome.updates.device.entity.DeviceUpdate getDeviceUpdateEntity(DeviceUpdate deviceUpdate, String receiverId) {
        return new com.zenrorio.smarthome.updates.device.entity.DeviceUpdate(deviceUpdate.getDevId(), deviceUpdate.getDevStatusUpdate(), deviceUpdate.getDevStatusProgress(), receiverId);
    }

    /**
     * A null list yields an empty list, so readers such as the model's sorted reads never receive
     * null.
     */
    public static List<IDeviceUpdateItem> deviceUpdateEntityToDTO(List<com.zenrorio.smarthome.updates.device.entity.DeviceUpdate> list) {
        List<IDeviceUpdateItem> deviceUpdateList = new ArrayList<>();
        if (list != null) {
            for (com.zenrorio.smarthome.updates.device.entity.DeviceUpdate entity : list) {
                deviceUpdateList.add(deviceUpdateEntityToDTO(entity));
            }
        }
        return deviceUpdateList;
    }

    /**
     * Icon, name and room stay unset here; only the DeviceUpdateFull overload fills them.
     */
    public static IDeviceUpdateItem deviceUpdateEntityToDTO(com.zenrorio.smarthome.updates.device.entity.DeviceUpdate entity) {
        return new DeviceUpdateItem(entity.getDbId(), entity.getId(), entity.getStatus(), entity.getProgress());
    }

    public static List<IDeviceUpdateItem> deviceUpdateFullEntityToDTO(List<DeviceUpdateFull> list) {
        List<IDeviceUpdateItem> deviceUpdateList = new ArrayList<>();
        if (list != null) {
            for (DeviceUpdateFull entity : list) {
                deviceUpdateList.add(deviceUpdateEntityToDTO(entity));
            }
        }
        return deviceUpdateList;
    }

    /**
     * Id, status and progress come from the embedded entity, while icon, device name and room name
     * come from the joined row.
     */
    public static IDeviceUpdateItem deviceUpdateEntityToDTO(DeviceUpdateFull deviceUpdateFull) {
        com.zenrorio.smarthome.updates.device.entity.DeviceUpdate entity = deviceUpdateFull.getDeviceUpdate();
        DeviceUpdateItem deviceUpdateItem = new DeviceUpdateItem(entity.getDbId(), entity.getId(), entity.getStatus(), entity.getProgress());
        deviceUpdateItem.setIcon(deviceUpdateFull.getIcon());
        deviceUpdateItem.setName(deviceUpdateFull.getDeviceName());
        deviceUpdateItem.setRoom(deviceUpdateFull.getRoomName());
        return deviceUpdateItem;
    }

}
