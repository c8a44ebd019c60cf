/*
 * Shows the screen where the user types the confirmation code sent to a contact's phone number.
 * The contact comes from the fragment arguments, and `onViewCreated` passes it to a
 * `SettingsPhoneConfirm` model together with the timer label, the error labels and the save
 * button. The save button is enabled only while the code field holds exactly five characters.
 * Pressing it either stores the code on the contact and sends it, or asks for a new code,
 * depending on the model's timeout and new-code flags. Going back stops the model's timer before
 * the fragment is popped.
 */
package com.zenrorio.smarthome.settings.notify.sms.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.model.SettingsPhoneConfirm;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentSettingsPhoneConfirm extends SmhFragment implements ISettingsPhoneConfirmView {
    private String TAG = "smh-settings";

    /**
     * Stays null until `onViewCreated`, so every use checks for null first.
     */
    private SettingsPhoneConfirm settingsPhoneConfirm;

    //model
    private ContactItem contactItem;

    //UI
    private IWizardRouter iWizardRouter;
    private TextInputEditText etConfirmationCode;
    private TextView tvConfirmText;
    private TextView tvTimer;
    private Button saveButton;
    private TextView tvConfirmWrongCode;
    private TextView tvConfirmTimeout;

    public FragmentSettingsPhoneConfirm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement `IWizardRouter`, or this cast throws
        // `ClassCastException`.
        iWizardRouter = (IWizardRouter) getActivity();
        // Needed so that `onCreateOptionsMenu` runs and clears the toolbar menu for this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(
                R.layout.fragment_settings_phone_confirm,
                container,
                false
        );

        tvConfirmText = view.findViewById(R.id.tvConfirmText);
        tvTimer = view.findViewById(R.id.tvConfirmTime);
        saveButton = view.findViewById(R.id.btnBottomActionButton);
        tvConfirmWrongCode = view.findViewById(R.id.tvConfirmWrongCode);
        tvConfirmTimeout = view.findViewById(R.id.tvConfirmTimeout);
        etConfirmationCode = view.findViewById(R.id.etConfirmationCode);

        // UI actions
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initialiseUI();

        // Built after `initialiseUI` has read `contactItem` from the arguments, so the model gets
        // the same contact object that `saveButtonPressed` later fills with the code.
        settingsPhoneConfirm = new SettingsPhoneConfirm(
                contactItem,
                this,
                tvTimer,
                tvConfirmWrongCode,
                tvConfirmTimeout,
                saveButton
        );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clear other menu items
        menu.clear();
    }

    /**
     * Stops the model's countdown before leaving; the null check covers a back press that happens
     * before `onViewCreated`.
     */
    private void backButtonEvent() {
        if (settingsPhoneConfirm != null) {
            settingsPhoneConfirm.stopTimer();
        }

        getParentFragmentManager().popBackStack();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();

        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) iToolbar.setBackArrowDrawableResource(R.drawable.ic_arrow_back_white);
    }

    @Override
    protected void initialiseUI() {
        // Needs non-null arguments. If the key is absent, `contactItem` is null and the prompt
        // shows an empty number.
        contactItem = getArguments().getParcelable("KEY_ID_SETTINGS_PHONE_EDIT_CONTACT");
        if (etConfirmationCode != null) {
            // text change listeners
            etConfirmationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus){
                        Utils.hideKeyboard(v, getContext());
                    }
                }
            });
            etConfirmationCode.addTextChangedListener(addConfirmCodeTextWatcher());
            // save button state
            enableSaveButtonOnConfirmCodeChanged(etConfirmationCode.getText());
        }

        if (tvConfirmText != null) {
            // Fills the format placeholder in the prompt string with the contact's number.
            tvConfirmText.setText(
                    String.format(
                            getString(R.string.settings_phone_confirm_text),
                            contactItem != null ? contactItem.getPhoneNumber() : ""
                    )
            );
        }

        if (saveButton != null) {
            saveButton.setText(getString(R.string.dialog_action_save));
            saveButton.setOnClickListener(view -> saveButtonPressed());
        }

        // Resets the labels: the timer is shown and both error labels are hidden until the model
        // changes them.
        if (tvTimer != null) {
            tvTimer.setVisibility(View.VISIBLE);
        }
        if (tvConfirmTimeout != null) {
            tvConfirmTimeout.setVisibility(View.GONE);
        }
        if (tvConfirmWrongCode != null) {
            tvConfirmWrongCode.setVisibility(View.GONE);
        }
    }

    private TextWatcher addConfirmCodeTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                //NOP
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                enableSaveButtonOnConfirmCodeChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //NOP
            }
        };
    }

    /**
     * Enabled exactly at length 5: "1234" and "123456" disable the button, "12345" enables it.
     */
    private void enableSaveButtonOnConfirmCodeChanged(CharSequence confirmCode) {
        // the confirmation code has 5 characters
        UIHelper.changeButtonEnableState(
                saveButton,
                confirmCode.length() == 5
        );
    }

    private void saveButtonPressed() {
        // Disabled before any work so that repeated taps do not send twice; it is enabled again
        // only when the text changes.
        UIHelper.changeButtonEnableState(saveButton, false);
        if (settingsPhoneConfirm != null) {
            Log.v(TAG, String.format("timeout: %s \t failed: %s", settingsPhoneConfirm.isTimeOutMode(), settingsPhoneConfirm.isNeedNewCode()));
            // With both flags false, the typed code is sent. After a timeout or a rejected code,
            // the same button asks for a new code and ignores the field.
            if (!settingsPhoneConfirm.isTimeOutMode() && !settingsPhoneConfirm.isNeedNewCode()) {
                if (etConfirmationCode != null) {
                    // The code is written onto the contact that the model holds before
                    // `sendConfirmCode` reads it.
                    contactItem.setPhoneCode(etConfirmationCode.getText().toString());
                    settingsPhoneConfirm.sendConfirmCode();
                }
            } else {
                settingsPhoneConfirm.getNewCode();
            }
        }
    }
}
