/*
 * Shows ethernet connection instructions whose layout depends on the controller type read from the
 * fragment arguments. onCreateView inflates that layout first, because the button lookup and both
 * initialise steps need it, then sets the toolbar title and wires the single button. The button
 * opens the mobile device screen and passes the same arguments on, so the type code travels with
 * the flow.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.search.util.DiscoverControllerConstants;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.Objects;

public class FragmentDiscoverControllerConnectBy extends SmhFragment {

    private ConstraintLayout layout = null;

    private Button buttonWifi;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflateSpecificLayout(inflater, container);
        // Looks the button up inside the chosen layout, so it must run after
        // inflateSpecificLayout.
        buttonWifi = UIHelper.findButton(layout);
        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back navigation is handed to BackButtonHelper with the parent fragment manager, as in
        // the other step screens of this flow, and the method then returns false.
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        buttonWifi.setText(getString(R.string.connect_by_ethernet_button));

        buttonWifi.setOnClickListener(view -> FragmentReplacer.replaceFragment(getActivity(),
                new FragmentDiscoverControllerMobile(),
                "TAG_WIFI_MOBILE_DEVICE", getArguments()));
    }

    private ConstraintLayout inflateSpecificLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Missing arguments, or a type code outside the four constants, leave layout null; getInt
        // returns 0 when the key is absent, which matches none of them.
        Bundle args = getArguments();
        if (args != null) {
            int typeController = args.getInt(DiscoverControllerConstants.KEY_TYPE_CONTROLLER);
            if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_TV_BOX) {
                layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_connect_ethernet_receiver);
            } else if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_GS) {
                layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_connect_ethernet_standalone);
            } else if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_ROUTER){
                layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_connect_ethernet_router);
            } else if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_HEIMAN){
                layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_connect_ethernet_heiman);
            }
        }

        // Fails fast with a NullPointerException carrying this message rather than returning a
        // null view to the fragment manager.
        Objects.requireNonNull(layout, "Controller connect. Inflate error");
        return layout;
    }

}
