/*
 * Screen that lists saved controllers and acts as the view for ControllerListModel, which it
 * creates in onCreate and hands to the adapter. onCreateView binds the views and wires the buttons
 * to the model, and onViewCreated starts the first load. The model reports back through
 * updateList, showProgress, showEmpty and showRequestProgress. A shared flag in CommonConstants
 * marks the list as open from view creation until view destruction. Back navigation depends on the
 * arguments: it either routes to the zero step or does a normal back press.
 */
package com.zenrorio.smarthome.controller.common.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.common.BuildConfigHelper;
import com.zenrorio.smarthome.common.common.ClientCompanyType;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.common.adapter.ControllersAdapter;
import com.zenrorio.smarthome.controller.common.model.ControllerListModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControllerList extends SmhFragment implements IControllerListView {


    private static final String KEY_ID_CONTROLLER_LIST_FROM_PROFILE = "KEY_ID_CONTROLLER_LIST_FROM_PROFILE";
    /**
     * When this argument is true, back goes to the router's zero step instead of going through the
     * parent fragment manager.
     */
    private static final String KEY_ID_CONTROLLER_BACK_TO_START = "KEY_ID_CONTROLLER_BACK_TO_START";


    private RecyclerView rwListControllers;
    private View btnTopAddController;
    private Button btnAddController;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created once per fragment instance in onCreate, so it survives view recreation; the adapter
     * reads from it.
     */
    private ControllerListModel controllerListModel;

    private View vEmptyList;
    private Button btnDemo;

    private ControllersAdapter adapter;

    private String TAG = "Test";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerListModel = new ControllerListModel(this);
        // Needed for onCreateOptionsMenu to be called, where this screen clears the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controller_list, container, false);

        swipeRefreshLayout = view.findViewById(R.id.srlControllerList);
        vEmptyList = view.findViewById(R.id.inControllerListEmptyPlaceholder);

        rwListControllers = view.findViewById(R.id.rwControllerList);
        btnTopAddController = view.findViewById(R.id.clControllerListBtnAddContainer);

        btnAddController = UIHelper.findButton(view, R.id.vActionButtonPrimary);
        btnDemo = UIHelper.findButton(view, R.id.vActionButtonSecondary);

        // Runs after all fields above are bound, because initialiseUI and initialiseList use them,
        // and before the view is returned.
        initialiseToolbar();
        initialiseUI();
        initialiseList();

        // Set here and cleared in onDestroyView, so the flag follows the view's lifetime rather
        // than the fragment's.
        CommonConstants.setIsConnectionListOpen(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes false for the first load; the pull-to-refresh listener passes true.
        controllerListModel.loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onDestroyView() {
        // Stops the model's loading before super releases the view, because the model's callbacks
        // update these views.
        controllerListModel.stopLoading();
        super.onDestroyView();
        CommonConstants.setIsConnectionListOpen(false);
    }

    @Override
    public boolean onBackPressed() {
        Bundle bundle = getArguments();
        // Missing arguments count as false for both flags.
        boolean isFromProfile = bundle != null && bundle.getBoolean(KEY_ID_CONTROLLER_LIST_FROM_PROFILE, false);
        boolean isBackToStart = bundle != null && bundle.getBoolean(KEY_ID_CONTROLLER_BACK_TO_START, false);
        if(isBackToStart) {
            ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
            if(iSmhRouterActivity != null) {
                // Routes to the zero step with an empty bundle; if no router activity is
                // available, back does nothing here.
                iSmhRouterActivity.getiSmhCoreRouter().viewZeroStep(new Bundle());
            }
        } else {
            BackButtonHelper.backButtonPress(getParentFragmentManager());
        }
        // Returns false in both branches, after the navigation has already been handled here.
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.connection_list_toolbar_title));
    }

    @Override
    protected void initialiseUI() {

        // Adjust-pan keeps the window from being resized when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        swipeRefreshLayout.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        swipeRefreshLayout.setOnRefreshListener(() -> controllerListModel.loadData(true));

        btnTopAddController.setOnClickListener(view -> controllerListModel.addController());

        btnAddController.setText(R.string.authorization_controllers_empty_button_text);
        btnAddController.setOnClickListener(view -> controllerListModel.addController());

        btnDemo.setText(R.string.demo_title_button);
        btnDemo.setOnClickListener(view -> controllerListModel.openDemo());
        // Hides the demo button for one client build type and shows it for all others.
        btnDemo.setVisibility(BuildConfigHelper.getBuildType() == ClientCompanyType.TRICOLOR ? View.GONE : View.VISIBLE);
    }

    private void initialiseList() {
        // The adapter is kept across view recreation; only the layout manager and the RecyclerView
        // binding are redone each time.
        if (adapter == null) {
            adapter = new ControllersAdapter(controllerListModel);
        }
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext());
        rwListControllers.setLayoutManager(lm);
        rwListControllers.setAdapter(adapter);
    }

    @Override
    public void updateList() {
        if (adapter != null) {
            // Rebinds every row, since this callback carries no positions of changed items.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress(boolean isVisible) {
        // The null check covers calls that arrive before onCreateView has bound the layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isVisible);
        }
    }

    @Override
    public void showRequestProgress(boolean show) {
        // Progress for individual requests goes through the wizard router, separately from the
        // pull-to-refresh spinner.
        IWizardRouter iWizardRouter = getIWizardRouter();
        if(iWizardRouter != null) {
            iWizardRouter.showProgress(show);
        }
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // The list and the top add button are shown together, and the placeholder replaces both
        // when the list is empty.
        if(!isEmpty) {
            vEmptyList.setVisibility(View.GONE);
            btnTopAddController.setVisibility(View.VISIBLE);
            rwListControllers.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "No saved receiver list item found");
            rwListControllers.setVisibility(View.GONE);
            btnTopAddController.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        }
    }
}
