/*
 * Gson model of the server's mode list reply: the modes under the key modes and a list of integers
 * under current_mode. Fields stay null when a key is missing from the JSON.
 */
package com.zenrorio.smarthome.modes.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModeListTransfer {

    @SerializedName("modes")
    @Expose
    private List<ModeTransfer> modeList;

    @SerializedName("current_mode")
    @Expose
    private List<Integer> currentModeList;

    public List<Integer> getCurrentModeList() {
        return currentModeList;
    }

    public void setCurrentModeList(List<Integer> currentMode) {
        this.currentModeList = currentMode;
    }

    public List<ModeTransfer> getModeList() {
        return modeList;
    }

    public void setModeList(List<ModeTransfer> modeList) {
        this.modeList = modeList;
    }

}
