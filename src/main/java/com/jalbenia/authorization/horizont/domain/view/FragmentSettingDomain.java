/*
 * Edits one domain through a SettingDomainModel: the fragment shows what the model decides and
 * hands user actions back to it. The model is made in onCreate. onViewCreated binds the layout,
 * fills the name field and people list, and then asks the model to load; onDestroyView stops that
 * load. Each keystroke in the name field updates the model's name, shows or clears the field error
 * and invalidates the menu, so onPrepareOptionsMenu re-reads whether the confirm item is enabled.
 * Confirming saves the name only when the model validates it.
 */
package com.jalbenia.authorization.horizont.domain.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.jalbenia.authorization.horizont.databinding.FragmentSettingDomainBinding;
import com.jalbenia.authorization.horizont.domain.adpter.UserAdapter;
import com.jalbenia.authorization.horizont.domain.model.SettingDomainModel;

/** Settings of one domain: its name, its people, invites and removal. */
public class FragmentSettingDomain extends SmhAuthFragment implements ISettingDomainView {

    private FragmentSettingDomainBinding viewBinding;
    private SettingDomainModel model;
    private UserAdapter adapter;

    public FragmentSettingDomain() {
        super(R.layout.fragment_setting_domain);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new SettingDomainModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view inflated from the layout given in the constructor; every viewBinding
        // use below needs this to have run first.
        viewBinding = FragmentSettingDomainBinding.bind(view);
        initialiseToolbar();
        initialiseUI();
        // Loading starts after initialiseUI, so the adapter and listeners already exist by then.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        model.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        // The menu is cleared before inflating so that only the confirm action remains.
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Runs again after each invalidateOptionsMenu, so the done item's enabled state always
        // comes fresh from the model.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), model.enableSaveButton());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Because of short-circuiting, changeDomainName runs only when the item is the done action
        // and validateName also returns true.
        if (item.getItemId() == R.id.action_create_done && model.validateName()) {
            model.changeDomainName();
        }
        // Returns false even when it acted, so under the Android menu contract the selection still
        // goes on to normal processing.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
        // The title shows the model's domain name at setup time; setToolbarTitle changes it later.
        toolbar.setToolBarTitleText(model.getDomainName());
    }

    @Override
    protected void initialiseUI() {
        // The text is set before the watcher is added, so filling the field does not trigger
        // onTextChanged.
        viewBinding.etAuthDomainName.setText(model.getDomainName());
        viewBinding.etAuthDomainName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Order per keystroke: store the name, update the error, then refresh the menu;
                // typing one letter runs all three.
                model.setDomainName(s.toString());
                model.showNameInputTextError(s.toString());
                // Invalidating makes onPrepareOptionsMenu run again, so the done button follows
                // the new name.
                invalidateOptionsMenu();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        adapter = new UserAdapter(model);
        viewBinding.lvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.lvPeople.setAdapter(adapter);
        // The fragment's own arguments are passed on unchanged to the invite screen.
        viewBinding.llCreateInvite.setOnClickListener(v -> getiAuthRouter().viewCreateInvite(getArguments()));
        // Remove does not delete directly; the model first checks whether this is the last domain.
        viewBinding.btnRemove.setOnClickListener(v -> model.checkIfLastDomain());
    }

    @Override
    public void enableNameEdit(boolean enable) {
        viewBinding.etAuthDomainName.setEnabled(enable);
    }

    @Override
    public void invalidateOptionsMenu() {
        // getActivity is null while the fragment is detached, and then nothing is invalidated.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void showInvites(boolean show) {
        viewBinding.llWelcome.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserList(boolean show) {
        viewBinding.llPeople.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateUserList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteButton(boolean show) {
        viewBinding.btnRemove.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        IToolbar toolbar = getIToolbar();
        if (toolbar != null) {
            toolbar.setToolBarTitleText(title);
        }
    }

    @Override
    public void showInputTextError(Integer errorId) {
        // A null id disables and clears the error; a non-null id is resolved as a string resource
        // and shown under the name field.
        viewBinding.tilAuthDomainName.setErrorEnabled(errorId != null);
        viewBinding.tilAuthDomainName.setError(errorId != null ? getString(errorId) : null);
    }
}
