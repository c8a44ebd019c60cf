/*
 * Holds a name, sign, id and group flag, all set once in the constructor and read back through
 * getters; with no setters, an instance never changes.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptPeripheralModelListItem {

    private String name;
    private int sign;
    private int id;
    private boolean group;

    public ScriptPeripheralModelListItem(String name, int sign, int id, boolean group) {
        this.name = name;
        this.sign = sign;
        this.id = id;
        this.group = group;
    }

    public String getName() {
        return name;
    }

    public int getSign() {
        return sign;
    }

    public int getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }
}
