/*
 * Shows the list of actions that can be added to a script, with ScriptActionAddModel holding the
 * data and selection and this fragment serving as the view the model calls back. The model is
 * created in onCreate, before the adapter and the divider decoration that both query it, and
 * loading starts in onViewCreated. The model then reports progress through showProgress, list
 * changes through the two updateAdapter methods, and selection changes through
 * invalidateOptionsMenu. The next menu item is visible only while the model reports a selected
 * action, and tapping it hands control to the model. Model state is saved and restored alongside
 * the fragment's instance state.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.scripts.adapter.ScriptActionAddAdapter;
import com.zenrorio.smarthome.scripts.model.ScriptActionAddModel;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentScriptActionAdd extends SmhFragment implements IScriptEditActionAddView {

    private final String TAG = "Test";

    private RecyclerView rvActionList;
    private SwipeRefreshLayout slSwipeContainer;
    private ScriptActionAddAdapter adapter;
    private ScriptActionAddModel scriptActionAddModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so the model exists before onCreateView builds the adapter and
        // outlives view recreation while the fragment instance lives.
        scriptActionAddModel = new ScriptActionAddModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View oView = mInflater.inflate(R.layout.fragment_script_action_add_list, null);
        rvActionList = oView.findViewById(R.id.rvScriptActionAddList);
        slSwipeContainer = oView.findViewById(R.id.srlScriptActionAddContainer);

        initialiseToolbar();
        initialiseList();
        initialiseUI();
        return oView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the list and swipe container are wired, so model callbacks find
        // both views.
        scriptActionAddModel.loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The model writes its state before super saves the fragment's own state into the same
        // bundle.
        scriptActionAddModel.saveInstance(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // This lifecycle step comes after onViewCreated, so restoring happens after loadData has
        // already been started.
        scriptActionAddModel.restoreInstance(savedInstanceState);

        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.script_action_add, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_script_action_add_next);
        if (item != null) {
            // Re-evaluated each time invalidateOptionsMenu below is triggered by the model.
            item.setVisible(scriptActionAddModel.hasSelectedAction());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean iResult = false;
        switch (item.getItemId()) {
            case R.id.action_script_action_add_next:
                scriptActionAddModel.next();
                iResult = true;
                break;
        }
        return iResult;
    }

    private void backButtonEvent() {
        // Loading is stopped before routing away so the model stops working for a screen that is
        // being left.
        scriptActionAddModel.stopLoadingData();

        ScriptHelper.actionBackWrapper(getArguments(), getiSmhRouterActivity().getiScriptRouter());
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
        oIToolbar.setToolBarTitleText(getString(R.string.script_action_add_toolbar_title));
        oIToolbar.setToolBarBrandedColor();
        oIToolbar.setBackArrowDrawableResource(R.drawable.ic_close_white);
        oIToolbar.visibleToolBar();
    }

    private void initialiseList() {
        // The adapter is kept across view recreations and stays bound to the same model.
        if (adapter == null) {
            adapter = new ScriptActionAddAdapter(scriptActionAddModel);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The model decides per adapter position; when it says no, the row gets zero
                // offsets, so no gap is reserved for a divider.
                int position = parent.getChildAdapterPosition(view);
                if (scriptActionAddModel.checkNeedDivider(position)) {
                    super.getItemOffsets(outRect, view, parent, state);
                } else {
                    outRect.setEmpty();
                }
            }
        };

        rvActionList.addItemDecoration(dividerItemDecoration);
        rvActionList.setLayoutManager(linearLayoutManager);
        rvActionList.setAdapter(adapter);
    }

    @Override
    protected void initialiseUI() {
        slSwipeContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // Pull-to-refresh is disabled; the container serves only as a spinner driven by
        // showProgress.
        slSwipeContainer.setEnabled(false);
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached, so a late model callback does
        // nothing then.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAdapter(int iActionPosition) {
        if (adapter != null) {
            // Refreshes one row only, e.g. when the model changes a single action's state.
            adapter.notifyItemChanged(iActionPosition);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Guards model calls that arrive before onCreateView has assigned the container.
        if (slSwipeContainer != null) {
            slSwipeContainer.setRefreshing(show);
        }
    }
}
