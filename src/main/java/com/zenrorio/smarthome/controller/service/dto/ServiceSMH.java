/*
 * UI-facing view of one service, built from a stored ServicesSMH row, from a CheckSrls reply, or
 * from just an id when nothing is stored. State and message may stay null. Their getters then
 * substitute defaults computed from the id and log a warning each time. Availability is derived
 * from the resolved state.
 */
package com.zenrorio.smarthome.controller.service.dto;

import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.service.entity.ServicesSMH;

/**
 * This class copies the ServicesSMH entity to a DTO model with only what is necessary.
 * Also handles null fields by falling back to default values.
 * Used in presenters and as input data for the UI.
 */
public class ServiceSMH {

    private int srlsId;
    /**
     * Kept nullable so that an unknown state can be told apart from a real one; null means the
     * per-id default is used on read.
     */
    private Integer state;
    private String message;

    public ServiceSMH(int iSrlsId) {
        this.srlsId = iSrlsId;
    }

    public ServiceSMH(ServicesSMH srls) {
        this.srlsId = srls.getSrlsId();
        this.state = srls.getSrlsState();
        this.message = srls.getMessage();
    }

    public ServiceSMH(CheckSrls srls) {
        this.srlsId = srls.getSrlsId();
        this.state = srls.getSrlsState();
        this.message = srls.getMessage();
    }

    public int getSrlsId() {
        return srlsId;
    }

    public void setSrlsId(int srlsId) {
        this.srlsId = srlsId;
    }

    /**
     * Resolves on every call, so a null state is re-derived and re-logged each time rather than
     * cached.
     */
    public int getState() {
        return state != null? state: getServiceStateDefaultValue();
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message == null ? getServiceMessageDefaultValue(): message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only a resolved state of exactly 1 counts as available; for example, a stored state of 2
     * yields false.
     */
    public boolean isServiceAvailable() {
        return getState() == 1; // FIXME need more safe rule
    }

    private int getServiceStateDefaultValue() {
        Log.w("Test", "can't read serviceSMH state for srlsID: " + srlsId);

        boolean available = false;
        // Ids 1, 2, 4, 5 and 6 default to available (1); any other id, for example 3 or 7,
        // defaults to 0.
        switch (srlsId) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                available = true;
                break;
        }

        return available ? 1 : 0;
    }

    private String getServiceMessageDefaultValue() {
        Log.w("Test", "can't read serviceSMH message for srlsID: " + srlsId);

        int iIdDefaultMessage;
        // Ids 1 to 7 each pick their own string resource; any other id falls back to
        // srls_not_found.
        switch (srlsId) {
            case 1:
                iIdDefaultMessage = R.string.smh_service_local_default_message;
                break;
            case 2:
                iIdDefaultMessage = R.string.smh_service_push_default_message;
                break;
            case 3:
                iIdDefaultMessage = R.string.smh_service_sms_default_message;
                break;
            case 4:
                iIdDefaultMessage = R.string.smh_service_scenario_default_message;
                break;
            case 5:
                iIdDefaultMessage = R.string.smh_service_statistics_default_message;
                break;
            case 6:
                iIdDefaultMessage = R.string.smh_service_energy_consumption_default_message;
                break;
            case 7:
                iIdDefaultMessage = R.string.smh_service_remote_default_message;
                break;
            default:
                iIdDefaultMessage = R.string.srls_not_found;
        }
        return Application.getContext().getString(iIdDefaultMessage);
    }
}
