/*
 * Builds the JSON body of an opportunity request through one shared instance. Callers take it from
 * getInstance, overwrite its key, cluster id and three integer lists, then pass it to a sender.
 * Because the same object is reused, each caller must set every field it relies on before sending.
 * Values left from an earlier request stay in place otherwise.
 */
package com.zenrorio.smarthome.device.list.dto.transfer.opportunity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Opportunity {

    /**
     * Created lazily by the first getInstance call. Because the field is static, Gson skips it
     * when serializing.
     */
    private static   Opportunity INSATNCE ;

    public static Opportunity getInstance() {
        if (INSATNCE == null) {
            INSATNCE = new Opportunity();
        }
        return INSATNCE;
    }


    @Expose
    @SerializedName("oppy_key")
    private Integer oppyKey;

    @Expose
    @SerializedName("zcl_id")
    private Integer zclId;

    @Expose
    @SerializedName("params")
    private List<Integer> params = new ArrayList<>();

    @Expose
    @SerializedName("devices")
    private List<Integer> devices = new ArrayList<>();

    @Expose
    @SerializedName("groups")
    private List<Integer> groups = new ArrayList<>();

    private Opportunity() {

    }

    /**
     * Each varargs setter clears the live list and refills it in argument order, so calling it
     * with no arguments leaves that list empty.
     */
    public void setParams(int ... iParams ) {
        params.clear();
        for (int i: iParams) {
            params.add(i);
        }
    }

    public void setDevices(int ... iDevices ) {
        devices.clear();
        for (int i: iDevices) {
            devices.add(i);
        }
    }

    public void setGroups(int ... iGroups ) {
        groups.clear();
        for (int i: iGroups) {
            groups.add(i);
        }
    }

    public Integer getZclId() {
        return zclId;
    }

    public void setZclId(Integer zclId) {
        this.zclId = zclId;
    }

    public Integer getOppyKey() {
        return oppyKey;
    }

    public void setOppyKey(Integer oppyKey) {
        this.oppyKey = oppyKey;
    }

    public List<Integer> getParams() {
        return params;
    }

    public void setParams(List<Integer> params) {
        this.params = params;
    }

    public List<Integer> getDevices() {
        return devices;
    }

    public void setDevices(List<Integer> devices) {
        this.devices = devices;
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }
}
