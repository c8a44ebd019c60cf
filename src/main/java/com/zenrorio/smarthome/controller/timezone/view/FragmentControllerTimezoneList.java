/*
 * Fragment screen listing timezones in a RecyclerView inside a swipe-to-refresh container. A
 * ControllerTimezoneListModel built in onCreate serves both as the loader and as the source handed
 * to TimezoneAdapter. onCreateView binds the views, then sets up the toolbar, the refresh
 * container and the list in that order. onViewCreated triggers loadData and onDestroyView calls
 * stopLoading. The refresh gesture is wired to reload but starts disabled.
 */
package com.zenrorio.smarthome.controller.timezone.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.controller.timezone.ControllerTimezoneListModel;
import com.zenrorio.smarthome.controller.timezone.adapter.TimezoneAdapter;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControllerTimezoneList extends SmhFragment implements IControllerTimezoneView {
    private String TAG = "Test";
    private ControllerTimezoneListModel controllerTimezoneListModel;
    private RecyclerView rvTimezoneList;
    private SwipeRefreshLayout slSwipeContainer;
    /**
     * Created on first initialiseList and reattached to each new RecyclerView when the view is
     * recreated, so it lives as long as the fragment.
     */
    private TimezoneAdapter timezoneAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerTimezoneListModel = new ControllerTimezoneListModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controller_timezone, null);

        rvTimezoneList = view.findViewById(R.id.rvTimezoneList);
        slSwipeContainer = view.findViewById(R.id.srlTimezoneContainer);

        initialiseToolbar();
        initialiseUI();
        // initialiseUI and initialiseList use slSwipeContainer and rvTimezoneList without null
        // checks, so they must follow the findViewById calls and the layout must contain both ids.
        initialiseList();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        controllerTimezoneListModel.loadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Stops the loading begun in onViewCreated before the base class tears the view down.
        controllerTimezoneListModel.stopLoading();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // A detached fragment has no manager, so nothing is popped; false is returned in both
        // cases.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar == null) return;

        iToolbar.setToolBarTitleText(getString(R.string.controller_setup_timezone_tz_title));
        iToolbar.viewVisibleBackButton(true);
        iToolbar.showToolBarTitle(true);
        iToolbar.toolBarSpinnerVisible(false);
    }

    @Override
    protected void initialiseUI() {
        slSwipeContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // Swiping reloads through the same loadData call used when the view is created.
        slSwipeContainer.setOnRefreshListener(() -> {
            controllerTimezoneListModel.loadData();
        });
        // With the gesture disabled, the listener above can fire only once something re-enables
        // the container.
        slSwipeContainer.setEnabled(false);
    }

    private void initialiseList() {
        // Built only when absent, so a recreated view gets the same adapter, reading from the same
        // model.
        if (timezoneAdapter == null) {
            timezoneAdapter = new TimezoneAdapter(controllerTimezoneListModel);
        }

        // A new layout manager is made per view because one instance cannot be attached to more
        // than one RecyclerView.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        new DividerItemDecoration(getContext(), mLayoutManager.getOrientation());
        rvTimezoneList.setLayoutManager(mLayoutManager);
        rvTimezoneList.setAdapter(timezoneAdapter);
    }

}
