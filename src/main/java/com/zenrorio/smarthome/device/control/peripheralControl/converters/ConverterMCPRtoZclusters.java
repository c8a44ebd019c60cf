/*
 * Copies a room peripheral model into transfer clusters, keeping the list order, with one Zcluster
 * per stored cluster and one Attribute per stored attribute carrying its numeric value, string
 * value, key and id.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.converters;

import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;

import java.util.ArrayList;
import java.util.List;

public class ConverterMCPRtoZclusters {



    public static List<Zcluster> convert(ModelCommonPeripheralRoom mcpr) {
        // A null model gives null, not an empty list, and the callers pass that null straight on
        // to the parsers.
        if (mcpr == null) {
            return null;
        }

        List<ModelZClusterRoom> zClusterRoomLst = mcpr.zClusterPeripherals;
        List<Zcluster> zclusters = new ArrayList<>();
        // The cluster list and each attribute list must be non-null, because neither is checked
        // before the loops.
        for (ModelZClusterRoom zcl : zClusterRoomLst) {
            Zcluster zcluster = new Zcluster();
            zcluster.setZclId(zcl.zClusterId);
            List<Attribute> attributes = new ArrayList<>();
            for (ModelAttributesZClusterRoom attrRoom : zcl.attributesZClusterRooms) {
                Attribute attribute = new Attribute();
                attribute.setNumAttrValue(attrRoom.numAttrValue);
                attribute.setStrAttrValue(attrRoom.strAttrValue);
                attribute.setAttrKey(attrRoom.attrKey);
                attribute.setAttrId(attrRoom.attrId);
                attributes.add(attribute);
            }
            zcluster.setAttributes(attributes);
            zclusters.add(zcluster);
        }

        return zclusters;
    }
}
