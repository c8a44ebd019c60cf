/*
 * Shows the list of SMS notification phone numbers and starts the flows for adding and editing
 * them. onCreateView binds the views, then onViewCreated builds the SettingsPhoneList model from
 * those views, passing this fragment as its ISettingsPhoneListView. It then wires the RecyclerView
 * adapter and swipe refresh and starts the first load. Menu items either open the system contact
 * picker, whose result returns to onActivityResult under request code 1001, or push
 * FragmentSettingsPhoneEdit in create mode; tapping a row pushes the same screen in edit mode. The
 * model's subscription is dropped in onStop.
 */
package com.zenrorio.smarthome.settings.notify.sms.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.settings.notify.sms.adapter.ContactListAdapter;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.model.SettingsPhoneList;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentSettingsPhoneList extends SmhFragment implements ISettingsPhoneListView {

    private String TAG = "smh-settings";

    private RecyclerView rvPhoneList;
    private SwipeRefreshLayout rlSettingsContainer;

    private View vEmptyList;
    private ContactListAdapter settingsPhoneListAdapter;
    /**
     * Created in onViewCreated and null until then, which onStop checks for.
     */
    private SettingsPhoneList settingsPhoneList;
    private IWizardRouter iWizardRouter;

    private View serviceUnavailableContainer;
    private TextView serviceUnavailableMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement IWizardRouter, or this cast throws ClassCastException.
        iWizardRouter = (IWizardRouter) getActivity();
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_phone_list, container, false);

        vEmptyList = rootView.findViewById(R.id.prEmptyList);
        rvPhoneList = (RecyclerView) rootView.findViewById(R.id.rvSettingsPhoneList);
        rlSettingsContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swSettingsPhoneList);
        serviceUnavailableContainer=(View) rootView.findViewById(R.id.llBottomNotifyUnavailableLayout);
        serviceUnavailableMessage=(TextView)rootView.findViewById(R.id.tvNotifyUnavailableMessage);

        initialiseToolbar();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The model takes the views bound in onCreateView, so it can only be built once they
        // exist.
        settingsPhoneList = new SettingsPhoneList(this,rlSettingsContainer, rvPhoneList, serviceUnavailableContainer, serviceUnavailableMessage);
        // Must come after the model is built: initialiseAdapter reads the model's list and would
        // throw NullPointerException on a null model.
        initialiseUI();
        // Starts the first load; initialiseUI has already turned the refresh spinner on for it.
        settingsPhoneList.loadContactList();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(TAG, "SettingsPhoneList onStart");
    }

    @Override
    public void onStop() {
        // The model is still null if the fragment stops before onViewCreated has run.
        if (settingsPhoneList != null) {
            settingsPhoneList.unSubscribe();
        }

        Log.v(TAG, "SettingsPhoneList onStop");
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items the activity or other fragments placed in the menu, so only
        // this screen's actions show.
        menu.clear();
        inflater.inflate(R.menu.settings_phone_list, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem addPhoneMenu = menu.findItem(R.id.settings_phone_list_action_add);
        MenuItem addPhoneNewMenu = menu.findItem(R.id.settings_phone_list_action_add_new);
        MenuItem addPhoneExistedMenu = menu.findItem(R.id.settings_phone_list_action_add_existing);

        // The top-level add item stays disabled until the model reports its data loaded; calling
        // invalidateOptionsMenu makes Android run this method again.
        if (addPhoneMenu != null)
            addPhoneMenu.setEnabled(settingsPhoneList.isDataIsloaded());

        // Both ways of adding are disabled once the model reports the maximum number of phones
        // reached.
        boolean isEnabled = !settingsPhoneList.isMaxLimit();
        if (addPhoneNewMenu != null)
            addPhoneNewMenu.setEnabled(isEnabled);

        if (addPhoneExistedMenu != null)
            addPhoneExistedMenu.setEnabled(isEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // At the limit, every item, including ids this screen does not handle, is reported as
        // handled and nothing happens; below it, menuClickListener decides.
        return !settingsPhoneList.isMaxLimit() ? menuClickListener(item.getItemId()) : true;
    }

    private void backButtonEvent() {
        Log.v(TAG, "SettingsPhoneList backButtonEvent");
        backPressed(getFragmentManager());
    }

    @Override
    public boolean onBackPressed() {
        // Pops the top back-stack entry of the manager that holds this fragment.
        backPressed(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();

        // Without a toolbar from the host there is nothing to set up.
        if (iToolbar == null) return;

        iToolbar.setToolBarTitleText(getString(R.string.settings_phone_title));
        iToolbar.setBackArrowDrawableResource(R.drawable.ic_arrow_back_white);
    }

    @Override
    protected void initialiseUI() {
        initialiseAdapter();

        if (rlSettingsContainer != null) {
            rlSettingsContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
            rlSettingsContainer.setOnRefreshListener(
                    () -> {
                        Log.v(TAG, "settings phone list refresh: " + rlSettingsContainer.isRefreshing());
                        if (rlSettingsContainer != null)
                            rlSettingsContainer.setRefreshing(true);

                        settingsPhoneList.loadContactList();
                    }
            );
            // Shows the spinner straight away for the initial load that onViewCreated starts.
            rlSettingsContainer.setRefreshing(true);
        }
    }

    private void initialiseAdapter() {
        // Row taps pass the index to the model, which maps it to the ContactItem opened in edit
        // mode.
        settingsPhoneListAdapter = new ContactListAdapter(settingsPhoneList.getSettingsPhoneList());
        settingsPhoneListAdapter.setSimpleListClickCallBack(
                index ->
                        startPhoneEditing(settingsPhoneList.clickListItem(index))
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The divider follows the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvPhoneList.addItemDecoration(dividerItemDecoration);
        rvPhoneList.setLayoutManager(layoutManager);
        rvPhoneList.setAdapter(settingsPhoneListAdapter);
    }

    /**
     * Returns false only for ids other than the three add items while SMS is available; every
     * other path returns true, including the toast shown when SMS is unavailable.
     */
    private boolean menuClickListener(int itemId) {
        if (settingsPhoneList.isSMSAvailable()) {
            boolean isCatch = true;
            boolean startActivity = false;
            switch (itemId) {
                // add_new leads to startPhoneAdding(false), which opens the edit screen in create
                // mode; add_existing leads to startPhoneAdding(true), which opens the contact
                // picker.
                case R.id.settings_phone_list_action_add_new:
                    Log.d(TAG, "add phone new");
                    startActivity = false;
                    break;
                case R.id.settings_phone_list_action_add_existing:
                    Log.d(TAG, "add phone from contacts");
                    startActivity = true;
                    break;
                case R.id.settings_phone_list_action_add:
                    if (settingsPhoneList.isMaxLimit())
                        Utils.showMessageToast(R.string.settings_phone_list_limit_toast);

                    // The parent add item only opens its submenu, so no adding flow is started for
                    // it.
                    isCatch = false;
                    break;
                default:
                    Log.w(TAG, "add phone wrong menu item");
                    return false;
            }

            if (isCatch)
                startPhoneAdding(startActivity);
        } else {

            // Prefers the model's own unavailability text; a null or empty message falls back to
            // srls_not_found.
            Utils.showMessageToast(settingsPhoneList.getIsSMSUnAvailableMessage() != null
                    && !settingsPhoneList.getIsSMSUnAvailableMessage().isEmpty()
                    ? settingsPhoneList.getIsSMSUnAvailableMessage()
                    : getString(R.string.srls_not_found));
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code startPhoneAdding uses for the picker; cancelled picks and other
        // requests are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Log.v(TAG, "settings pick contact - success");
            Uri contactData = data.getData();
            // Queries the picked contact's URI with all columns and leaves reading the row to the
            // model.
            Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
            settingsPhoneList.onContactSelected(c);
        }
    }

    private void startPhoneAdding(boolean isNativeContract) {
        if (isNativeContract) {
            // Asks the system to pick a phone-number entry; the result comes back to
            // onActivityResult under code 1001.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1001);
        } else {
            Bundle arguments = new Bundle();
            // Create mode is signalled by the create tag id under the mode key, with no contact
            // attached.
            arguments.putInt("KEY_ID_SETTINGS_PHONE_EDIT_MODE", R.id.settings_phone_edit_tag_create);
            openPhoneEditScreen(arguments);
        }
    }

    private void startPhoneEditing(ContactItem item) {
        Bundle arguments = new Bundle();
        arguments.putInt("KEY_ID_SETTINGS_PHONE_EDIT_MODE", R.id.settings_phone_edit_tag_edit);
        // Edit mode also carries the tapped ContactItem, which putParcelable requires to be
        // Parcelable.
        arguments.putParcelable("KEY_ID_SETTINGS_PHONE_EDIT_CONTACT", item);
        openPhoneEditScreen(arguments);
    }

    private void openPhoneEditScreen(Bundle arguments) {
        FragmentSettingsPhoneEdit edit = new FragmentSettingsPhoneEdit();
        edit.setArguments(arguments);

        // Replacing the flContainter content and adding to the back stack lets a back-stack pop
        // return to this list.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, edit)
                .addToBackStack("SETTINGS_PHONE_ADD_TAG")
                .commit();
    }

    /**
     * Static, so it pops whichever manager the caller passes in.
     */
    public static void backPressed(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    ////////////////////////// ISettingsPhoneListView

    @Override
    public void invalidateOptionsMenu() {
        // getActivity is null while the fragment is detached, so the call is skipped then;
        // otherwise the activity re-runs onPrepareOptionsMenu.
        Activity activity = getActivity();
        if (activity != null)
            activity.invalidateOptionsMenu();
    }

    @Override
    public void changeScreenAfterDataArrived(boolean isNeedShowEmptyPage) {

        // true shows the empty placeholder in place of the list and false does the reverse; both
        // views are always set, so a later load can switch back.
        if (!isNeedShowEmptyPage) {
            vEmptyList.setVisibility(View.GONE);
            rvPhoneList.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "No phone list item found");
            rvPhoneList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        }
    }
}
