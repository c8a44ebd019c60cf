/*
 * Android fragment that shows and edits a siren's strobe, sound level and sound duration and
 * offers start and stop buttons, while ControlSirenModel holds the data and carries out the
 * commands. onCreate builds the model with this fragment as its view, onCreateView binds the
 * widgets, and onViewCreated asks the model to load data. onDataLoaded, part of IControlSirenView,
 * fills the widgets and attaches listeners that write each change straight into the model's siren.
 * In scenario mode the fragment adds an options menu whose action calls next(), titles the toolbar
 * and hides the control container.
 */
package com.zenrorio.smarthome.device.control.siren.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.device.control.siren.ControlSirenModel;
import com.zenrorio.smarthome.pickers.FragmentDialogDurationPicker;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControlSiren extends SmhFragment implements IControlSirenView {

    private String TAG = "Test";

    private SwitchCompat    swSirenStrobeSwitch;
    private View            rlSirenStrobeContainer;

    private View            rlSirenSoundLvlContainer;
    private TextView        tvSirenSoundLevelLabel;
    private TextView        tvSirenSoundLevel;
                             
    private View            rlSirenSoundDurationContainer;
    private TextView        tvSirenSoundDuration;

    private View            rlSirenControlContainer;
    private View            buttonStop;
    private View            buttonStart;
    
    private View            prSirenControlContainer;

    private ControlSirenModel controlSirenModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because initialiseToolbar already asks the model
        // whether it is in scenario mode.
        controlSirenModel = new ControlSirenModel(this);

        // The options menu appears only in scenario mode; without setHasOptionsMenu the select
        // action, and its call to next(), could never be reached.
        if (controlSirenModel.isScenarioMode())
            setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fr_control_siren_new, null);

        prSirenControlContainer = view.findViewById(R.id.prSirenControlContainer);
        
        rlSirenStrobeContainer = view.findViewById(R.id.rlSirenStrobeContainer);
        swSirenStrobeSwitch = view.findViewById(R.id.swSirenStrobeSwitch);
       
        rlSirenSoundLvlContainer = view.findViewById(R.id.rlSirenSoundLvlContainer);
        tvSirenSoundLevelLabel = view.findViewById(R.id.tvSirenSoundLvlPrim);
        tvSirenSoundLevel = view.findViewById(R.id.tvSirenSoundLvlSec);

        rlSirenSoundDurationContainer = view.findViewById(R.id.rlSirenSoundDurationContainer);
        tvSirenSoundDuration = view.findViewById(R.id.tvSirenSoundDurSec);

        rlSirenControlContainer = view.findViewById(R.id.rlSirenControlContainer);
        buttonStop = view.findViewById(R.id.tvSirenControlBtnStop);
        buttonStart = view.findViewById(R.id.tvSirenControlBtnStart);

        // Both run after the widgets are found; initialiseUI is empty, so the real wiring happens
        // in onDataLoaded.
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, so the widgets that onDataLoaded fills are
        // already bound.
        controlSirenModel.loadData();
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any existing items so the menu holds only the selection action.
        menu.clear();
        inflater.inflate(R.menu.script_action_select, menu);
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem _item) {
        // Handle item selection
        switch(_item.getItemId()) {
            case R.id.action_script_action_select:
                // Selecting the action hands control to the model's next(); any other item returns
                // false, so normal menu handling continues.
                controlSirenModel.next();
                return true;
        }

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The model unsubscribes before the view is destroyed, pairing with the loadData call in
        // onViewCreated.
        controlSirenModel.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void initialiseUI() {
    }

    @Override
    public void onDataLoaded() {
        // Widgets are null-checked before use. Tapping the strobe row toggles the switch, which in
        // turn fires the switch listener below.
        if (rlSirenStrobeContainer != null) {
            rlSirenStrobeContainer.setOnClickListener(v -> {
                if (swSirenStrobeSwitch != null) swSirenStrobeSwitch.toggle();
            });
        }
        if (swSirenStrobeSwitch != null) {
            // The switch is set before its listener is attached, so loading the value does not
            // write it back. Later toggles set the model siren's strobe directly. The loaded
            // strobe must be non-null, because setChecked unboxes it.
            swSirenStrobeSwitch.setChecked(controlSirenModel.getModelSiren().getStrobeState());
            swSirenStrobeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> controlSirenModel.getModelSiren().setStrobeState(isChecked));
        }
        if (tvSirenSoundDuration != null) {
            tvSirenSoundDuration.setText(controlSirenModel.getDurationString());
        }

        //Sound level menu
        if (rlSirenSoundLvlContainer != null) {
            // Vendor 1 gets a disabled, greyed sound-level row with no click listener; every other
            // vendor value opens the sound-level popup.
            if (controlSirenModel.getVendor() == 1) {
                rlSirenSoundLvlContainer.setEnabled(false);
                tvSirenSoundLevelLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDisable));
            } else {
                rlSirenSoundLvlContainer.setOnClickListener(v -> showSoundLevelMenu(tvSirenSoundLevelLabel));
            }
        }

        //Sound duration menu dialog
        if (rlSirenSoundDurationContainer != null) {
            rlSirenSoundDurationContainer.setOnClickListener(v -> showSoundDurationDialog());
        }
        if (tvSirenSoundLevel != null) {
            tvSirenSoundLevel.setText(controlSirenModel.getSoundLevelString());
        }

        if (buttonStop != null) {
            // Stop sends the command with false and start sends it with true.
            buttonStop.setOnClickListener(v -> controlSirenModel.sendCommand(false));
        }

        if (buttonStart != null) {
            buttonStart.setOnClickListener(v -> controlSirenModel.sendCommand(true));
        }

        // In scenario mode the start/stop container is hidden, and the menu action is the way
        // forward.
        if (controlSirenModel.isScenarioMode()) {
            if (rlSirenControlContainer != null) {
                rlSirenControlContainer.setVisibility(View.GONE);
            }
        }

        if (prSirenControlContainer != null) {
            // Shown only after every widget has been filled and wired.
            prSirenControlContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initialiseToolbar() {
        // Outside scenario mode the toolbar is left untouched.
        if (! controlSirenModel.isScenarioMode()) return;

        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.actions_siren));
    }

    @Override
    public boolean onBackPressed() {
        controlSirenModel.back();
        // The model handles back navigation, and the result is always false.
        return false;
    }

    @Override
    public void enableStrobe(boolean isChecked) {
        // When the checked state changes, the listener attached in onDataLoaded also fires and
        // writes the value into the model siren.
        if (swSirenStrobeSwitch != null) {
            swSirenStrobeSwitch.setChecked(isChecked);
        }
    }

    @Override
    public void setSoundLevel(String soundLevelString) {
        if (tvSirenSoundLevel != null) {
            tvSirenSoundLevel.setText(soundLevelString);
        }
    }

    @Override
    public void setSoundDuration(String durationString) {
        if (tvSirenSoundDuration != null) {
            tvSirenSoundDuration.setText(durationString);
        }
    }

    private void showSoundLevelMenu(View view) {
        // The popup anchors to the label. The model picks a level from the chosen item id, and the
        // text is then redrawn from the siren's stored level. The model's result tells the popup
        // whether the click was handled.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.siren_control_sound_level);
        popupMenu.setOnMenuItemClickListener(item -> {
            boolean ret = controlSirenModel.chooseSoundLevel(item.getItemId());
            tvSirenSoundLevel.setText(controlSirenModel.getSoundLevelString(controlSirenModel.getModelSiren().getSoundLevel()));
            return ret;
        });
        popupMenu.show();
    }

    private void showSoundDurationDialog() {
        Bundle arguments = new Bundle();
        // The picker receives the current duration under KEY_ID_DURATION_VALUE; that duration must
        // be non-null, because putInt unboxes it. The chosen id is stored in the model siren, and
        // the text is refreshed from getDurationString.
        arguments.putInt("KEY_ID_DURATION_VALUE", controlSirenModel.getModelSiren().getDuration());
        FragmentDialogDurationPicker fragmentDialogDurationPicker = new FragmentDialogDurationPicker();
        fragmentDialogDurationPicker.setArguments(arguments);
        fragmentDialogDurationPicker.setiDurationSelected((durationId) -> {
            if (controlSirenModel != null) {
                controlSirenModel.getModelSiren().setDuration(durationId);
                if (tvSirenSoundDuration != null) {
                    tvSirenSoundDuration.setText(controlSirenModel.getDurationString());
                }
            }
        });
        fragmentDialogDurationPicker.show(getParentFragmentManager(), "TAG_DIALOG_ACTION_SELECT_DURATION");
    }


}
