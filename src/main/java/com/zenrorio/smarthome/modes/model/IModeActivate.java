/*
 * Contract for an item whose active flag and mode id drive the activation requests in IModelMode.
 */
package com.zenrorio.smarthome.modes.model;

public interface IModeActivate {

    Boolean isActive();

    void setActive(Boolean active);

    Integer getModeId();

    void setModeId(Integer modId);

    String getName();

    void setName(String name);

    void setSign(Integer sign);
}
