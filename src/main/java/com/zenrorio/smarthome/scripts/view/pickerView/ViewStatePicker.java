/*
 * Base for the pages of the script color picker. Each subclass builds its picker on the parent
 * fragment's color view in init or initialiseInitalues, then appends the picked values to an
 * action's parameter list in fillList.
 */
package com.zenrorio.smarthome.scripts.view.pickerView;

import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionColorPicker;

import java.util.List;

public abstract class ViewStatePicker {
    protected FragmentScriptActionColorPicker parent;
    public ViewStatePicker(FragmentScriptActionColorPicker parent) {
        this.parent = parent;
    }
    public abstract List<Integer> fillList(List<Integer> oParamList) ;
    public abstract void init();
    public abstract void initialiseInitalues(IAction action);
}
