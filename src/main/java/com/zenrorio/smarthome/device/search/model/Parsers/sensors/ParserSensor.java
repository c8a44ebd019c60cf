/*
 * Shared state parser for several sensor kinds; the sensor parsers in this package that hold no
 * logic of their own delegate to its parse. It writes connection state, battery presence, charge,
 * discharged flag and active state onto the passed Sensor, then returns that object. Each step is
 * gated by the result of the step before it. Every value comes from
 * ParserZclusterHelper.isValidClusterAndAttribute, and the charge check returns its two results
 * together as a Pair.
 */
package com.zenrorio.smarthome.device.search.model.Parsers.sensors;

import android.util.Log;
import android.util.Pair;

import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;

public class ParserSensor {
    /**
     * The on and error pairs name the same cluster and attribute, so connection and active state
     * are read from one attribute.
     */
    public static final int ID_CLUSTER_ON = 0x0500;
    public static final int ID_CLUSTER_ERROR = 0x0500;
    public static final int ID_CLUSTER_BATTERY = 0x0000;
    public static final int ID_ATTRIBUTE_BATTERY = 0x0007;
    public static final int ID_CLUSTER_CHARGE = 1;
    public static final int ID_ATTRIBUTE_CHARGE = 0x21;
    public static final int ID_ATTRIBUTE_ERROR = 0x0002;
    public static final int ID_ATTRIBUTE_ON = 0x0002;

    public static LogicalDevice parse(List<Zcluster> zclusters, Sensor sensorReturn) {

        // Active state is written only for a connected sensor that has no battery or has a charge
        // of at least 30. For example, a connected sensor at charge 25 gets its charge and
        // discharged flag set, but keeps its earlier on value.
        if (setIsConnected(zclusters, sensorReturn)) {
            if (!setHasBattery(zclusters, sensorReturn)) {
                setIsActive(zclusters, sensorReturn);
            } else if (!setIsDischarged(zclusters, sensorReturn)) {
                setIsActive(zclusters, sensorReturn);
            }
        }
        return sensorReturn;
    }


    private static boolean setIsConnected(List<Zcluster> zclusters, Sensor sensorReturn) {
        boolean connected = checkIsConnected(zclusters);
        sensorReturn.setConnected(connected);
        return connected;
    }

    private static boolean setIsActive(List<Zcluster> zclusters, Sensor sensorReturn) {
        boolean on = checkIsActive(zclusters);
        sensorReturn.setOn(on);
        return on;
    }

    private static boolean setHasBattery(List<Zcluster> zclusters, Sensor sensorReturn) {
        boolean connected = checkHasBattery(zclusters);
        sensorReturn.setHasBattery(connected);
        return connected;
    }

    private static boolean setIsDischarged(List<Zcluster> zclusters, Sensor sensorReturn) {
        // first holds the parsed charge and second the discharged flag. Both are written before
        // the flag is returned to steer parse.
        Pair<Integer, Boolean> batteryPercentage = checkIsDischarged(zclusters);
        sensorReturn.setCharge(batteryPercentage.first);
        sensorReturn.setDischarged((Boolean) batteryPercentage.second);
        return (Boolean) batteryPercentage.second;
    }

    public static boolean checkIsConnected(List<Zcluster> zclusters) {
        boolean isConnected = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_ERROR, ID_ATTRIBUTE_ERROR);
        if (attr!=null) {
            // isValidClusterAndAttribute has already checked this same numeric value before it
            // returned attr.
            isConnected = ParserZclusterHelper.isDeviceConnected(attr);
            Log.d(ParserZclusterHelper.TAG,"Current sensorReturn is "+ "connected? : " +isConnected);
        } else {
            Log.d(ParserZclusterHelper.TAG,"Current sensorReturn is "+"not connected");
        }
        return isConnected;
    }

    public static boolean checkIsActive(List<Zcluster> zclusters) {
        boolean active = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_ERROR, ID_ATTRIBUTE_ERROR);
        if (attr!=null) {
            // Unlike the connection check, this reads the attribute's string value and lets
            // DeviceStateValueParser.checkSensorState decide.
            active = DeviceStateValueParser.checkSensorState(attr.getStrAttrValue());
            Log.d(ParserZclusterHelper.TAG, "Current sensorReturn is " + "active?  : " + active);
        } else {
            Log.d(ParserZclusterHelper.TAG, "Current sensorReturn is " + "active?  : " + "false ");
        }

        return active;
    }

    public static boolean checkHasBattery(List<Zcluster> zclusters) {
        boolean hasBattery = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_BATTERY, ID_ATTRIBUTE_BATTERY);
        if (attr!=null) {

            String value = attr.getStrAttrValue().trim();
            // Only the trimmed text "3" marks a battery. Any other value, or no valid attribute,
            // leaves hasBattery false.
            if (value.equals("3")) {
                hasBattery = true;
                Log.d(ParserZclusterHelper.TAG, "Current sensorReturn has battery");
            } else {
                Log.d(ParserZclusterHelper.TAG,"Current sensorReturn doesn`t have battery");
            }

        } else {
            Log.d(ParserZclusterHelper.TAG,"Current sensorReturn doesn`t have battery");
        }
        return hasBattery;
    }


    public static Pair<Integer, Boolean> checkIsDischarged(List<Zcluster> zclusters) {
        int chargePersentage = 0;
        // Starting as discharged with charge 0 means a missing or rejected attribute returns (0,
        // true).
        boolean isDischarged = true;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_CHARGE, ID_ATTRIBUTE_CHARGE);
        if (attr!=null) {
            try {
                // Text that is not a plain integer, such as "abc" or "45.5", throws. The exception
                // is swallowed, the charge stays at 0, and the sensor then counts as discharged.
                chargePersentage = Integer.parseInt(attr.getStrAttrValue().trim());
            } catch (Exception ignored) {

            }
            // The threshold is 30: a charge of 29 stays discharged, while 30 or more clears the
            // flag.
            if (chargePersentage < 30) {
                Log.d(ParserZclusterHelper.TAG, "Current sensorReturn is discharged");
            } else {
                isDischarged = false;
                Log.d(ParserZclusterHelper.TAG,"Current sensorReturn is not discharged");
            }
        }
        return new Pair<Integer, Boolean>(chargePersentage, isDischarged);
    }

}
