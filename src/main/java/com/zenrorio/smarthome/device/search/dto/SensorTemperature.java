/*
 * Sensor tagged with the temperature-sensor type id. It keeps humidity and temperature as strings,
 * and both start empty rather than null.
 */
package com.zenrorio.smarthome.device.search.dto;

import com.zenrorio.smarthome.R;

/**
 * Logical device dto
 */
public class SensorTemperature extends Sensor {

    String humidity  = "";
    String temperature = "";


    public SensorTemperature(String nameParam, int iconParam, long id) {
        super(nameParam, iconParam, R.id.discover_device_type_sensor_temp, id);
    }

    /**
     * The parameter is named saturation, but its value is stored as the humidity.
     */
    public void setHumidity(String saturation) {
        this.humidity = saturation;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getTemperature() {
        return temperature;
    }
}
