package com.zenrorio.smarthome.statistic.events.dto;

import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;

/** A row of the "by device" / "by scenario" lists: the object, its last event time and how many events it had. */
public class StatisticsEventItemWithCounter extends StatisticEventDataItem {

    /** A scenario row: iconId is the scenario template id. */
    public StatisticsEventItemWithCounter(String title, Integer objectId, Integer iconId) {
        // A null iconId falls back to template 0. Scenario rows are never devices.
        this(title, objectId, ScriptImageHelper.getIconScriptTemplateResource(iconId != null ? iconId : 0), false);
        // Scenario rows also carry their id as scrtId.
        setScrtId(objectId);
    }

    public StatisticsEventItemWithCounter(String title, Integer objectId, int iconResource, boolean device) {
        setEventItemName(title);
        setObjectId(objectId);
        setIcon(iconResource);
        setDevice(device);
    }
}
