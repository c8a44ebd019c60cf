/*
 * Fills a SensorTemperature from a device's cluster list. Connection state comes first; only when
 * the device is connected are battery presence, charge, discharged flag and formatted temperature
 * and humidity strings written. Connection and temperature both read cluster 0x402 attribute 0,
 * and humidity reads cluster 0x405. The battery and charge checks follow the same rules as
 * ParserSensor and read their IDs from ParserSensor's constants. Every lookup goes through
 * ParserZclusterHelper.isValidClusterAndAttribute, and AttributeValueParser formats the readings.
 */
package com.zenrorio.smarthome.device.search.model.Parsers.sensors;

import android.util.Log;
import android.util.Pair;

import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;

public class ParserSensorTemperature {
    /**
     * Connection and temperature share one cluster and attribute, so a device whose temperature
     * attribute is missing or rejected also counts as disconnected.
     */
    public static final int ID_CLUSTER_CONNECTED = 0x402;
    public static final int ID_ATTRIBUTE_CONNECTED = 0x0000;
    public static final int ID_CLUSTER_TEMPERATURE = 0x402;
    public static final int ID_ATTRIBUTE_TEMPERATURE = 0x0000;
    public static final int ID_CLUSTER_SATURATION = 0x405;
    public static final int ID_ATTRIBUTE_SATURATION = 0x0000;
    public static final int ID_CLUSTER_BATTERY = 0x0000;
    public static final int ID_ATTRIBUTE_BATTERY = 0x0007;
    public static final int ID_CLUSTER_CHARGE = 1;
    public static final int ID_ATTRIBUTE_CHARGE = 0x21;

    public static LogicalDevice parse(List<Zcluster> zclusters, SensorTemperature senTemprReturn) {

        if (setIfDeviceConnected(zclusters, senTemprReturn)) {

            // Charge is read only when the battery flag is set. Temperature and humidity are read
            // for every connected device whatever its charge, unlike ParserSensor, which skips
            // active state for a discharged sensor.
            if (setHasBattery(zclusters, senTemprReturn)) {
                setIsDischarged(zclusters, senTemprReturn);
            }
            setTemperature(zclusters, senTemprReturn);
            setHumidity(zclusters, senTemprReturn);
        }

        return senTemprReturn;
    }


    private static boolean setIfDeviceConnected(List<Zcluster> zclusters, SensorTemperature senTemprReturn) {
        boolean on = checkIfDeviceConnected(zclusters);
        senTemprReturn.setConnected(on);
        // The on flag simply mirrors connection here, so a disconnected device is also written as
        // off.
        senTemprReturn.setOn(on);
        return on;
    }

    private static boolean setTemperature(List<Zcluster> zclusters, SensorTemperature senTemprReturn) {
        // An empty string means there was no valid temperature attribute. The return value reports
        // whether a reading was stored.
        String temperature = checkTemperature(zclusters);
        senTemprReturn.setTemperature(temperature);
        if (temperature.equals("")) {
            return false;
        }
        return true;
    }


    private static boolean setHumidity(List<Zcluster> zclusters, SensorTemperature senTemprReturn) {
        // As with temperature, an empty string is stored when the humidity attribute is missing or
        // rejected, and it replaces any earlier value.
        String humidity = checkHumidity(zclusters);

        senTemprReturn.setHumidity(humidity);
        if (humidity.equals("")) {
            return false;
        }
        return true;
    }

    private static boolean setIsDischarged(List<Zcluster> zclusters, Sensor sensorReturn) {
        Pair<Integer, Boolean> batteryPercentage = checkIsDischarged(zclusters);
        sensorReturn.setCharge(batteryPercentage.first);
        sensorReturn.setDischarged(batteryPercentage.second);
        return batteryPercentage.second;
    }


    private static boolean setHasBattery(List<Zcluster> zclusters, Sensor sensorReturn) {
        boolean hasBattery = checkHasBattery(zclusters);
        sensorReturn.setHasBattery(hasBattery);
        return hasBattery;
    }

