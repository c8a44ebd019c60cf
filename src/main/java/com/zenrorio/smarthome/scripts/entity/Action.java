/*
 * Mutable data holder for one action: numeric identifiers, two Long keys and three integer lists
 * for devices, groups and params. No method here validates or derives anything; each getter
 * returns its field and each setter replaces it. Objects are built empty and filled through
 * setters, or filled at once through one of two constructors.
 */
package com.zenrorio.smarthome.scripts.entity;

import java.util.List;

public class Action {
    /**
     * Only the ten-argument constructor and setDbId set this; the eight-argument constructor
     * leaves it null, as it does scrtLocalId.
     */
    private Long dbId;
    private Integer id;
    private Integer mmtpId;
    private Integer number;
    private Integer oppyKey;
    private Integer zclId;
    private Long scrtLocalId;
    /**
     * The three lists are stored as given, not copied, and null is accepted. A caller that keeps a
     * reference and later changes the list changes this action too.
     */
    private List<Integer> devices;
    private List<Integer> groups;
    private List<Integer> params;

    /**
     * Leaves every field null, including the lists, so code reading a bare instance must handle
     * null.
     */
    public Action() {
    }

    public Action(Long dbId, Integer id, Integer mmtpId, Integer number, Integer oppyKey, Integer zclId, Long scrtLocalId, List<Integer> devices, List<Integer> groups, List<Integer> params) {
        this.dbId = dbId;
        this.id = id;
        this.mmtpId = mmtpId;
        this.number = number;
        this.oppyKey = oppyKey;
        this.zclId = zclId;
        this.scrtLocalId = scrtLocalId;
        this.devices = devices;
        this.groups = groups;
        this.params = params;
    }

    /**
     * Forwards to the full constructor with null for dbId and scrtLocalId; the remaining eight
     * arguments keep their order.
     */
    public Action(Integer id, Integer mmtpId, Integer number, Integer oppyKey, Integer zclId, List<Integer> devices, List<Integer> groups, List<Integer> params) {
        this(null, id, mmtpId, number, oppyKey, zclId, null, devices, groups, params);
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMmtpId() {
        return mmtpId;
    }

    public void setMmtpId(Integer mmtpId) {
        this.mmtpId = mmtpId;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getOppyKey() {
        return oppyKey;
    }

    public void setOppyKey(Integer oppyKey) {
        this.oppyKey = oppyKey;
    }

    public Integer getZclId() {
        return zclId;
    }

    public void setZclId(Integer zclId) {
        this.zclId = zclId;
    }

    public Long getScrtLocalId() {
        return scrtLocalId;
    }

    public void setScrtLocalId(Long scrtLocalId) {
        this.scrtLocalId = scrtLocalId;
    }

    /**
     * Returns the held list itself, so adding to it changes this action's devices.
     */
    public List<Integer> getDevices() {
        return devices;
    }

    public void setDevices(List<Integer> devices) {
        this.devices = devices;
    }

    public List<Integer> getGroups() {
        return groups;
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }

    public List<Integer> getParams() {
        return params;
    }

    public void setParams(List<Integer> params) {
        this.params = params;
    }
}
