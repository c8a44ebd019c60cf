/*
 * Five-column grid of icon choices driven by GroupDevIconListModel. The model reads its arguments
 * in onCreate and loads once the view exists. It pushes items and refresh requests back through
 * setDataList and updateAdapter. The confirm item in the toolbar makes the model apply the choice
 * and then goes back; system back goes back without applying anything. When the view is destroyed,
 * loading stops and the binding is dropped.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.icons;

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
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.databinding.FragmentIconsBinding;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/**
 * Picks the icon (sign) of a device or group; the choice goes to the peripheral control view model.
 */
public class FragmentIcons extends SmhFragment implements IGroupDevIconListView {
    private static final int SPAN_COUNT = 5;

    private FragmentIconsBinding binding;
    private GroupDevIconListModel model;
    private GroupDevIconAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the confirm item would not appear.
        setHasOptionsMenu(true);
        model = new GroupDevIconListModel(this);
        model.readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIconsBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has made the adapter, so data the model pushes lands in a live
        // adapter.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped while the binding still exists.
        model.stopLoading();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clears items put there by other screens, so only the confirm item from menu_for_confirm
        // is shown.
        menu.clear();
        menuInflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_create_done) {
            // The choice is applied before leaving; leaving first would end the screen without
            // saving the selection.
            model.applyData();
            BackButtonHelper.backButtonPress(getParentFragmentManager());
            return true;
        }
        // Returning false leaves any other menu item to other handlers.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fragment_icons_icon);
    }

    @Override
    protected void initialiseUI() {
        adapter = new GroupDevIconAdapter(model);
        // SPAN_COUNT sets one icon per cell, five icons to a row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        binding.rcGroupDevIconList.setLayoutManager(manager);
        binding.rcGroupDevIconList.setAdapter(adapter);
    }

    @Override
    public void setDataList(List<ScriptIconItem> dataList) {
        // The adapter is null before onCreateView, so data sent before then is dropped.
        if (adapter != null) {
            adapter.setDataList(dataList);
        }
    }

    @Override
    public void updateAdapter() {
        if (adapter != null) {
            // Refreshes the whole list, because no changed positions are given.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }
}
