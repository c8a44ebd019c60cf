/*
 * Adds setters under parser-facing names that forward to the base class: object name and room go
 * to eventItemName and eventItemRoom, and hsv goes to eventColorHue.
 */
package com.zenrorio.smarthome.statistic.events.dto;

/** A row of the "by date" list, filled by StatisticsEventParser. */
public class StatisticsEventListItemByDate extends StatisticEventDataItem {

    public void setObjectName(String objectName) { setEventItemName(objectName); }
    public void setRoomName(String roomName) { setEventItemRoom(roomName); }
    public void setObjectAction(String objectAction) { setEventAction(objectAction); }
    public void setObjectIcon(int objectIcon) { setIcon(objectIcon); }
    public void setHsv(float[] hsv) { setEventColorHue(hsv); }
}
