/*
 * Mutable timezone with an id, a name, an Integer value and a regionId, exposed through the
 * timezone interface. The constructor and setters store their arguments unchecked, so any field
 * may be null.
 */
package com.zenrorio.smarthome.controller.timezone.dto;

public class TimezoneDTO implements ITimezone {

    private Integer id;
    private String name;
    private Integer value;
    /**
     * regionId is stored as given, and nothing here checks it against an existing region.
     */
    private Integer regionId;

    public TimezoneDTO(Integer id, String name, Integer value, Integer regionId) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.regionId = regionId;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getRegionId() {
        return regionId;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    @Override
    public void setValue(Integer value) {
        this.value = value;
    }
}
