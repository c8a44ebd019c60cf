/*
 * Shows the sensor list used to pick a script's condition, for both new and existing scripts
 * depending on model.isNewScript(). That flag decides whether the confirm menu exists, which
 * toolbar title is shown and where back goes. The fragment inflates the layout and sets up the
 * toolbar, text and grid; only once the view exists does model.loadData() run. The model then
 * fills the grid through setAdapterData and updateAdapter, and it enables the confirm item through
 * enableNext(); pressing it calls model.next().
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
import com.zenrorio.smarthome.scripts.model.ScriptSensorListModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrScriptSensorList extends SmhFragment implements IScriptSensorListView {

    private String TAG = "Test";

    private ScriptSensorListModel model;
    private ScriptSensorListAdapter rvSensorListAdapter;

    private TextView tvConditionSubheader;
    private RecyclerView rvSensorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ScriptSensorListModel(this);
        // Only a new script gets the confirm menu; when editing, no menu is requested and the menu
        // callbacks below are not used.
        setHasOptionsMenu(model.isNewScript());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_script_sensor_list, container, false);
        // These views sit directly in this layout, so no scoped lookup through an include is
        // needed.
        tvConditionSubheader = view.findViewById(R.id.tvScriptConditionSubHeader);
        rvSensorList = view.findViewById(R.id.rlScrtCreateSnrList);

        initialiseToolbar();
        // initialiseUI makes the model read the arguments before the grid is built and before data
        // is loaded.
        initialiseUI();
        initialiseList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has finished, so the adapter is already attached
        // when results come back through setAdapterData.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem nextItem = menu.findItem(R.id.action_create_done);
        // This is called again whenever invalidateOptionsMenu forces a fresh prepare.
        UIHelper.changeMenuItemEnableState(nextItem, model.enableNext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            model.next();
        }
        // Returning false reports the item as not consumed.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        Bundle args = getArguments();
        if (routerActivity != null) {
            // A new script steps back to choosing the script type, while an existing one returns
            // to the common edit screen; both get the same arguments.
            if (model.isNewScript()) {
                routerActivity.getiScriptRouter().viewScriptCreateType(args);
            } else {
                routerActivity.getiScriptRouter().viewScriptEditCommon(args, true);
            }
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {

        // The title follows the same new-or-edit split used for the menu and back navigation.
        int title = model.isNewScript() ? R.string.scenario_create_data : R.string.script_edit_common_title_condition;
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), title);
    }

    @Override
    protected void initialiseUI() {
        model.readArguments();
        tvConditionSubheader.setText(R.string.script_create_type_snr_list_cond_subtitle);
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setAdapterData(List<IConditionSensor> sensorList) {
        // The null check covers data arriving before initialiseList has built the adapter; such
        // data is ignored.
        if (rvSensorListAdapter != null) {
            rvSensorListAdapter.setDataList(sensorList);
        }
    }

    @Override
    public void updateAdapter() {
        if (rvSensorListAdapter != null) {
            rvSensorListAdapter.notifyDataSetChanged();
        }
    }

    private void initialiseList() {
        // The adapter is kept across view re-creation; only the layout manager and its binding to
        // the new RecyclerView are redone.
        if (rvSensorListAdapter == null) {
            rvSensorListAdapter = new ScriptSensorListAdapter(model);
        }

        // The grid has three columns, and each item's width in columns comes from the adapter: 3
        // takes a full row, 1 takes a third.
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
