/*
 * Mutable record of dashboard UI state for one receiver: the selected tab, the list and sort
 * modes, and a database id that no constructor sets, so it stays null until setDbId is called.
 */
package com.zenrorio.smarthome.dashboard.entity;

public class DashboardState {

    private Long dbId;
    private Integer selectedTab;
    private Integer listMode;
    private Integer sortMode;
    private String receiverId;

    public DashboardState() {

    }

    public DashboardState(Integer selectedTab, Integer listMode, Integer sortMode, String receiverId) {
        this.selectedTab = selectedTab;
        this.listMode = listMode;
        this.sortMode = sortMode;
        this.receiverId = receiverId;
    }

    public DashboardState(Integer selectedTab, String receiverId) {
        // List and sort modes default to 0 when only the tab and receiver are known, so tab 2 with
        // receiver "r1" gives the state (2, 0, 0, "r1").
        this(selectedTab, 0 , 0, receiverId);
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(Integer selectedTab) {
        this.selectedTab = selectedTab;
    }

    public Integer getListMode() {
        return listMode;
    }

    public void setListMode(Integer listMode) {
        this.listMode = listMode;
    }

    public Integer getSortMode() {
        return sortMode;
    }

    public void setSortMode(Integer sortMode) {
        this.sortMode = sortMode;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
