/*
 * Base for device-type picker screens: it inflates a layout containing a RecyclerView and exposes
 * both to subclasses. It also enables the options menu and sets the add-device toolbar title.
 * initialiseUI is an empty hook that subclasses override to fill the list; it runs after the views
 * are bound.
 */
package com.zenrorio.smarthome.device.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.views.SmhFragment;

abstract public class FragmentDiscoverDeviceType extends SmhFragment {
    protected RecyclerView recyclerView;
    protected ConstraintLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for options-menu callbacks so subclasses can add menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_discover_device_type);
            recyclerView = layout.findViewById(R.id.rcDiscoverDeviceType);
            // recyclerView is assigned before this call, so an overriding initialiseUI can set its
            // adapter and layout manager directly.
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
        ToolBarHelper.setToolBar(getContext(),getIToolbar(), R.string.toolbar_add_device_title);
    }

    @Override
    protected void initialiseUI() {}
}
