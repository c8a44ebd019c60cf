/*
 * Drives a controller detail screen: the constructor reads the controller object and flags from
 * the view's argument Bundle, initialiseUI fills the fixed parts, and loadData chains auth,
 * timezone and Wi-Fi loads into one background sequence whose single result fills the view on the
 * main thread. The loaders write into the shared fields currentTimezone and wifiName, which the
 * final doOnNext reads once the sequence ends or fails. verify checks the controller through the
 * auth wrapper and updates the status. The show methods route to other screens with the view's
 * arguments plus extra keys, and stopLoading disposes the load subscription.
 */
package com.zenrorio.smarthome.authorization.horizont.model;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.authorization.horizont.view.IControllerControlViewHorizont;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.timezone.IModelControllerTimezone;
import com.zenrorio.smarthome.controller.wifi.dto.WifiTransfer;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.horizont.account.view.FragmentDialogAuthorizationWelcome;
import com.jalbenia.authorization.horizont.controller.model.AuthControllerControlWrapper;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ControllerControlModelHorizont {
    private IControllerControlViewHorizont view;
    private final String TAG = "auth";
    private IControllerInfo controllerInfo;
    /**
     * Read from the arguments and false when absent; it gates timezone and Wi-Fi loading, their
     * containers and the settings navigation.
     */
    private boolean isCurrentController;
    private boolean isAuthorized;

    /**
     * Stays null until a timezone load succeeds; null makes loadData show the error string instead
     * of a timezone.
     */
    private Integer currentTimezone;
    /**
     * Starts empty; loadWifi fills it from the connected network, then from the stored controller
     * model, then from the placeholder string, in that order.
     */
    private String wifiName;

    /**
     * Kept so stopLoading can dispose a load that is still running.
     */
    private Disposable loadDisposable;

    /**
     * Read once at construction; both the Wi-Fi load and the Wi-Fi container require it together
     * with isCurrentController.
     */
    private boolean enableWifiSetup;
    private boolean isWizardMode;

    private AuthControllerControlWrapper authWrapper;

    public ControllerControlModelHorizont(IControllerControlViewHorizont view) {
        authWrapper = new AuthControllerControlWrapper();
        currentTimezone = null;
        wifiName = "";
        this.view = view;
        Bundle args = view.getArguments();
        // Without arguments every flag stays false and controllerInfo stays null, so the timezone
        // and Wi-Fi loads take their skip branches.
        if (args != null) {
            controllerInfo = args.getParcelable("KEY_ID_CONTROLLER_OBJECT");
            isCurrentController = args.getBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", false);
            isAuthorized = args.getBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);
            isWizardMode = args.getBoolean("KEY_ID_CONTROLLER_INFO_WIZARD", false);
        }
        enableWifiSetup = IModelReceiverAction.getWifiSetupEnableState();
        // The wrapper reads its own values from the same Bundle, which can be null here.
        authWrapper.readArguments(args);
    }

    public void initialiseUI() {
        if (controllerInfo != null) {
            view.setControllerName(controllerInfo.getHomeName());
            // The status shows verified only when the user is authorized and the controller itself
            // reports verified.
            view.setStatusContainer(isAuthorized && controllerInfo.isVerify());
        } else {
            view.setStatusContainer(false);
        }
        view.showRemoteContainer(isCurrentController);
    }

    public void loadData() {
        IWizardRouter iWizardRouter = view.getIWizardRouter();
        iWizardRouter.showProgress(true);

        // concat subscribes to the three sources one after another, so the timezone request starts
        // only after auth data completes; all(result -> true) ignores the values and emits one
        // true once every source completes.
        loadDisposable = Observable.concat(
                authWrapper.loadAuthData(isAuthorized)
                , loadTimezone()
                , loadWifi()
        )
                .subscribeOn(Schedulers.io())
                .all(result -> true)
                .toObservable()
                .onErrorReturn(this::onLoadDataError)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stepResult -> {
                    String domainName = authWrapper.getDomainName();
                    view.showDomainContainer(isAuthorized);
                    view.setDomainName(domainName);

                    String timeZone;
                    // A null timezone means the timezone step was skipped or failed before storing
                    // an offset.
                    if (currentTimezone == null) {
                        timeZone = view.getContext().getString(R.string.controller_info_connection_wifi_value_error);
                    } else {
                        timeZone = IModelControllerTimezone.getTimezoneValueWithNameString(currentTimezone);
                    }
                    view.showTimeZoneContainer(isCurrentController);
                    view.setTimeZone(timeZone);

                    boolean showWifi = enableWifiSetup && isCurrentController;
                    view.showConnectionContainer(showWifi);
                    view.setWifiValue(wifiName);
                    view.showData(true);

                    // Domain, timezone and Wi-Fi editing are enabled only when the wrapper decides
                    // the user is the owner.
                    boolean isOwner = authWrapper.isOwner(isAuthorized, view.getContext());
                    view.enableDomain(isOwner);
                    view.enableTimeZone(isOwner);
                    view.enableWifi(isOwner);

                    // doFinally hides the progress again, which also covers the case where the
                    // subscription is disposed before doOnNext runs.
                    iWizardRouter.showProgress(false);
                })
                .doFinally(() -> iWizardRouter.showProgress(false))
                .subscribe();
    }


    /**
     * Turns any step's error into the value false, so doOnNext still runs and shows the fields
     * with their fallback values; that value itself is ignored.
     */
    private Boolean onLoadDataError(Throwable throwable) throws Exception {
        Log.e(TAG, "controller info. load data error: " + throwable);
        return false;
    }

    /**
     * A verify request needs an authorized user; otherwise the welcome dialog is offered instead.
     */
    public void verifyClick() {
        if (isAuthorized) {
            verify();
        } else {
            showAuthorizationWelcomeDialog();
        }
    }

    /**
     * Each null check logs and returns without showing a dialog.
     */
    public void showAuthorizationWelcomeDialog() {
        IWizardRouter iWizardRouter = view.getIWizardRouter();
        if (iWizardRouter == null) {
            Log.e(TAG, "controller info. show authorization welcome dialog error: activity is NULL");
            return;
        }
        FragmentManager fragmentManager = iWizardRouter.getSupportFragmentManager();
        if (fragmentManager == null) {
            Log.e(TAG, "controller info. show authorization welcome dialog error: fragment manager is NULL");
            return;
        }
        FragmentDialogAuthorizationWelcome dialog = new FragmentDialogAuthorizationWelcome();
        dialog.show(fragmentManager, "TAG_DIALOG_AUTHORIZATION_WELCOME");
    }

    public void verify() {
        IWizardRouter iWizardRouter= view.getIWizardRouter();
        iWizardRouter.showProgress(true);

        // The request runs on an io thread and its result is handled on the main thread, where
        // progress is hidden and both the status view and controllerInfo's verify flag take the
        // returned status.
        authWrapper.verify(controllerInfo, iWizardRouter.getConnectionService().getHttpClient(), view.getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(status -> {
                    iWizardRouter.showProgress(false);
                    view.setStatusContainer(status);
                    if (controllerInfo != null) {
                        controllerInfo.setVerify(status);
                    }
                    return true;
                })
                .onErrorReturn(e -> {
                    Log.e(TAG, "controller info. verify error: " + e);
                    Utils.showRequestErrorToast(e);
                    iWizardRouter.showProgress(false);
                    view.setStatusContainer(false);
                    return false;
                })
                .subscribe();
    }

    /**
     * Returns one step for loadData: true when there is nothing to load, false without a
     * connection service, otherwise the receiver info request, which stores the offset as
     * currentTimezone and the software version on controllerInfo.
     */
    private Observable<Boolean> loadTimezone() {
        ConnectionService connectionService = view.getConnectionService();
        Observable<Boolean> lastStep;
        if (!isCurrentController) {
            lastStep = Observable.just(true);
        } else if (connectionService == null) {
            lastStep = Observable.just(false);
            Log.e(TAG, "controller info. load data. load timezone data error: connection service is NULL");
        } else {
            lastStep = IModelReceiverAction
                    .updateReceiverInfo(connectionService)
                    .subscribeOn(Schedulers.io())
                    .map(receiverInfo -> {
                        currentTimezone = receiverInfo.getOffset();
                        if (controllerInfo != null) {
                            controllerInfo.setSoftwareVersion(receiverInfo.getSoftwareVersion());
                        }
                        return true;
                    })
                    .doOnError(throwable -> {
                        Log.e(TAG, "controller info. load data. load timezone data error: " + throwable);
                        setWifiNamePlaceHolder();
                    });
        }
        return lastStep;
    }

    /**
     * Skips when Wi-Fi setup is disabled or the controller is not current; with no connection
     * service it sets the placeholder at once and emits false.
     */
    private Observable<Boolean> loadWifi() {
        ConnectionService connectionService = view.getConnectionService();
        Observable<Boolean> lastStep;
        if (!enableWifiSetup || !isCurrentController) {
            lastStep = Observable.just(true);
        } else if (connectionService == null) {
            lastStep = Observable.just(false);
            Log.e(TAG, "controller info. load data. load wifi list error: connection service is NULL");
            setWifiNamePlaceHolder();
        } else {
            lastStep = connectionService.getWifi()
                    .subscribeOn(Schedulers.io())
                    .map(this::setWifi)
                    .doOnError(throwable -> {
                        Log.e(TAG, "controller info. load data. load wifi list error: " + throwable);
                        setWifiNamePlaceHolder();
                    });
        }
        // After any value from the step, including the skip branch, an empty name falls back first
        // to the name stored for this controller, then to the placeholder; for example a list with
        // no connected network leaves wifiName empty, so a stored name is used if one exists.
        return lastStep.doOnNext(b -> {
            if (!checkWifiName(wifiName)) {
                setWifiNameFromDB();
            }
            if (!checkWifiName(wifiName)) {
                setWifiNamePlaceHolder();
            }
        });
    }

    /**
     * Takes the first connected entry, skipping null entries; its name is kept and stored for this
     * controller only if non-empty, and the loop stops at that entry either way, so the step's
     * value is true whatever the list holds.
     */
    private boolean setWifi(List<WifiTransfer> wifiList) {
        for (WifiTransfer wifi : wifiList) {
            if (wifi == null) {
                continue;
            }
            if (wifi.getConnected()) {
                String name = wifi.getName();
                if (checkWifiName(name)) {
                    wifiName = name;
                    if (controllerInfo != null) {
                        IModelReceiverAction.updateReceiverWifiName(controllerInfo.getId(), name);
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Leaves wifiName unchanged when there is no controllerInfo or the stored model or its name is
     * null or empty.
     */
    private void setWifiNameFromDB() {
        if (controllerInfo == null) {
            return;
        }
        ControllerModel receiverModel = IModelReceiverAction.getReceiverModel(controllerInfo.getId());
        if (receiverModel != null && receiverModel.getWifiName() != null && !receiverModel.getWifiName().isEmpty()) {
            wifiName = receiverModel.getWifiName();
        }
    }

    private void setWifiNamePlaceHolder() {
        // The same error string that loadData shows when no timezone is known.
        wifiName = view.getContext().getString(R.string.controller_info_connection_wifi_value_error);
    }

    /**
     * Public check shared by setWifi, setWifiNameFromDB's caller and the fallbacks in loadWifi: a
     * name counts only if it is non-null and non-empty.
     */
    public boolean checkWifiName(String wifi) {
        return wifi != null && !wifi.isEmpty();
    }

    public void showAboutController() {
        Bundle arguments;
        arguments = view.getArguments();
        if (arguments != null) {
            // The owner flag is added only to an existing arguments Bundle; a newly created empty
            // Bundle is passed without it.
            arguments.putBoolean("KEY_ID_CONTROLLER_OWNER", authWrapper.isOwner(isAuthorized, view.getContext()));
        } else {
            arguments = new Bundle();
        }
        view.getIWizardRouter().getiSmhCoreRouter().viewControllerInfo(arguments);
    }

    public void showTimezoneSettings() {
        // Only the current controller's timezone can be edited.
        if (!isCurrentController) {
            return;
        }
        IWizardRouter iWizardRouter = view.getIWizardRouter();
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        if (currentTimezone != null) {
            // The timezone key is added only after a successful load, otherwise the arguments are
            // passed without it.
            arguments.putInt("KEY_ID_CONTROLLER_SETUP_TIMEZONE_ID", currentTimezone);
        }
        iWizardRouter.getiControllerRouter().viewControllerTimezoneList(arguments);
    }

    public void showWiFiSettings() {
        if (!isCurrentController) {
            return;
        }
        IWizardRouter iWizardRouter = view.getIWizardRouter();
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The edit flag is always set before opening the Wi-Fi list.
        arguments.putBoolean("KEY_ID_CONTROLLER_SETUP_WIFI_EDIT", true);
        iWizardRouter.getiControllerRouter().viewControllerSetupWifiList(arguments);
    }

    public void stopLoading(){
        // Disposing also runs the sequence's doFinally; progress is hidden again here directly
        // either way.
        Utils.stopSubscription(loadDisposable);
        view.getIWizardRouter().showProgress(false);
    }

    public boolean isCurrentController() {
        return isCurrentController;
    }

    public boolean isWizardMode(){
        return isWizardMode;
    }
}
