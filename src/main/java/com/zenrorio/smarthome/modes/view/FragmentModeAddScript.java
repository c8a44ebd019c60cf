/*
 * Lists the scripts a mode can act on, with ModeScriptAdapter rows working against
 * ModeAddScriptModel directly. The model loads the list, decides what the menu contains and
 * whether the UI is blocked, and reports back through setAdapterData, updateListOnLoadFinished,
 * updateAdapter and updateItem. A progress indicator is shown before loading starts. Done or Next
 * applies the choices, and Back returns to the mode edit screen unless the model blocks the UI.
 */
package com.zenrorio.smarthome.modes.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.databinding.FragmentModesSriptListBinding;
import com.zenrorio.smarthome.modes.adapter.ModeScriptAdapter;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;
import com.zenrorio.smarthome.modes.model.ModeAddScriptModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/**
 * Scripts of a mode: for each script, activate, deactivate or skip it when the mode starts (or ends)
 */
public class FragmentModeAddScript extends SmhFragment implements IModeAddScenarioView {

    private ModeAddScriptModel model;
    /**
     * Kept across view recreation and reattached to each new RecyclerView, so its data outlives
     * the view.
     */
    private ModeScriptAdapter adapter;
    private FragmentModesSriptListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ModeAddScriptModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentModesSriptListBinding.inflate(inflater, container, false);
        // The swipe layout gets the branded colours but is disabled, so the user cannot pull to
        // refresh.
        binding.srlModesContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        binding.srlModesContainer.setEnabled(false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Progress is shown before the load is started.
        showProgress(true);
        model.loadScriptList();
    }

    @Override
    public void onDestroyView() {
        // model.unSubscribe runs while the binding still exists, before super and before the
        // binding is nulled.
        model.unSubscribe();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        // The model decides which items the menu holds.
        model.createOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Both done and next apply the script choices, and returning true marks the tap as
        // handled.
        if (id == R.id.action_mode_script_list_done || id == R.id.action_mode_script_list_next) {
            model.applyScripts();
            return true;
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.modes_edit_activation_subheader_script);
    }

    @Override
    protected void initialiseUI() {
        binding.tvEmptyListHeader.setText(R.string.modes_script_list_empty_title);
        binding.tvEmptyListText.setText(R.string.modes_script_list_empty_text);
        // Created only on the first view creation; later views reuse this adapter.
        if (adapter == null) {
            adapter = new ModeScriptAdapter(model);
        }
        binding.rvModeList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvModeList.setAdapter(adapter);
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        // While the model blocks the UI, Back does nothing; false is returned either way.
        if (routerActivity != null && !model.isBlockUI()) {
            routerActivity.getiModeRouter().viewModeEdit(getArguments());
        }
        return false;
    }

    @Override
    public ModeScriptAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapterData(List<ModeAddScriptItem> newDataList) {
        if (adapter != null) {
            adapter.setDataList(newDataList);
        }
    }

    @Override
    public void updateListOnLoadFinished(boolean dataIsEmpty) {
        // Load results can arrive after the view is destroyed, so a null binding ends the call.
        if (binding == null) {
            return;
        }
        // An empty result hides the list and shows the empty-list block with the texts set in
        // initialiseUI.
        binding.rvModeList.setVisibility(dataIsEmpty ? View.GONE : View.VISIBLE);
        binding.prEmptyList.setVisibility(dataIsEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateItem(int position) {
        if (adapter != null) {
            // Rebinds only the row at this position, unlike updateAdapter, which rebinds every
            // row.
            adapter.notifyItemChanged(position);
        }
    }
}
