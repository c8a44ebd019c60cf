/*
 * Builds or edits the action list of a script that the user starts by hand. ScriptActivationModel
 * reads the fragment arguments, loads the actions and pushes them through setAdapterData and
 * updateAdapter, while the add button and the done menu item call back into the model. The done
 * item is enabled only when the model's action list check passes. Back goes to the type choice for
 * a new script, or to the common edit screen for an existing one.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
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
import com.zenrorio.smarthome.databinding.FrScriptActivationBinding;
import com.zenrorio.smarthome.scripts.adapter.ScriptActionAdapter;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.model.ScriptActivationModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/**
 * Script of the activation type (started by the user): its actions
 */
public class FrScriptActivation extends SmhFragment implements IScriptActivationView {

    private ScriptActivationModel model;
    private ScriptActionAdapter actionAdapter;
    private FrScriptActivationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model calls back into this fragment through IScriptActivationView and lives as long
        // as the fragment instance.
        model = new ScriptActivationModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrScriptActivationBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments already ran in initialiseUI during onCreateView, so loading runs with the
        // arguments already read.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped before the binding is released, so a late result does not reach a
        // destroyed view.
        model.stopLoading();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The enabled state comes from checkActionList and is recomputed each time
        // invalidateOptionsMenu below runs.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), model.checkActionList());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            // Returning false leaves the event unconsumed after save is started.
            model.save();
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.scenario_create_data);
    }

    @Override
    protected void initialiseUI() {
        // Arguments are read first: before the headers and adapter are set up and before loadData
        // in onViewCreated.
        model.readArguments();

        binding.inScrtActivationCond.tvScriptConditionHeader.setText(R.string.script_create_type_activation_cond_title);
        binding.inScrtActivationCond.tvScriptConditionSubHeader.setText(R.string.script_create_type_activation_cond_subtitle);

        binding.inScrtActivationActionList.inScrtActionListState.tvScriptConditionHeader
                .setText(R.string.script_create_type_activation_state_title);
        binding.inScrtActivationActionList.inScrtActionListState.tvScriptConditionSubHeader
                .setText(R.string.script_create_type_activation_state_subtitle);
        // The add row only delegates to the model.
        binding.inScrtActivationActionList.inScrtActionListAddBtn.getRoot().setOnClickListener(v -> model.addAction());

        // The adapter is kept across view recreation. A new LinearLayoutManager is needed each
        // time because a layout manager can serve only one RecyclerView.
        if (actionAdapter == null) {
            actionAdapter = new ScriptActionAdapter(model);
        }
        binding.inScrtActivationActionList.rvScrtActionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.inScrtActivationActionList.rvScrtActionList.setAdapter(actionAdapter);
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        if (routerActivity != null) {
            // isNewScript picks the previous step. Both routes get the same arguments, and the
            // common edit screen is opened with true.
            if (model.isNewScript()) {
                routerActivity.getiScriptRouter().viewScriptCreateType(getArguments());
            } else {
                routerActivity.getiScriptRouter().viewScriptEditCommon(getArguments(), true);
            }
        }
        return false;
    }

    @Override
    public void updateAdapter() {
        // Does nothing until initialiseUI has created the adapter.
        if (actionAdapter != null) {
            actionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapterData(List<IAction> actions) {
        if (actionAdapter != null) {
            actionAdapter.setDataList(actions);
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
