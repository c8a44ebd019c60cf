/*
 * Lets the user pick one of three script types with a radio group while a ScriptCreateTypeModel
 * holds the selection and the script being built. The model is created in onCreate, and each time
 * the view is built it reads its arguments and loads data. The matching radio button is then
 * checked and the description set. After that, a change listener keeps the model's selected id,
 * the description text and the Next item's enabled state in step. On Next, a type that differs
 * from the one shown when the view was built makes the model clean up the script before it moves
 * on. Back returns to the name step with the same arguments.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.databinding.FrScriptCreateTypeBinding;
import com.zenrorio.smarthome.scripts.model.ScriptCreateTypeModel;
import com.zenrorio.smarthome.views.SmhFragment;

/**
 * Script creation, second step: the type of the script (activation, schedule, sensor)
 */
public class FrScriptCreateType extends SmhFragment implements IScriptCreateTypeView {

    /**
     * Type ids as kept by the model; initialiseUI and updateDescription map them to radio buttons
     * and description texts, and any other id checks no button and hides the description.
     */
    private static final int TYPE_ACTIVATION = 1;
    private static final int TYPE_SCHEDULE = 2;
    private static final int TYPE_SENSOR = 3;

    private ScriptCreateTypeModel model;
    private FrScriptCreateTypeBinding binding;
    /**
     * Selected id at the moment the view was built, reset on every onCreateView;
     * onOptionsItemSelected compares against it to decide whether the script must be cleaned up.
     */
    private int initialTypeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so one model outlives view recreation;
        // initialiseUI depends on it existing.
        model = new ScriptCreateTypeModel(this);
        // Without this the menu callbacks below are never called and the Next item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrScriptCreateTypeBinding.inflate(inflater, container, false);
        // Both steps need binding and model, so the binding must be inflated first.
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy; any binding access before the next
        // onCreateView would throw.
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items left by the previous screen so only this screen's Next item shows.
        menu.clear();
        inflater.inflate(R.menu.mode_name, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Re-run through invalidateOptionsMenu after every radio change, so Next is enabled
        // exactly while the model reports a valid id.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_mode_name_next), model.isValidId());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Validity is checked again here instead of relying on the item's disabled state.
        if (item.getItemId() == R.id.action_mode_name_next && model.isValidId()) {
            // conditions and actions of another type don't carry over
            if (model.getSelectedId() != initialTypeId) {
                model.cleanUpScript();
            }
            model.next();
        }
        // Always reports the event as not consumed, even after handling Next.
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.scenario_create_data);
    }

    @Override
    protected void initialiseUI() {
        // The selected id is read only after both calls, so the screen shows whatever they put in
        // the model.
        model.readArguments();
        model.loadData();

        int selectedId = model.getSelectedId();
        initialTypeId = selectedId;
        // Checked before the listener is attached, so this initial check neither writes back to
        // the model nor invalidates the menu; the description is therefore updated by hand just
        // below.
        if (selectedId == TYPE_ACTIVATION) {
            binding.rgScriptType.check(R.id.rbScriptTypeActivation);
        } else if (selectedId == TYPE_SCHEDULE) {
            binding.rgScriptType.check(R.id.rbScriptTypeSchedule);
        } else if (selectedId == TYPE_SENSOR) {
            binding.rgScriptType.check(R.id.rbScriptTypeSensor);
        }
        updateDescription(selectedId);

        binding.rgScriptType.setOnCheckedChangeListener((group, checkedId) -> {
            // A button outside the three, or -1 when the group is cleared, yields -1. Example:
            // tapping Schedule sets id 2, shows the schedule text and re-prepares the menu.
            int typeId = checkedId == R.id.rbScriptTypeActivation ? TYPE_ACTIVATION
                    : checkedId == R.id.rbScriptTypeSchedule ? TYPE_SCHEDULE
                    : checkedId == R.id.rbScriptTypeSensor ? TYPE_SENSOR : -1;
            model.setSelectedId(typeId);
            updateDescription(typeId);
            invalidateOptionsMenu();
        });
    }

    private void updateDescription(int typeId) {
        // A textId of 0 means no known type, and the description view is hidden with its old text
        // left in place. Example: -1 gives 0 and View.GONE.
        int textId = typeId == TYPE_ACTIVATION ? R.string.script_create_type_activation_description
                : typeId == TYPE_SCHEDULE ? R.string.script_create_type_schedule_description
                : typeId == TYPE_SENSOR ? R.string.script_create_type_sensor_description : 0;
        binding.rbScriptTypeDescription.setVisibility(textId != 0 ? View.VISIBLE : View.GONE);
        if (textId != 0) {
            binding.rbScriptTypeDescription.setText(textId);
        }
    }

    @Override
    public boolean onBackPressed() {
        // When the activity is not a router host, nothing happens.
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        if (routerActivity != null) {
            routerActivity.getiScriptRouter().viewScriptCreateName(getArguments());
        }
        return false;
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        // The activity is null while the fragment is detached, and the call is then skipped.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
