/*
 * Screen where the user edits the name this phone has in its push registration. The layout's save
 * button and the toolbar confirm item both call saveButtonPressed. That method shows progress
 * through the wizard router and sends the typed name through
 * SettingsMobileRegistration.sendMobileRegistrationName. When the callback arrives, on success or
 * on failure, the screen re-enables the button, hides progress and returns to the push settings
 * screen. A text watcher marks an empty name with an error and disables the save button.
 */
package com.zenrorio.smarthome.settings.notify.push.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ApplicationHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentSettingsPhoneName extends SmhFragment {

    private TextInputLayout tilPhoneName;
    private TextInputEditText etPhoneName;
    private Button saveButton;

    private String TAG = "smh-settings";
    /**
     * Set only by readArguments when there are no arguments; otherwise it stays 0, which takes the
     * default branch in initialiseUI and logs a warning.
     */
    private int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the confirm item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView =
            inflater.inflate(R.layout.fragment_settings_phone_name, container, false);

        tilPhoneName = fragmentView.findViewById(R.id.tilPhoneName);
        etPhoneName = fragmentView.findViewById(R.id.etPhoneName);
        saveButton = fragmentView.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        initialiseUI();
        return fragmentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //----------------------------------------------------------------------------------------------
    // Menu
    //----------------------------------------------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items left from other screens before the confirm menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The confirm item stays enabled even when the text is empty, unlike the bottom button; an
        // empty name sent this way is replaced by the system device name in checkRegisterMobile.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_create_done) {
            saveButtonPressed();
        }
        // Returns false even after handling the confirm item.
        return false;
    }

    private void backButtonEvent() {
        Utils.hideKeyboard(etPhoneName, etPhoneName.getContext());
        ISmhRouterActivity router = getiSmhRouterActivity();
        if(router != null) {
            // Back navigation always leads to the push settings screen, both after saving and on
            // the back button.
            router.getiSettingsNotifyRouter().viewSettingsPush();
        }
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar ();
        if (toolbar != null) {
            toolbar.setToolBarTitleText(getString(R.string.settings_phone_name_title));
        }
    }

    @Override
    protected void initialiseUI() {
        // Must run before the switch below, because mode decides whether the field is prefilled.
        readArguments();
        if (saveButton != null) {
            saveButton.setText(R.string.dialog_action_save);
            saveButton.setOnClickListener(v -> saveButtonPressed());
        }

        if (tilPhoneName != null) {
            tilPhoneName.setHintAnimationEnabled(false);
        }
        if (etPhoneName != null) {
            etPhoneName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        Utils.hideKeyboard(v, getContext());
                    }
                }
            });
            // Validates the starting text before the watcher is attached; the setText in create
            // mode then runs the watcher, which re-validates and sets the button state.
            checkPhoneName(etPhoneName.getText().toString());
            etPhoneName.addTextChangedListener(addPhoneNameTextWatcher());
        }

        switch (mode) {
            case R.id.settings_phone_name_tag_create:
                if (etPhoneName != null) {
                    etPhoneName.setText(ApplicationHelper.getDeviceName(getContext()));
                }
                break;
            case R.id.settings_phone_name_tag_edit:
                break;
            default:
                Log.w(TAG, "settings edit device name: wrong mode");
        }
    }

    private void readArguments() {
        if (getArguments() == null) {
            mode = R.id.settings_phone_name_tag_create;
        }
    }

    private void saveButtonPressed() {
        if (etPhoneName == null) {
            return;
        }
        Utils.hideKeyboard(etPhoneName, etPhoneName.getContext());
        // Disabled while the request runs so it cannot be sent twice; the callback enables it
        // again.
        changeSaveButtonState(false);
        IWizardRouter iWizardRouter = getIWizardRouter();
        iWizardRouter.showProgress(true);
        SettingsMobileRegistration.getInstance().sendMobileRegistrationName(getActivity(), iWizardRouter.getConnectionService(), etPhoneName.getText().toString(),
            newMobileRegistration -> {
                if (newMobileRegistration == null) {
                    Log.w(TAG, "change name onResult: NULL");
                }
                changeSaveButtonState(true);
                backButtonEvent();
                iWizardRouter.showProgress(false);
            }
        );
    }

    private void checkPhoneName(String personName) {
        // Only emptiness is checked; any non-empty text clears the error.
        if (personName.isEmpty()) {
            tilPhoneName.setError(getString(R.string.settings_device_name_empty_name_error));
            tilPhoneName.setErrorEnabled(true);
        } else {
            tilPhoneName.setErrorEnabled(false);
            tilPhoneName.setError(null);
        }
    }

    private void changeSaveButtonState(boolean enable) {
        UIHelper.changeButtonEnableState (saveButton, enable);
    }

    //----------------------------------------------------------------------------------------------
    // TextWatcher
    //----------------------------------------------------------------------------------------------
    private TextWatcher addPhoneNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPhoneName != null) {
                    String personName = s.toString();
                    checkPhoneName(personName);
                    // Keeps the save button in step with the error shown: disabled exactly when
                    // the name is empty.
                    UIHelper.changeButtonEnableState (saveButton, !personName.isEmpty());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
