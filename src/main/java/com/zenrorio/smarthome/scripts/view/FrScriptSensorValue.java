/*
 * Abstract base for the screen that sets the value of one sensor condition; each subclass supplies
 * only the picker view. The script, the condition being edited (absent when adding) and the device
 * id arrive in the arguments bundle. initialiseUI turns them into a SelectedValue, which is handed
 * to the picker, and applySensor later reads that same instance back. On confirm, the values go
 * into the matching or a new condition of the script, the script is written back into the
 * arguments, and back() routes to the next screen with the same bundle.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.databinding.FrScriptSensorValueBinding;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;
import java.util.Objects;

/**
 * Value of a sensor condition of a script: the picker of the sensor type, then the condition goes to the script
 */
public abstract class FrScriptSensorValue extends SmhFragment implements IScriptSensorValueView {

    /**
     * Null when the arguments lack it, in which case confirm saves nothing.
     */
    private IScript script;
    /**
     * Null when a new condition is being added, which also decides where back navigation goes.
     */
    private IConditionSensor editedSensor;
    private int devId;
    private SelectedValue selectedValue;

    /**
     * Called from onCreateView only after initialiseUI, so selectedValue is already set.
     */
    protected abstract View createPicker(Context context, SelectedValue selectedValue);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrScriptSensorValueBinding binding = FrScriptSensorValueBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        // Must follow initialiseUI; before it selectedValue is still null.
        binding.cScrtCreateSnrAddAction.addView(createPicker(inflater.getContext(), selectedValue));
        return binding.getRoot();
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.script_sensor_value_title);
    }

    @Override
    protected void initialiseUI() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            script = arguments.getParcelable("KEY_ID_SCRIPT");
            editedSensor = arguments.getParcelable("PREFERENCE_KEY_SCRIPTS_SENSOR");
            // Stored as a long in the bundle and narrowed to int here.
            devId = (int) arguments.getLong("PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID");
        }
        // Editing pre-fills type, value, ZCL id and attribute key; adding starts from an empty
        // SelectedValue.
        selectedValue = editedSensor == null ? new SelectedValue()
                : new SelectedValue(editedSensor.getCnsnType(), editedSensor.getSensorValue(),
                editedSensor.getCnsnZclId(), editedSensor.getCnsnAttrKey());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            applySensor();
            // Confirm always leaves toward the edit or list screen, never back to sensor choice.
            back(false);
        }
        return false;
    }

    /**
     * The edited condition takes the picked value, or a new condition of the device goes to the script
     */
    private void applySensor() {
        // Without a script nothing is saved, but onOptionsItemSelected still navigates away.
        if (script == null) {
            return;
        }
        List<IConditionSensor> sensorList = script.getConditionSensorList();
        IConditionSensor sensor = null;
        // The edited condition is found in the script's list by field values through sameSensor,
        // and the first match wins.
        if (editedSensor != null) {
            for (IConditionSensor item : sensorList) {
                if (sameSensor(item, editedSensor)) {
                    sensor = item;
                    break;
                }
            }
        }
        // Adding, or no match found: a new condition tied to the device and script ids is appended
        // to the list.
        if (sensor == null) {
            sensor = new ConditionSensorDTO();
            sensor.setDevDevId(devId);
            sensor.setScrtScrtId(script.getId());
            sensorList.add(sensor);
        }
        sensor.setCnsnType(selectedValue.getiCnsnType());
        sensor.setSensorValue(selectedValue.getiValue());
        sensor.setCnsnZclId(selectedValue.getiZclId());
        sensor.setCnsnAttrKey(selectedValue.getiAttrKey());
        // Writes the script back so the next screen, which receives this bundle, sees the changed
        // list.
        getArguments().putParcelable("KEY_ID_SCRIPT", script);
    }

    private static boolean sameSensor(IConditionSensor first, IConditionSensor second) {
        // Objects.equals treats two nulls as equal, so two conditions with null ZCL ids and
        // otherwise equal fields match.
        return Objects.equals(first.getDevDevId(), second.getDevDevId())
                && Objects.equals(first.getCnsnType(), second.getCnsnType())
                && Objects.equals(first.getSensorValue(), second.getSensorValue())
                && Objects.equals(first.getCnsnZclId(), second.getCnsnZclId())
                && Objects.equals(first.getCnsnAttrKey(), second.getCnsnAttrKey());
    }

    private void back(boolean toSensorChoice) {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        Bundle arguments = getArguments();
        if (routerActivity == null || arguments == null) {
            return;
        }
        // Removed before routing so the next screen does not see a condition left over from this
        // edit.
        arguments.remove("PREFERENCE_KEY_SCRIPTS_SENSOR");
        // True opens sensor choice; otherwise the edit flag picks the sensor create screen, and
        // its absence picks the list. Without a router or arguments nothing happens.
        if (toSensorChoice) {
            routerActivity.getiScriptRouter().viewScriptSensorAddNew(arguments);
        } else if (arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_EDIT", false)) {
            routerActivity.getiScriptRouter().viewScriptSensorCreate(arguments);
        } else {
            routerActivity.getiScriptRouter().viewScriptSensorList(arguments);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back while adding returns to sensor choice; back while editing goes where confirm would,
        // but without saving.
        back(editedSensor == null);
        return false;
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
