/*
 * Hosts the "other" tab of peripheral control. It reads the type of the current state from the
 * activity-scoped view model, picks a matching ViewTabOtherState helper, passes itself to it and
 * lets it build the UI. Helpers reach the view model and the inflated layout through the public
 * getters. Back navigation opens the dashboard and clears the view model.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.ViewTabOtherState;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.group.ViewTabOtherStateGroup;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.sensors.ViewTabOtherStateSensors;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states.standard.ViewTabOtherStateBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentTabOther extends SmhFragment {

    private ConstraintLayout layout;
    private ViewModelControlPeripheral viewModel;
    private ViewTabOtherState currentState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.layout_fragment_control_peripheral_tab_other);
        // This must be fetched before initialiseUI, because getOtherTabState reads the current
        // state from it.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);

        initialiseToolbar();
        initialiseUI();

        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // The dashboard opens only when a router activity is available; cleanAll runs either way.
        ISmhRouterActivity fragmentActivity = getiSmhRouterActivity();
        if (fragmentActivity != null) {
            fragmentActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        viewModel.cleanAll();
        return false;
    }

    @Override
    protected void initialiseToolbar() {

    }

    @Override
    protected void initialiseUI() {
        getOtherTabState();
        // getOtherTabState leaves currentState unset when the view model has no current state,
        // hence this check.
        if (currentState != null) {
            currentState.initialiseUi();
        }
    }

    public void invalidateOptionsMenu() {
        Activity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.invalidateOptionsMenu();
        }
    }

    private void getOtherTabState() {
        // With no current state, currentState keeps its previous value, which is null on first
        // creation.
        if (getViewModel().getCurState() == null) {
            return;
        }
        VmPcState stateType = getViewModel().getCurState().getType();
        // Bulb is the default. Sensor and siren types switch to the sensors helper, the three
        // group types switch to the group helper, and every other type keeps the bulb helper.
        currentState = new ViewTabOtherStateBulb(this);
        if (stateType == VmPcState.VmStateSensor || stateType == VmPcState.VmStateSiren) {
            currentState = new ViewTabOtherStateSensors(this);
        } else if (stateType == VmPcState.VmStateGroupBulb || stateType == VmPcState.VmStateGroupSocket || stateType == VmPcState.VmStateGroupSwitches) {
            currentState = new ViewTabOtherStateGroup(this);
        }
    }

    public ViewModelControlPeripheral getViewModel() {
        return viewModel;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }
}
