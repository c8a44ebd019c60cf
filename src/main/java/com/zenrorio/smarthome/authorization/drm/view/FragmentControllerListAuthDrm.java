/*
 * Lists controllers in a RecyclerView inside a SwipeRefreshLayout, with an empty placeholder that
 * offers refresh and market buttons, and an options menu with demo and logout. A
 * ControllerLisAuthDrmModel, created with this fragment as its view, also feeds the
 * AuthDrmControllerAdapter. The model reports back through updateList, showSrlProgress, showEmpty
 * and resetConnectionState. Creating the view sets a global connection-list-open flag in
 * CommonConstants, and destroying the view clears it. Back navigation and the visibility of the
 * logout item and the back button depend on whether the screen came from the profile and on
 * whether a current controller exists.
 */
package com.zenrorio.smarthome.authorization.drm.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.drm.adapter.AuthDrmControllerAdapter;
import com.zenrorio.smarthome.authorization.drm.model.ControllerLisAuthDrmModel;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.jalbenia.authorization.drm.view.SmhAuthDrmFragment;

public class FragmentControllerListAuthDrm extends SmhAuthDrmFragment implements IControllerListAuthDrmView {

    private ControllerLisAuthDrmModel controllerListModel;

    private SwipeRefreshLayout swipeRefreshLayout;

    private View vEmptyList;
    private RecyclerView rwListControllers;
    private AuthDrmControllerAdapter adapter;

    private Button btnRefresh;
    private Button btnMarket;

    /**
     * Used only as the tag of the debug log in showEmpty.
     */
    private String TAG = "Test";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerListModel = new ControllerLisAuthDrmModel(this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing container with attachToRoot false applies the parent's layout parameters while
        // leaving attachment to the fragment manager.
        View v = inflater.inflate(R.layout.fr_drm_auth_controller_list, container, false);

        swipeRefreshLayout = v.findViewById(R.id.srlControllerList);

        vEmptyList = v.findViewById(R.id.inControllerListEmptyPlaceholder);
        rwListControllers = v.findViewById(R.id.rwControllerList);

        btnRefresh = UIHelper.findButton(v, R.id.vActionButtonPrimary);
        btnMarket = UIHelper.findButton(v, R.id.vActionButtonSecondary);

        initialiseToolbar();
        initialiseUI();

        // The list is set up after initialiseUI, and the adapter is kept across view recreation
        // because the field survives onDestroyView.
        initialiseList();

        // Paired with the reset in onDestroyView, this flag is true only while this fragment's
        // view exists.
        CommonConstants.setIsConnectionListOpen(true);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown before the first load, which passes false, whereas a swipe passes
        // true to the same method.
        showSrlProgress(true);
        controllerListModel.loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_controller_list_drm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem demo = menu.findItem(R.id.action_demo);
        MenuItem logout = menu.findItem(R.id.action_logout);
        if (demo != null) {
            demo.setVisible(true);
        }
        if (logout != null) {
            // Logout is offered only when no current controller is set; resetConnectionState
            // invalidates the menu so that this check runs again.
            logout.setVisible(!IModelReceiverAction.hasCurrentController());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_demo) {
            controllerListModel.openDemo();
        } else if (item.getItemId() == R.id.action_logout) {
            controllerListModel.logout();
        }
        // False is returned even for the demo and logout items this method handles.
        return false;
    }

    @Override
    public void onDestroyView() {
        controllerListModel.stopLoading();
        super.onDestroyView();

        CommonConstants.setIsConnectionListOpen(false);
    }

    @Override
    public boolean onBackPressed() {
        // Three outcomes: opened from the profile, it pops back; otherwise, with a current
        // controller it opens the dashboard; with none it finishes the activity, leaving the app
        // screen.
        if (controllerListModel.isFromProfile()) {
            getParentFragmentManager().popBackStack();
        } else {
            if (IModelReceiverAction.hasCurrentController()) {
                getiSmhRouterActivity().getiSmhCoreRouter().viewDashBoard(new Bundle());
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());

        final IToolbar iToolbar = getIToolbar();
        if (iToolbar == null) {
            return;
        }
        iToolbar.setToolBarBrandedColor();
        // This is overridden at the end of the method, where the back button is shown only when a
        // current controller exists.
        iToolbar.viewVisibleBackButton(true);
        iToolbar.showToolBarTitle(true);
        iToolbar.toolBarSpinnerVisible(false);
        iToolbar.setToolBarTitleText(getString(R.string.aut_drm_domain_default_name));
        iToolbar.setToolBarSelectMode(false);
        iToolbar.viewVisibleBackButton(IModelReceiverAction.hasCurrentController());
        iToolbar.visibleToolBar();
    }

    @Override
    protected void initialiseUI() {

        // Uses getActivity without a null check, which is only valid while attached; pan mode is
        // set on the activity window, so it stays in effect after this fragment leaves.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Arguments are read here, during onCreateView, so isFromProfile is ready before any back
        // press.
        controllerListModel.readArguments();

        swipeRefreshLayout.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        swipeRefreshLayout.setOnRefreshListener(() -> controllerListModel.loadData(true));
        btnRefresh.setText(R.string.aut_drm_controller_list_empty_btn_refresh);
        // The empty-state refresh goes through model.refresh, not loadData, because swipe is
        // disabled while the list is empty.
        btnRefresh.setOnClickListener(view -> controllerListModel.refresh());

        btnMarket.setText(R.string.fragment_buy_device_button_shop);
        btnMarket.setOnClickListener(view -> controllerListModel.openMarket());
    }

    private void initialiseList() {
        if (adapter == null) {
            // The adapter reads its items from the model, so updateList only needs to notify it
            // after the model changes.
            adapter = new AuthDrmControllerAdapter(controllerListModel);
        }

        // A new layout manager is needed each time, because a recreated view brings a new
        // RecyclerView.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rwListControllers.setLayoutManager(layoutManager);
        rwListControllers.setAdapter(adapter);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////
    // ///////////////////// UI Controller interaction
    // //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void updateList() {
        // This rebinds every row; adapter is null only before initialiseList has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSrlProgress(boolean flag) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(flag);
        }
    }

    @Override
    public void showEmpty(boolean flag) {
        // Unlike the other callbacks, this uses the views without null checks, so it is valid only
        // after onCreateView. When the list is empty, swipe is disabled and the refresh button
        // becomes the way to reload.
        if (!flag) {
            vEmptyList.setVisibility(View.GONE);
            rwListControllers.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setEnabled(true);
        } else {
            Log.d(TAG, "No saved receiver list item found");
            rwListControllers.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void resetConnectionState() {
        Activity activity = getActivity();
        if (activity != null) {
            // Invalidating the menu reruns onPrepareOptionsMenu, which recomputes logout
            // visibility from the current controller.
            activity.invalidateOptionsMenu();
        }
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) {
            iToolbar.toolBarSpinnerVisible(false);
        }
    }

}
