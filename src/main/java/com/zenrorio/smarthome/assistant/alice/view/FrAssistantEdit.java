/*
 * Lets the user rename or delete an existing voice assistant. The fragment forwards input to
 * AssistantEditModel: every edit of the name field updates the model's current name, asks it to
 * show or clear the field error, and invalidates the options menu so onPrepareOptionsMenu enables
 * the confirm item only for a name the model validates. Confirming hides the keyboard and calls
 * model.edit(); the delete text opens a dialog whose positive button calls model.delete(). The
 * model calls back through showProgress, showInputTextError and invalidateOptionsMenu, and its
 * subscriptions are stopped in onDestroy.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.model.AssistantEditModel;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;
import com.zenrorio.smarthome.views.TwoLineWithChevron;

public class FrAssistantEdit extends SmhFragment implements IAssistantEditView {
    private String TAG = "Test";

    private AssistantEditModel model;

    private View contentContainer;
    private TextInputLayout tilAssistantName;
    private TextInputEditText etAssistantName;
    private TwoLineWithChevron commandsContainer;
    private TextView tvDeleteBtn;

    /**
     * Kept in a field so the same watcher instance is reused whenever addModeNameTextWatcher runs
     * again.
     */
    private TextWatcher vaNameTextWatcher = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new AssistantEditModel(this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_assistant_edit, container, false);
        // The root view doubles as the background whose tap hides the keyboard.
        contentContainer = v;
        tilAssistantName = v.findViewById(R.id.tilAssistantEditName);
        etAssistantName = v.findViewById(R.id.etAssistantEditName);
        commandsContainer = v.findViewById(R.id.inAssistantEditCommandsContainer);
        tvDeleteBtn = v.findViewById(R.id.tvDeleteBtn);

        // Reading arguments before initialiseToolbar and initialiseUI lets both show the
        // assistant's stored name.
        model.readArguments();

        initialiseToolbar();
        initialiseUI();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialiseUI();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            // Subscriptions live until the fragment itself is destroyed, not just its view.
            model.stopSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_create_done);
        // Re-run after each invalidateOptionsMenu call, so the confirm item's enabled state
        // follows the current name.
        boolean isValid = model.validateName();
        UIHelper.changeMenuItemEnableState(menuItem, isValid);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.action_create_done) {
            // The keyboard is hidden before the model starts its edit request.
            hideKeyboard();

            model.edit();
            result = true;
        }
        return result;
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard();

        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiVARouter().viewAssistantList();
        }
        return false;
    }

    // =============================================================================================
    // Region UI

    @Override
    protected void initialiseToolbar() {
        // The title shows the name held by the model, which is the stored value when the screen is
        // first built because arguments were read just before.
        ToolBarHelper.setToolBar(getIToolbar(), model.getCurrentName());
    }

    @Override
    protected void initialiseUI() {
        if (contentContainer != null) {
            contentContainer.setOnClickListener(v -> {
                Utils.hideKeyboard(etAssistantName, v.getContext());
            });
        }
        if (etAssistantName != null) {
            // Disabling the hint animation keeps the floating label from animating when the stored
            // name is filled in.
            tilAssistantName.setHintAnimationEnabled(false);
            // When onCreateView runs this, the newly inflated field has no watcher attached yet,
            // so setting the stored name does not pass through afterTextChanged.
            etAssistantName.setText(model.getCurrentName());
            addModeNameTextWatcher();
        }
        // Opens the command list, the one screen the VA router adds to the back stack.
        commandsContainer.setOnClickListener(v -> {
            ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
            if (iSmhRouterActivity != null) {
                iSmhRouterActivity.getiVARouter().viewVACommandList();
            }
        });
        commandsContainer.setTitleText(R.string.va_command_list_title);
        if (tvDeleteBtn != null) {
            tvDeleteBtn.setText(R.string.va_edit_delete_btn);
            tvDeleteBtn.setOnClickListener(v -> {
                showDeleteDialog();
            });
        }

    }

    /**
     * The message formats the model's current name into the string resource, so an unsaved edit in
     * the field is the name the dialog shows.
     */
    public void showDeleteDialog() {
        Context context = getContext();
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.va_edit_dialog_delete_title)
                .setMessage(String.format(context.getString(R.string.va_edit_dialog_delete_message), model.getCurrentName()))
                .setPositiveButton(R.string.dialog_action_delete, (dialog1, which) -> {
                    model.delete();
                })
                .setNegativeButton(R.string.dialog_action_cancel, (dialog12, which) -> {

                })
                .create();
        // With both cancel paths turned off, the dialog closes only through its Delete or Cancel
        // button; Cancel does nothing else.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void addModeNameTextWatcher() {
        // Creates the watcher once; later calls add the existing instance to the field again.
        if (vaNameTextWatcher == null) {
            vaNameTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    String modeName = s.toString();
                    // The model gets the new name before validating it, and invalidateOptionsMenu
                    // then triggers onPrepareOptionsMenu to re-check it.
                    model.setCurrentName(modeName);
                    model.showNameInputTextError(modeName);

                    invalidateOptionsMenu();
                }
            };
        }
        etAssistantName.addTextChangedListener(vaNameTextWatcher);
    }

    @Override
    public void invalidateOptionsMenu() {
        // getActivity() is null once the fragment is detached, in which case the request is
        // ignored.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Progress is shown by the wizard router rather than inside this screen.
        getIWizardRouter().showProgress(show);
    }

    @Override
    public void showInputTextError(@Nullable Integer messageResourceId) {
        if (messageResourceId != null) {
            // The error text is set before enabling the error so the layout shows it at once;
            // clearing disables the error first and then drops the text.
            tilAssistantName.setError(getString(messageResourceId));
            tilAssistantName.setErrorEnabled(true);
        } else {
            tilAssistantName.setErrorEnabled(false);
            tilAssistantName.setError(null);
        }
    }

    public void hideKeyboard() {
        // Uses the field's own context, so this works only after onCreateView has set
        // etAssistantName.
        Utils.hideKeyboard(etAssistantName, etAssistantName.getContext());
    }

    // endregion
}
