/*
 * Runs the screen for setting up a sensor-triggered script, where the ScriptSensorCreateModel
 * holds the state and this fragment only binds views and forwards user actions to it. onCreateView
 * binds the views, then the toolbar, then the text and schedule row, then the lists. The model
 * calls back through setSensorAdapterData, updateAdapters, setScheduleValue and
 * invalidateOptionsMenu. The confirm menu item is enabled from model.checkNext() and calls
 * model.save(). Back returns to the sensor list screen with the same arguments bundle.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.adapter.ScriptSensorListAdapter;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.model.ScriptSensorCreateModel;

import java.util.List;

public class FrScriptSensorCreate extends FrScriptSensorCommon implements IScriptSensorCreateView {

    private String TAG = "Test";

    private ScriptSensorCreateModel model;
    private ScriptSensorListAdapter rvSensorListAdapter;

    private TextView tvConditionSubheader;
    private RecyclerView rvSensorList;

    private TextView tvScheduleHeader;
    private TextView tvScheduleSubheader;
    private View btnAddSchedule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ScriptSensorCreateModel(this);
        // Points the base class's model field at this same instance, so inherited setup and update
        // code works on the create model and not on a separate one.
        super.model = model;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_script_sensor_create, container, false);
        // View binding must come first, because every later step reads the fields it fills.
        initialiseViews(view);
        initialiseToolbar();
        // initialiseUI lets the model read the arguments before the lists and their adapters are
        // built.
        initialiseUI();
        initialiseList();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items added earlier, so only the confirm item from
        // menu_for_confirm is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem nextItem = menu.findItem(R.id.action_create_done);
        // The enabled state is worked out again each time the menu is prepared, which happens
        // after invalidateOptionsMenu below.
        UIHelper.changeMenuItemEnableState(nextItem, model.checkNext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            model.save();
        }
        // Returning false reports the item as not consumed, even after save has run.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        if (routerActivity != null) {
            routerActivity.getiScriptRouter().viewScriptSensorList(getArguments());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.scenario_create_data);
    }

    @Override
    protected void initialiseUI() {
        model.readArguments();
        model.initialiseSchedulerUI();
        tvConditionSubheader.setText(R.string.script_type_sensor_cond_subtitle);
        tvScheduleHeader.setText(R.string.script_type_sensor_cond_schedule_title);
        // The whole included schedule row is the click target, not just its text.
        btnAddSchedule.setOnClickListener(v -> model.setSchedule());
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setSensorAdapterData(List<IConditionSensor> sensorList) {
        // The model can push data before initialiseSensorList has built the adapter; that data is
        // then dropped rather than throwing.
        if (rvSensorListAdapter != null) {
            rvSensorListAdapter.setDataList(sensorList);
        }
    }

    @Override
    public void updateAdapters() {
        if (rvSensorListAdapter != null) {
            rvSensorListAdapter.notifyDataSetChanged();
        }
        // The sensor grid is refreshed first, then the base class refreshes its own adapters.
        super.updateAdapters();
    }

    @Override
    public void setScheduleValue(String value) {
        tvScheduleSubheader.setText(value);
    }

    @Override
    int getStateSubheaderResource() {
        return R.string.script_create_type_activation_state_subtitle;
    }

    @Override
    protected void initialiseViews(View view) {
        super.initialiseViews(view);

        // The subheader id occurs in more than one included layout, so the lookup is scoped to the
        // condition block to get the right TextView.
        tvConditionSubheader = view.findViewById(R.id.inScrtSensorCond)
                .findViewById(R.id.tvScriptConditionSubHeader);
        rvSensorList = view.findViewById(R.id.rlScrtSensorSensorList);

        btnAddSchedule = view.findViewById(R.id.inScrtSensorSchedule);
        tvScheduleHeader = btnAddSchedule.findViewById(R.id.tvScriptConditionHeader);
        // Header and subheader come from inside the schedule include; the same ids in the
        // condition include would otherwise match first.
        tvScheduleSubheader = btnAddSchedule.findViewById(R.id.tvScriptConditionSubHeader);
    }

    @Override
    protected void initialiseList() {
        // The sensor grid is set up before the base class sets up its lists.
        initialiseSensorList();
        super.initialiseList();
    }

    private void initialiseSensorList() {
        // The adapter survives view re-creation and keeps its data, but the layout manager is made
        // new each time because it belongs to the new RecyclerView.
        if (rvSensorListAdapter == null) {
            rvSensorListAdapter = new ScriptSensorListAdapter(model);
        }

        // The grid has 3 columns and each item's width comes from the adapter: a span of 3 fills a
        // whole row, and a span of 1 puts three items side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return rvSensorListAdapter.getSpanSize(position);
            }
        });
        rvSensorList.setLayoutManager(gridLayoutManager);
        rvSensorList.setAdapter(rvSensorListAdapter);
    }
}
