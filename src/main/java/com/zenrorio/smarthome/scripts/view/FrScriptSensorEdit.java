/*
 * Runs the screen for editing a sensor script's actions, reusing the shared sensor base with an
 * edit model in its model field. It inflates the edit layout and runs the same bind, toolbar, UI
 * and list steps in order. Back returns to the common edit screen with the same arguments.
 */
package com.zenrorio.smarthome.scripts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.model.ScriptSensorEditModel;

public class FrScriptSensorEdit extends FrScriptSensorCommon implements IScriptSensorEditView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assigns the model field inherited from FrScriptSensorCommon, since this class
        // declares no model of its own.
        model = new ScriptSensorEditModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_script_sensor_edit, container, false);
        // Views are bound before the other steps that read them.
        initialiseViews(view);
        initialiseToolbar();
        initialiseUI();
        initialiseList();
        return view;
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        if (routerActivity != null) {
            // The true flag is passed through to the router together with the unchanged arguments.
            routerActivity.getiScriptRouter().viewScriptEditCommon(getArguments(), true);
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.script_edit_common_title_action);
    }
    @Override
    int getStateSubheaderResource() {
        return R.string.script_edit_actions_state_subheader;
    }
}
