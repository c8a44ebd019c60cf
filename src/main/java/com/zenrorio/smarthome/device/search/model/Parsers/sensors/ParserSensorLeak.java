/*
 * Matches devices whose cluster list contains cluster 65529. State parsing is handed to
 * ParserSensor.parse, which fills and returns the same Sensor object it receives.
 */
package com.zenrorio.smarthome.device.search.model.Parsers.sensors;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;

public class ParserSensorLeak {

    public static boolean filter(List<Zcluster> zclusters) {
        return ParserZclusterHelper.containsZcluster(zclusters, 65529);
    }

    public static LogicalDevice parse(List<Zcluster> zclusters, Sensor sensor) {
        return ParserSensor.parse(zclusters, sensor);
    }
}
