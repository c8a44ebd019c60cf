/*
 * Manual Wi-Fi credentials form. The SSID and password fields push every edit into
 * ControllerSetupWifiSaveModel through text watchers. The bottom button calls the model's save,
 * and the settings link calls the model's openSettings. The model can enable or disable the button
 * through changeActionButtonState and dismiss the keyboard through hideKeyboard. Model loading
 * starts after the view exists. In onDestroyView the loading is stopped and both watchers are
 * detached, so a recreated view gets them attached again in initialiseUI.
 */
package com.zenrorio.smarthome.controller.wifi.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.controller.wifi.model.ControllerSetupWifiSaveModel;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControllerSetupWifiSave extends SmhFragment {

    private String TAG = "Test";
    private ControllerSetupWifiSaveModel controllerSetupWifiSaveModel;

    private View contentContainer;
    private TextInputEditText etSSID;
    private TextInputEditText etPassword;
    /**
     * Each watcher is created once and kept across view recreations, so the same instance that was
     * added can be removed from the field in onDestroyView.
     */
    private TextWatcher wifiSsidTextWatcher;
    private TextWatcher wifiPasswordTextWatcher;

    private View settingsButton;

    private Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerSetupWifiSaveModel = new ControllerSetupWifiSaveModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controller_setup_wifi_save, null);

        // This view is used in initialiseUI without a null check, so the layout must contain it.
        contentContainer = view.findViewById(R.id.tvControllerWifiSaveContainer);
        etSSID = view.findViewById(R.id.etControllerWifiSaveSsid);
        etPassword = view.findViewById(R.id.etControllerWifiSavePass);
        // May be absent; initialiseUI checks it for null before attaching a listener.
        settingsButton = view.findViewById((R.id.tvWizardSetupWifi));
        actionButton = view.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watchers were attached in onCreateView, before this call, so they are already in
        // place for any field text changed after this point.
        controllerSetupWifiSaveModel.loadData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped and both watchers are detached before super, while etSSID and
        // etPassword still refer to this view's fields.
        controllerSetupWifiSaveModel.stopLoading();
        removeWifiSsidTextWatcher();
        removeWifiPasswordTextWatcher();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden through the SSID field; a window token from either field serves,
        // since both belong to the same window.
        Utils.hideKeyboard(etSSID, getContext());

        FragmentManager fm = getParentFragmentManager();
        // Pops one entry in edit mode and two otherwise, matching the deeper stack that the add
        // flow builds.
        fm.popBackStack();

        if (!controllerSetupWifiSaveModel.isEditMode()) {
            fm.popBackStack();
        }

        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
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
            actionButton.setText(R.string.controller_setup_wifi_save_action_button_title);
            actionButton.setOnClickListener(v -> controllerSetupWifiSaveModel.save());
        }

        if (settingsButton != null) {
            settingsButton.setOnClickListener(v -> controllerSetupWifiSaveModel.openSettings());
        }

        addWifiSsidTextWatcher();
        addWifiPasswordTextWatcher();

        // Tapping the background clears focus from whichever field holds it and hides the
        // keyboard, so the form can be dismissed without pressing Done.
        contentContainer.setOnClickListener(sender -> {

            if (etSSID != null && etSSID.hasFocus()) {
                etSSID.clearFocus();
                Utils.hideKeyboard(etSSID, sender.getContext());
            }

            if (etPassword != null && etPassword.hasFocus()) {
                etPassword.clearFocus();
                Utils.hideKeyboard(etPassword, sender.getContext());
            }
        });

        if (etPassword != null) {
            etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done IME action is consumed (return true) after clearing focus and
                    // hiding the keyboard. Any other action returns false, so the system's default
                    // handling still applies.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus();
                        Utils.hideKeyboard(v, v.getContext());
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Safe to call before the view is inflated or after it is gone: with no button it does
     * nothing.
     */
    public void changeActionButtonState(boolean enabled){
        if(actionButton != null){
            actionButton.setEnabled(enabled);
        }
    }

    private void addWifiSsidTextWatcher(){
        // Created only on the first call, so recreating the view reuses the same watcher and never
        // builds a second one.
        if(null == wifiSsidTextWatcher){
            wifiSsidTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                   // Sends the whole current text, not the change: typing "ab" and then "c" sends
                   // "a", "ab" and then "abc".
                   controllerSetupWifiSaveModel.setWifiSSID(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        // Attached to the current etSSID, so this must run after the fields are looked up in
        // onCreateView.
        etSSID.addTextChangedListener(wifiSsidTextWatcher);
    }

    private void removeWifiSsidTextWatcher(){
        etSSID.removeTextChangedListener(wifiSsidTextWatcher);
    }

    private void addWifiPasswordTextWatcher(){
        if(null == wifiPasswordTextWatcher){
            wifiPasswordTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Like the SSID watcher, this passes the full password text on every
                    // keystroke, including "" when the field is cleared.
                    controllerSetupWifiSaveModel.setWifiPassword(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        etPassword.addTextChangedListener(wifiPasswordTextWatcher);
    }

    private void removeWifiPasswordTextWatcher(){
        etPassword.removeTextChangedListener(wifiPasswordTextWatcher);
    }

    /**
     * Needs the view to exist, because etPassword is dereferenced to get its context.
     */
    public void hideKeyboard(){
        Utils.hideKeyboard(etPassword, etPassword.getContext());
    }

    public void showRequestProgress(boolean isVisible){
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

}
