/*
 * Gives the user scenario its generated name, its template id and an inactive flag, and adds no
 * conditions, schedulers or actions.
 */
package com.zenrorio.smarthome.scripts.utils.template;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.dto.IScript;

import java.util.List;

public class CustomScriptTemplate extends ScriptTemplateBuilder {

    @Override
    public IScript buildScriptTemplate(int templateId, List<String> oldScenarioList) {
        setScenarioDefaults(getContext().getString(R.string.scenario_user), templateId, oldScenarioList);
        return script;
    }
}
