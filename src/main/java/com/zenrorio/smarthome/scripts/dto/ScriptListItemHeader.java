/*
 * A list entry carrying just a name; getItemType always reports ITEM_TYPE_HEADER, which sets it
 * apart from other IScriptListItem rows.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptListItemHeader implements IScriptListItem {

    private String name;

    public ScriptListItemHeader(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_HEADER;
    }
}
