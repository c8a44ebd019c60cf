/*
 * Shows devices and groups in a three-column grid for picking the recipients of a script action.
 * ScriptActionPeripheralSelectModelNew does the loading and selection and calls back through the
 * view interface to refresh the adapter, the toolbar count and the menu. The model starts loading
 * and subscribing once the view exists and is stopped before the view is torn down. The done item
 * is enabled only while the model reports a selected recipient, and back returns to the action-add
 * screen with the same arguments.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.databinding.FrScriptSensorAddBinding;
import com.zenrorio.smarthome.device.list.adapter.DeviceAdapter;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.scripts.model.ScriptActionPeripheralSelectModelNew;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/**
 * Devices and groups of a script action, by room
 */
public class FrScriptActionPeripheralSelectNew extends SmhFragment implements IScriptActionPeripheralSelectViewNew {

    private ScriptActionPeripheralSelectModelNew model;
    private DeviceAdapter adapter;
    private FrScriptSensorAddBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model gets this fragment as its view, so its callbacks land on the view methods
        // below. It is created once per fragment instance, not per view.
        model = new ScriptActionPeripheralSelectModelNew(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrScriptSensorAddBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after initialiseUI in onCreateView, so the adapter already exists when data
        // arrives through setAdapterData.
        model.loadData();
        model.subscribeUpdates();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions stop before the binding is dropped, so no update reaches a destroyed view.
        // The binding is nulled because the fragment can outlive its view.
        model.stopSubscriptions();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.script_action_select, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Recomputed on every invalidateOptionsMenu call below.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_script_action_select), model.hasSelectedRecipients());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Selection is checked again at click time, so done never runs with nothing selected.
        // Returning false leaves the event unconsumed.
        if (item.getItemId() == R.id.action_script_action_select && model.hasSelectedRecipients()) {
            model.done();
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.click_for_select_devices);
    }

    @Override
    protected void initialiseUI() {
        // The swipe-refresh container is disabled, so a pull gesture does nothing on this picker.
        binding.srlrlScrtCreateSnrAdd.setEnabled(false);
        binding.tvEmptyScriptItemListSelector.setText(R.string.click_for_select_devices);

        // The adapter is reused when the view is recreated and keeps its data; only the layout
        // manager and the RecyclerView it is attached to are new.
        if (adapter == null) {
            adapter = new DeviceAdapter(model);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter decides each item's width out of the 3 spans: an item returning 3
                // fills a row, and one returning 1 takes a single cell.
                return adapter.getSpanSize(position);
            }
        });
        binding.rlScrtCreateSnrAdd.setLayoutManager(layoutManager);
        binding.rlScrtCreateSnrAdd.setAdapter(adapter);
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        if (routerActivity != null) {
            routerActivity.getiScriptRouter().viewScriptActionAdd(getArguments());
        }
        return false;
    }

    @Override
    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAdapter(int positionStart) {
        if (adapter != null) {
            adapter.notifyItemChanged(positionStart);
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void updateListOnLoadFinished(boolean listIsEmpty) {
        // Loading can finish after the view is destroyed; a null binding makes this a no-op.
        if (binding == null) {
            return;
        }
        // Exactly one of the list and the empty-state text is visible at a time.
        binding.rlScrtCreateSnrAdd.setVisibility(listIsEmpty ? View.GONE : View.VISIBLE);
        binding.tvEmptyScriptItemListSelector.setVisibility(listIsEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdapterData(List<IGroupDevListItem> data) {
        if (adapter != null) {
            adapter.setDataList(data);
        }
    }

    @Override
    public void setToolbarSelectedCount(int count) {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) {
            // The selected-counter string is a format pattern whose placeholder takes count; two
            // selected items put 2 into the title.
            iToolbar.setToolBarTitleText(String.format(getString(R.string.fragment_device_list_selected_counter), count));
        }
    }
}
