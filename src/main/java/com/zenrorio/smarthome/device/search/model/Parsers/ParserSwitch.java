/*
 * Fills a Switch from a device's cluster list in two steps, both written onto the passed object,
 * which parse then returns. Connection state comes first, and the on state is read only when the
 * switch is connected. Both checks read cluster 6, attribute 0 through ParserZclusterHelper.
 * Connection uses the attribute's numeric value, while the on state passes its text to
 * DeviceStateValueParser.checkSensorState. filter chooses this parser from the device type alone.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import android.util.Log;

import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Switch;

import java.util.List;

public class ParserSwitch {

    /**
     * All four constants resolve to cluster 6 and attribute 0, so both checks read the same
     * attribute.
     */
    public static final int ID_CLUSTER_ACTIVE = 6;
    public static final int ID_CLUSTER_ERROR = 6;
    public static final int ID_ATTRIBUTE_ACTIVE = 0;
    public static final int ID_ATTRIBUTE_CONNECTED = 0;

    public static LogicalDevice parse(List<Zcluster> zclusters, Switch switchReturn) {
        // A disconnected switch never has setOn called, so its previous on value stays in place.
        if (setIsConnected(zclusters, switchReturn)) {
            setIsActive(zclusters, switchReturn);
        }
        return switchReturn;
    }

    private static boolean setIsConnected(List<Zcluster> zclusters, Switch switchReturn) {
        boolean isConnected = checkIsConnected(zclusters);
        switchReturn.setConnected(isConnected);
        return isConnected;
    }

    private static boolean setIsActive(List<Zcluster> zclusters, Switch switchReturn) {
        boolean isActive = checkIsActive(zclusters);
        switchReturn.setOn(isActive);
        return isActive;
    }

    public static boolean checkIsActive(List<Zcluster> zclusters) {
        boolean isOn = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_ACTIVE, ID_ATTRIBUTE_ACTIVE);
        if (attr!=null) {

            // The helper has already required a numeric value of 1 and a non-blank string other
            // than "null" before it returns attr. Only the text is judged here.
            isOn =  DeviceStateValueParser.checkSensorState(attr.getStrAttrValue());
            Log.d(ParserZclusterHelper.TAG, "Current siren is " + " connected ?  : " +  isOn);
        } else {
            Log.d(ParserZclusterHelper.TAG,"Current siren is "+"not connected");
        }
        return isOn;
    }

    public static boolean checkIsConnected(List<Zcluster> list) {
        boolean isConnected = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(list, ID_CLUSTER_ERROR, ID_ATTRIBUTE_CONNECTED);
        if (attr!=null) {

            isConnected = ParserZclusterHelper.isDeviceConnected(attr);
            Log.d(ParserZclusterHelper.TAG, "Current siren is " + " connected ?  : " +  isConnected);
        } else {
            Log.d(ParserZclusterHelper.TAG,"Current siren is "+"not connected");
        }

        return isConnected;
    }


    public static boolean filter(Integer deviceType) {
        // deviceType is unboxed for each comparison, so a null value throws NullPointerException.
        // Any type other than 2, 259, 260 or 261 is rejected.
        return deviceType == 2 || deviceType == 259
                || deviceType == 260 || deviceType == 261;
    }
}
