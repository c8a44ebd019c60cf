/*
 * Shows the user's modes in a RecyclerView with pull-to-refresh, an empty-list placeholder and a
 * bottom bar for when the service is unavailable. A ModeListModel built in the constructor does
 * the loading and calls back through the IModeListView and IConnection methods here to fill the
 * adapter, toggle the placeholder and show progress. Data is loaded once the view exists, again on
 * each swipe, and after onServiceConnected. Mode-event subscription is dropped in onStop and
 * renewed in onStart only after a stop, as tracked by startFromBackground. The options menu and
 * branded toolbar appear only when the parent fragment manager belongs to the dashboard.
 */
package com.zenrorio.smarthome.modes.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.dashboard.util.DashboardHelper;
import com.zenrorio.smarthome.modes.adapter.ModeListAdapterNew;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.model.ModeListModel;
import com.zenrorio.smarthome.utils.IConnection;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FragmentModeList extends SmhFragment implements IModeListView, IConnection {

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>[FIELD]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    private String TAG = "Test";
    /**
     * Created in the constructor with this fragment as its view, so it exists before any lifecycle
     * callback and survives view recreation; the adapter is built around it too.
     */
    private ModeListModel model;

    private SwipeRefreshLayout slSwipeContainer;
    private RecyclerView rvModeList;
    private View vEmptyList;
    private ModeListAdapterNew modesAdapter;
    private View serviceUnavailableContainer;
    private TextView tvServiceUnavailableMessage;

    /**
     * Set true in onStop and cleared in onCreateView and onStart, so onStart resubscribes only
     * when returning from a stop and not on the first start.
     */
    private boolean startFromBackground = false;
    //endregion


    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>[CONSTRUCTOR]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
    public FragmentModeList() {
        super();
        model = new ModeListModel(this);
    }
    //endregion


    //region >>>>>>>>>>>>>>>>>>>>>>>>[LIFE_CYCLE]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the three options-menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_modes_list, container, false);

        rvModeList = v.findViewById(R.id.rvModeList);
        slSwipeContainer = v.findViewById(R.id.srlModesContainer);
        vEmptyList = v.findViewById(R.id.inModeListEmptyPlaceholder);
        serviceUnavailableContainer = v.findViewById(R.id.llBottomNotifyUnavailableLayout);
        tvServiceUnavailableMessage = v.findViewById(R.id.tvNotifyUnavailableMessage);

        // These calls use the views just looked up, so they must run after the findViewById lines:
        // initialiseUI touches slSwipeContainer and rvModeList, and initialiseList sets the
        // adapter on rvModeList.
        initialiseToolbar();
        initialiseUI();
        initialiseList();

        // A fresh view is loaded through onViewCreated, so the following onStart must not
        // resubscribe, even if onStop ran before the view was destroyed.
        startFromBackground = false;

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load for each new view; it runs after onCreateView has bound the views and the
        // adapter, so the model's callbacks find them in place.
        model.loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: on the first start the flag is false and nothing happens; after stop then start
        // with the same view, the flag is true, so it is cleared and events are subscribed again.
        if (startFromBackground) {
            startFromBackground = false;
            model.subscribeModeEvents();
        }
    }

    @Override
    public void onStop() {
        startFromBackground = true;
        // Paired with subscribeModeEvents in onStart, so events are not received while the
        // fragment is stopped.
        model.unSubscribeModeEvents();
        super.onStop();
    }

    @Override
    public void onDestroyView() {

        // Undoes registerForContextMenu from initialiseUI, and is done before super while
        // rvModeList is still this view's list; stopSubscription then ends the model's
        // subscription for this view.
        unregisterForContextMenu(rvModeList);
        model.stopSubscription();
        super.onDestroyView();
    }
    //endregion


    //region >>>>>>>>>>>>>>>[OPTIONS_MENU]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The mode_list menu is inflated only inside the dashboard; elsewhere the whole passed
        // menu is cleared.
        if (DashboardHelper.isDashboardFragment(getParentFragmentManager())) {
            inflater.inflate(R.menu.mode_list, menu);
        } else {
            menu.clear();
        }

    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The enabled state of the add action is read again from
        // IModelReceiverAction.getModesEnableState each time the menu is prepared.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_mode_add), IModelReceiverAction.getModesEnableState());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Only action_mode_add is consumed; any other item returns false so other handlers may
        // take it.
        boolean result = false;

        switch (item.getItemId()) {

            case R.id.action_mode_add:
                model.viewModeName();
                result = true;
                break;
        }

        return result;
    }
    //endregion


    //region >>>>>>>>>>>>>>>[IBACK_PRESS]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    @Override
    public boolean onBackPressed() {
        // Back from this list closes the whole host activity; false is returned after finishing
        // it.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return false;
    }
    //endregion


    //region >>>>>>>>>>>>>>>>>>>>>>>>>[ION_UI]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    /**
     * for update tool bar UI (title, color, etc.)
     */
    @Override
    protected void initialiseToolbar() {

        // Styling is applied only inside the dashboard, and skipped entirely when no toolbar is
        // available.
        IToolbar toolbar = this.getIToolbar();

        //region >>>>>>>>>>>>>[null_check]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
        if (toolbar == null)
            return;
        //endregion

        if (DashboardHelper.isDashboardFragment(getParentFragmentManager())) {

            ToolBarHelper.setStatusBarBrandedColor(getActivity());

            toolbar.setToolBarBrandedColor();

            toolbar.showToolBarTitle(true);
            toolbar.setToolBarTitleText(getString(R.string.dashboard_tab_item_title_modes));
        }
    }

    /**
     * Responsible for updating UI
     */
    @Override
    protected void initialiseUI() {

        //region >>>>>>>>>>>>>>[REGISTER_CONTEXT_MENU]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
        registerForContextMenu(rvModeList);
        //endregion

        slSwipeContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // A swipe calls loadData(true), while onViewCreated calls loadData() and
        // onServiceConnected calls loadData(false); the flag's meaning lies in the model.
        slSwipeContainer.setOnRefreshListener(() -> model.loadData(true));

        // Sets the initial visibility of list versus placeholder from the stored size key, before
        // the model's own load reports back.
        updateListOnLoadFinished(IModelReceiverAction.isEmptyData("KEY_ID_MODE_DATA_SIZE"));
    }
    //endregion


    //region >>>>>>>>>>>>>>>>>>>>>[ION_RECYCLER_VIEW]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    private void initialiseList() {

        // The adapter field outlives onDestroyView, so it is created once and reattached to each
        // new RecyclerView.
        if (this.modesAdapter == null) {
            this.modesAdapter = new ModeListAdapterNew(model);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());


        rvModeList.setLayoutManager(mLayoutManager);
        rvModeList.setAdapter(this.modesAdapter);
    }
    //endregion


    //region >>>>>>>[IMODE_LIST_VIEW]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    @Override
    public void setAdapterData(List<IModeDTO> newDataList) {
        if (this.modesAdapter != null) {
            this.modesAdapter.setDataList(newDataList);
        }
    }

    @Override
    public void updateAdapter() {
        // Delegates with null, which means a full refresh.
        this.updateAdapter(null);
    }

    @Override
    public void updateAdapter(@Nullable Integer position) {

        if (this.modesAdapter != null) {
            // A null position refreshes every row; otherwise only the row at that position is
            // rebound.
            if (position == null) {
                this.modesAdapter.notifyDataSetChanged();
            } else {
                this.modesAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.modesAdapter;
    }

    @Override
    public void updateListOnLoadFinished(boolean dataIsEmpty) {

        // The list and the placeholder are always shown one at a time.
        if (!dataIsEmpty) {
            this.vEmptyList.setVisibility(View.GONE);
            this.rvModeList.setVisibility(View.VISIBLE);
        } else {
            this.rvModeList.setVisibility(View.GONE);
            this.vEmptyList.setVisibility(View.VISIBLE);
        }
    }
    //endregion


    //region >>>>>>>[ISMH_VIEW]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    @Override
    public void showProgress(boolean show) {

        // Guards a call from the model before onCreateView has bound the swipe container.
        if (slSwipeContainer != null) {
            slSwipeContainer.setRefreshing(show);
        }
    }
    //endregion


    //region >>>>>>>>>>>>>>>>>>>>[IWIZARD_ACTIVITY]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    @Override
    public void showSaveProgress(boolean show) {

        // Save progress goes to the wizard router's indicator, while showProgress uses the swipe
        // spinner for loading.
        IWizardRouter iWizardRouter = this.getIWizardRouter();
        if (iWizardRouter != null) {
            iWizardRouter.showProgress(show);
        }
    }


    @Override
    public void setNoSmhServiceNotificationText(String message) {
        if (this.tvServiceUnavailableMessage != null) {
            this.tvServiceUnavailableMessage.setText(message);
        }
    }

    @Override
    public void showNoSmhServiceNotification(boolean serviceAvailable) {
        if (this.serviceUnavailableContainer != null) {
            // true hides the bar and false shows it.
            this.serviceUnavailableContainer.setVisibility(serviceAvailable ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void waitForServiceConnection() {
        // Only tells the model it is waiting; no load starts until onServiceConnected.
        model.setWaitingForConnectionService(true);
    }

    @Override
    public void onServiceConnected() {
        model.setWaitingForConnectionService(false);
        // Clears the waiting flag first, then loads with false.
        model.loadData(false);
    }

    @Override
    public void onConnectionError() {
        model.setWaitingForConnectionService(false);
        // On a failed connection the waiting flag is cleared and the empty placeholder is shown,
        // with no load attempted.
        updateListOnLoadFinished(true);
    }

    @Override
    public void showDeleteDialog(int position, String modeName, boolean activeMode) {

        //region >>>>>>>>>>>>>[null_check]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
        Context context = getContext();
        // The dialog needs a context, so nothing is shown while the fragment is detached.
        if (context == null) {
            return;
        }
        //endregion

        Dialog dialog = activeMode ?
                model.showDeleteActiveModeDialog(position, modeName, context)
                : model.showDeleteModeDialog(position, modeName, context);

        // The model builds one of two dialogs depending on whether the mode is active; this method
        // only shows it.
        dialog.show();
    }
    //endregion


}
