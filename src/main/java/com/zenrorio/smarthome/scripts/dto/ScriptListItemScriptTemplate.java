/*
 * List row for a script template. Like ScriptListItemScript, it holds a script, icons and an
 * expanded flag, but its displayed name is passed in separately instead of being read from the
 * script.
 */
package com.zenrorio.smarthome.scripts.dto;

import java.util.List;

public class ScriptListItemScriptTemplate implements IScriptListItem {

    private IScript script;
    private List<ScriptDescIcon> iconList;
    private String name;
    private boolean isExpanded = false;

    public ScriptListItemScriptTemplate(IScript script, String name, List<ScriptDescIcon> iconList) {
        this.script = script;
        this.name = name;
        this.iconList = iconList;
    }

    @Override
    public String getName() {
        return name;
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
        // Type 2 separates template rows from saved script rows, which return 1.
        return 2;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

}
