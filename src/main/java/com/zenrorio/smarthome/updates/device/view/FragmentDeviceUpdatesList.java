/*
 * Shows the device update list in a three-column grid inside a pull-to-refresh layout, with a
 * placeholder view when the list is empty. A DeviceUpdatesListModel loads the data and calls back
 * through IDeviceUpdatesListView to toggle the refresh spinner, notify the adapter and choose
 * between the list and the placeholder. The adapter is built from the same model and also decides
 * how many columns each item spans. Loading starts in onViewCreated and again on every swipe, and
 * the model is unsubscribed in onStop. Back leads to the dashboard.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.updates.device.adapter.DeviceUpdateListAdapter;
import com.zenrorio.smarthome.updates.device.model.DeviceUpdatesListModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDeviceUpdatesList extends SmhFragment implements IDeviceUpdatesListView {

    private String TAG = "Test";

    private DeviceUpdatesListModel model;
    private DeviceUpdateListAdapter adapter;

    private RecyclerView rvUpdateList;
    private SwipeRefreshLayout swUpdatesContainer;
    private View vEmptyList;

    public FragmentDeviceUpdatesList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model gets this fragment as its view and is shared with the adapter built in
        // initialiseList.
        model = new DeviceUpdatesListModel(this);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device_update_list, container, false);

        rvUpdateList = root.findViewById(R.id.rwDevUpdateList);
        swUpdatesContainer = root.findViewById(R.id.srlDevUpdateList);
        vEmptyList = root.findViewById(R.id.inDevUpdateEmptyPlaceholder);

        // Unlike the other update screens, this one reads no arguments, and the toolbar title is a
        // fixed string resource.
        initialiseToolbar();
        initialiseUI();
        // initialiseList uses rvUpdateList without a null check, so it relies on the lookup above
        // finding the RecyclerView.
        initialiseList();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading waits until the views exist, so callbacks such as showProgress and
        // updateListOnLoadFinished have targets. Because this runs on every view creation, a
        // recreated view loads again.
        model.loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        if (model != null) {
            // The model is released on stop, but loading restarts only from onViewCreated or a
            // swipe, not from onStart.
            model.unSubscribe();
        }
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    private void backButtonEvent(){

        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.device_updates_list_toolbar_title_new));
    }

    @Override
    protected void initialiseUI() {
        if (swUpdatesContainer != null) {
            swUpdatesContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
            // Each pull-to-refresh reloads through the model, which is expected to stop the
            // spinner via showProgress(false).
            swUpdatesContainer.setOnRefreshListener(() -> model.loadData());
        }
    }

    private void initialiseList() {
        // The adapter is built only once per fragment instance, so a recreated view reuses it and
        // its bond to the model.
        if (adapter == null) {
            adapter = new DeviceUpdateListAdapter(model);
        }

        // Three spans per row. With the lookup below, an item for which the adapter returns 3
        // fills a whole row, and one that returns 1 takes a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        rvUpdateList.setLayoutManager(layoutManager);
        rvUpdateList.setAdapter(adapter);
    }

    @Override
    public void showProgress(boolean b) {
        if (swUpdatesContainer != null) {
            // true shows the swipe spinner and false hides it.
            swUpdatesContainer.setRefreshing(b);
        }
    }

    @Override
    public void updateAdapter() {
        if(adapter != null) {
            // This redraws the whole list. The position overload below redraws a single row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAdapter(int position) {
        if(adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updateListOnLoadFinished(boolean isEmpty) {
        // After each load exactly one of the list and the placeholder is visible. GONE releases
        // the hidden one's space instead of just hiding it.
        if(isEmpty) {
            if(rvUpdateList!=null) {
                rvUpdateList.setVisibility(View.GONE);
            }
            if(vEmptyList!=null) {
                vEmptyList.setVisibility(View.VISIBLE);
            }
        } else {
            if(vEmptyList!=null) {
                vEmptyList.setVisibility(View.GONE);
            }
            if(rvUpdateList!=null) {
                rvUpdateList.setVisibility(View.VISIBLE);
            }
        }
    }
}
