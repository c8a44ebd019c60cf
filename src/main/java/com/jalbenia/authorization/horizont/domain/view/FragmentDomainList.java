/*
 * Shows the account's domains in a vertical list that follows a DomainListModel. The fragment
 * creates the model in onCreate and passes itself as the model's view. onCreateView builds the
 * list around a DomainAdapter fed from that same model, sets up the toolbar, and then starts
 * loading. The updateList callback redraws the whole list, and onDestroyView stops loading.
 */
package com.jalbenia.authorization.horizont.domain.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.common.ui.IToolbar;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.jalbenia.authorization.horizont.domain.adpter.DomainAdapter;
import com.jalbenia.authorization.horizont.domain.model.DomainListModel;

/** List of the account's domains; a tap opens the domain settings. */
public class FragmentDomainList extends SmhAuthFragment implements IDomainListView {

    private DomainListModel model;
    private DomainAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is built once per fragment instance, before any view exists, so it survives
        // view recreation; onCreateView relies on it already being set when it builds the adapter.
        model = new DomainListModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_domain_list, container, false);
        RecyclerView rvDomains = root.findViewById(R.id.rvDomainList);
        // The adapter gets the model itself, not a list, so updateList only has to notify it.
        adapter = new DomainAdapter(model);
        rvDomains.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDomains.setAdapter(adapter);
        // Toolbar setup comes first; initialiseUI is what starts the load.
        initialiseToolbar();
        initialiseUI();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped before the view is torn down.
        model.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears whatever items the shared menu still holds; this screen adds none of its own.
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        // Back pops this fragment from the parent manager's back stack; returning true reports the
        // press as handled.
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        // The host may offer no toolbar, and then setup is skipped.
        if (toolbar == null) {
            return;
        }
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
        toolbar.setToolBarTitleText(getString(R.string.authorization_controllers_menu_item_domains));
    }

    @Override
    protected void initialiseUI() {
        model.loadData();
    }

    @Override
    public void updateList() {
        // Redraws every row; no changed ranges are tracked.
        adapter.notifyDataSetChanged();
    }
}
