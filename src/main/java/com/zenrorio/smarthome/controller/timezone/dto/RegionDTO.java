/*
 * Mutable region with an Integer id and a name, exposed through the region interface. Both values
 * are taken unchecked and may be null.
 */
package com.zenrorio.smarthome.controller.timezone.dto;

public class RegionDTO implements IRegion {

    private Integer id;
    private String name;

    public RegionDTO(Integer id, String name) {
        this.id = id;
        this.name = name;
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
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
