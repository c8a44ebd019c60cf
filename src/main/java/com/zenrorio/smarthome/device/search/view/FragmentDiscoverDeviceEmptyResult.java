/*
 * Shows the empty result of a device search, with a toolbar title and one button that goes back.
 * Both the system back action and the button go through BackButtonHelper, but back passes a stack
 * height of 3 while the button uses the one-argument call.
 */
package com.zenrorio.smarthome.device.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDiscoverDeviceEmptyResult extends SmhFragment {

    private Button btnAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_discover_device_search_empty_result);
        // btnAction must be assigned before initialiseUI runs, because initialiseUI dereferences
        // it.
        btnAction = UIHelper.findButton(layout);
        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    @Override
    public boolean onBackPressed() {
        // The height 3 is handed to the helper here. The button's listener omits it, so the two
        // exits can unwind the stack differently.
        int stackHeight = 3;
        BackButtonHelper.backButtonPress(getParentFragmentManager(), stackHeight);
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_device_title);
    }

    @Override
    protected void initialiseUI() {
        btnAction.setText(R.string.fragment_discover_device_search_empty_button);
        btnAction.setOnClickListener(v -> BackButtonHelper.backButtonPress(getParentFragmentManager()));
    }
}
