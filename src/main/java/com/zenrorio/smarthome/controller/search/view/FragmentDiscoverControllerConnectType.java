/*
 * Base for screens where the user picks wifi or ethernet for a controller; each subclass supplies
 * only its layout through getLayout. Wifi hands the fragment arguments to the controller router's
 * wifi setup start, while ethernet replaces this screen with the ethernet instruction screen and
 * passes the same arguments.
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

public abstract class FragmentDiscoverControllerConnectType extends SmhFragment {

    private Button btnWifi;
    private Button btnEthernet;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayout is called during view creation, so a subclass's layout must contain the
        // primary and secondary action button ids looked up below.
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, getLayout());

        btnWifi = UIHelper.findButton(layout, R.id.vActionButtonPrimary);
        btnEthernet = UIHelper.findButton(layout, R.id.vActionButtonSecondary);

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
        btnWifi.setText(getString(R.string.connection_type_button_wifi));
        btnWifi.setOnClickListener(view -> getiSmhRouterActivity().getiControllerRouter().viewControllerSetupWifiStart(getArguments()));

        btnEthernet.setText(getString(R.string.connection_type_button_ethernet));
        btnEthernet.setOnClickListener(view -> FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverControllerConnectBy(),
                "TAG_CONNECT_BY", getArguments()));
    }

    /**
     * Subclasses return a constant layout id, read once per view creation.
     */
    abstract protected int getLayout();

}
