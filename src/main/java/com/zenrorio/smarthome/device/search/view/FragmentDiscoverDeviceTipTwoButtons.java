/*
 * Lets the user choose between two switch flows on one screen. The search button writes 10001 and
 * the reset button writes 10002 into "KEY_TYPE_DEVICE", and each then opens
 * FragmentDiscoverDeviceTip with that bundle. The tip and search screens branch on that value.
 */
package com.zenrorio.smarthome.device.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDiscoverDeviceTipTwoButtons extends SmhFragment {
    private Button btnSearch;
    private Button btnReset;
    private ConstraintLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the connection-type layout, with its primary and secondary action buttons and its
        // title, subtitle and image views.
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_gs_connection_type);
        btnSearch = UIHelper.findButton(layout, R.id.vActionButtonPrimary);
        btnReset = UIHelper.findButton(layout, R.id.vActionButtonSecondary);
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
        ToolBarHelper.setToolBar(getContext(),getIToolbar(), R.string.toolbar_add_device_title);
    }

    @Override
    protected void initialiseUI() {
        // Texts and picture are fixed; unlike the other tip screen, nothing here depends on
        // arguments.
        TextView title = layout.findViewById(R.id.tvConnectionTypeTitle);
        title.setText(getResources().getString(R.string.fragment_discover_devices_type_switch_title));

        TextView subtitle = layout.findViewById(R.id.tvConnectionTypeSubtitle);
        subtitle.setText(getResources().getString(R.string.fragment_discover_devices_type_switch_subtitle));

        ImageView image = layout.findViewById(R.id.ivConnectionType);
        image.setImageResource(R.drawable.pic_discover_device_switch_no_hand);

        btnSearch.setText(getString(R.string.fragment_discover_devices_type_switch_button_search));
        btnReset.setText(getString(R.string.fragment_discover_devices_type_switch_button_reset));

        // 10001 = switch search
        btnSearch.setOnClickListener((v) -> {
            // The fragment's own argument bundle is reused when present, so any other entries it
            // carries are passed on together with the new type.
            Bundle b=getArguments();
            // A fresh bundle covers the case where the fragment was opened without arguments.
            if(b==null) b=new Bundle();
            // Overwrites any earlier type, so a second click after returning still sends 10001.
            b.putInt("KEY_TYPE_DEVICE", 10001);

            FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverDeviceTip(), "TAG_DISCOVER_DEVICE_TIP", b);
        });
        // 10002 = switch reset
        btnReset.setOnClickListener((v) -> {
            // Same reuse as the search handler, so both buttons write into one shared bundle
            // object, and the last click decides the value.
            Bundle b=getArguments();
            if(b==null) b=new Bundle();
            // Read by the tip screen's reset case, and by setViewModelState, which maps it to the
            // switch strategy.
            b.putInt("KEY_TYPE_DEVICE", 10002);

            FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverDeviceTip(), "TAG_DISCOVER_DEVICE_TIP", b);
        });
    }
}
