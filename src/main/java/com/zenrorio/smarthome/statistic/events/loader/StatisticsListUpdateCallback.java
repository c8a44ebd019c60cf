package com.zenrorio.smarthome.statistic.events.loader;

import com.zenrorio.smarthome.activities.DashboardActivity;

/** A row of the "by device" / "by scenario" list was tapped: show the events of that object. */
public interface StatisticsListUpdateCallback {
    /**
     * isDevice tells a device row apart from a scenario row.
     */
    void updateStatisticsList(DashboardActivity activity, Integer objectId, String title, String text, boolean isDevice);
}
