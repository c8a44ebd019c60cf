/*
 * Shows a notice screen in the device update flow, with the device name in the toolbar from a
 * DeviceUpdateLowBatteryModel and one button labelled OK. Both that button and the back key leave
 * for the device update list through the activity's update router. The model is built in onCreate
 * and is asked only to read arguments and to give the device name.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.updates.device.model.DeviceUpdateLowBatteryModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDeviceUpdateLowBattery extends SmhFragment implements IDeviceUpdateLowBatteryView {

    private String TAG = "Test";
    private DeviceUpdateLowBatteryModel model;
    private Button actionButton;

    public FragmentDeviceUpdateLowBattery() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must exist before onCreateView, which reads arguments and the device name through
        // it.
        model = new DeviceUpdateLowBatteryModel(this);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_device_update_low_battery, container, false);

        actionButton = root.findViewById(R.id.btnBottomActionButton);

        // Arguments are read first so that the model can answer getDeviceName in
        // initialiseToolbar.
        model.readArguments();
        initialiseToolbar();
        initialiseUI();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This repeats the call made in onCreateView. It sets the same text and replaces the
        // listener with an equivalent one.
        initialiseUI();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        // The route to the list is taken in backButtonEvent, and false goes back to the
        // dispatcher.
        return false;
    }

    private void backButtonEvent(){
        // If no router activity is available, the press does nothing.
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            // An empty Bundle opens the list without extra arguments.
            iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateList(new Bundle());
        }
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), model.getDeviceName());
    }

    @Override
    protected void initialiseUI() {
        if (actionButton != null) {
            actionButton.setText(R.string.dialog_action_ok_clear);
            actionButton.setOnClickListener(v -> backButtonEvent());
        }
    }
}
