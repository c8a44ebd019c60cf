/*
 * List row that wraps a saved script together with its description icons and a mutable expanded
 * flag; its name comes from the wrapped script.
 */
package com.zenrorio.smarthome.scripts.dto;

import java.util.List;

public class ScriptListItemScript implements IScriptListItem {

    private IScript script;
    private List<ScriptDescIcon> iconList;
    private boolean isExpanded = false;

    public ScriptListItemScript(IScript script, List<ScriptDescIcon> iconList) {
        this.script = script;
        this.iconList = iconList;
    }

    @Override
    public String getName() {
        return script.getName();
    }

    public IScript getScript() {
        return script;
    }

    public List<ScriptDescIcon> getIconList() {
        return iconList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public int getItemType() {
        // Type 1 marks a saved script row. ScriptListItemScriptTemplate returns 2, so the two
        // kinds can be told apart in one list.
        return 1;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
