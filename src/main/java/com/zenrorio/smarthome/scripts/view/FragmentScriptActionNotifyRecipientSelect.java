/*
 * Shows a list for picking the recipients of a script's notify action. Every user event goes to a
 * ScriptActionNotifyRecipientSelectModel built in onCreate, and the model redraws the screen
 * through this view interface. The model exists before any views, so onCreateView can hand it to
 * the adapter and onViewCreated can ask it to load. Results come back through showProgress,
 * updateAdapter, updateListOnLoadFinished and the service banner setters. The next menu item is
 * shown only while the model reports selected recipients, and invalidateOptionsMenu lets the model
 * trigger that recheck.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.scripts.adapter.ScriptActionNotifyRecipientSelectAdapter;
import com.zenrorio.smarthome.scripts.model.ScriptActionNotifyRecipientSelectModel;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentScriptActionNotifyRecipientSelect extends SmhFragment implements IScriptActionNotifyRecipientSelectView {
    private final String TAG = "Test";
    /**
     * Created in onCreate with this fragment as its view; the adapter is built on it and the menu
     * reads its selection.
     */
    private ScriptActionNotifyRecipientSelectModel model;
    private SwipeRefreshLayout swSwipeList;
    private RecyclerView rvNotifyList;
    private ScriptActionNotifyRecipientSelectAdapter adapter;
    private View emptyListMessage;
    private View llBottomNotifyUnavailableLayout;
    private TextView tvNotifyUnavailableMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before onCreateView, since initialiseList passes it to the adapter and
        // onViewCreated calls loadData on it.
        model = new ScriptActionNotifyRecipientSelectModel(this);
        // Without this the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu, so
        // the next item would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scenario_notify, null);

        rvNotifyList = view.findViewById(R.id.rvScenarioNotifyList);
        emptyListMessage = view.findViewById(R.id.tvEmptyNotifyList);
        swSwipeList = view.findViewById(R.id.swScenarioNotifyList);
        llBottomNotifyUnavailableLayout = view.findViewById(R.id.llBottomNotifyUnavailableLayout);
        tvNotifyUnavailableMessage = (TextView) view.findViewById(R.id.tvNotifyUnavailableMessage);
        // The lookups above must come first, because these helpers use rvNotifyList and
        // swSwipeList without null checks.
        initialiseToolbar();
        initialiseList();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view hierarchy exists, so the model's callbacks have bound
        // views to update.
        model.loadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.script_action_select, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on each menu invalidation. The item is visible only while hasSelectedRecipients
        // returns true, and a missing item is skipped.
        MenuItem nextButton = menu.findItem(R.id.action_script_action_select);
        if (nextButton != null) {
            nextButton.setVisible(model.hasSelectedRecipients());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the next item is handled here; any other id returns false, so it falls through to
        // other handlers.
        boolean result = false;
        if (item.getItemId() == R.id.action_script_action_select) {
            model.next();
            result = true;
        }
        return result;
    }

    private void backButtonEvent() {
        model.back();
    }

    @Override
    public boolean onBackPressed() {
        // The model decides what back does; this method returns false in every case.
        backButtonEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.scenario_notify_list_toolbar_title));
    }

    private void initialiseList() {
        // The adapter field outlives view recreation, so it is built once per fragment instance
        // and stays bound to the same model.
        if (adapter == null) {
            adapter = new ScriptActionNotifyRecipientSelectAdapter(model);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The divider takes its orientation from the layout manager, which is vertical by default.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        rvNotifyList.addItemDecoration(itemDecoration);
        rvNotifyList.setLayoutManager(linearLayoutManager);
        rvNotifyList.setAdapter(adapter);
    }

    @Override
    protected void initialiseUI() {
        swSwipeList.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // Pull-to-refresh starts disabled, so the listener below runs only if the layout is
        // enabled later; showProgress still drives the spinner.
        swSwipeList.setEnabled(false);
        swSwipeList.setOnRefreshListener(() -> {
            Log.v(TAG, "scenario Notify Recipient list refresh: " + swSwipeList.isRefreshing());
            if (swSwipeList != null) {
                swSwipeList.setRefreshing(true);
            }
            // A refresh reloads through the same model call as the first load in onViewCreated.
            model.loadData();
        });
    }

    //region ISmhView
    @Override
    public void showProgress(final boolean show) {
        // Skipped while the layout field is unset, that is, before onCreateView has run.
        if (swSwipeList != null) {
            swSwipeList.setRefreshing(show);
        }
    }
    //endregion

    //region IScriptActionNotifyRecipientSelectView
    @Override
    public void updateAdapter() {
        if (adapter != null) {
            // Redraws every row, because the model passes no range of changed items.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateListOnLoadFinished(final boolean dataIsEmpty) {
        // Swaps the list and the empty message so that only one is visible; a view that is not yet
        // bound is skipped.
        if (dataIsEmpty) {
            if (rvNotifyList != null) {
                rvNotifyList.setVisibility(View.GONE);
            }
            if (emptyListMessage != null) {
                emptyListMessage.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyListMessage != null) {
                emptyListMessage.setVisibility(View.GONE);
            }
            if (rvNotifyList != null) {
                rvNotifyList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        // getActivity is null while detached, and then the request is dropped; otherwise the
        // activity re-runs onPrepareOptionsMenu.
        Activity parent = getActivity();
        if (parent != null) {
            parent.invalidateOptionsMenu();
        }
    }
    //endregion

    //region IListWithSmhServiceNotificationView
    @Override
    public void setNoSmhServiceNotificationText(String text) {
        if (tvNotifyUnavailableMessage != null) {
            tvNotifyUnavailableMessage.setText(text);
        }
    }

    @Override
    public void showNoSmhServiceNotification(boolean show) {
        if (llBottomNotifyUnavailableLayout != null) {
            // GONE frees the banner's space for the list instead of just hiding it.
            llBottomNotifyUnavailableLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
    //endregion

}
