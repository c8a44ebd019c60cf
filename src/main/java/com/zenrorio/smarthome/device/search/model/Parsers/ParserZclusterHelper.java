/*
 * Lookup and validation routines that the parsers use to pull one attribute out of a device's
 * cluster list. isValidClusterAndAttribute chains the others in order: find the cluster by id,
 * then the attribute by key. It then requires a numeric value of 1 and a usable string value, and
 * returns the attribute, or null if any step fails.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;

import java.util.List;

public class ParserZclusterHelper {

    /**
     * Log tag shared by the parser classes for their debug output.
     */
    public static final String TAG = "ParserDebbugg";

    public static boolean containsAttribute(Zcluster cluster, int attributeId) {
        return getAttribute(cluster, attributeId) != null;
    }

    public static Attribute getAttribute(Zcluster cluster, int attributeId) {
        // Returns the first attribute whose key matches, so later duplicates are never seen. A
        // cluster with no attributes gives null.
        for (Attribute attr : cluster.getAttributes()) {
            if (attr.getAttrKey() == attributeId) {
                return attr;
            }
        }
        return null;
    }

    public static boolean containsZcluster(List<Zcluster> list, int valueToFind) {
        return getZcluster(list, valueToFind) != null;
    }

    public static Zcluster getZcluster(List<Zcluster> list, int valueToFind) {
        // A linear scan that returns the first cluster with a matching id. An empty list gives
        // null.
        for (Zcluster zCLuster : list) {
            if (zCLuster.getZclId() == valueToFind) {
                return zCLuster;
            }
        }
        return null;
    }


    public static boolean isDeviceConnected(Attribute attributeOnOff) {
        return attributeOnOff.getNumAttrValue() == 1;
    }

    public static boolean isValidAttribute(Attribute attributeOnOff) {
        if (attributeOnOff != null && isDeviceConnected(attributeOnOff)) {
            return true;
        }
        return false;
    }

    public static boolean isValidAttributeValue(String attributeValue) {
        // Both the empty check and the "null" check run on the trimmed text, so "  " and " null "
        // are rejected as well.
        if (attributeValue == null || attributeValue.trim().equals("") || attributeValue.trim().equals("null")) {
            return false;
        }
        return true;
    }

    public static Attribute isValidClusterAndAttribute(List<Zcluster> zclusterList, int clusterId, int attributeId){
        Attribute toReturn = null;
        Zcluster zclusterSensorState = getZcluster(zclusterList, clusterId);
        if (isValidCluster(zclusterSensorState)) {

            Attribute currentAttributeSensorState = getAttribute(zclusterSensorState, attributeId);
            // An attribute whose numeric value is not 1 is rejected here. Every attribute this
            // method returns has therefore passed getNumAttrValue() == 1.
            if (isValidAttribute(currentAttributeSensorState)) {

                if (isValidAttributeValue(currentAttributeSensorState.getStrAttrValue())) {
                    toReturn = getAttribute(zclusterSensorState,  attributeId);
                }
            }
        }
        return toReturn;
    }

    public static boolean isValidCluster(Zcluster cluster){
      return (cluster!=null) ;
    }
}
