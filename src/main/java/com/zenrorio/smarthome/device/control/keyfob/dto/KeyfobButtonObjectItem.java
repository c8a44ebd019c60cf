/*
 * Represents one mode or script that a keyfob button can be bound to, as a row in the object list,
 * together with the command currently chosen for it.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

import com.zenrorio.smarthome.common.data.IId;

public class KeyfobButtonObjectItem implements IId{

    private int objectId;
    private int commandId;
    private Integer sign;
    private String objectName;

    public KeyfobButtonObjectItem(int objectId, int commandId, Integer sign, String objectName) {
        this.objectId = objectId;
        this.commandId = commandId;
        this.sign = sign;
        this.objectName = objectName;
    }

    public int getObjectId(){
        return objectId;
    }

    public void setCommandId(int commandId){
        this.commandId = commandId;
    }

    public int getCommandId(){
        return commandId;
    }

    public Integer getSign() {
        return sign;
    }

    public String getObjectName() {
        return objectName;
    }

    /**
     * Exposes objectId as the IId id, so any IId-based handling of these items keys on the object
     * id.
     */
    @Override
    public Integer getId() {
        return objectId;
    }
}
