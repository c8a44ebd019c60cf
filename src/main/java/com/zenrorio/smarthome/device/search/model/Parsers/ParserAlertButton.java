/*
 * Recognises alert buttons by the presence of cluster 65521. It fills one through the shared
 * sensor parser and casts the result back.
 */
package com.zenrorio.smarthome.device.search.model.Parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.AlertButton;
import com.zenrorio.smarthome.device.search.model.Parsers.sensors.ParserSensor;

import java.util.List;

public class ParserAlertButton {
    public static AlertButton parse(List<Zcluster> zclusters, AlertButton device) {
        // The cast succeeds only if ParserSensor.parse hands back an AlertButton, otherwise it
        // throws ClassCastException.
        return (AlertButton) ParserSensor.parse(zclusters, device);
    }
    public static boolean filter(List<Zcluster> zClusters){
        return ParserZclusterHelper.containsZcluster(zClusters, 65521);
    }

}
