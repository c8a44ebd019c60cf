/*
 * Lets the user pick one of four device types by tapping its tile. Each tap opens
 * FragmentDiscoverControllerConnectionBefore with the chosen numeric type code in a new bundle.
 * FragmentSearchControllerPresenter later reads that code to filter discovered devices.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDiscoverControllerType extends SmhFragment {

    private ConstraintLayout router;
    private ConstraintLayout heiman;
    private ConstraintLayout controller;
    private ConstraintLayout tvBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_controller_type);

        tvBox = layout.findViewById(R.id.tvBoxViewGrop);
        controller = layout.findViewById(R.id.controllerViewGroup);
        router = layout.findViewById(R.id.routerViewGroup);
        heiman = layout.findViewById(R.id.heimanViewGroup);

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
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        FragmentActivity activity = getActivity();

        // Pan mode shifts the window rather than resizing it when a keyboard appears.
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached, as it is from onCreateView.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // controller type codes: 101 TV box, 110 controller, 111 router, 112 Heiman
        tvBox.setOnClickListener(view -> startNextFragment(101));

        controller.setOnClickListener(view -> startNextFragment(110));

        router.setOnClickListener(view -> startNextFragment(111));

        heiman.setOnClickListener(view -> startNextFragment(112));
    }

    /**
     * The bundle is built fresh, so it carries only KEY_TYPE_CONTROLLER and nothing from this
     * fragment's own arguments. For example, tapping the router tile passes 111.
     */
    private void startNextFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE_CONTROLLER", type);
        FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverControllerConnectionBefore(),
                "TAG_CONTROLLER_DISCOVER_BEFORE", bundle);
    }
}
