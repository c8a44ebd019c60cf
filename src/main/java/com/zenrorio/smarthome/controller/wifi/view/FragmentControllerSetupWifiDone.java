/*
 * Final screen of the controller Wi-Fi setup. It shows a blinking-controller picture chosen by the
 * KEY_TYPE_CONTROLLER argument and a button that hands completion to ControllerSetupWifiDoneModel.
 * The model starts loading once the view exists and is told to stop before the view is torn down.
 * Back pops two or three back-stack entries, depending on the model's edit mode.
 */
package com.zenrorio.smarthome.controller.wifi.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.controller.wifi.model.ControllerSetupWifiDoneModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControllerSetupWifiDone extends SmhFragment {

    private String TAG = "Test";
    private ControllerSetupWifiDoneModel controllerSetupWifiDoneModel;

    private ImageView image;
    private Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, in onCreate, because onViewCreated, onDestroyView,
        // onBackPressed and the button listener all use it.
        controllerSetupWifiDoneModel = new ControllerSetupWifiDoneModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controller_setup_wifi_done, null);

        // Must be found in the layout, because initialiseUI calls setImageResource on it without a
        // null check.
        image = view.findViewById(R.id.ivControllerWifiDone);
        actionButton = view.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the view hierarchy exists, so the model can update the views
        // it needs.
        controllerSetupWifiDoneModel.loadData();
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped before super tears the view down, so the model is not left working
        // against a destroyed view.
        controllerSetupWifiDoneModel.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing the menu keeps menu items added by the host or earlier screens off this screen.
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        // In edit mode two entries are popped; otherwise a third pop also removes the extra setup
        // step that only the add flow pushes.
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack();
        fm.popBackStack();

        if (!controllerSetupWifiDoneModel.isEditMode()) {
            fm.popBackStack();
        }

        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        // Without a toolbar there is nothing to configure, so the method returns before touching
        // it.
        if (toolbar == null) {
            return;
        }

        toolbar.viewVisibleBackButton(true);
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
    }

    @Override
    protected void initialiseUI() {
        if (actionButton != null) {
            actionButton.setText(R.string.controller_setup_wifi_done_action_button_title);
            actionButton.setOnClickListener(v -> controllerSetupWifiDoneModel.done());
        }

        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 for a missing key, and a missing bundle also gives 0. Type 110
        // selects the standalone picture; any other value, such as 0, selects the dongle picture.
        int type = bundle != null ? bundle.getInt("KEY_TYPE_CONTROLLER") : 0;

        int resId = bundle != null && type == 110
                ? R.drawable.pic_standalone_blinking
                : R.drawable.pic_dongle_blinking;

        image.setImageResource(resId);
    }

}
