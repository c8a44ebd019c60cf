/*
 * A mutable id and name pair behind IScriptListCategory; both stay null until their setters run,
 * since the only constructor takes no arguments.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptListCategory implements IScriptListCategory {

    private Integer id;
    private String name;

    public ScriptListCategory() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
