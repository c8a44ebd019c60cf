/*
 * Handles groups with the single-device socket parser: parse fills the given Socket from the
 * clusters, and filter applies the same bulb color-mode cluster check as ParserGroupBulb.filter.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserBulb;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSocket;

import java.util.List;

public class ParserGroupSocket {

    public static LogicalDevice parse(List<Zcluster> zclusters, Socket d) {
        return ParserSocket.parse(zclusters, d);
    }

    public static boolean filter(List<Zcluster> zclusters) {
        return ParserBulb.hasColorModeCluster(zclusters);
    }
}
