/*
 * Recognises keyfobs by the single device type id 1025. It parses one through the shared sensor
 * parser and casts the result back to Keyfob.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.Keyfob;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensor;

import java.util.List;

public class ParserKeyfob {

    /**
     * Main parsing - platform independent
     */
    public static Keyfob parse(List<Zcluster> listZclusters, Keyfob device) {
        return (Keyfob) ParserSensor.parse(listZclusters, device);
    }

    /**
     * Filter device
     */
    public static boolean filter(Integer dvtpId) {
        // dvtpId is a boxed Integer and is unboxed for the comparison, so a null id throws
        // NullPointerException.
        return dvtpId == 1025;
    }

}
