/*
 * Lets the user pick a brightness percentage for a script action and returns the edited action to
 * the action-add screen. When the view is built it reads two parcelable actions from the
 * arguments: the action being built and a previously selected one. If the selected action has the
 * same action type and at least one param, its first param, converted from the backend scale,
 * seeds the seek bar; otherwise the bar starts at 50. The select menu item writes the bar value,
 * converted to the backend scale, plus a fixed 1 into the built action's params and routes to the
 * action-add view with it. Back routes there with the arguments unchanged.
 */
package com.zenrorio.smarthome.scripts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekBarInitializer;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekProgressBarView;
import com.zenrorio.smarthome.device.converters.ConverterValueBackend;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentBrightnessPickerNew extends SmhFragment {

    private IAction action;
    private IAction selectedAction;
    private ConstraintLayout layout;
    private SeekBarInitializer initializer;
    /**
     * Stays 0 when no action argument is present, and is then compared against the selected
     * action's type in initialiseUI.
     */
    private int iActionType = 0;

    /**
     * Empty override: the inflated menu is shown as is.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the select item is never inflated and onOptionsItemSelected is never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_brigtness_new);

        // initialiseUI reads the arguments itself, so it needs only the inflated layout to exist
        // first.
        initialiseToolbar();

        initialiseUI();
        return layout;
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

                done();

                iResult = true;
                break;
        }
        return iResult;
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity router = getiSmhRouterActivity();
        if (router != null) {
            // Back passes the original arguments, so a value moved on the bar but not confirmed is
            // dropped.
            router.getiScriptRouter().viewScriptActionAdd(getArguments());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        ToolBarHelper.setToolBar(iToolbar, getString(R.string.actions_brightness));
    }

    @Override
    protected void initialiseUI() {
        // Must run first: the type check and the seed value below depend on the fields it fills.
        readArguments();
        final SeekProgressBarView pPickerView = layout.findViewById(R.id.brightnessPicker);
        int brightnessPercentage = 50;
        // The empty check keeps get(0) from failing, and the type match stops a value from a
        // different kind of action seeding the bar, e.g. a selected action of another type leaves
        // the default 50.
        if (selectedAction != null && !selectedAction.getParams().isEmpty()) {
            if (iActionType == ActionHelper.getActionType(selectedAction)) {
                Integer selectedActionBrightness = selectedAction.getParams().get(0);
                brightnessPercentage = ConverterValueBackend.getBrightnessFromBackend(selectedActionBrightness);
            }
        }
        // The change listener does nothing; done() reads the final value from
        // initializer.getCurPercentage() instead.
        initializer = new SeekBarInitializer(pPickerView, brightnessPercentage,  curPercentage->{});
    }

    private void readArguments() {
        Bundle oInputArguments = getArguments();
        if (oInputArguments != null) {
            action = oInputArguments.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT");
            // This is the same key done() writes, so reopening the picker after confirming
            // restores the last value.
            selectedAction = oInputArguments.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT");
        }

        if (action != null) {
            iActionType = ActionHelper.getActionType(action);
        }
    }

    private void done() {
        List<Integer> paramList = new ArrayList<>();
        paramList = getActionParamList(paramList);
        // Replaces any existing params of the built action rather than appending to them.
        action.setParams(paramList);

        Bundle outputArguments = getArguments();
        // Writes into the fragment's own arguments bundle, which is then handed to the router.
        outputArguments.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", action);
        ISmhRouterActivity router = getiSmhRouterActivity();
        if (router != null) {
            router.getiScriptRouter().viewScriptActionAdd(outputArguments);
        }
    }

    private List<Integer> getActionParamList(List<Integer> oParamList) {
        // Backend order is brightness first, then the fixed second value.
        oParamList.add(ConverterValueBackend.getBrightnessToBackend(initializer.getCurPercentage()));
        oParamList.add(1);
        return oParamList;
    }
}
