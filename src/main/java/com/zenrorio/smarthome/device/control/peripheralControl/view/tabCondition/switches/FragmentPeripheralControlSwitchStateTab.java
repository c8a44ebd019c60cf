/*
 * Works the same way as the socket tab, but for a switch peripheral. It reuses the socket-state
 * layout, seeds the on/off control from the switch state in the activity-scoped view model, and
 * forwards each toggle to that state's on/off request.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.switches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentPeripheralControlSwitchStateTab extends SmhFragment {

    private ConstraintLayout layout;
    private ViewModelControlPeripheral viewModel;

    private SwitchMaterial switchOnOff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the socket-state layout; only its switchOnOff view is used here.
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_peripheral_socket_state);

        switchOnOff = layout.findViewById(R.id.switchOnOff);

        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);
        // This is seeded before initialiseUI adds the listener, so the initial setChecked does not
        // fire sendOnOffRequest.
        switchOnOff.setChecked(viewModel.getStateSwitch().getaSwitch().isOn());

        initialiseToolbar();
        initialiseUI();

        return layout;
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {

    }

    @Override
    protected void initialiseUI() {
        // The new checked value is ignored; each change calls sendOnOffRequest with only this
        // fragment and the connection service.
        switchOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.getStateSwitch().sendOnOffRequest(this,getConnectionService()));
    }

}
