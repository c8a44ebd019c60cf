/*
 * Backs the colour and temperature picker screen opened from the action-add screen. It reads the
 * candidate action and the current selection from the fragment's arguments and hands widget setup
 * and reading to a ViewStatePicker. back() routes to action-add with the arguments unchanged, and
 * next() routes there with the candidate's params filled in. setState must be called before
 * initialiseUI, next or getActionParamList, since each of them uses currentState.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionColorPicker;
import com.zenrorio.smarthome.scripts.view.IScriptActionColorPickerView;
import com.zenrorio.smarthome.scripts.view.pickerView.ViewStatePicker;

import java.util.ArrayList;
import java.util.List;

public class ScriptActionColorPickerModel {

    private IScriptActionColorPickerView view;
    private FragmentScriptActionColorPicker parent;

    private IAction action;
    /**
     * Stays 0 when no candidate action arrived, so neither the colour nor the temperature branch
     * applies.
     */
    private int iActionType = 0;
    private ViewStatePicker currentState;
    private IAction selectedAction;

    public ScriptActionColorPickerModel(FragmentScriptActionColorPicker iScriptActionColorPickerView) {
        this.view = iScriptActionColorPickerView;
        this.parent = iScriptActionColorPickerView;

        Bundle bundle = iScriptActionColorPickerView.getArguments();
        if (bundle != null) {
            this.action = bundle.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT");
            this.selectedAction = bundle.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT");
        }
        if (action != null) iActionType = ActionHelper.getActionType(action);

    }

    /**
     * Shows default values when there is no selection, when its params are empty, or when it is a
     * different type from the candidate. For example, a colour selection opened for temperature
     * gets defaults; otherwise the selection's stored values are loaded.
     */
    public void initialiseUI() {
        if (selectedAction == null || selectedAction.getParams().isEmpty() || iActionType != ActionHelper.getActionType(selectedAction)) {
            //init interface
            currentState.init();
        } else {
            if (ActionHelper.getActionType(selectedAction) == R.id.script_action_color){
               //init colorState
                currentState.initialiseInitalues(selectedAction);
            } else if (iActionType == R.id.script_action_temperature) {
                //init temperatureState
                currentState.initialiseInitalues(selectedAction);
            }
        }
    }

    /**
     * Leaves the add-object key as showColorPicker stored it, so the previous selection returns
     * unchanged and acts as cancel.
     */
    public void back() {
        Bundle bundle = view.getArguments();
        ISmhRouterActivity routerActivity = view.getiSmhRouterActivity();
        if (routerActivity != null) {
            routerActivity.getiScriptRouter().viewScriptActionAdd(bundle);
        }
    }

    /**
     * Overwrites the add-object key with the candidate, so it becomes the selection on the
     * action-add screen.
     */
    public void next() {
        action.setParams(getActionParamList());

        Bundle bundle = view.getArguments();
        bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", action);
        ISmhRouterActivity routerActivity = view.getiSmhRouterActivity();
        if (routerActivity != null) {
            routerActivity.getiScriptRouter().viewScriptActionAdd(bundle);
        }
    }

    /**
     * Types other than colour and temperature yield an empty list.
     */
    private List<Integer> getActionParamList() {
        List<Integer> paramList = new ArrayList<>();
        if (iActionType == R.id.script_action_color) {
            paramList = currentState.fillList(paramList);

        } else if (iActionType == R.id.script_action_temperature) {
            paramList = currentState.fillList(paramList);

        }
        return paramList;
    }


    public boolean isColorMode() {
        return iActionType == R.id.script_action_color;
    }


    public void setState(ViewStatePicker currentState) {
        this.currentState = currentState;
    }
}
