/*
 * Holds the name, description and icon chosen on the first step of script creation in separate
 * fields, copied into the script only by applyData. Call order is readArguments, then initState,
 * which fills each unset field from the script and creates a blank script when none was passed.
 * next applies the fields, stores the script in the arguments bundle and routes to the script type
 * step. Names are checked against the list of existing script names passed in the arguments.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;

import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;
import com.zenrorio.smarthome.scripts.view.IScriptCreateNameView;

import java.util.ArrayList;
import java.util.List;

public class ScriptCreateNameModel implements IScriptIconListModel {
    private String TAG = "Test";

    private IScriptCreateNameView view;
    private IScript script;

    private String scriptName = null;
    private String scriptDescription = null;
    private Integer scriptIconId = null;

    private List<String> createdScriptNameList = new ArrayList<>();

    /**
     * Read once in the constructor; it picks the extended blank template and turns on the icon
     * list.
     */
    private boolean scriptExtended;

    private List<ScriptIconItem> scriptIconItemList = new ArrayList<>();

    /**
     * Set when the edit screen found the name invalid, so the error appears as soon as initState
     * runs.
     */
    private boolean showErrorAtStart = false;


    public ScriptCreateNameModel(IScriptCreateNameView view) {
        this.view = view;
        scriptExtended = IModelReceiverAction.getScriptsExtendedEnableState();
    }

    public void readArguments() {

        Bundle arguments = view.getArguments();

        if (arguments != null) {
            script = (IScript) arguments.getParcelable("KEY_ID_SCRIPT");
            // getStringArrayList yields null for a missing key, hence the fallback to an empty
            // list below.
            createdScriptNameList = arguments.getStringArrayList("KEY_ID_CREATED_SCRIPT_NAME_LIST");

            showErrorAtStart = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_NAME_ERROR", false);
        }

        if (createdScriptNameList == null)
            createdScriptNameList = new ArrayList<>();
    }

    public void loadData() {

    }

    public void initState() {

        if (script == null) {
           // With no script in the arguments, a blank one is made from the template matching the
           // extended setting.
           script = scriptExtended ? ScriptHelper.getNewScript_1_7() : ScriptHelper.getNewScript();
        }

        // Only null fields are filled, so values the user already entered survive a repeated
        // initState call.
        if (scriptName == null) {
            scriptName = script.getName();
        }

        if (scriptDescription == null) {
            scriptDescription = script.getDescription();
        }

        if (scriptIconId == null) {
            scriptIconId = script.getIconId();
        }

        if (scriptExtended) {
            // Only extended mode builds icon items, using the current icon id; otherwise the list
            // stays empty.
            scriptIconItemList = ScriptHelper.getIconItemList(scriptIconId);
        }

        if (showErrorAtStart)
            showNameInputTextError(scriptName);
    }

    public void applyData() {
        script.setName(scriptName);
        script.setDescription(scriptDescription);
        script.setIconId(scriptIconId);
    }

    public void next() {

        view.hideKeyboard();

        applyData();

        // Reuses the incoming arguments so keys such as the existing name list reach the next
        // step.
        Bundle bundle = view.getArguments();

        if (bundle == null)
            bundle = new Bundle();

        bundle.putParcelable("KEY_ID_SCRIPT", script);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity != null)
            iSmhRouterActivity.getiScriptRouter().viewScriptCreateType(bundle);
    }

    public boolean validateName() {
        return ScriptHelper.checkScriptName(scriptName, createdScriptNameList);
    }

    public void showNameInputTextError(String scriptName) {
        // The helper picks the error resource for this name against the existing names, and the
        // view shows it.
        Integer errorId = ScriptHelper.getWrongScriptNameError(scriptName, createdScriptNameList);

        view.showInputTextError(errorId);
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getScriptName() {
        return scriptName;
    }

    public String getScriptDescription() {
        return scriptDescription;
    }

    public void setScriptDescription(String scriptDescription) {
        this.scriptDescription = scriptDescription;
    }

    public boolean isNewScript() {
        return ScriptHelper.isNewScript(view.getArguments());
    }

    @Override
    public void onClick(ScriptIconItem scriptIconItem) {
        // Only records the choice; the script itself changes in applyData.
        scriptIconId = scriptIconItem.getScrtSignId();
    }

    @Override
    public List<ScriptIconItem> getScriptIconItemList() {
        return scriptIconItemList;
    }

    @Override
    public Integer getIcon(Integer iconId) {
        return  ScriptImageHelper.getIconScriptResource(iconId);
    }

    public boolean isScriptExtended() {
        return scriptExtended;
    }
}
