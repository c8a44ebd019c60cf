/*
 * Handles manual entry of a controller address as four octet fields, plus an optional serial
 * number field. An input filter limits each octet to digits worth 0 to 255. Text watchers move
 * focus to the next field after three digits and turn the find button on only when every required
 * field is filled. Tapping the button joins the octets into a dotted address and fetches a local
 * token for the serial number on an IO thread. It then asks ModelControllerConnect to switch to
 * that receiver on port 60000, and the wizard router's progress indicator is shown and hidden
 * around the attempt.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.common.BuildConfigHelper;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.model.ModelControllerConnect;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentManualSetup extends SmhFragment {
    private String TAG = "Test";
    private Button btnGoReceiver;
    private EditText etFirst, etSecond, etThird, etFourth, etSerial;
    private TextView tvSerialNumberLabel;
    private View container;
    /**
     * Read once when the fragment is constructed. It decides whether the serial field is shown and
     * whether it must be filled before the button turns on.
     */
    private boolean enableLocalToken = BuildConfigHelper.isLocalTokenEnabled();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters in the root of the XML are not applied
        // against the container.
        View inflate = inflater.inflate(R.layout.fragment_dialog_set_manual, null);

        this.container = inflate.findViewById(R.id.vManualSetupContainer);

        etFirst = inflate.findViewById(R.id.etFirst);
        etSecond = inflate.findViewById(R.id.etSecond);
        etThird = inflate.findViewById(R.id.etThird);
        etFourth = inflate.findViewById(R.id.etFourth);
        etSerial = inflate.findViewById(R.id.etSerial);
        tvSerialNumberLabel = inflate.findViewById(R.id.serialNumberTv);
        btnGoReceiver = inflate.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        initialiseUI();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {

        // etFourth is only used as a view to take a window token and context from. Whichever field
        // has focus, the keyboard for the window is hidden.
        Utils.hideKeyboard(etFourth, etFourth.getContext());

        getParentFragmentManager().popBackStack();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();

        if (iToolbar != null) {
            iToolbar.setToolBarBrandedColor();
        }
    }

    @Override
    protected void initialiseUI() {
        container.setOnClickListener((view) -> Utils.hideKeyboard(view, view.getContext()));

        // Clears any progress left over from an earlier screen. getIWizardRouter() is not
        // null-checked here, unlike in connectToReceiver.
        getIWizardRouter().showProgress(false);

        if (btnGoReceiver != null) {
            // The button starts disabled until the watchers find every required field filled.
            btnGoReceiver.setEnabled(false);
            btnGoReceiver.setText(R.string.dialog_action_find);
        }

        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // end > start means characters are being inserted. A deletion skips the check and
            // returns null, which keeps the change, so clearing a field is always allowed.
            if (end > start) {
                String destTxt = dest.toString();
                String resultingTxt = destTxt.substring(0, dstart)
                        + source.subSequence(start, end)
                        + destTxt.substring(dend);

                // Checks the text the field would hold after the edit, not only the typed
                // characters. The pattern accepts up to four dot-separated groups of one to three
                // digits, with the later groups optional. Anything else, such as a letter or a
                // fourth digit, is refused by returning "", which drops the insertion.
                if (!resultingTxt.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                    return "";
                } else {
                    String[] splits = resultingTxt.split("\\.");
                    for (String split : splits) {
                        // Range check on each group. With "25" already present, typing "6" gives
                        // "256", which passes the pattern but is refused here. Typing "5" gives
                        // "255" and is kept.
                        if (Integer.valueOf(split) > 255) {
                            return "";
                        }
                    }
                }
            }

            return null;
        };

        // One filter instance is shared by all four fields. It keeps no state, so this is safe to
        // do.
        etFirst.setFilters(new InputFilter[]{filter});
        etSecond.setFilters(new InputFilter[]{filter});
        etThird.setFilters(new InputFilter[]{filter});
        etFourth.setFilters(new InputFilter[]{filter});

        etFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableSaveButton();
                // Three characters is the longest value the filter allows, so a full octet moves
                // the cursor on automatically.
                if (s.length() == 3) {
                    etSecond.requestFocus();
                }
            }
        });

        etSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableSaveButton();
                if (s.length() == 3) {
                    etThird.requestFocus();
                }
            }
        });

        etThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This field only enables the button through checkFieldNotEmpty and does not call
                // enableSaveButton.
                if (checkFieldNotEmpty()) {
                    btnGoReceiver.setEnabled(true);
                }
                if (s.length() == 3) {
                    etFourth.requestFocus();
                }
            }
        });

        etFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the last octet is complete, focus and the keyboard only move on when every
                // required field is filled. With local tokens on and an empty serial field, focus
                // stays here.
                if (enableSaveButton() && s.length() == 3) {
                    btnGoReceiver.requestFocus();
                    Utils.hideKeyboard(etFourth, etFourth.getContext());
                }
            }
        });

        etSerial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the serial field: the jump to the button happens only when its
                // text is exactly three characters long and the form is complete.
                if (enableSaveButton() && s.length() == 3) {
                    btnGoReceiver.requestFocus();
                    Utils.hideKeyboard(etFourth, etFourth.getContext());
                }
            }
        });

        btnGoReceiver.setOnClickListener(view -> connectToReceiver());
        // Runs after the watchers are attached, so the serial field's visibility follows the build
        // flag from the first frame.
        setElementsVisibility(enableLocalToken);
    }

    private void setElementsVisibility(boolean setVisibility) {
        if (setVisibility) {
            etSerial.setVisibility(View.VISIBLE);
            tvSerialNumberLabel.setVisibility(View.VISIBLE);
        } else {
            etSerial.setVisibility(View.GONE);
            tvSerialNumberLabel.setVisibility(View.GONE);
        }
    }

    private void connectToReceiver() {
        IWizardRouter iWizardRouter = getIWizardRouter();

        // Without a router there is nowhere to report progress or route the connection, so only an
        // error toast is shown.
        if (iWizardRouter == null) {
            Utils.showErrorToast();
            return;
        }

        iWizardRouter.showProgress(true);

        ConnectControllerCallback callback = new ConnectControllerCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "ManualSetup onSuccess");
                // The callback may arrive on a background thread, so hiding the keyboard is
                // subscribed on the main thread. The progress indicator is not changed here.
                Observable.fromCallable(() -> {
                    Utils.hideKeyboard(etFourth, etFourth.getContext());
                    return true;
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }

            @Override
            public void onError(Throwable exception) {
                Log.e(TAG, "ManualSetup onError");
                // showProgressAsync is used here, unlike onWizardBlocked, because this callback
                // may arrive off the main thread.
                getIWizardRouter().showProgressAsync(false);
            }

            @Override
            public void onWizardBlocked() {
                Log.d(TAG, "ManualSetup onWizardBlocked");
                getIWizardRouter().showProgress(false);
            }
        };

        // Joins the four fields in order with dots. Each field already holds only digits in the 0
        // to 255 range because of the filter, but no leading-zero or emptiness check is made here.
        String address = String.format(
                "%s.%s.%s.%s",
                etFirst.getText().toString(),
                etSecond.getText().toString(),
                etThird.getText().toString(),
                etFourth.getText().toString()
        );

        // The token lookup runs on the IO scheduler, and the connection call made in flatMap runs
        // on that thread too. The serial field's text is read even when the field is hidden, in
        // which case it is whatever the field holds.
        Observable
                .fromCallable(() -> IModelReceiverAction.getLocalToken(etSerial.getText().toString(), getContext()))
                .subscribeOn(Schedulers.io())
                .flatMap(token -> {
                    // controller port
                    String port = "60000";

                    LocalConnectionInfoDTO controllerDto = new LocalConnectionInfoDTO(address, port, token);

                    // The returned stream's values are ignored; the connection outcome comes back
                    // through the callback.
                    return ModelControllerConnect.getInstance().changeReceiver(
                            iWizardRouter.getiSmhCoreRouter(),
                            getAppCompatActivity(),
                            callback,
                            controllerDto
                    );
                })
                .subscribe(ignored -> {
                }, throwable -> {
                    // Errors from the token lookup or the change call end here and only hide
                    // progress. The callback's onError is not called for them.
                    Log.d(TAG, "changeReceiver error", throwable);
                    iWizardRouter.showProgressAsync(false);
                });

    }

    /**
     * Returns true only when all four octet fields have text. When local tokens are enabled, the
     * serial field must also have text. A null field counts as empty.
     */
    private boolean checkFieldNotEmpty() {
        boolean enableSave = false;

        if (etFirst != null && !etFirst.getText().toString().isEmpty()) {
            if (etSecond != null && !etSecond.getText().toString().isEmpty()) {
                if (etThird != null && !etThird.getText().toString().isEmpty()) {
                    if (etFourth != null && !etFourth.getText().toString().isEmpty()) {
                        enableSave = true;

                        if (enableLocalToken) {
                            enableSave = false;
                            if (etSerial != null && !etSerial.getText().toString().isEmpty()) {
                                enableSave = true;
                            }
                        }
                    }
                }
            }
        }
        return enableSave;
    }

    /**
     * Sets the button's enabled state both ways and returns the same value, so watchers can
     * combine it with a length check.
     */
    private boolean enableSaveButton() {
        boolean enableSave = checkFieldNotEmpty();
        btnGoReceiver.setEnabled(enableSave);
        return enableSave;
    }

}
