/*
 * Gson wrapper for a response whose "scr" key holds the list of ScriptInfo objects. The list is
 * empty until it is set or parsed.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScriptsItemTransfer {

    @Expose
    @SerializedName("scr")
    private List<ScriptInfo> scriptsInfo = new ArrayList<>();

    public void setScriptsInfo(List<ScriptInfo> scriptsInfo) {
        this.scriptsInfo = scriptsInfo;
    }

    public List<ScriptInfo> getScriptsInfo() {
        return scriptsInfo;
    }
}
