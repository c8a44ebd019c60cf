/*
 * Shows the mobile device wifi step of controller discovery. Its single button replaces this
 * screen with the controller search screen and forwards the fragment arguments, so any type code
 * set earlier reaches the search.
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
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDiscoverControllerMobile extends SmhFragment {

    private Button btnAction;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_wifi_mobile_device);
        // The button is found by the vBtn id inside the inflated layout, so initialiseUI can only
        // run after this lookup.
        btnAction = UIHelper.findButton(layout, R.id.vBtn);

        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled by BackButtonHelper on the parent fragment manager, and the method
        // returns false, as in the other discovery screens.
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        btnAction.setText(getString(R.string.fragment_wifi_mobile_button_next));
        btnAction.setOnClickListener(view -> FragmentReplacer.replaceFragment(getActivity(),
                new FragmentDiscoverControllerSearchControllerView(),
                "TAG_SEARCH_RECEIVER_FRAGMENT", getArguments()));
    }

}
