/*
 * Contract for a region record with a settable integer id and a name.
 */
package com.zenrorio.smarthome.controller.timezone.dto;

public interface IRegion {
    public abstract Integer getId();

    public abstract String getName();

    public abstract void setId(Integer id);

    public abstract void setName(String name);
}
