/*
 * Fills a Socket from a device's cluster list. It first decides whether the socket is connected,
 * and only then reads its on state, writing both onto the passed object and returning that same
 * object. Both checks read cluster 6, attribute 0 through ParserZclusterHelper. filter decides
 * from the device id or the cluster list whether this parser applies.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import android.util.Log;

import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Socket;

import java.util.List;

public class ParserSocket {
    /**
     * Connected and on state come from one cluster and attribute, because both pairs of constants
     * hold the same values.
     */
    public static final int ID_CLUSTER_CONNECTED = 6;
    public static final int ID_ATTRIBUTE_CONNECTED = 0;
    public static final int ID_CLUSTER_ON = 6;
    public static final int ID_ATTRIBUTE_ON = 0;

    public static LogicalDevice parse(List<Zcluster> zclusters, Socket socketReturn) {

        // When the socket is not connected, setOn is never called, so it keeps whatever on value
        // it already had.
        if (setIfDeviceConnected(zclusters, socketReturn)) {
            setIfDeviceOn(zclusters, socketReturn);
        }

        return socketReturn;
    }


    private static boolean setIfDeviceConnected(List<Zcluster> zclusters, Socket socketReturn) {
        boolean connected = checkIfDeviceConnected(zclusters);
        socketReturn.setConnected(connected);
        return connected;
    }

    private static boolean setIfDeviceOn(List<Zcluster> zclusters, Socket socketReturn) {
        boolean on = checkIfDeviceOn(zclusters);
        socketReturn.setOn(on);
        return on;
    }

    public static boolean checkIfDeviceOn(List<Zcluster> list) {
        boolean isOn = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(list, ID_CLUSTER_ON, ID_ATTRIBUTE_ON);
         // Because value starts as an empty string, a missing or rejected attribute compares
         // unequal to "1" and gives false.
         String value = "";
        if (attr!=null)
            value = attr.getStrAttrValue().trim();
        // Only the trimmed text "1" counts as on: " 1 " gives true, while "01" or "true" give
        // false.
        if (value.equals("1")) {
            isOn = true;
            Log.d(ParserZclusterHelper.TAG,"Current socket is "+"connected");
        } else
            Log.d(ParserZclusterHelper.TAG,"Current socket is "+"not connected");
        return isOn;
    }

    public static boolean checkIfDeviceConnected(List<Zcluster> list) {
        boolean isConnected = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(list, ID_CLUSTER_CONNECTED, ID_ATTRIBUTE_CONNECTED);
        if (attr!=null) {
          isConnected = ParserZclusterHelper.isDeviceConnected(attr);
            Log.d(ParserZclusterHelper.TAG,"Current socket is "+"connected");
        } else {
            Log.d(ParserZclusterHelper.TAG,"Current socket is "+"not connected");
        }
        return isConnected;
    }

    public static boolean filter( Integer devId, List<Zcluster> zclusters) {
        // devId is unboxed for each comparison, so a null id throws NullPointerException before
        // the cluster lookup runs.
        return devId == 81 || devId == 9 || ParserZclusterHelper.containsZcluster(zclusters, 65531 );
    }


}
