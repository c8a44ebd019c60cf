/*
 * Declares the accessor contract for one keyfob button binding: the button's key, its device, and
 * the object and command it is bound to.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

public interface IKeyfobButtonDTO {

    Integer getCfbtId();

    void setCfbtId(Integer iCfbtId);

    Integer getDevId();

    void setDevId(Integer iDevId);

    Integer getKeyId();

    void setKeyId(Integer iKeyId);

    Integer getObjectType();

    void setObjectType(Integer iObjectType);

    Integer getObjectId();

    void setObjectId(Integer iObjectId);

    Integer getCommandId();

    void setCommandId(Integer iCommandId);
}
