/*
 * Mutable id and name pair for one category of the script list.
 */
package com.zenrorio.smarthome.scripts.dto;

public interface IScriptListCategory {

    Integer getId();

    void setId(Integer id);

    String getName();

    void setName(String name);

}
