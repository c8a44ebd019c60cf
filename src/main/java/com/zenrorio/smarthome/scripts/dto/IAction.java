/*
 * Contract for an action record: an IId with Parcelable support and getter/setter pairs for two
 * database keys, five integer codes and three integer lists. ActionDTO implements it and
 * IActionTempl extends it, so code can hold either kind through this one type.
 */
package com.zenrorio.smarthome.scripts.dto;

import android.os.Parcelable;

import com.zenrorio.smarthome.common.data.IId;

import java.util.List;

public interface IAction extends IId, Parcelable {
    Long getDbId();

    void setDbId(Long dbId);

    Long getScrtDbId();

    void setScrtDbId(Long scrtDbId);

    Integer getActId();

    void setActId(Integer actId);

    Integer getMmtpMmtpId();

    void setMmtpMmtpId(Integer mmtpMmtpId);

    Integer getActNum();

    void setActNum(Integer actNum);

    Integer getOppyKey();

    void setOppyKey(Integer oppyKey);

    Integer getZclZclId();

    void setZclZclId(Integer zclZclId);

    Integer getScrtId();

    void setScrtId(Integer scrtScrtId);

    List<Integer> getDevices();

    void setDevices(List<Integer> devices);

    List<Integer> getGroups();

    void setGroups(List<Integer> groups);

    List<Integer> getParams();

    void setParams(List<Integer> params);
}
