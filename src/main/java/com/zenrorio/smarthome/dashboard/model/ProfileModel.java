/*
 * Drives the profile screen: builds its menu, fills it with account, domain, controller,
 * device-update and notification data, routes menu taps and performs logout. The constructor reads
 * the demo and authorization flags once and builds the menu map from them. Those flags then steer
 * loading and controller navigation for the model's lifetime. loadData gathers data on an io
 * thread and updates the menu items in place, and only then asks the view on the main thread to
 * redraw. stopLoading disposes a pending load.
 */
package com.zenrorio.smarthome.dashboard.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.dashboard.dto.ProfileController;
import com.zenrorio.smarthome.dashboard.dto.ProfileDomain;
import com.zenrorio.smarthome.dashboard.dto.ProfileMenuItem;
import com.zenrorio.smarthome.dashboard.util.DashboardConstants;
import com.zenrorio.smarthome.dashboard.util.ProfileMenuHelper;
import com.zenrorio.smarthome.dashboard.view.IProfileView;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.updates.device.model.IDeviceUpdateModel;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.utils.AuthProfileModel;
import com.jalbenia.authorization.utils.AuthUtils;
import com.jalbenia.smarthome.core.controller.IAuthProfileModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfileModel {
    private final String TAG = "Test";
    private IProfileView view;
    private IAuthProfileModel authWrapperModel;
    /**
     * Menu items keyed by DashboardConstants ids, built once in the constructor; updateMenu edits
     * these same objects rather than replacing them.
     */
    private Map<Integer, ProfileMenuItem> menuDataList;
    private Disposable loadDataSubscription;

    /**
     * Written by loadDevUpdateData, and notifyDisabled by loadNotificationData, both on the io
     * thread inside loadData, and read by updateMenu right after.
     */
    private int devicesToUpdate = 0;
    private boolean notifyDisabled = false;
    private boolean isDemo;
    private boolean isAuthorized;

    /**
     * The two flags are captured before the menu is built because prepareMenuDataList takes them;
     * later changes in login or demo state are not seen by this instance.
     */
    public ProfileModel(IProfileView view) {
        authWrapperModel = AuthProfileModel.getProfileModel();

        isDemo = ProfileMenuHelper.isDemo();
        isAuthorized = ProfileMenuHelper.isAuthorized();
        this.view = view;
        menuDataList = ProfileMenuHelper.prepareMenuDataList(isAuthorized, isDemo);
    }

    public void initAuthorization() {
        String accountKey = AuthUtils.getAccountKey(view.getContext());
        Context context = view.getContext();
        // A null key and an empty key both count as logged out; when logged in, the shown name is
        // a fixed string resource, not read from the account.
        if (accountKey != null && !accountKey.isEmpty()) {
            String accountName = context.getString(R.string.profile_acc_default_name);
            view.setAccountInfo(accountName, accountKey);
            view.showAccountInfo(true);
            view.showLoginButton(false);
        } else {
            view.showAccountInfo(false);
            view.showLoginButton(true);
        }
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public boolean isDemo() {
        return isDemo;
    }

    public void loadData() {
        // Order matters: authWrapperModel must load before updateMenu, since the domain and
        // controller items read its domain name and verification state. The count fields must also
        // be set before updateMenu copies them into the items.
        loadDataSubscription = Observable.fromCallable(() -> {
            ControllerModel currentReceiverModel = IModelReceiverAction.getCurrentReceiverModel();
            authWrapperModel.loadData(currentReceiverModel, isAuthorized, isDemo, view.getContext());
            loadDevUpdateData();
            loadNotificationData();
            updateMenu();
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.e(TAG, "load profile info error: " + e))
                .subscribe(this::loadFinally, e -> loadFinally(false));
    }

    /**
     * Receives false only from the error path of loadData, after doOnError has logged; in that
     * case the view is not redrawn.
     */
    public void loadFinally(boolean result) {
        if (result) {
            view.updateMenu();
        }
    }

    public void updateMenu() {
        // get returns null for an id absent from the map, and that item is simply skipped.
        ProfileMenuItem domainMenuItem = menuDataList.get(DashboardConstants.PROFILE_MENU_DOMAIN);
        if (domainMenuItem != null) {
            ProfileMenuHelper.updateDomainMenuItem(domainMenuItem, getDomainMenuItem());
        }
        ProfileMenuItem controllerMenuItem = menuDataList.get(DashboardConstants.PROFILE_MENU_CONTROLLER);
        if (controllerMenuItem != null) {
            ProfileMenuHelper.controllerUpdateMenuItem(controllerMenuItem, getControllerMenuItem());
        }
        ProfileMenuItem menuDevUpdate = menuDataList.get(DashboardConstants.PROFILE_MENU_DEV_UPDATE);
        if (menuDevUpdate != null) {
            ProfileMenuHelper.updateDevUpdateMenuItem(menuDevUpdate, devicesToUpdate);
        }
        ProfileMenuItem menuAbout = menuDataList.get(DashboardConstants.PROFILE_MENU_ABOUT);
        if (menuAbout != null) {
            ProfileMenuHelper.updateAboutMenuItem(menuAbout, Application.getContext());
        }
        ProfileMenuItem notifyMenuItem = menuDataList.get(DashboardConstants.PROFILE_MENU_NOTIFY);
        if (notifyMenuItem != null) {
            ProfileMenuHelper.updateNotifyMenuItem(notifyMenuItem, notifyDisabled);
        }
    }

    /**
     * A new list, so callers can reorder or shrink it freely, but its elements are the same items
     * that updateMenu mutates.
     */
    public List<ProfileMenuItem> getMenuDataList() {
        return new ArrayList<>(menuDataList.values());
    }

    /**
     * Checks the item's id against each constant in turn; an id that matches none of them, or a
     * null id, does nothing.
     */
    public void onClick(ProfileMenuItem item) {
        ISmhRouterActivity router = view.getiSmhRouterActivity();
        if (DashboardConstants.PROFILE_MENU_DOMAIN.equals(item.getId())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_ID_CONTROLLER_LIST_FROM_PROFILE", true);
            router.getiSmhCoreRouter().viewControllerList(bundle);
        } else if (DashboardConstants.PROFILE_MENU_CONTROLLER.equals(item.getId())) {
            viewControllerInfo();
        } else if (DashboardConstants.PROFILE_MENU_DEV_UPDATE.equals(item.getId())) {
            Bundle bundle = new Bundle();
            router.getiDevUpdateRouter().viewDevUpdateList(bundle);
        } else if (DashboardConstants.PROFILE_MENU_ABOUT.equals(item.getId())) {
            router.getiSmhCoreRouter().viewAboutProgram();
        } else if (DashboardConstants.PROFILE_MENU_NOTIFY.equals(item.getId())) {
            router.getiSettingsNotifyRouter().viewNotifySettings();
        } else if (DashboardConstants.PROFILE_MENU_STATISTICS.equals(item.getId())) {
            Bundle bundle = new Bundle();
            router.getiSpendingRouter().viewEnergyConsumption(bundle);
        } else if (DashboardConstants.PROFILE_MENU_VA.equals(item.getId())) {
            router.getiVARouter().viewAssistantList();
        } else if (DashboardConstants.PROFILE_MENU_HELP.equals(item.getId())) {
            router.getiHelpCenterRouter().viewHelpCenter();
        }
    }

    public void logout() {
        view.showProgress(true);
        Observable.fromCallable(() -> {
            ConnectionService.getInstance().setNullInterfaceTransferAction();
            IModelReceiverAction.logout(view.getContext());
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    // After a failure the progress indicator is hidden here and false is passed
                    // on.
                    Log.e(TAG, "profile. logout error: " + e);
                    view.showProgress(false);
                    return false;
                })
                .map(b -> {
                    // This step runs for both true and false, so the app navigates to the zero
                    // step and hides progress whether or not logout succeeded.
                    Bundle bundle = new Bundle();
                    view.getiSmhRouterActivity().getiSmhCoreRouter().viewZeroStep(bundle);
                    view.showProgress(false);
                    return true;
                })
                .subscribe();
    }

    /**
     * The first flag is the negation of the verified state, so an unverified controller yields
     * verifyActive true; no controller info is passed, so getModel on the result gives an empty
     * string.
     */
    private ProfileController getControllerMenuItem() {
        return new ProfileController(
                !authWrapperModel.getControllerVerified()
                , ProfileMenuHelper.checkControllerUpdateActive()
        );
    }

    private ProfileDomain getDomainMenuItem() {
        return new ProfileDomain(authWrapperModel.getDomainName());
    }

    private void loadDevUpdateData() {
        devicesToUpdate = IDeviceUpdateModel.getDeviceUpdateCount();
    }

    private void loadNotificationData() {
        notifyDisabled = ProfileMenuHelper.checkNotifyActive();
    }

    private void viewControllerInfo() {
        Bundle bundle;
        // The bundle variant follows the authorization flag captured at construction, and both
        // variants get the from-profile marker before the controller screen opens.
        if (isAuthorized) {
            bundle = authWrapperModel.prepareControllerInfoAuthBundle();
        } else {
            bundle = authWrapperModel.prepareControllerInfoUnAuthBundle();
        }
        bundle.putBoolean("KEY_ID_CONTROLLER_LIST_FROM_PROFILE", true);
        view.getiSmhRouterActivity().getiSmhCoreRouter().viewControllerControl(bundle);
    }

    public void readArguments() {

    }

    public void stopLoading() {
        Utils.stopSubscription(loadDataSubscription);
    }
}
