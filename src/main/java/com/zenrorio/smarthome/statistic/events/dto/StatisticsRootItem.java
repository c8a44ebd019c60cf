/*
 * Gson root of the statistics response: the event list sits under "events" and is null when that
 * key is absent.
 */
package com.zenrorio.smarthome.statistic.events.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsRootItem {
    @SerializedName("events")
    private List<StatisticsEventTransfer> statisticsEventList;

    public List<StatisticsEventTransfer> getStatisticsEventList() {
        return statisticsEventList;
    }
}
