/*
 * Lists controllers for the selected domain, with pull-to-refresh, add-connection buttons, a demo
 * entry, a toolbar domain spinner, and invite and logout menu items. ControllerListModelHorizont
 * holds the data and logic. This fragment creates it in onCreate, binds views and sets up toolbar,
 * UI and list in onCreateView, and triggers the first load in onViewCreated. The model calls back
 * through the interface to toggle empty state, progress, domain selection and adapter refresh.
 * CommonConstants' connection-list flag is set while the view exists and cleared in onDestroyView.
 * Camera permission asked through requestPermissions() opens the invite dialog once every result
 * is granted.
 */
package com.zenrorio.smarthome.authorization.horizont.view;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.horizont.adapter.AuthControllersAdapter;
import com.zenrorio.smarthome.authorization.horizont.model.ControllerListModelHorizont;
import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.utils.onboarding.FragmentAuthWithOnboarding;
import com.zenrorio.smarthome.utils.onboarding.manager.OnBoardingViewManager;
import com.jalbenia.authorization.horizont.common.utils.IAuthHorizontRouter;

public class FrControllerListHorizont extends FragmentAuthWithOnboarding implements IControllerListViewHorizont {

    /**
     * The same code is passed to requestPermissions and checked in onRequestPermissionsResult;
     * results that carry another code are ignored.
     */
    private final int CAMERA_REQUEST_CODE = 1024;
    private Spinner spinner;
    private Button btnAddController;
    private Button btnDemo;
    private View btnTopAddController;
    private View vEmptyList;
    private ControllerListModelHorizont controllerListModel;
    private RecyclerView rvListControllers;
    private SwipeRefreshLayout flContainList;
    /**
     * Kept on the fragment and created at most once, so recreating the view reattaches the same
     * adapter.
     */
    private AuthControllersAdapter controllersAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerListModel = new ControllerListModelHorizont(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The container supplies layout params, but attachToRoot false leaves attaching to the
        // fragment framework.
        View root = inflater.inflate(R.layout.fragment_controller_list, container, false);
        flContainList = root.findViewById(R.id.srlControllerList);
        rvListControllers = root.findViewById(R.id.rwControllerList);
        vEmptyList = root.findViewById(R.id.inControllerListEmptyPlaceholder);
        btnTopAddController = root.findViewById(R.id.clControllerListBtnAddContainer);
        btnAddController = UIHelper.findButton(root, R.id.vActionButtonPrimary);
        btnDemo = UIHelper.findButton(root, R.id.vActionButtonSecondary);
        initialiseToolbar();
        initialiseUI();
        // Runs after initialiseUI and relies on rvListControllers already being bound above.
        initialiseList();
        // Marks the list as open for the lifetime of this view; onDestroyView resets it to false.
        CommonConstants.setIsConnectionListOpen(true);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load passes false, while the pull-to-refresh listener in initialiseUI passes
        // true.
        controllerListModel.loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_controller_list_horizont, menu);
        setMenu(menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem logout = menu.findItem(R.id.action_logout);
        if (logout != null) {
            // Logout is offered only while no current controller exists: when
            // hasCurrentController() is true the item is hidden.
            logout.setVisible(!IModelReceiverAction.hasCurrentController());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == R.id.action_invite) {
            controllerListModel.showInviteMenu();
        } else if (item.getItemId() == R.id.action_logout) {
            controllerListModel.logout();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            for (Integer i : grantResults) {
                // -1 is PackageManager.PERMISSION_DENIED, so any denial returns without opening
                // the dialog. An empty grantResults array skips the loop and reaches the router
                // call.
                if (i == -1) {
                    return;
                }
            }
            IAuthHorizontRouter iAuthRouter = getiAuthRouter();
            if (iAuthRouter != null) {
                iAuthRouter.viewInviteDialog(new Bundle());
            }
        }
    }

    @Override
    public void onDestroyView() {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) {
            // Removes the title click listener set in initialiseToolbar, so the toolbar stops
            // calling this fragment's model once its view is gone.
            iToolbar.setToolBarTitleClickListener(null);
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView, matching the true set in onCreateView.
        CommonConstants.setIsConnectionListOpen(false);
    }

