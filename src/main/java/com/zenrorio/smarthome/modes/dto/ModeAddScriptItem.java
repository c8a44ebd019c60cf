/*
 * Pairs a script with the mode action that refers to it, identified by the script's id.
 */
package com.zenrorio.smarthome.modes.dto;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.scripts.dto.IScript;

public class ModeAddScriptItem implements IId {

    private IScript script;
    private IActionMode action;

    public ModeAddScriptItem(IScript script, IActionMode action) {
        this.script = script;
        this.action = action;
    }

    public IScript getScript() {
        return script;
    }

    public void setScript(IScript script) {
        this.script = script;
    }

    public IActionMode getAction() {
        return action;
    }

    public void setAction(IActionMode action) {
        this.action = action;
    }

    /**
     * Delegates to the script, so the script must be set before the id is asked for.
     */
    @Override
    public Integer getId() {
        return script.getId();
    }
}
