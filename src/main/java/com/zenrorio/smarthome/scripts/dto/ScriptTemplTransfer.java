/*
 * Adds a category number to ScriptInfo, carried under the JSON key category; Expose counts only
 * when Gson is set to skip fields without it.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScriptTemplTransfer extends ScriptInfo {

    @Expose
    @SerializedName("category")
    private Integer category;

    public ScriptTemplTransfer() {
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }
}
