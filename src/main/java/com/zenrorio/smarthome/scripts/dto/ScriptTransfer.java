/*
 * Gson-mapped scalar fields of a script, keyed by the JSON names in the annotations; ScriptInfo
 * extends it with the script's lists. Some getters convert nullable storage to int and default to
 * 0.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScriptTransfer {

    @Expose
    @SerializedName("scrt_id")
    private Integer scrtId;
    @Expose
    @SerializedName("scrt_name")
    private String scrtName;
    @Expose
    @SerializedName("scrt_description")
    private String scrtDescription;
    @Expose
    @SerializedName("scrt_sign")
    private Integer scrtSign;
    @Expose
    @SerializedName("script_activate")
    private Integer scriptActivate;
    /**
     * These are primitive ints, so a missing JSON key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("script_favorit")
    private int scriptFavorit;
    @Expose
    @SerializedName("temp_temp_id")
    private int tempTempId;

    public ScriptTransfer() {
    }

    public ScriptTransfer(Integer scrtId, String scrtName, String scrtDescription,
                          Integer scrtSign, Integer scriptActivate,
                          int scriptFavorit, int tempTempId) {
        this.scrtId = scrtId;
        this.scrtName = scrtName;
        this.scrtDescription = scrtDescription;
        this.scrtSign = scrtSign;
        this.scriptActivate = scriptActivate;
        this.scriptFavorit = scriptFavorit;
        this.tempTempId = tempTempId;
    }

    /**
     * Returns 0 for a null id, so callers cannot tell an unset id from 0. For example, a script
     * parsed without scrt_id reports 0.
     */
    public int getScrtId() {
        return this.scrtId != null ? this.scrtId : 0;
    }

    public void setScrtId(Integer scrtId) {
        this.scrtId = scrtId;
    }

    public String getScrtName() {
        return scrtName;
    }

    public void setScrtName(String scrtName) {
        this.scrtName = scrtName;
    }

    public String getScrtDescription() {
        return scrtDescription;
    }

    public void setScrtDescription(String scrtDescription) {
        this.scrtDescription = scrtDescription;
    }

    public Integer getScrtSign() {
        return this.scrtSign;
    }

    public void setScrtSign(Integer scrtSign) {
        this.scrtSign = scrtSign;
    }

    /**
     * Follows the same null-to-0 rule. Because the setter takes an int, only the all-args
     * constructor or Gson can leave the field null.
     */
    public int getScriptActivate() {
        return this.scriptActivate != null ? this.scriptActivate : 0;
    }

    public void setScriptActivate(int scriptActivate) {
        this.scriptActivate = scriptActivate;
    }

    public int getScriptFavorit() {
        return this.scriptFavorit;
    }

    public void setScriptFavorit(int scriptFavorit) {
        this.scriptFavorit = scriptFavorit;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getTempTempId() {
        return this.tempTempId;
    }

    public void setTempTempId(int tempId) {
        this.tempTempId = tempId;
    }
}