    public static boolean checkIfDeviceConnected(List<Zcluster> zclusters) {
        boolean isConnected = false;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_CONNECTED, ID_ATTRIBUTE_CONNECTED);
        if (attr!=null) {
           // The helper has already checked the attribute's numeric value before returning it, and
           // the same check decides connection here.
           isConnected = ParserZclusterHelper.isDeviceConnected(attr);
            Log.d(ParserZclusterHelper.TAG,"Current senTemprReturn is "+"connected ? : " +isConnected);
        } else {
            Log.d(ParserZclusterHelper.TAG,"Current senTemprReturn is "+"not connected");
        }
        return isConnected;
    }

    public static String checkTemperature(List<Zcluster> zclusters) {
        String temperature = "";
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_TEMPERATURE, ID_ATTRIBUTE_TEMPERATURE);
        if (attr!=null) {
            Log.d(ParserZclusterHelper.TAG, "Current senTemprReturn has temperature");
            // Only the raw string value is passed on; how it is scaled or formatted depends on
            // AttributeValueParser.
            temperature = AttributeValueParser.getSensorTemperatureDevCardValueString(attr.getStrAttrValue());

        } else {
            Log.d(ParserZclusterHelper.TAG, "Current senTemprReturn doesnt have temperature");
        }
        return temperature;
    }

    public static String checkHumidity(List<Zcluster> zclusters) {
        String humidity = "";
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ID_CLUSTER_SATURATION, ID_ATTRIBUTE_SATURATION);
        if (attr!=null) {
            Log.d(ParserZclusterHelper.TAG, "Current senTemprReturn has saturation");
            humidity = AttributeValueParser.getSensorTemperatureHumidityValueString(attr.getStrAttrValue());
        } else {
            Log.d(ParserZclusterHelper.TAG, "Current senTemprReturn doesnt have saturation");
        }
        return humidity;
    }

    public static Pair<Integer, Boolean> checkIsDischarged(List<Zcluster> zclusters) {
        int chargePersentage = 0;
        // A missing or rejected charge attribute returns (0, true), so a battery device without a
        // usable charge reading counts as discharged.
        boolean isDischarged = true;
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ParserSensor.ID_CLUSTER_CHARGE, ParserSensor.ID_ATTRIBUTE_CHARGE);
        if (attr!=null) {
            try {
                // Text that is not an integer, such as "75%", throws. The exception is swallowed
                // and the charge stays at 0, which is below 30 and so discharged; "75" gives (75,
                // false).
                chargePersentage = Integer.parseInt(attr.getStrAttrValue().trim());
            } catch (Exception ignored) {
            }

            if (chargePersentage < 30) {
                Log.d(ParserZclusterHelper.TAG,  "Current sensorReturn is discharged");
            } else {
                isDischarged = false;
                Log.d(ParserZclusterHelper.TAG, "Current sensorReturn is not discharged");
            }
        }
        return new Pair<Integer, Boolean>(chargePersentage, isDischarged);
    }

    public static boolean checkHasBattery(List<Zcluster> zclusters) {
        boolean hasBattery = false;
        // Battery presence uses ParserSensor's cluster and attribute IDs, which equal this class's
        // own battery constants.
        Attribute attr = ParserZclusterHelper.isValidClusterAndAttribute(zclusters, ParserSensor.ID_CLUSTER_BATTERY, ParserSensor.ID_ATTRIBUTE_BATTERY);
        if (attr!=null) {

            String value = attr.getStrAttrValue().trim();
            // Only the trimmed text "3" sets hasBattery.
            if (value.equals("3")) {
                hasBattery = true;
                Log.d(ParserZclusterHelper.TAG,  "Current sensorReturn has battery");
            } else {
                Log.d(ParserZclusterHelper.TAG, "Current sensorReturn doesn`t have battery");
            }

        } else {
            Log.d(ParserZclusterHelper.TAG, "Current sensorReturn doesn`t have battery");
        }
        return hasBattery;
    }

    public static boolean filter( Integer devId, List<Zcluster> zclusters) {
        // devId is unboxed for the comparison, so a null id throws NullPointerException before the
        // cluster check runs.
        return (devId == 770) || (ParserZclusterHelper.containsZcluster(zclusters , 65528));
    }

}
