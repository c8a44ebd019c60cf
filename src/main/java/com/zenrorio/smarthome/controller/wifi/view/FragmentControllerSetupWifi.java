/*
 * Starts the controller Wi-Fi setup. The first time the view is created it asks
 * ControllerWifiHelper to check whether location is on. The action button either requests the scan
 * permissions or opens settings with request code 1003. When settings return with that code, the
 * user goes to the Wi-Fi list screen if scanning is possible, or to the manual save screen if not,
 * and the fragment arguments are forwarded unchanged. A permission result with code 101 also leads
 * to openSettings, whatever the grant results were.
 */
package com.zenrorio.smarthome.controller.wifi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.wifi.model.ControllerSetupWifiModel;
import com.zenrorio.smarthome.controller.wifi.util.ControllerWifiHelper;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControllerSetupWifi extends SmhFragment {

    private String TAG = "Test";
    private ControllerSetupWifiModel controllerSetupWifiModel;

    private Button actionButton;

    /**
     * Starts true and is cleared after the first check, so the location check runs only once per
     * fragment instance, even if its view is created again later.
     */
    private boolean checkGPS = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerSetupWifiModel = new ControllerSetupWifiModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout params on the root of the XML are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_controller_setup_wifi, null);

        // The button is looked up inside the included vActionButton view, so btnBottomActionButton
        // must exist inside that child and not elsewhere in the layout.
        actionButton = view
                .findViewById(R.id.vActionButton)
                .findViewById(R.id.btnBottomActionButton);

        // Runs after actionButton is assigned, because initialiseUI only wires the button when the
        // lookup found it.
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (checkGPS) {
            checkGPS = false;
            ControllerWifiHelper.checkLocationEnabled(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    @Override
    public boolean onBackPressed() {
        // Pops exactly one back-stack entry, which returns the user to the screen before this
        // setup step.
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack();

        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        if (actionButton != null) {
            actionButton.setText(R.string.controller_setup_wifi_start_action_button_title);
            actionButton.setOnClickListener(v -> checkWifiScanAccess());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Matches the request code passed in openSettings. The result code is not checked, so any
        // return from that request routes onward.
        if (requestCode == 1003) {
            onSettingReturn();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 101 is handled, and grantResults are not inspected, so both a grant
        // and a denial continue to openSettings.
        if (requestCode == 101) {
            openSettings();
        }
    }

    public void openSettings() {
        ControllerWifiHelper.openSettings(this, 1003);
    }

    public void onSettingReturn() {
        // canScanWifiList decides the next screen. If scanning is allowed the user gets the
        // scanned list; otherwise the user gets the manual SSID and password form.
        ISmhRouterActivity rm = getiSmhRouterActivity();
        if (ControllerWifiHelper.canScanWifiList(getContext())) {
            rm.getiControllerRouter().viewControllerSetupWifiList(getArguments());
        } else {
            rm.getiControllerRouter().viewControllerSetupWifiSave(getArguments());
        }
    }

    /**
     * A permission request is made only when a context exists, location is on and permissions are
     * missing; the request returns early, and its result arrives in onRequestPermissionsResult. In
     * every other case (no context, location off, or permissions already granted) the method goes
     * straight to openSettings.
     */
    public void checkWifiScanAccess() {
        if (getContext() != null) {
            if (ControllerWifiHelper.isLocationEnabled(getContext())) {
                if (!ControllerWifiHelper.permissionsGranted(getContext())) {
                    //request permission
                    ControllerWifiHelper.requestPermissions(this);
                    return;
                }
            }
        }

        openSettings();
    }
}
