/*
 * First step of creating or editing a mode: a name, a free description and, for extended modes
 * only, an icon grid, all stored in a ModeNameModelNew that takes this fragment as its view. The
 * model reads the fragment arguments and builds its state while the view is inflated, then loads
 * data once the view exists. Each name edit is trimmed, stored and validated, and it triggers a
 * menu refresh, so Next is enabled only while the model accepts the name. Next hands off to the
 * model, while Back goes through the mode router.
 */
package com.zenrorio.smarthome.modes.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.KeyboardHelper;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.databinding.FrScriptCreateNameBinding;
import com.zenrorio.smarthome.scripts.adapter.ScriptIconListAdapter;
import com.zenrorio.smarthome.modes.model.ModeNameModelNew;
import com.zenrorio.smarthome.views.SmhFragment;

/**
 * Mode creation and editing, first step: name and icon of the mode
 */
public class FrModeNameNew extends SmhFragment implements IModeNameViewNew {

    private ModeNameModelNew model;
    /**
     * Holds views only between onCreateView and onDestroyView, so callbacks that can arrive later
     * check it for null first.
     */
    private FrScriptCreateNameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the model and its state outlive each recreated
        // view.
        model = new ModeNameModelNew(this);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrScriptCreateNameBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Drops items contributed elsewhere, so only the mode_name menu remains.
        menu.clear();
        inflater.inflate(R.menu.mode_name, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Runs after every invalidateOptionsMenu, so the Next item tracks whether the current name
        // is valid.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_mode_name_next), model.validateName());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Validity is checked again on tap, so next() never runs with a rejected name; false is
        // returned even when the tap is handled.
        if (item.getItemId() == R.id.action_mode_name_next && model.validateName()) {
            model.next();
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), model.isNewMode() ? R.string.modes_create_name_title : R.string.modes_create_name_edit_title_toolbar);
    }

    @Override
    protected void initialiseUI() {
        // The arguments must be read and the state initialised before the fields below are filled
        // from the model.
        model.readArguments();
        model.initState();

        // Filled before the watcher is attached, so the initial text raises no name error and
        // causes no menu refresh.
        binding.etScriptCreateName.setText(model.getModeName());
        binding.etScriptCreateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are dropped before storing, so a name of only spaces
                // is stored as empty. The description below is stored untrimmed.
                model.setModeName(s.toString().trim());
                model.showNameInputTextError(model.getModeName());
                // Makes onPrepareOptionsMenu re-evaluate the Next item after every change.
                invalidateOptionsMenu();
            }
        });

        binding.etScriptCreateNameDescription.setText(model.getModeDescription());
        binding.etScriptCreateNameDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                model.setModeDescription(s.toString());
            }
        });

        // The icon list and its subheader are shown only for extended modes; otherwise no adapter
        // is ever attached.
        boolean extended = model.isModeExtended();
        binding.rcIcons.setVisibility(extended ? View.VISIBLE : View.GONE);
        binding.tvNewGroupIconListSubHeader.getRoot().setVisibility(extended ? View.VISIBLE : View.GONE);
        if (extended) {
            // Four icons per row, and the adapter is given the model directly.
            binding.rcIcons.setLayoutManager(new GridLayoutManager(getContext(), 4));
            binding.rcIcons.setAdapter(new ScriptIconListAdapter(model));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard before routing. A new mode returns to the mode list, and an existing
        // one returns to its edit screen with the same arguments. Nothing happens without a router
        // activity, and false is always returned.
        hideKeyboard();
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        if (routerActivity != null) {
            if (model.isNewMode()) {
                routerActivity.getiModeRouter().viewModes();
            } else {
                routerActivity.getiModeRouter().viewModeEdit(getArguments());
            }
        }
        return false;
    }

    @Override
    public void showInputTextError(Integer errorMessageId) {
        if (binding != null) {
            // A null id clears the error under the name field.
            binding.tilScriptCreateName.setError(errorMessageId != null ? getString(errorMessageId) : null);
        }
    }

    @Override
    public void hideKeyboard() {
        // getView is null once the view is destroyed, and the keyboard call is skipped then.
        View view = getView();
        if (view != null) {
            KeyboardHelper.hideKeyboard(view, view.getContext());
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        // Skipped when the fragment is detached and has no activity.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
