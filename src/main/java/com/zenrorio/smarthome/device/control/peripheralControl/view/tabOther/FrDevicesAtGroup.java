/*
 * Shows the devices of a group in a three-column grid in which the adapter decides how many
 * columns each item takes. The model is created and reads its arguments in onCreate, loads after
 * the view exists, and returns data through setAdapterData and updateAdapter. Back goes through
 * BackButtonHelper. When the view is destroyed, loading stops and the binding is cleared.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.databinding.FrDevicesAtGroupBinding;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/**
 * The devices of a group (group id in PREFERENCE_KEY_GROUP_ID).
 */
public class FrDevicesAtGroup extends SmhFragment implements IDevicesAtGroupView {
    private FrDevicesAtGroupBinding binding;
    private DevicesAtGroupModel model;
    private DevicesAtGroupAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new DevicesAtGroupModel(this);
        model.readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrDevicesAtGroupBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads after initialiseUI has made the adapter, so data from the model has somewhere to
        // go.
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
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        // Back is always handled by popping through the helper; the false return is passed to the
        // caller.
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fragment_devices_at_group_title);
    }

    @Override
    protected void initialiseUI() {
        adapter = new DevicesAtGroupAdapter(model);
        // Three columns in total; each position's share of them comes from the lookup below.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field when the layout runs. A position the adapter sizes as 3
                // fills a whole row, and one sized as 1 takes a third of it.
                return adapter.getSpanSize(position);
            }
        });
        binding.rlDeviceList.setLayoutManager(manager);
        binding.rlDeviceList.setAdapter(adapter);
    }

    @Override
    public void setAdapterData(List<IGroupDevListItem> dataList) {
        // Data sent before onCreateView has made the adapter is dropped.
        if (adapter != null) {
            adapter.setDataList(dataList);
        }
    }

    @Override
    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }
}
