/*
 * Lists the notification recipients of a mode, either push or SMS, as one step of a wizard. A
 * ModeNotifyRecipientListModel made in onCreate decides the list type through getListType and
 * supplies the data list the adapter is built with. After the view exists the model loads the
 * recipients, then calls back through setAdapterData, updateAdapter, updateListOnLoadFinished and
 * showProgress. The "next" menu action hands the selection to the model, and back navigates to the
 * mode edit screen with this fragment's arguments. The swipe container has pull disabled, so it
 * serves only as a progress spinner.
 */
package com.zenrorio.smarthome.modes.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.modes.adapter.ScenarioNotifyRecipientListAdapter;
import com.zenrorio.smarthome.modes.model.ModeNotifyRecipientListModel;
import com.zenrorio.smarthome.scripts.dto.ScenarioNotifyRecipientItem;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FragmentModeNotifyRecipientList extends SmhFragment implements IModeNotifyRecipientListView, IBackPress {

    private String TAG = "Test";

    private RecyclerView rvNotifyList;
    private View vEmptyList;
    private SwipeRefreshLayout slSwipeContainer;

    private ModeNotifyRecipientListModel modeNotifyRecipientListModel;
    private ScenarioNotifyRecipientListAdapter actionNotifyAdapter;

    private boolean deleteDeactivateOption = true;

    private IWizardRouter iWizardRouter;

    // Constructor
    public FragmentModeNotifyRecipientList() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here and not in onCreateView, because onCreateView reads getListType before
        // building the empty texts and the adapter.
        modeNotifyRecipientListModel = new ModeNotifyRecipientListModel(this);

        // The host activity must implement IWizardRouter, or this cast throws ClassCastException;
        // the result is returned by getIWizardRouter.
        iWizardRouter = (IWizardRouter) getActivity();

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_modes_recipient_list, container, false);

        rvNotifyList = v.findViewById(R.id.rvModeRecipientsList);
        slSwipeContainer = v.findViewById(R.id.srlModeRecipientsContainer);
        vEmptyList = v.findViewById(R.id.prEmptyList);
        slSwipeContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // Pull-to-refresh is turned off; the spinner appears only through showProgress.
        slSwipeContainer.setEnabled(false);

        TextView tvEmptyListHeader = v.findViewById(R.id.tvEmptyListHeader);
        TextView tvEmptyListText = v.findViewById(R.id.tvEmptyListText);
        ImageView ivEmptyListImage = v.findViewById(R.id.ivEmptyListImage);
        // Push only when the list type equals the push item id; any other type gets the SMS texts
        // below.
        final boolean isPush = R.id.scenario_notify_list_item_push == modeNotifyRecipientListModel.getListType();

        if (tvEmptyListHeader != null) {
            tvEmptyListHeader.setText(isPush ? R.string.modes_push_empty_title : R.string.modes_sms_empty_title);
        }

        if (tvEmptyListText != null) {
            tvEmptyListText.setText(isPush ? R.string.modes_push_empty_text : R.string.modes_sms_empty_text);
        }

        // The empty-state image is hidden for both list types; only the header and text are shown.
        if (ivEmptyListImage != null) {
            ivEmptyListImage.setVisibility(View.GONE);
        }

        initialiseToolbar();
        initialiseUI();
        initialiseList();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the recipients once the views and adapter from onCreateView are in place for the
        // model's callbacks.
        modeNotifyRecipientListModel.updateRecipientList();
    }

    //region [Option Menu] //////////////////////////////////////////////////////////////////////

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflated every time, unlike the mode list, which depends on the dashboard.
        inflater.inflate(R.menu.mode_recipients, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {}

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        boolean result = false;

        switch (menuItem.getItemId()) {

            case R.id.action_mode_recipients_next:
                // Hands the current recipients to the model; only this item is consumed.
                modeNotifyRecipientListModel.applyRecipients();
                result = true;
                break;
        }

        return result;
    }

    //endregion ////////////////////////////////////////////////////////////////////////////////


    //region [Back Button ] /////////////////////////////////////////////////////////////////////

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        // Navigation is done here and false is returned.
        return false;
    }

    private void backButtonEvent() {
        // Goes back to the mode edit screen, passing this fragment's arguments on unchanged.
        getiSmhRouterActivity().getiModeRouter().viewModeEdit(getArguments());
    }


    // region [UI] //////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initialiseToolbar() {

        IToolbar toolbar = this.getIToolbar();

        //region >>>>>>>>>>>>>[null_check]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
        if (toolbar == null)
            return;
        //endregion

        toolbar.viewVisibleBackButton(true);
        // Shows the back button and title, hides the spinner, leaves select mode and makes the
        // toolbar visible.
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
        toolbar.setToolBarTitleText(getString(R.string.scenario_notify_list_toolbar_title));
        toolbar.setToolBarSelectMode(false);
        toolbar.visibleToolBar();
    }

    @Override
    protected void initialiseUI() {
    }
    //endregion


    //region [RecyclerView] ////////////////////////////////////////////////////////////////////

    private void initialiseList() {

        // Built once per fragment instance; a later view reuses the same adapter.
        if (this.actionNotifyAdapter == null) {

            // Gets the model's data list, a header string chosen by list type, and a push flag
            // from the same comparison used for the empty texts.
            this.actionNotifyAdapter = new ScenarioNotifyRecipientListAdapter(
                    modeNotifyRecipientListModel.getDataList(),
                    getString(modeNotifyRecipientListModel.getListType() == R.id.scenario_notify_list_item_push ?
                            R.string.scenario_notify_list_item_push_header : R.string.scenario_notify_list_item_sms_header),
                    modeNotifyRecipientListModel.getListType() == R.id.scenario_notify_list_item_push);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        //region >>>>>>>>>>>>>DividerItemDecoration]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), mLayoutManager.getOrientation());
        // The decoration is added to each new RecyclerView, since initialiseList runs once per
        // onCreateView.
        rvNotifyList.addItemDecoration(dividerItemDecoration);
        //endregion

        rvNotifyList.setLayoutManager(mLayoutManager);
        rvNotifyList.setAdapter(actionNotifyAdapter);
    }

    //endregion



    //region [View Contract] //////////////////////////////////////////////////////////////////

    @Override
    public IWizardRouter getIWizardRouter() {
        // Returns the activity cast in onCreate.
        return this.iWizardRouter;
    }


    @Override
    public void showProgress(boolean show) {

        // Null before onCreateView has bound the container, so calls that early are ignored.
        if (slSwipeContainer != null) {
            slSwipeContainer.setRefreshing(show);
        }
    }

    @Override
    public void updateListOnLoadFinished(boolean dataIsEmpty) {

        // Switches between the list and the placeholder view found under prEmptyList.
        if (!dataIsEmpty) {
            this.vEmptyList.setVisibility(View.GONE);
            this.rvNotifyList.setVisibility(View.VISIBLE);
        } else {
            this.rvNotifyList.setVisibility(View.GONE);
            this.vEmptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateAdapter() {
        if (this.actionNotifyAdapter != null) {
            this.actionNotifyAdapter.notifyDataSetChanged();
        } else {
            // Logged instead of failing when called before initialiseList has built the adapter.
            Log.e(TAG, "mode recipient list. update adapter error: adapter is NULL");
        }
    }

    @Override
    public void setAdapterData(List<ScenarioNotifyRecipientItem> newDataList) {
        if (this.actionNotifyAdapter != null) {
            // Replaces the adapter's data; the adapter is never null once initialiseList has run.
            this.actionNotifyAdapter.setDataList(newDataList);
        } else {
            Log.e(TAG, "mode recipient list. update adapter data error: adapter is NULL");
        }
    }

    //endregion ////////////////////////////////////////////////////////////////////////////////

}
