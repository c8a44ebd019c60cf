/*
 * Converts sensor condition data between IConditionSensor, SelectedValue and display text, and
 * supplies default condition values and value-picker fragments for each sensor device type. Device
 * type 770 is handled as a temperature sensor and 1026 as sensor activation;
 * getConditionSensorValueSting also handles 263. Alarm state is stored in the condition type field
 * as 2 for on and 3 for off, and the temperature comparison is stored there as -1 or 1. The parse
 * and get helpers convert between those codes and booleans in both directions, and the default
 * setters fill all four SelectedValue fields.
 */
package com.zenrorio.smarthome.scripts.utils;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValue;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValueActivation;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValueTemperature;

public interface ConditionSensorHelper {
    /**
     * The inverse of getAlarmValue: only 2 reads as true, and a null argument fails on unboxing.
     */
    static boolean parseAlarmValue(Integer cnsnType) {
        return (cnsnType == 2);
    }

    static String getAlarmValueString(boolean value, Context context) {
        return context.getString((value) ? R.string.device_card_state_sensor_on : R.string.device_card_state_sensor_off);
    }

    /**
     * Returns false only for cluster id 1029, the id used by the humidity defaults. Any other id,
     * including null, returns true.
     */
    static boolean parseTemperatureSensorMode(Integer zclId) {
        return !(zclId != null && zclId == 1029);
    }

    /**
     * The inverse of getTemperatureEqualsValue: -1 reads as true, and the display helpers render
     * true as the "less" comparison.
     */
    static boolean parseTemperatureEqualsValue(Integer cnsnType) {
        return (cnsnType == -1);
    }

    static void copySensorValue(SelectedValue src, SelectedValue dst) {
        dst.setiZclId(src.getiZclId());
        dst.setiAttrKey(src.getiAttrKey());
        dst.setiValue(src.getiValue());
        dst.setiCnsnType(src.getiCnsnType());
    }

    static void setSensorValue(IConditionSensor src, SelectedValue dst) {
        dst.setiZclId(src.getCnsnZclId());
        dst.setiAttrKey(src.getCnsnAttrKey());
        dst.setiValue(src.getSensorValue());
        dst.setiCnsnType(src.getCnsnType());
    }

    static void setActivationValueDefaults(SelectedValue dst) {
        setActivationValueDefaults(dst, false);
    }

    /**
     * Fills the activation defaults; the condition type comes from getAlarmValue, so isAlerting
     * true stores 2 and false stores 3.
     */
    static void setActivationValueDefaults(SelectedValue dst, boolean isAlerting) {
        dst.setiZclId(1280);
        dst.setiAttrKey(2);
        dst.setiValue(3);
        dst.setiCnsnType(getAlarmValue(isAlerting));
    }

    static void setTemperatureValueDefaults(SelectedValue dst) {
        dst.setiZclId(1026);
        dst.setiAttrKey(0);
        dst.setiCnsnType(1);
        dst.setiValue(500);
    }

    static void setHumidityValueDefaults(SelectedValue dst) {
        dst.setiZclId(1029);
        dst.setiAttrKey(0);
        dst.setiCnsnType(1);
        dst.setiValue(400);
    }

    static int getAlarmValue(boolean value) {
        return (value) ? 2 : 3;
    }

    static int getTemperatureEqualsValue(boolean value) {
        return (value) ? -1 : 1;
    }

    static SelectedValue getSensorActivationDefaultValue() {
        SelectedValue oSelectedValue = new SelectedValue();
        setActivationValueDefaults(oSelectedValue);
        return oSelectedValue;
    }

    static SelectedValue getSensorTemperatureDefaultValue() {
        SelectedValue oSelectedValue = new SelectedValue();
        setTemperatureValueDefaults(oSelectedValue);
        return oSelectedValue;
    }

    static SelectedValue getSensorHumidityDefaultValue() {
        SelectedValue oSelectedValue = new SelectedValue();
        setHumidityValueDefaults(oSelectedValue);
        return oSelectedValue;
    }

    /**
     * Dispatches on device type, not cluster id, so activation defaults apply to device type 1026
     * and temperature defaults to 770. Any other device type returns a new SelectedValue with no
     * fields set.
     */
    static SelectedValue getSensorDefaultValue(ModelFullDeviceRoom oDevice) {
        SelectedValue oSelectedValue = new SelectedValue();
        switch (oDevice.dvtpNum) {
            case 1026: //Sensor activation
                oSelectedValue = getSensorActivationDefaultValue();
                break;
            case 770: //Temperature sensor
                oSelectedValue = getSensorTemperatureDefaultValue();
                break;
        }
        return oSelectedValue;
    }

