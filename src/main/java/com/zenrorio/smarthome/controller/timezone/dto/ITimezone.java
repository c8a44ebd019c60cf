/*
 * Contract for a timezone record with settable id, name, integer region id and integer value, each
 * exposed through a getter and a setter.
 */
package com.zenrorio.smarthome.controller.timezone.dto;

public interface ITimezone {

    public abstract Integer getId();

    public abstract String getName();

    public abstract Integer getRegionId();

    public abstract Integer getValue();

    public abstract void setId(Integer id);

    public abstract void setName(String name);

    public abstract void setRegionId(Integer regionId);

    public abstract void setValue(Integer value);
}
