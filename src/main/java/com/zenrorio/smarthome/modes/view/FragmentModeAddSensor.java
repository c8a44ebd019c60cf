/*
 * Lists sensors for a mode and confirms the selected sensor value through ModeAddSensorModel,
 * which the adapter rows also work with. The model starts loading once the view exists and reports
 * through setAdapterData, updateListOnLoadFinished and updateAdapter. Unlike the script screen, it
 * shows no progress before loading, and Back always routes to the mode edit screen.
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
import com.zenrorio.smarthome.modes.adapter.ModeAddSensorAdapter;
import com.zenrorio.smarthome.modes.dto.ModeSensorDeviceItem;
import com.zenrorio.smarthome.modes.model.ModeAddSensorModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/**
 * Sensor of a mode: the sensor whose event starts (or ends) the mode, and its value
 */
public class FragmentModeAddSensor extends SmhFragment implements IModeAddSensorView {

    private ModeAddSensorModel model;
    /**
     * Kept across view recreation and reattached to each new RecyclerView.
     */
    private ModeAddSensorAdapter adapter;
    private FragmentModesSriptListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ModeAddSensorModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentModesSriptListBinding.inflate(inflater, container, false);
        // Coloured but disabled, so pulling does not refresh.
        binding.srlModesContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        binding.srlModesContainer.setEnabled(false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, and the results arrive through the callbacks
        // below.
        model.loadSensorList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        // Reuses the script list menu, and only its done item is handled here.
        inflater.inflate(R.menu.mode_script_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_mode_script_list_done) {
            // Done hands the current selection to the model, and true marks the tap as handled.
            model.selectSensorValue();
            return true;
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.modes_edit_activation_subheader_sensor);
    }

    @Override
    protected void initialiseUI() {
        // The empty-state texts are set before any data arrives.
        binding.tvEmptyListHeader.setText(R.string.modes_sensor_list_empty_title);
        binding.tvEmptyListText.setText(R.string.modes_sensor_list_empty_text);
        if (adapter == null) {
            adapter = new ModeAddSensorAdapter(model);
        }
        binding.rvModeList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvModeList.setAdapter(adapter);
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        // Whenever a router activity exists, Back returns to the mode edit screen with the same
        // arguments.
        if (routerActivity != null) {
            routerActivity.getiModeRouter().viewModeEdit(getArguments());
        }
        return false;
    }

    @Override
    public void updateListOnLoadFinished(boolean dataIsEmpty) {
        // A null binding means the view is gone, so late load results are ignored.
        if (binding == null) {
            return;
        }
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
    public void setAdapterData(List<ModeSensorDeviceItem> newDataList) {
        // Ignored while no adapter has been created.
        if (adapter != null) {
            adapter.setDataList(newDataList);
        }
    }
}
