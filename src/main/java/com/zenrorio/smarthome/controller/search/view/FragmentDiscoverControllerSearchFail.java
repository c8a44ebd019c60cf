package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.views.SmhFragment;

/**
 * Lets the user return or switch to manual connection after discovery found no matching device.
 */
public class FragmentDiscoverControllerSearchFail extends SmhFragment {

    private Button btnActionPrimary;
    private Button btnActionSecondary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_search_controller_fail);

        btnActionPrimary = UIHelper.findButton(layout, R.id.vActionButtonPrimary);
        btnActionSecondary = UIHelper.findButton(layout, R.id.vActionButtonSecondary);

        initialiseToolbar();
        initialiseUI();

        return layout;
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fm = getParentFragmentManager();
        // Two entries are popped, so back also leaves the screen that sat below this one on the
        // back stack.
        fm.popBackStack();
        fm.popBackStack();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        btnActionPrimary.setText(getString(R.string.fragment_controller_search_fail_button_primary));
        btnActionSecondary.setText(getString(R.string.fragment_controller_search_fail_button_secondary));

        btnActionPrimary.setOnClickListener(view -> {
            // The primary button uses the shared back helper rather than this fragment's own
            // onBackPressed, so it pops a single entry.
            BackButtonHelper.backButtonPress(getParentFragmentManager());
        });

        btnActionSecondary.setOnClickListener(view -> {
            // Opens the manual connection flow with an empty bundle, so none of this fragment's
            // arguments go with it.
            getiSmhRouterActivity().getiControllerRouter().viewManualConnect(new Bundle());
        });
    }
}
