/*
 * Recognises sirens by the single device type id 1027. It parses one through the shared sensor
 * parser and casts the result back to Siren.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.Siren;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensor;

import java.util.List;

public class ParserSiren {

    /**
     * Main parsing - platform independent
     */
    public static Siren parse(List<Zcluster> listZclusters, Siren device) {
        return (Siren) ParserSensor.parse(listZclusters, device);
    }

    /**
     * Filter device
     */
    public static boolean filter(Integer dvtpId) {
        // dvtpId is unboxed for the comparison, so a null id throws NullPointerException.
        return dvtpId == 1027;
    }

}
