/*
 * Shows what to prepare before connecting a controller and offers two ways forward. The primary
 * button leads to the mobile device screen. The secondary one routes by the controller type code
 * in the fragment arguments, and every route forwards those same arguments.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.search.util.DiscoverControllerConstants;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDiscoverControllerConnectionBefore extends SmhFragment {

    private Button btnActionPrimary, btnActionSecondary;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_connect_controller_before);
        btnActionPrimary = UIHelper.findButton(layout, R.id.vActionButtonPrimary);
        btnActionSecondary = UIHelper.findButton(layout, R.id.vActionButtonSecondary);

        // Buttons are set up before the toolbar here, the reverse of the sibling screens.
        initialiseUI();
        initialiseToolbar();
        return layout;
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        // Labels come from getResources().getText, which keeps any styling in the string
        // resources.
        btnActionPrimary.setText(getResources().getText(R.string.fragment_controller_connection_before_button_primary));
        btnActionSecondary.setText(getResources().getText(R.string.fragment_controller_connection_before_button_secondary));

        btnActionPrimary.setOnClickListener(view -> {
            FragmentReplacer.replaceFragment(getActivity(),
                    new FragmentDiscoverControllerMobile(),
                    "TAG_WIFI_MOBILE_DEVICE", getArguments());
        });

        btnActionSecondary.setOnClickListener(view -> {
            // TV box and router controllers skip the connection type choice and go straight to the
            // ethernet instructions; GS and Heiman controllers first get their own wifi or
            // ethernet choice screen.
            Bundle args = getArguments();
            // With no arguments, or a type code matching none of the four constants (getInt yields
            // 0 for an absent key), the click does nothing.
            if (args != null) {
                int typeController = args.getInt(DiscoverControllerConstants.KEY_TYPE_CONTROLLER);
                if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_TV_BOX ||
                        typeController == DiscoverControllerConstants.TYPE_CONTROLLER_ROUTER) {
                    FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverControllerConnectBy(),
                            "TAG_CONNECT_BY", args);
                } else {
                    if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_GS) {
                        // Both type screens share one back stack tag and differ only in the layout
                        // they inflate.
                        FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverControllerGSConnectType(),
                                "TAG_CONTROLLER_TYPE_CONNECTION", args);
                    } else if (typeController == DiscoverControllerConstants.TYPE_CONTROLLER_HEIMAN) {
                        FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverControllerHeimanConnectType(),
                                "TAG_CONTROLLER_TYPE_CONNECTION", args);
                    }
                }
            }
        });
    }

}
