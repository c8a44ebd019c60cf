/*
 * Mutable bag of one counter row's values: time, title, text, event count, object type and id, and
 * icon id. Every field is boxed and starts null. Unlike StatisticsEdgeTimeConditionsDTO, no
 * defaults are filled here.
 */
package com.zenrorio.smarthome.statistic.events.dto;

public class StatisticsEventItemWithCounterDTO {
    private Long itemTime;
    private String itemTitle;
    private String itemText;
    private Integer itemCounter;
    private Integer objectType;
    private Integer objectId;
    /**
     * May be null; the scenario constructor of StatisticsEventItemWithCounter maps a null icon id
     * to 0.
     */
    private Integer iconId;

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
