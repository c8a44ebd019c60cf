/*
 * Wraps all button bindings of one device for the server, with dev_id once at the top and a
 * bindings array of per-button records.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KeyfobServerDTO {

    @Expose
    @SerializedName("dev_id")
    private Integer iDevId;

    @Expose
    @SerializedName("bindings")
    private List<KeyfobButtonServerDTO> bindings;

    public KeyfobServerDTO() {
    }

    /**
     * Converts each setup button to its server form, keeping list order. A null list gives an
     * empty bindings array rather than null. The device ids inside the buttons are dropped; only
     * iDevId is kept.
     */
    public KeyfobServerDTO(Integer iDevId, List<IKeyfobButtonSetupDTO> dtoList) {
        List<KeyfobButtonServerDTO> list = new ArrayList<>();
        if(dtoList != null){
            for(IKeyfobButtonSetupDTO dto : dtoList){
                list.add(new KeyfobButtonServerDTO(dto));
            }
        }

        this.iDevId = iDevId;
        this.bindings = list;
    }

    public Integer getiDevId() {
        return iDevId;
    }

    public void setiDevId(Integer iDevId) {
        this.iDevId = iDevId;
    }

    public List<KeyfobButtonServerDTO> getBindings() {
        return bindings;
    }

    public void setBindings(List<KeyfobButtonServerDTO> bindings) {
        this.bindings = bindings;
    }
}
