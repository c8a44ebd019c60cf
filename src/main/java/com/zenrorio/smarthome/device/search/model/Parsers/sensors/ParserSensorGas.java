/*
 * Matches devices whose cluster list holds cluster 65523 or 65522. Their state is parsed entirely
 * by ParserSensor.parse, so the connection, battery and active rules are shared with the other
 * delegating sensor parsers.
 */
package com.zenrorio.smarthome.device.search.model.Parsers.sensors;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;

public class ParserSensorGas {

    public static LogicalDevice parse( List<Zcluster> zclusters,   Sensor gasSensor) {
        return ParserSensor.parse(zclusters, gasSensor);
    }

    public static boolean filter( List<Zcluster> zclusters) {
        return ParserZclusterHelper.containsZcluster(zclusters, 65523) || ParserZclusterHelper.containsZcluster(zclusters, 65522);
    }


}
