/*
 * Fills each peripheral's parameter map from the clusters and attribute values already attached to
 * it, turning specific cluster and attribute numbers into fixed integer parameter keys.
 * checkClustersForCommonPeripheralRoom does all the work. The device, group and common-list
 * wrappers only pass it the peripherals they hold, then return the same objects they received, now
 * changed in place. getPeripheralParameterValue is the read side: it looks up one key in a map
 * that the conversion filled. The map is state kept on each peripheral, so a read only sees keys
 * written by an earlier conversion pass.
 */
package com.zenrorio.smarthome.databaseHelper.wrappers;

import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holder of static helpers that keeps no data between calls; all results live in the model objects
 * passed in.
 */
public class CommonPeripheralParametersWrapper {

    /**
     * Walks every cluster on the peripheral and writes parameter entries under small integer keys;
     * unrecognized cluster ids and attribute keys are skipped without error. Existing entries are
     * never removed, only added or overwritten, so running it twice on the same object gives the
     * same map. zClusterPeripherals and each cluster's attributesZClusterRooms must be non-null
     * because they are iterated directly.
     */
    public static void checkClustersForCommonPeripheralRoom(ModelCommonPeripheralRoom modelCommonPeripheralRoom) {
        // Creates the map lazily so a peripheral loaded without parameters can still be filled; an
        // existing map is kept and added to.
        if (modelCommonPeripheralRoom.commonPeripheralParameters == null) {
            modelCommonPeripheralRoom.commonPeripheralParameters = new HashMap<>();
        }
        for (ModelZClusterRoom zClusterRoom : modelCommonPeripheralRoom.zClusterPeripherals) {
            // The map key does not follow the cluster id numerically; each case picks its own key,
            // so a new mapping must check that its key is not already used by another case.
            switch (zClusterRoom.zClusterId) {
                case 0x0000:
                    // If the same attribute key appears more than once, each match overwrites the
                    // previous put, so the last matching attribute in list order wins.
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        if (attributeRoom.attrKey == 0x0007) {
                            // strAttrValue must not be null, since isEmpty is called on it; an
                            // empty string is stored as "0" while the numeric value is passed
                            // through unchanged, so readers of the string part never see an empty
                            // value.
                            modelCommonPeripheralRoom.commonPeripheralParameters.put(19,
                                    new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                        }
                    }
                    break;
                case 0x0001:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        // Only attribute 0x0021 of this cluster is read, into key 20, just as the
                        // case above reads only 0x0007 into key 19.
                        if (attributeRoom.attrKey == 0x0021) {
                            modelCommonPeripheralRoom.commonPeripheralParameters.put(20,
                                    new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                        }
                    }
                    break;
                // The pair stored here is ("1", 1), unlike the ("0", 1) used for the
                // attribute-less clusters at the end of the switch.
                case 0x0004:
                    // Cluster presence alone marks the parameter as set
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(9, new ModelParamPeripheral("1", 1));
                    break;
                case 0x0006:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        if (attributeRoom.attrKey == 0x0000) {
                            modelCommonPeripheralRoom.commonPeripheralParameters.put(0,
                                    new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                        }
                    }
                    break;
                case 0x0008:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        // One cluster can supply up to four keys here, one per recognized
                        // attribute; other attribute keys add nothing. For example, an attribute
                        // with key 0x0010, strAttrValue "" and numAttrValue 5 lands under key 3 as
                        // ("0", 5).
                        switch (attributeRoom.attrKey) {
                            case 0x0000:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(1,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0001:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(2,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0010:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(3,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0011:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(4,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                        }
                    }
                    break;
                case 0x0300:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        // Keys here are not in attribute order: attribute 0x0008 goes to key 5,
                        // ahead of 0x0000 to 6, 0x0001 to 7 and 0x0007 to 8.
                        switch (attributeRoom.attrKey) {
                            case 0x0000:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(6,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0001:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(7,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0007:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(8,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0008:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(5,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                        }
                    }
                    break;
                case 0x0402:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        // Only attribute 0 of this cluster is read, into key 13; the next case
                        // does the same into key 17.
                        if (attributeRoom.attrKey == 0) {
                            modelCommonPeripheralRoom.commonPeripheralParameters.put(13,
                                    new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                        }
                    }
                    break;
                case 0x0405:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        if (attributeRoom.attrKey == 0) {
                            modelCommonPeripheralRoom.commonPeripheralParameters.put(17,
                                    new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                        }
                    }
                    break;
                case 0x0500:
                    for (ModelAttributesZClusterRoom attributeRoom : zClusterRoom.attributesZClusterRooms) {
                        // The three attributes 0x0000 to 0x0002 map to the consecutive keys 10, 11
                        // and 12.
                        switch (attributeRoom.attrKey) {
                            case 0x0000:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(10,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0001:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(11,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                            case 0x0002:
                                modelCommonPeripheralRoom.commonPeripheralParameters.put(12,
                                        new ModelParamPeripheral(attributeRoom.strAttrValue.isEmpty() ? "0" : attributeRoom.strAttrValue, attributeRoom.numAttrValue));
                                break;
                        }
                    }
                    break;
                // Clusters without attributes are registered with a default value
                case 0xfff0:
                    // These cases ignore the attribute list entirely and all write the same ("0",
                    // 1), so for their keys only presence in the map carries information.
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(28, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff1:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(29, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff2:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(30, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff3:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(21, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff4:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(22, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff5:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(18, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff6:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(23, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff7:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(24, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff8:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(25, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfff9:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(26, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfffa:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(15, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfffb:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(27, new ModelParamPeripheral("0", 1));
                    break;
                // 0xfffc has no case, so a cluster with that id leaves the map unchanged.
                case 0xfffd:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(16, new ModelParamPeripheral("0", 1));
                    break;
                case 0xfffe:
                    modelCommonPeripheralRoom.commonPeripheralParameters.put(14, new ModelParamPeripheral("0", 1));
                    break;
            }
        }
    }

    /**
     * Runs the conversion on each device's commonPeripheral, which must be non-null; an empty list
     * is returned as is.
     */
    public static ArrayList<ModelFullDeviceRoom> checkClustersDevices(List<ModelFullDeviceRoom> modelFullDeviceRooms) {
        for (ModelFullDeviceRoom modelFullDeviceRoom : modelFullDeviceRooms) {
            checkClustersForCommonPeripheralRoom(modelFullDeviceRoom.commonPeripheral);
        }
        // Returns the same list object, not a new one; the cast needs the caller to pass an
        // ArrayList, otherwise a ClassCastException is thrown here after every device was already
        // updated.
        return (ArrayList<ModelFullDeviceRoom>) modelFullDeviceRooms;
    }

    /**
     * Single-device variant; changes the device's commonPeripheral in place and returns the
     * argument so the call can be chained.
     */
    public static ModelFullDeviceRoom checkClustersDevicesSingle(ModelFullDeviceRoom modelFullDeviceRooms) {
        checkClustersForCommonPeripheralRoom(modelFullDeviceRooms.commonPeripheral);
        return modelFullDeviceRooms;
    }

    /**
     * Same pattern as the device list version, applied to each group's commonPeripheral; the
     * caller must again pass an ArrayList for the return cast to succeed.
     */
    public static ArrayList<ModelFullGroupRoom> checkClustersGroups(List<ModelFullGroupRoom> modelFullGroupRooms) {
        for (ModelFullGroupRoom modelFullGroupRoom : modelFullGroupRooms) {
            checkClustersForCommonPeripheralRoom(modelFullGroupRoom.commonPeripheral);
        }
        return (ArrayList<ModelFullGroupRoom>) modelFullGroupRooms;
    }

    /**
     * Single-group counterpart of checkClustersGroups, returning its argument after the in-place
     * update.
     */
    public static ModelFullGroupRoom checkClustersGroupSingle(ModelFullGroupRoom modelFullGroupRooms) {
        checkClustersForCommonPeripheralRoom(modelFullGroupRooms.commonPeripheral);
        return modelFullGroupRooms;
    }

    /**
     * For lists that already hold peripherals directly, so each element goes to the conversion
     * without unwrapping.
     */
    public static ArrayList<ModelCommonPeripheralRoom> checkClustersCommon(List<ModelCommonPeripheralRoom> modelCommonPeripheral) {
        for (ModelCommonPeripheralRoom modelCommonPeripheralRoom : modelCommonPeripheral) {
            checkClustersForCommonPeripheralRoom(modelCommonPeripheralRoom);
        }
        return (ArrayList<ModelCommonPeripheralRoom>) modelCommonPeripheral;
    }

    /**
     * Reads one parameter by key and returns null both when the map is null and when the key was
     * never written. Because the conversion always creates the map, a caller cannot tell a
     * peripheral that was never converted from one that lacks the cluster.
     */
    public static String getPeripheralParameterValue(HashMap<Integer, ModelParamPeripheral> commonPeripheralParameters, int peripheralParameter) {
        ModelParamPeripheral modelParamPeripheral = commonPeripheralParameters != null ?
                commonPeripheralParameters.get(peripheralParameter) : null;
        // Otherwise the result is the stored entry's getValue; the map is only read here, never
        // changed.
        return modelParamPeripheral != null ? modelParamPeripheral.getValue() : null;
    }
}
