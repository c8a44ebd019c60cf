/*
 * Lists scripts in a swipe-to-refresh RecyclerView, with an empty placeholder whose button opens
 * device search and a menu item for adding a scenario. ScriptListModelNew is built in the
 * constructor, reads its arguments in onCreate and loads data once the view exists. It feeds the
 * screen through IScriptListViewNew callbacks: progress, adapter data, empty state and onboarding.
 * Update subscriptions stop in onStop and restart in onStart only after such a stop, and loading
 * stops in onDestroyView. An activity-scoped BuyDeviceViewModel decides whether adding a scenario
 * first shows a buy-devices dialog.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogFullScreenFragment;
import com.zenrorio.smarthome.dashboard.util.DashboardHelper;
import com.zenrorio.smarthome.scripts.adapter.ScriptAdapterNew;
import com.zenrorio.smarthome.scripts.buy.BuyDeviceViewModel;
import com.zenrorio.smarthome.scripts.buy.fragment.FragmentBuyDevicesScenarios;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;
import com.zenrorio.smarthome.scripts.model.ScriptListModelNew;
import com.zenrorio.smarthome.utils.onboarding.FragmentWithOnboarding;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbScenarioActive;
import com.zenrorio.smarthome.utils.onboarding.manager.OnBoardingViewManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FrScriptListNew extends FragmentWithOnboarding implements IScriptListViewNew
{
    private String TAG = "Test";

    private SwipeRefreshLayout srlScriptList;
    private RecyclerView rwScriptList;
    private View vEmptyList;

    private Button actionButton;

    private ScriptAdapterNew dataListAdapter;

    /**
     * Built in the constructor, so it exists before any lifecycle call; the list adapter wraps
     * this same model.
     */
    private ScriptListModelNew model;
    /**
     * Stays null until initialiseUI finds an attached activity, which is why the add path checks
     * it for null.
     */
    private BuyDeviceViewModel viewModel;

    /**
     * Becomes true in onStop so that the next onStart resubscribes. It is reset to false in
     * onCreateView, so a freshly created view relies on loadData in onViewCreated and does not
     * also resubscribe in onStart.
     */
    private boolean startFromBackground = false;


    public FrScriptListNew() {
        this.model = new ScriptListModelNew(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        model.readArguments();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fr_script_list_new, container, false);

        srlScriptList = (SwipeRefreshLayout) view.findViewById(R.id.srlScriptList);
        rwScriptList =  (RecyclerView) view.findViewById(R.id.rwScriptList);
        vEmptyList = view.findViewById(R.id.inScriptListEmptyPlaceholder);
        actionButton = (Button)view.findViewById(R.id.btnBottomActionButton);

        // After onStop and onDestroyView the flag is true. Resetting it here keeps the following
        // onStart from subscribing in addition to the loadData call in onViewCreated.
        startFromBackground = false;

        initialiseToolbar();
        initialiseUI();
        initialiseList();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        model.loadData();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if(startFromBackground)
        {
            startFromBackground = false;
            model.subscribeUpdates();
        }
    }

    @Override
    public void onStop()
    {
        startFromBackground = true;
        // Subscriptions are stopped before super.onStop, while the fragment is still started.
        model.stopSubscriptions();
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        // Pending loading is stopped before the view hierarchy is torn down.
        model.stopLoad();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The add menu is inflated only when the parent fragment manager holds the dashboard
        // fragment; inflating adds to the menu without clearing it. In every other case the menu
        // is emptied.
        if (DashboardHelper.isDashboardFragment(getParentFragmentManager()))
        {
            inflater.inflate(R.menu.scenario_list_add, menu);
            setMenu(menu);
        }
        else
        {
            menu.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_add_scenario)
        {
            // When the activity's device model reports no devices, the buy-devices dialog comes
            // first. With a null view model or existing devices, the script is created directly.
            if (viewModel != null && viewModel.isThereNoDevices())
            {
                showByDevices();
            }
            else
            {
                model.createScript();
            }
            // Returning true marks the add item as consumed; other items return false.
            return true;
        }

        return false;
    }

    @Override
    public boolean onBackPressed()
    {
        Activity activity = getActivity();
        // Back finishes the whole host activity rather than moving to another screen.
        if (activity!=null) activity.finish();

        return false;
    }

    @Override
    protected void initialiseToolbar()
    {
        IToolbar toolbar = getIToolbar();
        // Without a toolbar, none of the toolbar setup runs.
        if(toolbar==null) return;

        toolbar.showToolBarTitle(false);
        toolbar.setToolBarBrandedColor();
        toolbar.toolBarSpinnerVisible(false);
        toolbar.visibleToolBar();
        // Tapping the title opens the model's bottom menu.
        toolbar.setToolBarTitleClickListener(v -> model.showBottomMenu());
    }

    @Override
    protected void initialiseUI()
    {
        srlScriptList.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // Pull-to-refresh calls the loadData overload with true, while the initial load in
        // onViewCreated uses the no-argument form.
        srlScriptList.setOnRefreshListener(() -> model.loadData(true));

        actionButton.setText(R.string.authorization_controllers_empty_button_text);
        // The empty-list button opens device search with an empty bundle.
        actionButton.setOnClickListener(v -> getIWizardRouter().getiDeviceControlRouter().viewSearchDevicesNew(new Bundle()));

        FragmentActivity activity = getActivity();
        if (activity != null)
        {
            // Scoping to the activity means every fragment of that activity shares one
            // BuyDeviceViewModel instance, which outlives this view. Devices are requested again
            // each time the UI is initialised.
            viewModel = new ViewModelProvider(activity).get(BuyDeviceViewModel.class);
            viewModel.loadDevices();
        }
    }

    private void initialiseList()
    {
        // The adapter lives as long as the fragment instance, so a recreated view reuses it with
        // its data.
        if (dataListAdapter ==  null) this.dataListAdapter = new ScriptAdapterNew( model);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rwScriptList.setLayoutManager(layoutManager);
        rwScriptList.setAdapter(dataListAdapter);
    }

    @Override
    public void invalidateOptionsMenu()
    {
        FragmentActivity activity = getActivity();
        if(activity!=null) activity.invalidateOptionsMenu();
    }

    @Override
    public void showProgress(boolean show)
    {
        // Null-checked because the model may report progress when no view has been created.
        if (srlScriptList != null) srlScriptList.setRefreshing(show);
    }

    @Override
    public void showSaveProgress(boolean show)
    {
        IWizardRouter iWizardRouter = getIWizardRouter();
        if (iWizardRouter != null) iWizardRouter.showProgress(show);
    }

    @Override
    public void setAdapterData(List<IScriptListItem> dataList)
    {
        // Only replaces the adapter's list; updateAdapter is what tells the RecyclerView to
        // redraw.
        if (dataListAdapter != null) dataListAdapter.setDataList(dataList);

    }

    @Override
    public void updateAdapter()
    {
        if(dataListAdapter!=null) dataListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateAdapter(int position)
    {
        // Redraws only the row at position, for example after one script's state changes.
        if(dataListAdapter!=null) dataListAdapter.notifyItemChanged(position);
    }



    @Override
    public void updateListOnLoadFinished(boolean dataIsEmpty)
    {

        // Exactly one of the list and the placeholder is visible at a time.
        if (dataIsEmpty)
        {
            rwScriptList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        }
        else
        {
            vEmptyList.setVisibility(View.GONE);
            rwScriptList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelectedGroupName(String text) {
        IToolbar toolbar = getIToolbar();
        if (toolbar == null) return;
        toolbar.showToolBarTitleSpinner(true);
        toolbar.setToolBarTitleSpinnerText(text);
    }

    @Override
    public void enableSwipeRefresh(boolean enable)
    {
        srlScriptList.setEnabled(enable);
    }


    @Override
    public void showOnboarding(boolean dataIsEmpty)
    {
        if(!dataIsEmpty)
        {
            // The callable runs when subscribed. subscribeOn(mainThread) posts it to the main
            // looper, so the highlight is shown after the current main-thread work instead of
            // inside this call. For a non-empty list, the activation highlight is chosen until
            // DialogOnbScenarioActive reports it has been shown, and the plain scenarios highlight
            // after that.
            Observable.fromCallable(() -> {
                if (!DialogOnbScenarioActive.Companion.getBeenShowed()) new OnBoardingViewManager(getActivity(), this).showHighlightScenariosActivate(getContext());
                else new OnBoardingViewManager(getActivity(), this).showHighlightScenarios(getContext());
                return true;
            })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        }
        else
        {
            // An empty list always gets the plain scenarios highlight, posted to the main thread
            // in the same way.
            Observable.fromCallable(() -> {
                new OnBoardingViewManager(getActivity(), this).showHighlightScenarios(getContext());
                return true;
            })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        }
    }

    private void showByDevices()
    {
        Context context = getContext();
        // Without a context no dialog can be built, so adding a scenario does nothing.
        if (context == null) return;

        FragmentBuyDevicesScenarios fragmentBuyDevices = new FragmentBuyDevicesScenarios();
        // Once the buy-devices dialog is done the script is created anyway; the callback returns
        // null because its interface expects a return value.
        TemplateDialogFullScreenFragment dialog = fragmentBuyDevices.getDialog(context, () ->
        {
            model.createScript();
            return null;
        });

        // A null dialog means nothing is shown and no script is created.
        if (dialog != null) dialog.show(getChildFragmentManager(), "TAG_DIALOG_SCENARIO");
    }

    /**
     * Left empty, so service connection events change nothing on this screen.
     */
    @Override
    public void waitForServiceConnection()
    {
    }

    @Override
    public void onServiceConnected()
    {
    }

    //region ----- No smh notification -----
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {

    }

    /**
     * Connection errors and the no-service notification callbacks below are likewise no-ops here.
     */
    @Override
    public void onConnectionError()
    {
    }

    @Override
    public void setNoSmhServiceNotificationText(String strText)
    {

    }

    @Override
    public void showNoSmhServiceNotification(boolean show)
    {

    }
    //endregion
}
