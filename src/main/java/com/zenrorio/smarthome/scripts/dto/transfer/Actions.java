/*
 * Holds one scenario action as entity objects (Devices, Groups, Params and notification
 * recipients), together with screen state: current state, name, id and loaded flag. The
 * ActionTransfer constructor expands the transfer's integer lists into entities that have only
 * their id or value set, and ActionTransfer(Actions) reduces them back. The screen fields and the
 * recipients have no counterpart in ActionTransfer and are lost on that round trip.
 */
package com.zenrorio.smarthome.scripts.dto.transfer;

import com.zenrorio.smarthome.device.list.dto.transfer.Devices;
import com.zenrorio.smarthome.device.list.entity.Groups;
import com.zenrorio.smarthome.settings.notify.common.dto.IScenarioNotifyRecipient;

import java.util.ArrayList;
import java.util.List;

public class Actions {

    /**
     * These four fields exist only on this side: the ActionTransfer constructor reads none of
     * them, and only sNameAction and iIdOfAction take part in equals and hashCode.
     */
    private int iCurrentState = 0;
    private String sNameAction;
    private int iIdOfAction;
    private boolean isLoaded = false;

    private Integer actId;
    private Integer mmtpMmtpId;
    private Integer actNum;
    private Integer oppyKey;
    private Integer zclZclId;
    private Integer scrtScrtId;
    /**
     * The lists start empty so the transfer constructor can append to them. The getters return
     * these live lists, so a caller that modifies them changes this action, and a list set to null
     * here makes ActionTransfer(Actions) throw when it iterates.
     */
    private List<Devices> devices = new ArrayList<Devices>();
    private List<Groups> groups = new ArrayList<Groups>();
    private List<Params> params = new ArrayList<Params>();

    /**
     * Recipients are not copied to or from ActionTransfer and are ignored by equals and hashCode.
     */
    private List<IScenarioNotifyRecipient> recipients = new ArrayList<IScenarioNotifyRecipient>();

    public Actions(){}

    /**
     * The transfer's list getters return an empty list for null fields, so these loops never
     * iterate null. Each Integer becomes a new entity with just that one value set: Devices gets
     * devId, Groups gets groupId, and Params gets valueNum while its paramId stays null. Example:
     * transfer params [127, 50] give two Params with valueNum 127 and 50 and null paramIds.
     */
    public Actions(ActionTransfer transfer) {
        actId = transfer.getActId();
        mmtpMmtpId = transfer.getMmtpMmtpId();
        actNum = transfer.getActNum();
        oppyKey = transfer.getOppyKey();
        zclZclId = transfer.getZclZclId();
        scrtScrtId = transfer.getScrtScrtId();

        for (Integer device : transfer.getDevices()) {
            Devices entity = new Devices();
            entity.setDevId(device);
            this.devices.add(entity);
        }

        for (Integer group : transfer.getGroups()) {
            Groups entity = new Groups();
            entity.setGroupId(group);
            this.groups.add(entity);
        }

        for (Integer param : transfer.getParams()) {
            Params entity = new Params();
            entity.setValueNum(param);
            this.params.add(entity);
        }
    }

    public int getiCurrentState() {
        return iCurrentState;
    }

    public void setiCurrentState(int iCurrentState) {
        this.iCurrentState = iCurrentState;
    }

    public int getiIdOfAction() {
        return iIdOfAction;
    }

    public void setiIdOfAction(int iIdOfAction) {
        this.iIdOfAction = iIdOfAction;
    }

    public String getsNameAction() {
        return sNameAction;
    }

    public void setsNameAction(String sNameAction) {
        this.sNameAction = sNameAction;
    }


    public Integer getActId() {
        return actId;
    }

    public void setActId(final Integer actId) {
        this.actId = actId;
    }

    public Integer getMmtpMmtpId() {
        return mmtpMmtpId;
    }

    public void setMmtpMmtpId(final Integer mmtpMmtpId) {
        this.mmtpMmtpId = mmtpMmtpId;
    }

    public Integer getActNum() {
        return actNum;
    }

    public void setActNum(final Integer actNum) {
        this.actNum = actNum;
    }

    public Integer getOppyKey() {
        return oppyKey;
    }

    public void setOppyKey(final Integer oppyKey) {
        this.oppyKey = oppyKey;
    }

    public Integer getZclZclId() {
        return zclZclId;
    }

    public void setZclZclId(final Integer zclZclId) {
        this.zclZclId = zclZclId;
    }

    public Integer getScrtScrtId() {
        return scrtScrtId;
    }

    public void setScrtScrtId(final Integer scrtScrtId) {
        this.scrtScrtId = scrtScrtId;
    }

    public List<Devices> getDevices() {
        return devices;
    }

    public void setDevices(final List<Devices> devices) {
        this.devices = devices;
    }

    public List<Groups> getGroups() {
        return groups;
    }

    public void setGroups(final List<Groups> groups) {
        this.groups = groups;
    }

    public List<Params> getParams() {
        return params;
    }

    public void setParams(List<Params> params) {
        this.params = params;
    }

    public List<IScenarioNotifyRecipient> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<IScenarioNotifyRecipient> recipients) {
        this.recipients = recipients;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    /**
     * iCurrentState, isLoaded and recipients are left out, so two actions that differ only in
     * those fields are equal. Params does not override equals, so params lists match only when
     * they hold the same Params instances. Two objects built separately from the same transfer
     * with a non-empty params list are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Actions actions = (Actions) o;

        if (iIdOfAction != actions.iIdOfAction) return false;
        if (sNameAction != null ? !sNameAction.equals(actions.sNameAction) : actions.sNameAction != null)
            return false;
        if (actId != null ? !actId.equals(actions.actId) : actions.actId != null) return false;
        if (mmtpMmtpId != null ? !mmtpMmtpId.equals(actions.mmtpMmtpId) : actions.mmtpMmtpId != null)
            return false;
        if (actNum != null ? !actNum.equals(actions.actNum) : actions.actNum != null) return false;
        if (oppyKey != null ? !oppyKey.equals(actions.oppyKey) : actions.oppyKey != null)
            return false;
        if (zclZclId != null ? !zclZclId.equals(actions.zclZclId) : actions.zclZclId != null)
            return false;
        if (scrtScrtId != null ? !scrtScrtId.equals(actions.scrtScrtId) : actions.scrtScrtId != null)
            return false;
        if (devices != null ? !devices.equals(actions.devices) : actions.devices != null)
            return false;
        if (groups != null ? !groups.equals(actions.groups) : actions.groups != null) return false;
        return params != null ? params.equals(actions.params) : actions.params == null;

    }

    /**
     * Starts from iIdOfAction and uses exactly the fields that equals compares, which keeps the
     * equals/hashCode contract.
     */
    @Override
    public int hashCode() {
        int result = iIdOfAction;
        result = 31 * result + (sNameAction != null ? sNameAction.hashCode() : 0);
        result = 31 * result + (actId != null ? actId.hashCode() : 0);
        result = 31 * result + (mmtpMmtpId != null ? mmtpMmtpId.hashCode() : 0);
        result = 31 * result + (actNum != null ? actNum.hashCode() : 0);
        result = 31 * result + (oppyKey != null ? oppyKey.hashCode() : 0);
        result = 31 * result + (zclZclId != null ? zclZclId.hashCode() : 0);
        result = 31 * result + (scrtScrtId != null ? scrtScrtId.hashCode() : 0);
        result = 31 * result + (devices != null ? devices.hashCode() : 0);
        result = 31 * result + (groups != null ? groups.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }
}
