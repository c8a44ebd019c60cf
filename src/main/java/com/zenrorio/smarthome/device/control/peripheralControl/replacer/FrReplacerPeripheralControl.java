/*
 * Fills the activity-scoped peripheral-control view model from a device or group model, then asks
 * the router to show the peripheral-control view. For a device, a chain of parser filters is tried
 * in a fixed order, and the first match creates a typed state object, stores it in the view model,
 * parses the clusters into it and attaches the source model. A group becomes either a bulb or a
 * socket state. The view model's init runs only after the parsing, and navigation happens whether
 * or not a model was given.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.replacer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.IDeviceControlRouter;
import com.zenrorio.smarthome.device.control.peripheralControl.converters.ConverterMCPRtoZclusters;
import com.zenrorio.smarthome.device.control.peripheralControl.parsers.ParserGroupBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.AlertButton;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.dto.Keyfob;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;
import com.zenrorio.smarthome.device.search.dto.Siren;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.device.search.dto.Switch;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserAlertButton;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserBulb;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserKeyfob;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSiren;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSocket;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSwitch;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorGas;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorLeak;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorMove;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorOpen;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorSmoke;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensorTemperature;

import java.util.List;

public class FrReplacerPeripheralControl {

    public static void replaceToPeripheralControl(
            IDeviceControlRouter deviceControlRouter,
            AppCompatActivity activity,
            IGroupDev model,
            Bundle args
    ) {
        // ViewModelProvider scopes the instance to the activity, so any later lookup of this class
        // in the same activity returns this populated object.
        ViewModelControlPeripheral vm = new ViewModelProvider(activity).get(ViewModelControlPeripheral.class);
        // With a null model, which is what the three-argument overload passes, parsing and init
        // are skipped and only the navigation runs.
        if (model != null) {
            // isGroup decides the later cast: groups must be ModelFullGroupRoom and all others
            // ModelFullDeviceRoom, or the cast throws ClassCastException.
            if (model.isGroup()) {
                parseFullGroupRoom(model, vm);
            } else {
                parseFullDeviceRoom(model, vm);
            }
            // init runs after the state objects have been stored and filled, so it sees the parsed
            // values.
            vm.init();
        }
        deviceControlRouter.viewPeripheralControl(args);
    }

    public static void replaceToPeripheralControl(
            IDeviceControlRouter deviceControlRouter,
            AppCompatActivity activity,
            Bundle args
    ) {
        // Navigates without preparing any state, by passing a null model to the full overload.
        replaceToPeripheralControl(deviceControlRouter, activity, null, args);
    }

    /**
     * Only the first matching branch runs, so the order decides the type: the alert-button cluster
     * test wins over every type-number test. If no filter matches, no state is stored for this
     * device.
     */
    private static void parseFullDeviceRoom(IGroupDev model, ViewModelControlPeripheral vm) {
        ModelFullDeviceRoom dvR = (ModelFullDeviceRoom) model;
        ModelCommonPeripheralRoom mcpr = dvR.getCommonPeripheral();
        String devName = dvR.getName();
        // getId returns a boxed number that is narrowed to int here, so a null id throws.
        int devId = dvR.getId().intValue();
        int devType = dvR.getDvsn();
        int devTypNum = dvR.dvtpNum;
        // The list is null when the model has no common peripheral, and it is then passed to the
        // filters unchecked.
        List<Zcluster> zclusters = ConverterMCPRtoZclusters.convert(mcpr);
        if (ParserAlertButton.filter(zclusters)) {
            AlertButton alertButton = new AlertButton(devName, devType, devId);
            // The state is stored before parsing, so parse fills the very object the view model
            // holds, and the source model is then attached through the matching getter.
            vm.setStateSensor(alertButton);
            ParserAlertButton.parse(zclusters, alertButton);
            vm.getStateSensor().setDeviceModel(dvR);
        } else if (ParserBulb.filter(devTypNum)) {
            Bulb bulb = new Bulb(devName, devType, devId);
            vm.setStateBulb(bulb);
            ParserBulb.parse(zclusters, bulb);
            vm.getStateBulb().setDeviceModel(dvR);
        } else if (ParserKeyfob.filter(devTypNum)) {
            Keyfob keyfob = new Keyfob(devName, devType, devId);
            vm.setStateKeyfob(keyfob);
            ParserKeyfob.parse(zclusters, keyfob);
            vm.getStateKeyfob().setDeviceModel(dvR);
        } else if (ParserSiren.filter(devTypNum)) {
            Siren siren = new Siren(devName, devType, devId);
            vm.setStateSiren(siren);
            ParserSiren.parse(zclusters, siren);
            vm.getStateSiren().setDeviceModel(dvR);
        } else if (ParserSocket.filter(devTypNum, zclusters)) {
            Socket socket = new Socket(devName, devType, devId);
            vm.setStateSocket(socket);
            ParserSocket.parse(zclusters, socket);
            vm.getStateSocket().setDeviceModel(dvR);
        } else if (ParserSwitch.filter(devTypNum)) {
            Switch DSwitch = new Switch(devName, devType, devId);
            vm.setStateSwitch(DSwitch);
            ParserSwitch.parse(zclusters, DSwitch);
            vm.getStateSwitch().setDeviceModel(dvR);
        } else if (ParserSensorTemperature.filter(devTypNum, zclusters)) {
            SensorTemperature sensor = new SensorTemperature(devName, devType, devId);
            vm.setStateSensor(sensor);
            ParserSensorTemperature.parse(zclusters, sensor);
            vm.getStateSensor().setDeviceModel(dvR);
        } else if (ParserSensorGas.filter(zclusters)) {
            // Gas, leak, move, open and smoke sensors all use the generic Sensor class, and the
            // resource id passed here records which kind it is.
            Sensor sensor = new Sensor(devName, devType, R.id.discover_device_type_sensor_gas, devId);
            vm.setStateSensor(sensor);
            ParserSensorGas.parse(zclusters, sensor);
            vm.getStateSensor().setDeviceModel(dvR);
        } else if (ParserSensorLeak.filter(zclusters)) {
            Sensor sensor = new Sensor(devName, devType, R.id.discover_device_type_sensor_leak, devId);
            vm.setStateSensor(sensor);
            ParserSensorLeak.parse(zclusters, sensor);
            vm.getStateSensor().setDeviceModel(dvR);
        } else if (ParserSensorMove.filter(devTypNum, zclusters)) {
            Sensor sensor = new Sensor(devName, devType, R.id.discover_device_type_sensor_moving, devId);
            vm.setStateSensor(sensor);
            ParserSensorMove.parse(zclusters, sensor);
            vm.getStateSensor().setDeviceModel(dvR);
        } else if (ParserSensorOpen.filter(devTypNum, zclusters)) {
            Sensor sensor = new Sensor(devName, devType, R.id.discover_device_type_sensor_open, devId);
            vm.setStateSensor(sensor);
            ParserSensorOpen.parse(zclusters, sensor);
            vm.getStateSensor().setDeviceModel(dvR);
        } else if (ParserSensorSmoke.filter(zclusters)) {
            Sensor sensor = new Sensor(devName, devType, R.id.discover_device_type_sensor_smoke, devId);
            vm.setStateSensor(sensor);
            ParserSensorSmoke.parse(zclusters, sensor);
            vm.getStateSensor().setDeviceModel(dvR);
        }
    }

    /**
     * Groups are classified by their clusters alone, because no type number is read for them.
     */
    private static void parseFullGroupRoom(IGroupDev model, ViewModelControlPeripheral vm) {
        ModelFullGroupRoom group = (ModelFullGroupRoom) model;
        ModelCommonPeripheralRoom mcpr = group.getCommonPeripheral();
        String devName = group.getName();
        int devId = group.getId().intValue();
        int devType = group.getDvsn();
        List<Zcluster> zclusters = ConverterMCPRtoZclusters.convert(mcpr);
        // A group with the color-mode cluster becomes a bulb. Every other group, including one
        // whose clusters are null or empty, is treated as a socket.
        if (ParserGroupBulb.filter(zclusters)) {
            Bulb bulb = new Bulb(devName, devType, devId);
            vm.setStateGroupBulb(bulb);
            ParserGroupBulb.parse(zclusters, bulb);
            vm.getStateGroupBulb().setGroup(group);
        } else {
            Socket socket = new Socket(devName, devType, devId);
            vm.setStateGroupSocket(socket);
            ParserSocket.parse(zclusters, socket);
            // Groups attach their source model with setGroup, whereas devices use setDeviceModel.
            vm.getStateGroupSocket().setGroup(group);
        }
    }
}
