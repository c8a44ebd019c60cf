/*
 * Mirrors a single button binding in the JSON form exchanged with the server, mapping each field
 * to a snake_case key through Gson annotations. It carries no device id; KeyfobServerDTO holds
 * that once for all bindings of a device.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyfobButtonServerDTO {

    @Expose
    @SerializedName("cfbt_id")
    private Integer cfbtId;

    @Expose
    @SerializedName("key_id")
    private Integer keyId;

    @Expose
    @SerializedName("object_type")
    private Integer objectType;

    @Expose
    @SerializedName("object_id")
    private Integer objectId;

    @Expose
    @SerializedName("command_id")
    private Integer commandId;

    public KeyfobButtonServerDTO() {
    }

    /**
     * Copies every binding field except the device id, which this record has no field for.
     */
    public KeyfobButtonServerDTO(IKeyfobButtonDTO dto) {
        this.cfbtId = dto.getCfbtId();
        this.keyId = dto.getKeyId();
        this.objectType = dto.getObjectType();
        this.objectId = dto.getObjectId();
        this.commandId = dto.getCommandId();
    }

    public Integer getCfbtId() {
        return cfbtId;
    }

    public void setCfbtId(Integer iCfbtId) {
        this.cfbtId = iCfbtId;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer iKeyId) {
        this.keyId = iKeyId;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer iObjectType) {
        this.objectType = iObjectType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer iObjectId) {
        this.objectId = iObjectId;
    }

    public Integer getCommandId() {
        return commandId;
    }

    public void setCommandId(Integer iCommandId) {
        this.commandId = iCommandId;
    }
}
