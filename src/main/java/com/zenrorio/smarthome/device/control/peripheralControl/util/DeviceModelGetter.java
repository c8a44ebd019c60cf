/*
 * Scans the peripheral's clusters for cluster id 0 and returns the string value of its attribute
 * with key 5 that passes validateStrValue, or an empty string when none does.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.util;

import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;

import java.util.List;

public class DeviceModelGetter {

    public static String getDeviceModel(ModelCommonPeripheralRoom mcpr) {
        // The empty string is the result when no cluster or attribute matches.
        String model = "";
        // The peripheral, its cluster list, and each cluster id and attribute key must be
        // non-null, because they are dereferenced without checks.
        List<ModelZClusterRoom> zlst = mcpr.zClusterPeripherals;
        for (ModelZClusterRoom z : zlst) {
            // cluster 0, attribute key 5 carries the model string
            if (z.zClusterId.intValue() == 0) {
                List<ModelAttributesZClusterRoom> attrList = z.attributesZClusterRooms;
                for (ModelAttributesZClusterRoom attr : attrList) {
                    // Later matches overwrite earlier ones, so the last valid attribute found
                    // wins.
                    if (attr.attrKey.intValue() == 5 && AttributeValueParser.validateStrValue(attr)) {
                        model = attr.strAttrValue;
                    }
                }
            }
        }
        return model;

    }
}
