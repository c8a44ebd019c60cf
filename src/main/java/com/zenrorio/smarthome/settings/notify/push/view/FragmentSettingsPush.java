/*
 * Runs the push-notification settings screen: a list of three rows (push switch, receiver-off
 * notification with duration, device name) whose values come from SettingsMobileRegistration.
 * After the view is created it checks the hardware id or runtime permissions, then shows an info
 * dialog, builds the list and adapter, and shows a permission hint when access is missing. Tapping
 * the hint opens the system app-details page, and returning from it runs the check again.
 * Pull-to-refresh fetches registration state through the host activity's ConnectionService, writes
 * it into the existing list items, and notifies the adapter on the main thread. The refresh
 * subscription is disposed in onDestroy.
 */
package com.zenrorio.smarthome.settings.notify.push.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ApplicationHelper;
import com.zenrorio.smarthome.common.util.PermissionsHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.common.view.Dialogs.DialogInfoPushNotifications;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.dto.SettingsPushListItemNotify;
import com.zenrorio.smarthome.settings.notify.push.dto.SettingsPushListItemState;
import com.zenrorio.smarthome.settings.notify.push.dto.SettingsPushListItemTwoLineText;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.settings.notify.sms.adapter.SettingsPushAdapter;
import com.zenrorio.smarthome.settings.notify.sms.dto.SettingsPushListItem;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentSettingsPush extends SmhFragment implements ISettingsPushView {

    private String TAG = "smh-settings";

    /**
     * Request code for the app-details settings screen; onActivityResult re-runs the permission
     * check only when the returned code matches.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002;

    private SwipeRefreshLayout swSettingsPush;
    private RecyclerView rvSettingsPush;
    private SettingsPushAdapter settingsAdapter;
    private View progressBarView;
    private View tvPermissionHintContainer;
    private View tvPermissionHintClickable;
    /**
     * Set by startWithPermissionCheck, checkHwIdOnceMore and onRequestPermissionsResult; it is
     * passed to the adapter and decides hint visibility, so it must be settled before
     * initialiseSettingsList runs.
     */
    private boolean hasPermission = false;
    /**
     * Stays null until initialiseSettingsList runs; updateListData skips its work while it is
     * null, for example on a refresh before any permission outcome.
     */
    private List<SettingsPushListItem> settingsList;
    /**
     * Holds the latest refresh subscription so onDestroy can dispose it.
     */
    private Disposable loadPushData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu callback so onCreateOptionsMenu can clear it.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_push, container, false);
        swSettingsPush = view.findViewById(R.id.swSettingsPush);
        rvSettingsPush = view.findViewById(R.id.rvSettingsPush);

        // The rlPushList view serves as the loading indicator: initialiseUI and
        // openApplicationSettings show it, and initialiseSettingsList hides it.
        progressBarView = view.findViewById(R.id.rlPushList);

        tvPermissionHintContainer = view.findViewById(R.id.tvPermissionHintContainer);
        tvPermissionHintClickable = view.findViewById(R.id.tvPermissionHintTextClickable);

        // initialiseUI null-checks and wires the views looked up above, so it has to run after
        // these findViewById calls.
        initialiseToolbar();
        initialiseUI();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Deferred until the views exist because a successful check goes straight into
        // initialiseSettingsList, which uses rvSettingsPush.
        startWithPermissionCheck();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item so this screen shows no options menu entries.
        menu.clear();
    }

    /**
     * Navigates back to the notify settings screen through the router; does nothing when no router
     * activity is available.
     */
    private void backButtonEvent() {
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiSettingsNotifyRouter().viewNotifySettings();
        }
    }

    /**
     * A valid hardware id skips the permission check. Otherwise hasPermission takes the
     * checkPermissions result, and on true the id is checked once more. If both fail, nothing is
     * built here, and the list waits for onRequestPermissionsResult or onActivityResult.
     */
    private void startWithPermissionCheck() {
        if (SettingsMobileRegistration.getInstance().checkHwId()) {
            hasPermission = true;
            onPermissionsChecked();

        } else if ((hasPermission = PermissionsHelper.checkPermissions(this))) {
            checkHwIdOnceMore();
            onPermissionsChecked();
        }
    }

    /**
     * Lowers hasPermission to false with a toast when the id is still unavailable, so the list is
     * built with the hint even though permissions were granted.
     */
    private void checkHwIdOnceMore() {
        if (!SettingsMobileRegistration.getInstance().checkHwId()) {
            Utils.showMessageToast(R.string.settings_hardware_id_error);
            hasPermission = false;
        }
    }

    /**
     * Called after every check outcome, so each call shows the dialog again and rebuilds the list
     * and adapter.
     */
    private void onPermissionsChecked() {
        showHint();

        initialiseSettingsList();
    }

    private void showHint() {
        DialogInfoPushNotifications.showDialog(getParentFragmentManager());
    }

    /**
     * The row ids are the resource ids that updateListData switches on, and each id is paired with
     * one item class. isPushOn is read once and given both to the switch row and to the adapter.
     */
    private void initialiseSettingsList() {
        boolean isPushOn = SettingsMobileRegistration.getPushState();
        settingsList = new ArrayList<>();
        settingsList.add(new SettingsPushListItemState(
                R.id.settings_phone_push_switch,
                getString(R.string.settings_device_push_item_notifications_title),
                isPushOn));
        settingsList.add(new SettingsPushListItemNotify(
                R.id.settings_phone_push_receiver_state_notify,
                getString(R.string.settings_device_push_item_notify_receiver_is_off_title),
                SettingsMobileRegistration.getNotifyState(),
                SettingsMobileRegistration.getNotifyDuration()));
        settingsList.add(new SettingsPushListItemTwoLineText(
                R.id.settings_phone_push_device_name,
                getString(R.string.settings_device_name_title),
                ApplicationHelper.getDeviceName(getContext())));

        settingsAdapter = new SettingsPushAdapter(this, settingsList, hasPermission, isPushOn);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvSettingsPush.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
        rvSettingsPush.setLayoutManager(layoutManager);
        rvSettingsPush.setAdapter(settingsAdapter);

        // The hint is visible only while hasPermission is false.
        if (tvPermissionHintContainer != null) {
            if (!hasPermission) {
                Log.v(TAG, "show hint");
            }
            tvPermissionHintContainer.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        }

        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }

    }

    /**
     * Changes the existing items in place, matched by id, so the adapter holding the same list
     * only needs notifyDataSetChanged. Each cast depends on the id-to-class pairing made in
     * initialiseSettingsList.
     */
    private void updateListData() {
        if (settingsList != null) {

            for (SettingsPushListItem item : settingsList) {
                switch (item.getId()) {
                    case R.id.settings_phone_push_switch: {
                        ((SettingsPushListItemState) item).setState(SettingsMobileRegistration.getPushState());
                        break;
                    }
                    case R.id.settings_phone_push_receiver_state_notify: {
                        SettingsPushListItemNotify notifyItem = (SettingsPushListItemNotify) item;
                        notifyItem.setState(SettingsMobileRegistration.getNotifyState());
                        notifyItem.setDuration(SettingsMobileRegistration.getNotifyDuration());
                        break;
                    }
                    case R.id.settings_phone_push_device_name: {
                        ((SettingsPushListItemTwoLineText) item).setText(ApplicationHelper.getDeviceName(getContext()));
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the refresh subscription so its callbacks no longer touch this fragment's views
        // after it is destroyed.
        Utils.stopSubscription(loadPushData);
        super.onDestroy();
    }

    /**
     * The requestCode is ignored. A single denied result makes hasPermission false, for example
     * [GRANTED, DENIED] gives false, while an empty array counts as granted. onPermissionsChecked
     * runs in both cases, so on denial the list still appears, with the hint visible.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        hasPermission = true;
        for (Integer result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                hasPermission = false;
                break;
            }
        }
        if (hasPermission) {
            PermissionsHelper.checkPermissions(this);
            checkHwIdOnceMore();
        }
        onPermissionsChecked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the app-details screen opened below re-runs the check; other request
        // codes are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            startWithPermissionCheck();
        }
    }

    /**
     * Shows the loading view and opens the system app-details page for this package using the
     * "package:" + package name URI. Returning from that page calls onActivityResult with
     * PERMISSION_REQUEST_CODE.
     */
    public void openApplicationSettings() {
        if (progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(settingsIntent, PERMISSION_REQUEST_CODE);
    }

    /**
     * Assumes the host activity is a DashboardActivity. The emitted isPushOn value is unused; the
     * items reread state from SettingsMobileRegistration before observeOn, and the adapter notify
     * and spinner stop happen after switching to the main thread. The error path logs the error,
     * shows a toast and also stops the spinner.
     */
    private void updateDevicePushSettings() {
        if (swSettingsPush != null) {
            swSettingsPush.setRefreshing(true);
        }
        ConnectionService serviceConnection = ((DashboardActivity) getActivity()).getServiceConnection();

        loadPushData = SettingsMobileRegistration.getInstance().getMobileRegistrationState(serviceConnection)
                .doOnNext(isPushOn -> updateListData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isPushOn -> {
                    if (settingsAdapter != null) {
                        settingsAdapter.notifyDataSetChanged();
                    }
                    if (swSettingsPush != null) {
                        swSettingsPush.setRefreshing(false);
                    }
                })
                .subscribe(isPushOn -> {
                }, throwable -> {
                    Log.e(TAG, "update push settings error: " + throwable);
                    Utils.showErrorToast(throwable);
                    if (swSettingsPush != null) {
                        swSettingsPush.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar(){
        IToolbar iToolbar = getIToolbar();
        if(iToolbar != null){
            iToolbar.setToolBarTitleText(getString(R.string.settings_device_push_title));
        }
    }

    @Override
    protected void initialiseUI(){
        if (progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }

        if (tvPermissionHintClickable != null) {
            tvPermissionHintClickable.setOnClickListener(view -> openApplicationSettings());
        }

        if (swSettingsPush != null) {
            swSettingsPush.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
            swSettingsPush.setOnRefreshListener(() -> {
                Log.v(TAG, "push settings list refresh: " + swSettingsPush.isRefreshing());
                updateDevicePushSettings();
            });
        }
    }

}
