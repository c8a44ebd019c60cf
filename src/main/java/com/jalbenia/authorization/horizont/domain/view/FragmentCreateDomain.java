/*
 * Screen for creating a domain from a typed name. Each keystroke passes the text to
 * CreateDomainModel, which stores it and decides any input error. The keystroke then invalidates
 * the options menu, so the confirm item's enabled state follows validateName. Tapping confirm
 * checks the name again before createDomain runs. The model is created in onCreate, before the
 * view exists, and its loading is stopped when the view is destroyed.
 */
package com.jalbenia.authorization.horizont.domain.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.jalbenia.authorization.horizont.domain.model.CreateDomainModel;

/** Creates a new domain of the account from the entered name. */
public class FragmentCreateDomain extends SmhAuthFragment implements ICreateDomainView {

    private CreateDomainModel model;
    private TextInputLayout tilDomainName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because the text watcher and initialiseUI both use
        // it.
        model = new CreateDomainModel(this);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_create_domain, container, false);
        tilDomainName = root.findViewById(R.id.tilAuthDomainName);
        EditText etDomainName = root.findViewById(R.id.etAuthDomainName);
        etDomainName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The model stores the text before the error check and the menu refresh, so both
                // work on the new value.
                model.setDomainName(s.toString());
                model.showNameInputTextError(s.toString());
                // Makes onPrepareOptionsMenu run again, which re-evaluates the confirm item's
                // enabled state for the new text.
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initialiseToolbar();
        // Reads the arguments and starts loading only after the text watcher is attached.
        initialiseUI();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Stops the model's loading before the superclass tears the view down.
        model.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Cleared first, so items added by other fragments do not stay next to the confirm item.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Runs after every invalidateOptionsMenu, so the confirm item is enabled only while
        // validateName accepts the current name.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), model.validateName());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The name is validated again here, so createDomain never runs for a name the model
        // rejects, whatever state the menu item shows.
        if (item.getItemId() == R.id.action_create_done && model.validateName()) {
            model.createDomain();
        }
        // Returns false even after handling the item, so the selection is not reported as
        // consumed.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Pops this screen off the back stack and returns true, so the back press goes no further.
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        // Without a toolbar host there is nothing to set up.
        if (toolbar == null) {
            return;
        }
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
        toolbar.setToolBarTitleText(getString(R.string.authorization_controllers_menu_item_create));
    }

    @Override
    protected void initialiseUI() {
        model.readArguments();
        model.loadData();
    }

    @Override
    public void showInputTextError(Integer errorId) {
        // A null id clears the error and turns the error display off; any other id is looked up as
        // a string resource.
        tilDomainName.setErrorEnabled(errorId != null);
        tilDomainName.setError(errorId != null ? getString(errorId) : null);
    }
}