    @Override
    public boolean onBackPressed() {
        // Three cases: opened from the profile pops back, a current controller leads to the
        // dashboard, and otherwise nothing is navigated.
        if (controllerListModel.isFromProfile()) {
            getParentFragmentManager().popBackStack();
        } else if (IModelReceiverAction.hasCurrentController()) {
            getiSmhRouterActivity().getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        IToolbar toolbar = getIToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.setToolBarBrandedColor();
        toolbar.showToolBarTitle(false);
        toolbar.setToolBarBrandedColor();
        toolbar.toolBarSpinnerVisible(false);
        toolbar.showToolBarTitleSpinner(false);
        // The back button appears only when a current controller exists, which is the same
        // condition under which onBackPressed can leave for the dashboard.
        toolbar.viewVisibleBackButton(IModelReceiverAction.hasCurrentController());
        toolbar.visibleToolBar();
        // Tapping the toolbar title opens the model's domain menu. The listener is removed again
        // in onDestroyView.
        toolbar.setToolBarTitleClickListener(view -> controllerListModel.showDomainMenu());
    }

    @Override
    protected void initialiseUI() {
        // Sets the activity window to pan rather than resize when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Arguments are read before the first load, which happens later in onViewCreated.
        controllerListModel.readArguments();
        flContainList.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // The domain spinner belongs to the toolbar, not to this layout, so it is fetched from
        // getIToolbar().
        spinner = (Spinner) getIToolbar().getSpinnerView();
        flContainList.setOnRefreshListener(() -> controllerListModel.loadData(true));
        btnTopAddController.setOnClickListener(v -> controllerListModel.addNewConnection());
        btnAddController.setText(R.string.authorization_controllers_empty_button_text);
        btnAddController.setOnClickListener(v -> controllerListModel.addNewConnection());
        btnDemo.setText(R.string.demo_title_button);
        btnDemo.setOnClickListener(v -> controllerListModel.openDemo());
        // Each user or programmatic selection change forwards the new position to the model.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view,
                                       final int position, final long id) {
                controllerListModel.selectSpinnerItem(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                Log.w("auth", "selected domain: nothing");
            }
        });
        // Starts the onboarding highlight for the invite action once the UI is wired.
        new OnBoardingViewManager(getActivity(), this).showHighlightInvite(getContext());
    }

    private void initialiseList() {
        // Reuses an existing adapter, so the model-backed data survives view recreation without
        // building a new adapter.
        if (controllersAdapter == null) {
            controllersAdapter = new AuthControllersAdapter(controllerListModel);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvListControllers.setLayoutManager(layoutManager);
        rvListControllers.setAdapter(controllersAdapter);
    }

    @Override
    public void requestPermissions() {
        // The answer arrives in onRequestPermissionsResult under CAMERA_REQUEST_CODE.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
    }

    @Override
    public void visibleEmptyState(final boolean isCount) {
        // isCount false shows the empty placeholder and hides the list and top add button; true
        // reverses all three.
        if (!isCount) {
            rvListControllers.setVisibility(View.GONE);
            btnTopAddController.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vEmptyList.setVisibility(View.GONE);
            btnTopAddController.setVisibility(View.VISIBLE);
            rvListControllers.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void enableDomainMenu(final boolean isEnable) {
        if (spinner != null) {
            spinner.setEnabled(isEnable);
        }
    }

    @Override
    public void selectDomain(final int index) {
        if (spinner != null) {
            // Setting the spinner to its current position fires no selection callback, so the
            // model is called directly. With the spinner at 2, selectDomain(2) calls
            // selectSpinnerItem(2) here, while selectDomain(3) goes through setSelection and the
            // listener calls selectSpinnerItem(3).
            if (index == spinner.getSelectedItemPosition()) {
                controllerListModel.selectSpinnerItem(index);
            } else {
                spinner.setSelection(index);
            }

        }
    }

    @Override
    public void selectDomain(final int index, final boolean animate) {
        if (spinner != null) {
            // Only moves the spinner; the model hears about it through the item-selected listener
            // when the position actually changes.
            spinner.setSelection(index, animate);
        }
    }

    @Override
    public void setSelectedDomainName(final String domainName) {
        IToolbar toolbar = getIToolbar();
        if (toolbar != null) {
            // The title spinner text is made visible first, since initialiseToolbar hid it.
            toolbar.showToolBarTitleSpinner(true);
            toolbar.setToolBarTitleSpinnerText(domainName);
        }
    }

    @Override
    public void addControllersState(final boolean isEnable) {
        if (btnAddController != null) {
            // INVISIBLE keeps both buttons' space so the layout does not jump when adding is
            // disabled.
            btnAddController.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        }
        if (btnTopAddController != null) {
            btnTopAddController.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showProgress(final boolean isVisible) {
        if (flContainList != null) {
            // Drives the swipe-refresh indicator, separate from the shared progress used by
            // showRequestProgress.
            flContainList.setRefreshing(isVisible);
        }
    }

    @Override
    public void showRequestProgress(final boolean isVisible) {
        ISmhProgress smhProgress = getISmhProgress();
        if (smhProgress != null) {
            smhProgress.showProgress(isVisible);
        }
    }

    @Override
    public void updateAdapterController() {
        if (controllersAdapter != null) {
            // Rebinds every row, since the adapter reads its items from the model rather than
            // holding its own copy.
            controllersAdapter.notifyDataSetChanged();
        }
    }
}
