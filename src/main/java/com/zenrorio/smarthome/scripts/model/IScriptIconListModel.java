/*
 * Supplies script icon items, handles an item click, and returns the icon for an index.
 */
package com.zenrorio.smarthome.scripts.model;

import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;

import java.util.List;

public interface IScriptIconListModel {

    List<ScriptIconItem> getScriptIconItemList();

    void onClick(ScriptIconItem scriptIconItem);

    Integer getIcon(Integer index);
}
