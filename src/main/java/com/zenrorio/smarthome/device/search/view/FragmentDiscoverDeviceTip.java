/*
 * Shows a single instruction screen before a device search. It reads "KEY_TYPE_DEVICE" from the
 * arguments and fills a title, a subtitle and an illustration for that type. Its button then opens
 * FragmentDiscoverDeviceSearchView with the same argument bundle, so the search screen receives
 * the identical device type. With no arguments, the layout's own text and image stay, and the
 * button gets no handler.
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

/**
 * Views are bound in onCreateView before initialiseUI runs, because initialiseUI writes into them
 * directly.
 */
public class FragmentDiscoverDeviceTip extends SmhFragment {
    private TextView tvTitle;
    private TextView tvSubtitle;
    private ImageView ivImage;
    private Button btn;
    /**
     * The fragment's own arguments, kept so initialiseUI and the button handler both use the
     * bundle that opened this screen.
     */
    private Bundle inputBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_discover_device_bulb);
        btn = UIHelper.findButton(layout);
        tvTitle = layout.findViewById(R.id.tvBulbTitle);
        tvSubtitle = layout.findViewById(R.id.tvBulbSubtitle);
        ivImage = layout.findViewById(R.id.ivBulb);
        // Must be read before initialiseUI, which returns early when this is null.
        inputBundle = getArguments();
        // UI is filled before the toolbar is set up; the two calls do not depend on each other
        // here.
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
    protected void initialiseUI() {
        // Without arguments the whole switch and the button wiring are skipped.
        if (inputBundle != null) {
            // A missing key behaves as bulb; any value not matched below falls to the generic
            // "other" texts and picture.
            int deviceType = inputBundle.getInt("KEY_TYPE_DEVICE", R.id.discover_device_type_bulb);
            switch (deviceType) {
                // The case labels use resource ids, so the same id constants passed by the type
                // picker and by FragmentDiscoverDeviceSearchView select the branch.
                case R.id.discover_device_type_bulb:
                    tvTitle.setText(getString(R.string.fragment_discover_device_bulb_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_bulb_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_switch);
                    break;
                case R.id.discover_device_type_socket:
                    tvTitle.setText(getString(R.string.fragment_discover_device_socket_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_socket_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_socket);
                    break;
                case R.id.discover_device_type_siren:
                    tvTitle.setText(getString(R.string.fragment_discover_device_siren_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_siren_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_siren);
                    break;
                case R.id.discover_device_type_alert_button:
                    tvTitle.setText(getString(R.string.fragment_discover_device_alarm_button_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_alarm_button_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_alert_button);
                    break;
                case R.id.discover_device_type_keyfob:
                    tvTitle.setText(getString(R.string.fragment_discover_device_keyfob_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_keyfob_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_trinket);
                    break;
                case R.id.discover_device_type_sensor_moving:
                    tvTitle.setText(getString(R.string.fragment_discover_device_sensor_moving_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_sensor_moving_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_sensor_moving);
                    break;
                case R.id.discover_device_type_sensor_open:
                    tvTitle.setText(getString(R.string.fragment_discover_device_sensor_open_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_sensor_open_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_sensor_open);
                    break;
                case R.id.discover_device_type_sensor_temp:
                    tvTitle.setText(getString(R.string.fragment_discover_device_sensor_temperature_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_sensor_temperature_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_sensor_temperature);
                    break;
                case R.id.discover_device_type_sensor_leak:
                    tvTitle.setText(getString(R.string.fragment_discover_device_sensor_leak_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_sensor_leak_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_sensor_leak);
                    break;
                case R.id.discover_device_type_sensor_smoke:
                    tvTitle.setText(getString(R.string.fragment_discover_device_sensor_smoke_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_sensor_smoke_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_sensor_smoke);
                    break;
                case R.id.discover_device_type_sensor_gas:
                    tvTitle.setText(getString(R.string.fragment_discover_device_sensor_gas_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_sensor_gas_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_sensor_gas);
                    break;
                // switch search
                case 10001:
                    // Reached from FragmentDiscoverDeviceTipTwoButtons' search button, which
                    // stores 10001 under "KEY_TYPE_DEVICE".
                    tvTitle.setText(getString(R.string.fragment_discover_devices_type_switch_search_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_devices_type_switch_search_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_swithc_single_hand);
                    break;
                // switch reset
                case 10002:
                    // Reached from the reset button of FragmentDiscoverDeviceTipTwoButtons; it
                    // uses the same picture as the search branch, and only the texts differ.
                    tvTitle.setText(getString(R.string.fragment_discover_devices_type_switch_reset_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_devices_type_switch_reset_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_swithc_single_hand);
                    break;
                default:
                    tvTitle.setText(getString(R.string.fragment_discover_device_other_title));
                    tvSubtitle.setText(getString(R.string.fragment_discover_device_other_subtitle));
                    ivImage.setImageResource(R.drawable.pic_discover_device_other);
                    break;
            }
            // One button label serves every device type.
            btn.setText(getString(R.string.fragment_add_device_socket_button));
            // The bundle is passed on as is, so the search screen's setViewModelState and adapter
            // see the same type; for example, 10002 here becomes the switch strategy there.
            btn.setOnClickListener((v) -> FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverDeviceSearchView(), "TAG_DISCOVER_DEVICE_SEARCH",inputBundle));
        }
    }
}
