/*
 * Shows the list of notification choices for a script action, with ScriptActionNotifyModel
 * supplying the data and this fragment acting as its view. The progress overlay is shown as soon
 * as the UI is initialised, and the model's loading starts in onViewCreated once the list is
 * wired. The model then drives the screen through showProgress and updateAdapter, and the back
 * button is handed to its back().
 */
package com.zenrorio.smarthome.scripts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.scripts.adapter.ScriptActionNotifyAdapter;
import com.zenrorio.smarthome.scripts.model.ScriptActionNotifyModel;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentScriptActionNotify extends SmhFragment implements IScriptActionNotifyView {

    private final String TAG = "Test";

    private RecyclerView rvNotifyList;
    private RelativeLayout rlProgressContainer;
    private ScriptActionNotifyAdapter adapter;
    private ScriptActionNotifyModel scriptActionNotifyModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it exists before onCreateView builds the adapter from it.
        scriptActionNotifyModel = new ScriptActionNotifyModel(this);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View oView = mInflater.inflate(R.layout.fragment_scenario_action_notify_list, null);
        rvNotifyList = oView.findViewById(R.id.rvSettings);
        // This container is the progress overlay toggled by showProgress.
        rlProgressContainer = oView.findViewById(R.id.rlScenarioNotificationList);

        initialiseToolbar();
        initialiseList();
        initialiseUI();
        return oView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started after the adapter is attached, so the data the model loads has a list to land
        // in.
        scriptActionNotifyModel.loadData();
    }

    private void backButtonEvent() {
        scriptActionNotifyModel.back();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar oIToolbar = getIToolbar();

        if (oIToolbar == null) {
            return;
        }

        oIToolbar.viewVisibleBackButton(true);
        oIToolbar.showToolBarTitle(true);
        oIToolbar.toolBarSpinnerVisible(false);
        oIToolbar.setToolBarTitleText(getString(R.string.scenario_notify_list_toolbar_title));
        oIToolbar.setToolBarBrandedColor();
        oIToolbar.visibleToolBar();
    }

    private void initialiseList() {
        // The adapter is reused across view recreations and stays bound to the same model.
        if (adapter == null) {
            adapter = new ScriptActionNotifyAdapter(scriptActionNotifyModel);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Unlike the action-add list, every row gets a divider here.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());

        rvNotifyList.addItemDecoration(dividerItemDecoration);
        rvNotifyList.setLayoutManager(linearLayoutManager);
        rvNotifyList.setAdapter(adapter);
    }

    @Override
    protected void initialiseUI() {
        // The overlay is visible from view creation; only a showProgress(false) call hides it.
        showProgress(true);
    }

    @Override
    public void showProgress(boolean show) {
        if (rlProgressContainer != null) {
            // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
            rlProgressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
