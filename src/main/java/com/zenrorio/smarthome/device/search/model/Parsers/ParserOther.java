package com.zenrorio.smarthome.device.search.model.Parsers;

import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Other;

import java.util.List;

public class ParserOther {

    /**
     * Main parsing - platform independent
     */
    public static LogicalDevice parse(List<Zcluster> listZclusters, Other otherReturn) {
        // Every device here is reported as connected and off; the clusters are not read.
        otherReturn.setConnected(true);
        otherReturn.setOn(false);
        return otherReturn;
    }

    /**
     * Filter device
     * Filter all - it is ELSE case of parser
     */
    public static boolean filter(Integer dvtpId, List<Zcluster> listZclusters) {
        // Accepts everything, so it has to be tried after all other filters.
        return true;
    }


}
