/*
 * Result row of the counter queries, not a table. Room fills each field from the query column
 * named in its annotation, so the query's aliases must match these names exactly or the field
 * stays null.
 */
package com.zenrorio.smarthome.statistic.events.entity;

import androidx.room.ColumnInfo;

/** One row of the "by device" / "by scenario" counter queries. */
public class StatisticsEventCounter {
    /**
     * dbId and objectId have no annotation, so the query must return columns with exactly these
     * names.
     */
    private Long dbId;
    /**
     * Time of the counted object's latest event, read from the max_max_time alias.
     */
    @ColumnInfo(name = "max_max_time")
    private Long itemTime;
    @ColumnInfo(name = "counter_name")
    private String itemTitle;
    @ColumnInfo(name = "counter_text")
    private String itemText;
    /**
     * Number of events counted for the object, read from the sum alias.
     */
    @ColumnInfo(name = "sum")
    private Integer itemCounter;
    @ColumnInfo(name = "counter_type")
    private Integer objectType;
    private Integer objectId;
    @ColumnInfo(name = "icon_id")
    private Integer iconId;

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public Long getItemTime() { return itemTime; }
    public void setItemTime(Long itemTime) { this.itemTime = itemTime; }
    public String getItemTitle() { return itemTitle; }
    public void setItemTitle(String itemTitle) { this.itemTitle = itemTitle; }
    public String getItemText() { return itemText; }
    public void setItemText(String itemText) { this.itemText = itemText; }
    public Integer getItemCounter() { return itemCounter; }
    public void setItemCounter(Integer itemCounter) { this.itemCounter = itemCounter; }
    public Integer getObjectType() { return objectType; }
    public void setObjectType(Integer objectType) { this.objectType = objectType; }
    public Integer getObjectId() { return objectId; }
    public void setObjectId(Integer objectId) { this.objectId = objectId; }
    public Integer getIconId() { return iconId; }
    public void setIconId(Integer iconId) { this.iconId = iconId; }
}