    /**
     * Returns "" for a null sensor, for missing fields the chosen type needs, and for any device
     * type other than 770 or 1026.
     */
    static String getCsnValueStingNew(Context context, IConditionSensor oConditionSensor, int oDvtpNum) {
        String strCsnValue = "";

        if (oConditionSensor == null) {
            return "";
        }

        switch (oDvtpNum) {
            case 770: //Temperature sensor
                if (oConditionSensor.getCnsnType() == null || oConditionSensor.getSensorValue() == null)
                    return "";

                String strCmpType = (ConditionSensorHelper.parseTemperatureEqualsValue(oConditionSensor.getCnsnType())) ?
                        context.getString(R.string.script_sensor_value_eq_less) :
                        context.getString(R.string.script_sensor_value_eq_more);

                // Under the temperature device type, cluster 1026 is shown in °C and any other
                // cluster, such as the humidity cluster 1029, is shown as a percentage. The stored
                // value is divided by 100 and its integer part kept, so 2150 becomes 21 and the
                // default 500 becomes 5.
                if (oConditionSensor.getCnsnZclId() == 1026) {
                    strCsnValue = String.format("%s %s°C", strCmpType, (int) (oConditionSensor.getSensorValue() / 100));
                } else {
                    strCsnValue = String.format("%s %s%%", strCmpType, (int) (oConditionSensor.getSensorValue() / 100));
                }
                break;
            case 1026: //Sensor activation
                if (oConditionSensor.getCnsnType() == null)
                    return "";

                strCsnValue = context.getString((ConditionSensorHelper.parseAlarmValue(oConditionSensor.getCnsnType())) ? R.string.device_card_state_sensor_on : R.string.device_card_state_sensor_off);
                break;
        }


        return strCsnValue;
    }

    /**
     * Works like getCsnValueStingNew but uses the sensor dialog strings, with a space before the
     * unit. It also handles device type 263, whose sensor value 1 or 0 maps to enabled or
     * disabled. Any code without a matching case leaves the string id at -1, which gives "".
     */
    static String getConditionSensorValueSting(Context context, IConditionSensor oConditionSensor, int oDvtpNum) {
        String strCsnValue = "";
        int iCsnValueStrId = -1;

        switch (oDvtpNum) {
            case 770: //Temperature sensor
                if(oConditionSensor.getCnsnType() == null || oConditionSensor.getSensorValue() == null) return "";
                String strCmpType = (ConditionSensorHelper.parseTemperatureEqualsValue(oConditionSensor.getCnsnType()))?
                        context.getString(R.string.sensor_dialog_temperature_less):
                        context.getString(R.string.sensor_dialog_temperature_more);

                if(oConditionSensor.getCnsnZclId() == 1026){
                    strCsnValue = String.format("%s %s °C", strCmpType, (int)(oConditionSensor.getSensorValue() / 100));
                }else{
                    strCsnValue = String.format("%s %s %%", strCmpType, (int)(oConditionSensor.getSensorValue() / 100));
                }
                break;
            case 1026: //Sensor activation
                if(oConditionSensor.getCnsnType() == null) return "";
                int iCnsnType = oConditionSensor.getCnsnType();
                switch (iCnsnType){
                    case 2:
                        iCsnValueStrId = R.string.sensor_dialog_move_enable;
                        break;
                    case 3:
                        iCsnValueStrId = R.string.sensor_dialog_move_disable;
                        break;
                }
                if(iCsnValueStrId != -1){
                    strCsnValue = context.getString(iCsnValueStrId);
                }
                break;
            case 263:
                if(oConditionSensor.getSensorValue() == null) return "";
                int iDvtpState = oConditionSensor.getSensorValue();
                switch (iDvtpState){
                    case 0:
                        iCsnValueStrId = R.string.sensor_dialog_move_disable;
                        break;
                    case 1:
                        iCsnValueStrId = R.string.sensor_dialog_move_enable;
                        break;
                }
                if(iCsnValueStrId != -1){
                    strCsnValue = context.getString(iCsnValueStrId);
                }
                break;
        }

        return strCsnValue;
    }

    /**
     * Only device types 770 and 1026 have a picker; any other type throws IllegalStateException,
     * so callers must restrict themselves to those two.
     */
    static FrScriptSensorValue getSensorValuePicker(int oDvtpNum) {
        FrScriptSensorValue frScriptCsnValuePicker;
        switch (oDvtpNum) {
            case 770: //Temperature sensor
                frScriptCsnValuePicker = new FrScriptSensorValueTemperature();
                break;
            case 1026: //Sensor activation
                frScriptCsnValuePicker = new FrScriptSensorValueActivation();
                break;
            default:
                throw new IllegalStateException("unsupported sensor type");
        }
        return frScriptCsnValuePicker;
    }
}
