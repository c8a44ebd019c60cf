/*
 * Loads the account's DRM controller list, fills in each controller's address from live receiver
 * data, and connects to the one the user picks. loadData triggers receiver discovery, waits one
 * second, reads the list for the current account, sets IP, port and BSSID first from the known
 * receiver list and then from discovery, and sorts the result by controller id into dataList,
 * which the view reads through getModelReceivers. If the controller noted as current when this
 * object was built is not in the list, the current connection is reset. Picking an entry connects
 * locally when its token is empty; otherwise remote connection data is fetched first and then a
 * local or remote connection is chosen.
 */
package com.zenrorio.smarthome.authorization.drm.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.drm.view.IControllerListAuthDrmView;
import com.zenrorio.smarthome.common.util.UserMessageHelper;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.model.ModelControllerConnect;
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.connection.AuthControllerConnect;
import com.jalbenia.authorization.drm.dto.DrmController;
import com.jalbenia.authorization.drm.model.AuthDrmControllerModel;
import com.jalbenia.authorization.drm.model.AuthDrmModelStartActivity;
import com.jalbenia.authorization.drm.model.ModelDrm;
import com.jalbenia.authorization.drm.rest.AuthDrmControllerConnect;
import com.jalbenia.authorization.drm.utils.AuthDrmUtils;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.NetworkStateDTO;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ControllerLisAuthDrmModel {
    private final String TAG = "drm";
    /**
     * Holds the subscription from the latest loadData or refresh call so stopLoading can dispose
     * it; each of those calls replaces the stored reference.
     */
    private Disposable loadDataDisposable;
    private IControllerListAuthDrmView view;
    /**
     * Cleared and refilled rather than replaced, so whoever holds the reference from
     * getModelReceivers sees the new contents after each load.
     */
    private List<AuthDrmControllerModel> dataList = new ArrayList<>();
    /**
     * Read once when the object is created; prepareDataList and isCurrentController compare
     * against this snapshot, so a later switch of controller is not seen by this instance.
     */
    private String currentController = AuthControllerConnect.getInstance().getControllerConnect().getCurrentController();
    /**
     * Stays false unless readArguments finds the profile flag set to true in the view's arguments.
     */
    private boolean fromProfile = false;
    private Comparator<AuthDrmControllerModel> comparator;

    public ControllerLisAuthDrmModel(IControllerListAuthDrmView view) {
        this.view = view;
        // Orders entries by the natural order of their controller ids so the list shows in a
        // stable order after each reload.
        comparator = (o1, o2) -> o1.getControllerId().compareTo(o2.getControllerId());
    }

    public void readArguments() {
        Bundle arguments = view.getArguments();
        if (arguments != null) {
            // A missing bundle or a missing key both leave fromProfile false.
            fromProfile = arguments.getBoolean("KEY_ID_CONTROLLER_LIST_FROM_PROFILE", false);
        }
    }

    public void initialiseUI() {

    }

    public void loadData(final boolean isSwipeUpdate) {

        String account = AuthDrmUtils.getCurrentAccount(view.getContext());
        // subscribeOn applies to the start of the chain, so discovery and the first steps run on a
        // computation thread. The one-second timer delays the list read after discovery is
        // triggered. The first observeOn moves only the dataList update to the main thread.
        loadDataDisposable =
                Observable.fromCallable(this::discoverReceiver)
                        .flatMap(result -> Observable.timer(1, TimeUnit.SECONDS).map(updateResult -> true))
                        .doOnNext(result -> Log.i(TAG, "drm controllers. controller discovery called"))
                        .map(b -> ModelDrm.readControllerList(account))
                        .map(this::prepareDataList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map((List<AuthDrmControllerModel> list) -> {
                            Log.v(TAG, "drm controllers. read controller list. size: " + list.size());
                            dataList.clear();
                            dataList.addAll(list);
                            // Sorting happens after the copy, so the order does not depend on how
                            // ModelDrm returned the entries.
                            Collections.sort(dataList, comparator);

                            return true;
                        })
                        .subscribeOn(Schedulers.computation())
                        .onErrorReturn(error -> {
                            Log.e(TAG, "drm controllers. read controller list error: " + error);
                            // The error becomes false so the chain ends normally and loadFinally
                            // still runs. dataList then keeps whatever it held from the previous
                            // load.
                            return false;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(result -> loadFinally())
                        .subscribe();
    }

    /**
     * Runs on the main thread after each load, whether it succeeded or failed. It hides both
     * progress indicators and shows the empty state only when dataList has no entries.
     */
    private void loadFinally() {
        view.updateList();
        view.showSrlProgress(false);
        view.showProgress(false);
        view.showEmpty(dataList.isEmpty());
    }

    /**
     * Runs on the background thread of loadData. For each DRM entry the known receiver list gives
     * the default address, then discovery overrides it. For example, if the known list has address
     * A and discovery reports address B, the entry ends with B.
     */
    private List<AuthDrmControllerModel> prepareDataList(final List<DrmController> controllerList) {

        List<ControllerModel> liveControllerList = IModelReceiverAction.getReceiverModelList();
        List<AuthDrmControllerModel> authControllerList = new ArrayList<>();

        boolean currentControllerFound = false;
        for (DrmController curController : controllerList) {
            // Once true the flag stays true. A null current controller never matches, and an empty
            // list never sets the flag, so both cases lead to a reset.
            currentControllerFound = currentControllerFound || (currentController != null && currentController.equals(curController.getControllerId()));

            AuthDrmControllerModel authController = new AuthDrmControllerModel(curController.getControllerId(), curController.getDomainId(), curController.getDreId(), curController.getToken(), curController.getModel());
            // default IP taken from the known receiver list
            for (IControllerModel liveController : liveControllerList) {
                // The break keeps the first matching live receiver. With no match, IP, port and
                // BSSID keep the values the constructor gave them.
                if (liveController.getId().equals(curController.getControllerId())) {
                    authController.setIp(liveController.getIp());
                    authController.setPort(liveController.getPort());
                    authController.setBssid(liveController.getBssid());
                    break;
                }
            }
            // IP refresh from discovery, if Receiver is in discovery list
            updateControllerIpFromDiscovery(authController);
            authControllerList.add(authController);
        }

        if (!currentControllerFound) {
            // current Controller not found in drm list
            resetCurrentConnection();
        }

        return authControllerList;
    }

    /**
     * Called from the background thread of loadData, not the main thread, because it runs inside
     * prepareDataList.
     */
    private void resetCurrentConnection() {
        Log.i(TAG, "drm controllers. check current controller at account: reset connection");
        AuthDrmControllerConnect.getInstance().getControllerConnect().resetCurrentConnection();
        view.resetConnectionState();
    }

    public void controllerSelected(final AuthDrmControllerModel controllerModel, int position) {
        connectController(controllerModel, position);
    }

    /**
     * An empty token means the entry is connected only locally; getToken must not return null
     * here. A non-empty token needs Wi-Fi or mobile data, otherwise a settings dialog is shown
     * instead of connecting.
     */
    private void connectController(final AuthDrmControllerModel controllerModel, final int position) {
        if (controllerModel.getToken().isEmpty()) {
            Log.i(TAG, "drm controllers. auto connection: connect local");
            view.showProgress(true);
            connectLocal(controllerModel);

        } else {
            // auto connection
            view.showProgress(true);
            NetworkStateDTO state = DeviceConnectivityHelper.getNetworkState(view.getContext());
            if (!(state.isWifiConnected() || state.isMobileConnected())) {
                Log.i(TAG, "drm controllers. auto connection: no connectivity");
                showSystemSettings();
                // The spinner is hidden at once because the dialog only shows a message.
                // Dismissing the dialog hides it again.
                view.showProgress(false);

            } else {
                Log.i(TAG, "drm controllers. auto connection: connect mixed");
                prepareMixedConnection(controllerModel);
            }
        }
    }

    private void connectLocal(AuthDrmControllerModel modelController) {
        // Uses the IP and port set in prepareDataList, from discovery or from the known receiver
        // list.
        LocalConnectionInfoDTO connect = AuthDrmControllerConnect.getLocalConnection(modelController.getIp(), modelController.getPort());

        // The subscription has no handlers; the outcome arrives only through the callback from
        // prepareConnectionCallback.
        ModelControllerConnect.getInstance().changeReceiver(
                view.getiSmhRouterActivity().getiSmhCoreRouter(), view.getAppCompatActivity(), prepareConnectionCallback(), connect).subscribe();
    }

    /**
     * Runs on an io thread. onErrorReturn comes before doOnNext, so connectMixed runs even when
     * fetching remote data failed. The toast appears and the connection attempt still goes ahead,
     * and the boolean result is ignored.
     */
    private void prepareMixedConnection(AuthDrmControllerModel controllerModel) {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> AuthDrmModelStartActivity.getInstance()
                        .prepareRemoteConnection(controllerModel.getControllerId(), view.getContext())
                        .observeOn(Schedulers.io()))
                .onErrorReturn(error -> {
                    Log.e(TAG, "auth controllers. auto connection. token receive error: " + error);
                    UserMessageHelper.showRequestErrorToast(view.getContext(), error);
                    return false;
                })
                .doOnNext(result -> connectMixed(controllerModel))
                .subscribe();
    }

    private void connectMixed(AuthDrmControllerModel controllerModel) {

        // A receiver that is reachable on the local network is connected by its stored IP and
        // port; otherwise the remote connection is looked up by controller id.
        ConnectionInfoDTO connection =
                IModelReceiverAction.isReceiverAvailableLocal(controllerModel.getControllerId()) ?
                        AuthDrmControllerConnect.getLocalConnection(controllerModel.getIp(), controllerModel.getPort()) :
                        AuthDrmControllerConnect.getRemoteConnection(controllerModel.getControllerId());

        ModelControllerConnect.getInstance().changeReceiver(
                view.getiSmhRouterActivity().getiSmhCoreRouter(), view.getAppCompatActivity(), prepareConnectionCallback(), connection).subscribe();
    }

    /**
     * A new callback is made for each attempt. onSuccess only logs and leaves the spinner as is.
     * onError hides it through showProgressAsync, while onWizardBlocked calls showProgress
     * directly.
     */
    private ConnectControllerCallback prepareConnectionCallback() {
        return new ConnectControllerCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "drm controllers. Fast Authorization onSuccess");
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "drm controllers. Fast Authorization onError");
                view.showProgressAsync(false);
            }

            @Override
            public void onWizardBlocked() {
                Log.d(TAG, "drm controllers. Fast Authorization onWizardBlocked");
                view.showProgress(false);
            }
        };
    }

    private void updateControllerIpFromDiscovery(final AuthDrmControllerModel authController) {
        // A null result means discovery has not found this controller, and the values from the
        // known receiver list stay in place.
        LocalConnectionInfoDTO liveConnectionInfoDTO = SmhConnectivityManager.getInstance().getReceiverDiscovery().getReceiverAvailableLocalConnection(authController.getControllerId());

        if (liveConnectionInfoDTO != null) {
            String address = liveConnectionInfoDTO.getAddress();
            String port = liveConnectionInfoDTO.getPort();
            String currentBssid = DeviceConnectivityHelper.getWifiBssid(view.getContext());
            Log.v(TAG, String.format("drm controllers. %s has new destination: wifi - %s, IP - %s", authController.getControllerId(), currentBssid, address));
            authController.setIp(address);
            authController.setPort(port);
            // The BSSID is replaced only when the device reports a non-empty Wi-Fi BSSID, so a
            // stored value is not cleared when the phone is not on Wi-Fi.
            if (currentBssid != null && !currentBssid.isEmpty()) {
                authController.setBssid(currentBssid);
            }
        }
    }

    private void showSystemSettings() {
        Activity activity = view.getActivity();
        // Without an activity no dialog can be built; the caller still hides the spinner.
        if (activity == null) {
            Log.e(TAG, "drm controllers. show settings error: context is NULL");
            return;
        }

        new AlertDialog.Builder(activity, R.style.BrandedProgressDialog)
                .setTitle(R.string.connection_error_title)
                .setMessage(R.string.connection_error_message_auto_connection)
                .setPositiveButton(R.string.connection_error_action_settings, (dialog, which) -> {
                    // The action string is the value of the platform's Settings.ACTION_SETTINGS,
                    // which opens the main system Settings screen.
                    Intent intent = new Intent("android.settings.SETTINGS");
                    activity.startActivity(intent);
                })
                .setOnDismissListener(dialog -> {
                    view.showProgress(false);
                })
                .create()
                .show();
    }

    /**
     * Compares against the snapshot taken at construction; a null current controller matches
     * nothing.
     */
    public boolean isCurrentController(String controllerSerial) {
        return currentController != null && currentController.equals(controllerSerial);
    }

    /**
     * Returns the live list itself, so callers see every later clear and refill.
     */
    public List<AuthDrmControllerModel> getModelReceivers() {
        return dataList;
    }

    public void refresh() {
        view.showProgress(true);

        // After the auth info update emits, loadData runs on the main thread and replaces this
        // stored subscription with its own.
        loadDataDisposable = ModelDrm.updateAuthInfo(view.getContext())
                .doOnNext(result -> Log.i(TAG, "drm controllers. auth data update result - " + result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> loadData(true));
    }

    public void openMarket() {
        LinkHelper.openBrowserLinkShopDongle(view.getContext());
    }

    public void openDemo() {
        IModelReceiverAction.connectDemo(view.getiSmhRouterActivity().getiSmhCoreRouter(), view.getAppCompatActivity(), view);
    }

    public void logout() {
        view.showProgress(true);
        // The transfer action is cleared before logging out, and both run on an io thread.
        Observable.fromCallable(() -> {
            ConnectionService.getInstance().setNullInterfaceTransferAction();
            IModelReceiverAction.logout(view.getContext());
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> {
                    // The error becomes false so the next step still runs.
                    Log.e(TAG, "drm controllers. logout error: " + error);
                    return false;
                })
                .map(result -> {
                    // Runs on the main thread whether logout succeeded or failed. It routes to the
                    // zero step with an empty bundle and hides the spinner.
                    view.getiSmhRouterActivity().getiSmhCoreRouter().viewZeroStep(new Bundle());
                    view.showProgress(false);
                    return true;
                })
                .subscribe();
    }

    /**
     * Returns true only so the call can feed Observable.fromCallable, which needs a non-null
     * value. It does not wait for discovery results.
     */
    private boolean discoverReceiver() {
        SmhConnectivityManager.getInstance().getReceiverDiscovery().discoverReceiver(view.getContext());
        return true;
    }

    public void stopLoading() {
        // Disposes whichever load or refresh subscription was stored last.
        Utils.stopSubscription(loadDataDisposable);
    }

    public boolean isFromProfile() {
        return fromProfile;
    }
}
