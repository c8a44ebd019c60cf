/*
 * Builds per-device-type streams of state-update actions from the controller socket's ChangeObject
 * feed. Each method creates its own parser and subscribes to ControllerSocketManager's listener on
 * the io scheduler. It then keeps changes whose objectId equals the requested id and whose
 * cluster/attribute pair the parser lists, and maps each change to a list of ActionUpdate objects.
 * Results are delivered on the Android main thread so subscribers can apply them to UI-bound
 * devices. The five methods differ only in the parser and the device type.
 */
package com.zenrorio.smarthome.device.search.backend;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.bulb.ParserLogicalDeviceInputBulb;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.ParserLogicalDeviceInputSensor;
import com.zenrorio.smarthome.device.search.backend.actions.senstemperature.ParserLogicalDeviceInputSensorTemperature;
import com.zenrorio.smarthome.device.search.backend.actions.socket.ParserLogicalDeviceInputSocket;
import com.zenrorio.smarthome.device.search.backend.actions.switches.ParserLogicalDeviceInputSwitch;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.device.search.dto.Switch;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UpdateListener {

    public static final String TAG = "Test";

    /**
     * A fresh ParserLogicalDeviceInputBulb per call means each subscription builds its own cluster
     * list. The objectId filter runs before the cluster filter, so unrelated devices never reach
     * the parser. The connection service argument is not used in this pipeline.
     */
    public Observable<List<ActionUpdate<Bulb>>> getSubscriptionForUpdatesBulb(ConnectionService mConnectionService, long objectId) {
        ParserLogicalDeviceInputBulb parser = new ParserLogicalDeviceInputBulb();
        return ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.io())
                .filter(changeObject -> changeObject.getObjectId() == objectId)
                .filter(parser::filterNonAcceptableClusters)
                .map(parser::parseInputUpdate)
                .observeOn(AndroidSchedulers.mainThread());

    }
    /**
     * Same pipeline as the bulb version, with the sensor parser producing ActionUpdate lists for
     * Sensor.
     */
    public Observable<List<ActionUpdate<Sensor>>> getSubscriptionForUpdatesSensors(ConnectionService mConnectionService, long objectId) {
        ParserLogicalDeviceInputSensor parserLogicalDeviceInputSensor = new ParserLogicalDeviceInputSensor();
        return ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.io())
                .filter(changeObject -> changeObject.getObjectId() == objectId)
                .filter(parserLogicalDeviceInputSensor::filterNonAcceptableClusters)
                .map(parserLogicalDeviceInputSensor::parseInputUpdate)
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same pipeline as the bulb version, with the socket parser producing ActionUpdate lists for
     * Socket.
     */
    public Observable<List<ActionUpdate<Socket>>> getSubscriptionForUpdatesSocket(ConnectionService mConnectionService, long objectId) {
        ParserLogicalDeviceInputSocket parserLogicalDeviceInputSocket = new ParserLogicalDeviceInputSocket();
        return ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.io())
                .filter(changeObject -> changeObject.getObjectId() == objectId)
                .filter(parserLogicalDeviceInputSocket::filterNonAcceptableClusters)
                .map(parserLogicalDeviceInputSocket::parseInputUpdate)
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same pipeline as the bulb version, with the temperature-sensor parser producing ActionUpdate
     * lists for SensorTemperature.
     */
    public Observable<List<ActionUpdate<SensorTemperature>>> getSubscriptionForUpdatesSensorTemperature(ConnectionService mConnectionService, long objectId) {
        ParserLogicalDeviceInputSensorTemperature parserLogicalDeviceInputTemperatureSensor = new ParserLogicalDeviceInputSensorTemperature();
        return ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.io())
                .filter(changeObject -> changeObject.getObjectId() == objectId)
                .filter(parserLogicalDeviceInputTemperatureSensor::filterNonAcceptableClusters)
                .map(parserLogicalDeviceInputTemperatureSensor::parseInputUpdate)
                .observeOn(AndroidSchedulers.mainThread());

    }
    /**
     * Same pipeline as the bulb version, with the switch parser producing ActionUpdate lists for
     * Switch.
     */
    public Observable<List<ActionUpdate<Switch>>> getSubscriptionForUpdatesSwitch(ConnectionService mConnectionService, long objectId) {
        ParserLogicalDeviceInputSwitch pldis = new ParserLogicalDeviceInputSwitch();
        return ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.io())
                .filter(changeObject -> changeObject.getObjectId() == objectId)
                .filter(pldis::filterNonAcceptableClusters)
                .map(pldis::parseInputUpdate)
                .observeOn(AndroidSchedulers.mainThread());

    }
}
