/*
 * Hosts a colour or temperature picker for a script action; ScriptActionColorPickerModel decides
 * which mode applies. On view creation the fragment builds the model, sets the toolbar title for
 * the mode, installs the matching ViewStatePicker (ViewStateColor or ViewStateTemperature, both
 * built with this fragment) into the model, and then lets the model initialise the UI. The select
 * menu item calls the model's next() and the back button calls its back(), so routing stays inside
 * the model.
 */
package com.zenrorio.smarthome.scripts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.device.control.picker.circleNew.MySurface;
import com.zenrorio.smarthome.scripts.model.ScriptActionColorPickerModel;
import com.zenrorio.smarthome.scripts.view.pickerView.ViewStateColor;
import com.zenrorio.smarthome.scripts.view.pickerView.ViewStatePicker;
import com.zenrorio.smarthome.scripts.view.pickerView.ViewStateTemperature;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentScriptActionColorPicker extends SmhFragment implements IScriptActionColorPickerView {

    private final String TAG = "Test";
    private MySurface colorControllerView;
    private ScriptActionColorPickerModel scriptActionColorPickerModel;
    private ViewStatePicker currentState;
    /**
     * Empty override: the inflated menu is shown as is.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View oView = mInflater.inflate(R.layout.layout_picker_full_color, null);
        colorControllerView = oView.findViewById(R.id.viewSurface);
        // Built here, after the surface lookup and before initialiseToolbar and initialiseUI, both
        // of which query isColorMode on it.
        scriptActionColorPickerModel = new ScriptActionColorPickerModel(this);

        initialiseToolbar();
        initialiseUI();
        return oView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.script_action_select, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean iResult = false;

        switch (item.getItemId()) {
            case R.id.action_script_action_select:
                this.scriptActionColorPickerModel.next();
                iResult = true;
                break;
        }
        return iResult;

    }

    private void backButtonEvent() {
        scriptActionColorPickerModel.back();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        // The same mode check in initialiseUI picks the state, so the title and the picker always
        // agree.
        String sTitle = scriptActionColorPickerModel.isColorMode() ? getString(R.string.actions_color) : getString(R.string.actions_temperature);
        ToolBarHelper.setToolBar(getIToolbar(), sTitle);
    }

    @Override
    protected void initialiseUI() {
        if (scriptActionColorPickerModel.isColorMode()) {
            currentState = new ViewStateColor(this);
        } else {
            currentState = new ViewStateTemperature(this);
        }
        // The state must be installed before the model's initialiseUI runs, since the model works
        // through it.
        scriptActionColorPickerModel.setState(currentState);
        scriptActionColorPickerModel.initialiseUI();
    }

    /**
     * Returns the surface found in onCreateView; null before the view exists.
     */
    public MySurface getColorControllerView() {
        return colorControllerView;
    }

    public void setColorControllerView(MySurface colorControllerView) {
        this.colorControllerView = colorControllerView;
    }

    @Override
    public void setTemperatureValue(int iTemperature) {

    }

    @Override
    public void setColorValue(int iRGB, int iSaturation) {

    }


}
