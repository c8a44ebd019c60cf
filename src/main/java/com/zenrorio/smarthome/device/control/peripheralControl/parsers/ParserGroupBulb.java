/*
 * Reuses the single-device bulb parser for groups: parse fills the given Bulb from the clusters,
 * and filter accepts a group whose clusters contain the color-mode cluster.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserBulb;

import java.util.List;

public class ParserGroupBulb {

    public static LogicalDevice parse(List<Zcluster> zclusters, Bulb d) {
        return ParserBulb.parse(zclusters, d);
    }

    public static boolean filter(List<Zcluster> zclusters) {
        return ParserBulb.hasColorModeCluster(zclusters);
    }
}
