/*
 * Holds one srls record (id, state, message) tied to a receiver id, plus its own Long id. It is
 * built empty or copied from a CheckSrls.
 */
package com.zenrorio.smarthome.controller.service.entity;

import com.zenrorio.smarthome.controller.service.dto.CheckSrls;

public class ServicesSMH {

    private Long id;
    private Integer srlsId;
    private Integer srlsState;
    private String message;
    private String receiverId;

    public ServicesSMH() {

    }

    /**
     * Copies srlsId, srlsState and message from the given CheckSrls and takes receiverId from the
     * caller. id is left null. A null srls throws NullPointerException.
     */
    public ServicesSMH(CheckSrls srls, String receiverId) {
        this.srlsId = srls.getSrlsId();
        this.srlsState = srls.getSrlsState();
        this.message = srls.getMessage();
        this.receiverId = receiverId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSrlsId() {
        return srlsId;
    }

    public void setSrlsId(Integer srlsId) {
        this.srlsId = srlsId;
    }

    public Integer getSrlsState() {
        return srlsState;
    }

    public void setSrlsState(Integer srlsState) {
        this.srlsState = srlsState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
