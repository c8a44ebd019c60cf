/*
 * Mutable device description within a script template: category id, device type number, name and
 * dvsn id, all nullable.
 */
package com.zenrorio.smarthome.scripts.dto;

public interface IScriptTemplDevice {

    Integer getCtgrId();

    void setCtgrId(Integer ctgrId);

    Integer getDvtpNum();

    void setDvtpNum(Integer dvtpNum);

    String getName();

    void setName(String name);

    Integer getDvsnId();

    void setDvsnId(Integer dvsnId);

}
