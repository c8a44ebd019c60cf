/*
 * Matches devices of type 263, or any device with cluster 65526 in its list. Parsing is handed to
 * ParserSensor.parse, which fills and returns the passed Sensor.
 */
package com.zenrorio.smarthome.device.search.model.Parsers.sensors;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;

public class ParserSensorMove {

    public static boolean filter( Integer deviceType, List<Zcluster> zclusters) {
        // deviceType is unboxed, so it must not be null, even when the cluster would match.
        return deviceType == 263
                || ParserZclusterHelper.containsZcluster(zclusters, 65526);
    }

    public static LogicalDevice parse( List<Zcluster> zclusters,  Sensor moveSensor) {
        return ParserSensor.parse(zclusters,moveSensor);
    }
}
