/*
 * Matches devices of type 12, or devices with cluster 65527 in their cluster list. They are parsed
 * by the shared ParserSensor.parse, which fills and returns the passed Sensor.
 */
package com.zenrorio.smarthome.device.search.model.Parsers.sensors;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;

public class ParserSensorOpen {

    public static boolean filter(Integer devType, List<Zcluster> zclusters) {
        return (devType == 12 || ParserZclusterHelper.containsZcluster(zclusters, 65527));
    }

    public static LogicalDevice parse(List<Zcluster> zclusters,Sensor openSensor) {
        return ParserSensor.parse(zclusters, openSensor);
    }
}
