/*
 * Runs the form for creating or editing an SMS notification contact: a name, a phone number, a
 * receiver-off switch and a duration. The mode in the fragment arguments picks the path. Create
 * builds a new contact with defaults, while edit loads the contact from the arguments and locks
 * the number field. Text watchers run the static validators of `SettingsPhoneEdit` to set two
 * validity flags and show field errors, and save is enabled only when both flags are true. The
 * switch and the duration picker write straight into `contactItem`. Save hands the contact to
 * `SettingsPhoneEdit.saveAction`, and the delete menu item, shown only in edit mode, forwards to
 * `tryDeletePhone` on the model.
 */
package com.zenrorio.smarthome.settings.notify.sms.view;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.pickers.FragmentDialogDurationPicker;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.model.SettingsPhoneEdit;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentSettingsPhoneEdit extends SmhFragment implements SettingsPhoneEditView {
    private String TAG = "smh-settings";
    /**
     * `checkPhoneNumber` compares the first character of the number against this string.
     */
    private final String validation_phone_format_string = "8";

    private SettingsPhoneEdit settingsPhoneEdit;

    //model
    private ContactItem contactItem;
    /**
     * Replaced from the arguments in `initialiseUI`. It decides whether delete is shown, whether
     * the number is editable and which kind of save is done.
     */
    private int mode = R.id.settings_phone_edit_tag_create;

    //UI
    private IWizardRouter iWizardRouter;
    private TextInputLayout tilPersonNameTitle;
    private TextInputLayout tilPhoneNumberTitle;
    private TextInputEditText etPersonName;
    private TextInputEditText etPhoneNumber;
    private SwitchCompat receiverIsOffSwitch;
    private TextView receiverIsOffDescription;
    private TextView receiverIsOffDurationTitle;
    private TextView receiverIsOffDuration;
    private Button saveButton;
    private View progressBarContainer;

    /**
     * Set by the text watchers and combined in `enableSaveButton`; both must be true for save to
     * be enabled.
     */
    private boolean validPersonName = false;
    private boolean validPhoneNumber = false;

    public FragmentSettingsPhoneEdit() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iWizardRouter = (IWizardRouter) getActivity();

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(
                R.layout.fragment_settings_phone_edit,
                container,
                false
        );

        tilPersonNameTitle = view.findViewById(R.id.tilPersonName);
        tilPhoneNumberTitle = view.findViewById(R.id.tilPhoneNumberTitle);

        etPersonName = view.findViewById(R.id.etPersonName);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);

        receiverIsOffSwitch = view.findViewById(R.id.swReceiverStateNotify);
        receiverIsOffDescription = view.findViewById(R.id.tvReceiverStateNotifyMessage);
        receiverIsOffDurationTitle = view.findViewById(R.id.tvReceiverStateNotifyTimeTitle);
        receiverIsOffDuration = view.findViewById(R.id.tvReceiverStateNotifyTime);

        saveButton = view.findViewById(R.id.btnBottomActionButton);
        progressBarContainer = view.findViewById(R.id.rlProgressbarDeleteContact);

        initialiseToolbar();
        initialiseUI();

        // Created after `initialiseUI` so that the model receives the contact chosen by the mode,
        // the new one or the loaded one.
        settingsPhoneEdit = new SettingsPhoneEdit(this, contactItem);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clear other menu items
        menu.clear();

        // Add own
        inflater.inflate(R.menu.settings_phone_edit, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.settings_phone_edit_action_delete);
        if (menuItem != null) {
            // Delete only makes sense for an existing contact, so the item is hidden in create
            // mode.
            boolean isDeleteOptionVisible = mode == R.id.settings_phone_edit_tag_edit;
            menuItem.setVisible(isDeleteOptionVisible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the delete item even when the press is ignored because the model
        // reports the toolbar disabled; any other item is left unhandled.
        boolean isHandled = false;
        if (item.getItemId() == R.id.settings_phone_edit_action_delete) {
            isHandled = true;
            if (settingsPhoneEdit != null && !settingsPhoneEdit.isToolBarDisable()) {
                deleteButtonPressed();
            }
        }

        return isHandled;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void backButtonEvent() {
        Log.v(TAG, "SettingsPhoneList backButtonEvent");
        getParentFragmentManager().popBackStack();
    }


    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) iToolbar.setBackArrowDrawableResource(R.drawable.ic_close_white);
    }

    @Override
    protected void initialiseUI() {
        // Reset so that validity is recomputed. In edit mode the `setText` calls below fire the
        // watchers, which set these flags from the loaded values.
        validPersonName = false;
        validPhoneNumber = false;
        Bundle args = getArguments();
        // Needs non-null arguments; a missing mode key means create.
        mode = args.getInt("KEY_ID_SETTINGS_PHONE_EDIT_MODE", R.id.settings_phone_edit_tag_create);

        IToolbar iToolbar = getIToolbar();
        switch (mode) {
            case R.id.settings_phone_edit_tag_create:
                contactItem = new ContactItem();
                contactItem.setStbDisconnect(1); //set StbDisconnect by default to active
                contactItem.setDuration(600); //set duration by default to 600
                // set UI
                if (iToolbar != null)
                    iToolbar.setToolBarTitleText(
                            getString(R.string.settings_phone_create_toolbar_title)
                    );
                // set default save Button state
                enableSaveButton();
                break;
            case R.id.settings_phone_edit_tag_edit:
                // May be null if the key is absent; the null checks further down cover that case.
                contactItem = args.getParcelable("KEY_ID_SETTINGS_PHONE_EDIT_CONTACT");
                // set UI
                if (iToolbar != null)
                    iToolbar.setToolBarTitleText(
                            getString(R.string.settings_phone_edit_toolbar_title)
                    );
                if (etPhoneNumber != null) {
                    // The number cannot be changed in edit mode, and `saveButtonPressed` copies
                    // the number only in create mode.
                    disableEditPhoneNumber(etPhoneNumber);
                }
                break;
            default:
                // An unknown mode leaves `contactItem` as it was, null on the first call.
                Log.w(TAG, "SettingsPhoneEdit wrong mode");
        }
        // When the contact already has a name, hint animation is turned off so the prefilled
        // fields do not animate their hints.
        if (tilPersonNameTitle != null && contactItem != null && contactItem.getPhoneName() != null) {
            tilPersonNameTitle.setHintAnimationEnabled(false);
        }

        if (tilPhoneNumberTitle != null && contactItem != null && contactItem.getPhoneName() != null) {
            tilPhoneNumberTitle.setHintAnimationEnabled(false);
        }

        if (saveButton != null) {
            saveButton.setText(getString(R.string.dialog_action_save));
            saveButton.setOnClickListener(view -> saveButtonPressed());
        }

        if (etPersonName != null) {
            etPersonName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.v(TAG, "onFocusChange: " + hasFocus);
                    if (!hasFocus){
                        Utils.hideKeyboard(v, getContext());
                    }
                }
            });
            // The watcher is added before `setText`, so loading the stored name also validates it
            // and updates the button.
            etPersonName.addTextChangedListener(addPersonNameTextWatcher());
            if (contactItem != null) {
                if (contactItem.getPhoneName() != null) {
                    etPersonName.setText(contactItem.getPhoneName());
                }
            }
        }
        if (etPhoneNumber != null) {
            etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus){
                        Utils.hideKeyboard(v, getContext());
                    }
                }
            });
            // Same order as for the name: the watcher runs on the prefilled number. The number
            // field is locked in edit mode, but `setText` still triggers validation.
            etPhoneNumber.addTextChangedListener(addPhoneNumberTextWatcher());
            if (contactItem != null) {
                if (contactItem.getPhoneNumber() != null) {
                    etPhoneNumber.setText(contactItem.getPhoneNumber());
                }
            }
        }

        // False when there is no contact, so the duration controls start greyed out.
        boolean isStbDisconnected = contactItem != null && contactItem.getStbDisconnect() == 1;
        if (receiverIsOffSwitch != null && contactItem != null) {
            receiverIsOffSwitch.setChecked(isStbDisconnected);
            // Each toggle recolours the duration controls and stores 1 or 0 on the contact.
            receiverIsOffSwitch.setOnCheckedChangeListener((compoundButton, activated) -> {
                notifyReceiverIsOffStateChanged(activated);
                contactItem.setStbDisconnect(activated ? 1 : 0);
            });
        }
        // Runs outside the null checks. `notifyReceiverIsOffStateChanged` uses all three receiver
        // views without checking them.
        notifyReceiverIsOffStateChanged(isStbDisconnected); // Notify duration UI

        if (receiverIsOffDescription != null) {
            receiverIsOffDescription.setText(R.string.settings_phone_edit_notify_receiver_is_off_text);
        }

        if (receiverIsOffDuration != null) {
            // The fallback of 600 matches the default given to a new contact.
            int duration = contactItem != null ? contactItem.getDuration() : 600;
            String durationString = TimeStringHelper.getDurationString(duration, Application.getContext());
            receiverIsOffDuration.setText(durationString);
            // Opens the picker seeded with the current duration. The chosen value is written to
            // the contact and shown again as text.
            receiverIsOffDuration.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_ID_DURATION_VALUE", contactItem.getDuration());
                FragmentDialogDurationPicker fragmentDialogDurationPicker = new FragmentDialogDurationPicker();
                fragmentDialogDurationPicker.setArguments(bundle);
                fragmentDialogDurationPicker.setiDurationSelected((value) -> {
                    contactItem.setDuration(value);
                    if (receiverIsOffDuration != null) {
                        receiverIsOffDuration.setText(TimeStringHelper.getDurationString(value, Application.getContext()));
                    }
                });
                fragmentDialogDurationPicker.show(getFragmentManager(), "duration");
            });
        }
    }

    /**
     * Active: the title takes the primary text colour, the value takes `colorPrimary` and the
     * description the secondary colour. Inactive: all three take the empty-scenario colour and the
     * value stops taking clicks.
     */
    private void notifyReceiverIsOffStateChanged(boolean isActivated) {
        int primaryTextDarkTextColor = ContextCompat.getColor(Application.getContext(), R.color.primaryTextDarkTextColor);
        int secondaryDarkTextColor = ContextCompat.getColor(Application.getContext(), R.color.secondaryDarkTextColor);
        int colorAccent = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);
        int colorTextEmptyScenario = ContextCompat.getColor(Application.getContext(), R.color.colorTextEmptyScenario);

        if (isActivated) {
            receiverIsOffDuration.setEnabled(true);
            receiverIsOffDurationTitle.setTextColor(primaryTextDarkTextColor);
            receiverIsOffDuration.setTextColor(colorAccent);
            receiverIsOffDescription.setTextColor(secondaryDarkTextColor);
        } else {
            receiverIsOffDuration.setEnabled(false);
            receiverIsOffDurationTitle.setTextColor(colorTextEmptyScenario);
            receiverIsOffDuration.setTextColor(colorTextEmptyScenario);
            receiverIsOffDescription.setTextColor(colorTextEmptyScenario);
        }
    }

    /**
     * Makes the field read-only: no focus, no cursor, and a null key listener so that typing is
     * ignored.
     */
    private void disableEditPhoneNumber(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    private TextWatcher addPersonNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                FragmentSettingsPhoneEdit.this.enableSaveButtonOnPersonNameChanged(
                        charSequence
                );
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    private TextWatcher addPhoneNumberTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                FragmentSettingsPhoneEdit.this.enableSaveButtonOnPhoneNumberChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Only sets the error text; whether save is allowed is decided separately by
     * `validatePersonName`.
     */
    private void checkPhoneName(String phoneName) {
        if (phoneName.isEmpty()) {
            tilPersonNameTitle.setError(getString(R.string.settings_phone_edit_empty_name_error));
            tilPersonNameTitle.setErrorEnabled(true);
        } else {
            tilPersonNameTitle.setErrorEnabled(false);
            tilPersonNameTitle.setError(null);
        }
    }

    /**
     * "" shows the empty error, "7123" the format error, and "8123" clears the error. `charAt(0)`
     * is reached only after the empty check.
     */
    private void checkPhoneNumber(String phone) {
        if (phone.isEmpty()) {
            tilPhoneNumberTitle.setError(getString(R.string.settings_phone_edit_empty_number_error));
            tilPhoneNumberTitle.setErrorEnabled(true);
        } else {
            if (!validation_phone_format_string.equals(Character.toString(phone.charAt(0)))) {
                tilPhoneNumberTitle.setError(getString(R.string.settings_phone_list_wrong_contact_format));
                tilPhoneNumberTitle.setErrorEnabled(true);
            } else {
                tilPhoneNumberTitle.setErrorEnabled(false);
                tilPhoneNumberTitle.setError(null);
            }
        }
    }

    /**
     * Copies the current name onto the contact the model holds before asking it to delete.
     */
    private void deleteButtonPressed() {
        if (etPersonName != null) {
            CharSequence name = etPersonName.getText();
            if (name != null) {
                contactItem.setPhoneName(name.toString());
            }
        }

        settingsPhoneEdit.tryDeletePhone();
    }

    private void enableSaveButton() {
        // For example, a valid name with an empty number keeps the button disabled.
        UIHelper.changeButtonEnableState(saveButton, validPersonName && validPhoneNumber);
        Log.v(TAG, String.format("validPersonName: %s \t validPhoneNumber: %s", validPersonName, validPhoneNumber));
    }

    private void enableSaveButtonOnPersonNameChanged(CharSequence personName) {
        // The flag comes from the model's validator, and the red error text comes from
        // `checkPhoneName`.
        validPersonName = SettingsPhoneEdit.validatePersonName(personName);
        checkPhoneName(personName.toString());
        enableSaveButton();
    }

    private void enableSaveButtonOnPhoneNumberChanged(CharSequence phoneNumber) {
        // The flag comes from the model's validator, and the error text comes from
        // `checkPhoneNumber`.
        validPhoneNumber = SettingsPhoneEdit.validatePhoneNumber(phoneNumber, true);
        checkPhoneNumber(phoneNumber.toString());
        enableSaveButton();
    }

    /**
     * Copies the name, and the number only in create mode, onto the contact. The button then shows
     * the saving text and stays disabled until the `saveAction` callback restores it; the
     * callback's result is not used.
     */
    private void saveButtonPressed() {
        if (contactItem != null) {
            if (etPersonName != null) {
                contactItem.setPhoneName(etPersonName.getText().toString());
            }

            if (mode == R.id.settings_phone_edit_tag_create && etPhoneNumber != null) {
                contactItem.setPhoneNumber(etPhoneNumber.getText().toString());
            }

            if (saveButton != null) {
                saveButton.setText(R.string.dialog_action_saving);
                UIHelper.changeButtonEnableState(saveButton, false);
            }

            SettingsPhoneEdit.saveAction(
                    getContext(),
                    getParentFragmentManager(),
                    getConnectionService(),
                    contactItem,
                    mode,
                    res -> {
                        if (saveButton != null) {
                            saveButton.setText(R.string.dialog_action_save);
                            UIHelper.changeButtonEnableState(saveButton, true);
                        }
                    }
            );
        } else {
            // With no contact there is nothing to save, so only an error is shown.
            SettingsPhoneEdit.showErrorMessage(null);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // Shows or hides the overlay that holds the progress bar.
        if (progressBarContainer != null) {
            progressBarContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
