/*
 * Base activity that owns one router per feature area, each built with this activity and handed
 * out through the IWizardRouter getters. changeScreen maps a screen id to an SmhCoreRouter view.
 * From construction it also listens to three global streams: dongle status, which shows or
 * dismisses the no-dongle and reset dialogs; controller discovery updates, forwarded to
 * IModelReceiverAction; and socket reconnect requests, which trigger a socket reconnect. Progress
 * display goes to SmhProgress and back presses go to the current fragment.
 */
package com.zenrorio.smarthome.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.util.VARouter;
import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.common.ui.SmhProgress;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.common.util.router.IControllerRouter;
import com.zenrorio.smarthome.common.util.router.IDevUpdateRouter;
import com.zenrorio.smarthome.common.util.router.IDeviceControlRouter;
import com.zenrorio.smarthome.common.util.router.IHelpCenterRouter;
import com.zenrorio.smarthome.common.util.router.IModeRouter;
import com.zenrorio.smarthome.common.util.router.IRoomRouter;
import com.zenrorio.smarthome.common.util.router.IScriptRouter;
import com.zenrorio.smarthome.common.util.router.ISettingsNotifyRouter;
import com.zenrorio.smarthome.common.util.router.ISmhCoreRouter;
import com.zenrorio.smarthome.common.util.router.ISpendingRouter;
import com.zenrorio.smarthome.common.util.router.IVARouter;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.model.ModelWizardState;
import com.zenrorio.smarthome.controller.common.util.ControllerRouter;
import com.zenrorio.smarthome.controller.common.util.HelpCenterRouter;
import com.zenrorio.smarthome.controller.common.util.SmhCoreRouter;
import com.zenrorio.smarthome.device.control.DeviceControlRouter;
import com.zenrorio.smarthome.modes.utils.ModeRouter;
import com.zenrorio.smarthome.room.util.RoomRouter;
import com.zenrorio.smarthome.scripts.utils.ScriptRouter;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketListener;
import com.zenrorio.smarthome.services.ControllerSocketManager;
import com.zenrorio.smarthome.settings.notify.common.util.SettingsNotifyRouter;
import com.zenrorio.smarthome.statistic.spendings.util.SpendingRouter;
import com.zenrorio.smarthome.updates.device.utils.DevUpdateRouter;
import com.zenrorio.smarthome.views.ISmhAlertManager;
import com.zenrorio.smarthome.views.SmhAlertManager;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class RouterFragments extends AppCompatActivity implements IWizardRouter {

    protected ISmhAlertManager iSmhAlertManager = new SmhAlertManager();
    /**
     * Exposed through getActivityRestoreObservable. As a PublishSubject it delivers only values
     * emitted after a subscriber attaches.
     */
    protected PublishSubject<Integer> activityRestoreObservable = PublishSubject.create();
    /**
     * Holds the dongle and socket reconnect subscriptions so onDestroy can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ISmhProgress iSmhProgress = new SmhProgress(this);

    private ISmhCoreRouter iSmhCoreRouter = new SmhCoreRouter(this);
    private IControllerRouter iControllerRouter = new ControllerRouter(this);
    private IDeviceControlRouter iDeviceControlRouter = new DeviceControlRouter(this);
    private IRoomRouter iRoomRouter = new RoomRouter(this);
    private IScriptRouter iScriptRouter = new ScriptRouter(this);
    private IModeRouter iModeRouter = new ModeRouter(this);
    private IDevUpdateRouter iDevUpdateRouter = new DevUpdateRouter(this);
    private IVARouter ivaRouter = new VARouter(this);
    private ISpendingRouter iSpendingRouter = new SpendingRouter(this);
    private ISettingsNotifyRouter iSettingsNotifyRouter = new SettingsNotifyRouter(this);
    private IHelpCenterRouter iHelpCenterRouter = new HelpCenterRouter(this);

    /**
     * Subscriptions start in the constructor, before onCreate runs, so events arriving during
     * activity setup are already handled.
     */
    public RouterFragments() {
        listenDongleUpdates();
        listenControllerDiscoveryUpdates();
        listenSocketReconnectEvents();
    }

    @Override
    public ConnectionService getConnectionService() {
        return ConnectionService.getInstance();
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Back presses go only to the fragment in flContainter, which must implement IBackPress. With
     * no fragment there the press is ignored and super is never called, so back does not close the
     * activity.
     */
    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.flContainter);

        if (f == null)
            return;

        ((IBackPress) f).onBackPressed();
    }

    @Override
    public void showProgressAsync(boolean isShow) {
        if (iSmhProgress != null)
            iSmhProgress.showProgressAsync(isShow);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (iSmhProgress != null)
            iSmhProgress.showProgress(isShow);
    }

    @Override
    public ISmhCoreRouter getiSmhCoreRouter() {
        return iSmhCoreRouter;
    }

    @Override
    public IControllerRouter getiControllerRouter() {
        return iControllerRouter;
    }

    @Override
    public IDeviceControlRouter getiDeviceControlRouter() {
        return iDeviceControlRouter;
    }

    @Override
    public IRoomRouter getiRoomRouter() {
        return iRoomRouter;
    }

    @Override
    public IScriptRouter getiScriptRouter() {
        return iScriptRouter;
    }

    @Override
    public IModeRouter getiModeRouter() {
        return iModeRouter;
    }

    @Override
    public IDevUpdateRouter getiDevUpdateRouter() {
        return iDevUpdateRouter;
    }

    @Override
    public IVARouter getiVARouter() {
        return ivaRouter;
    }

    @Override
    public ISpendingRouter getiSpendingRouter() {
        return iSpendingRouter;
    }

    @Override
    public ISettingsNotifyRouter getiSettingsNotifyRouter() {
        return iSettingsNotifyRouter;
    }

    @Override
    public IHelpCenterRouter getiHelpCenterRouter() {
        return iHelpCenterRouter;
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        return this;
    }

    /**
     * Maps the four known screen ids to SmhCoreRouter views; any other id is ignored. Only the
     * dashboard view receives the extra true argument.
     */
    protected void changeScreen(int screenId) {
        if (screenId == R.id.zero_step) {
            iSmhCoreRouter.viewZeroStep(new Bundle());
        } else if (screenId == R.id.dashboard) {
            iSmhCoreRouter.viewDashBoard(new Bundle(), true);
        } else if (screenId == R.id.receiver) {
            iSmhCoreRouter.viewControllerList();
        } else if (screenId == R.id.domain) {
            iSmhCoreRouter.viewAuthControllerList(new Bundle());
        }
    }

    private void listenDongleUpdates() {
        // Status strings arrive on io and are handled on the main thread, because handling them
        // shows and dismisses dialogs.
        disposables.add(ControllerSocketListener.getInstance().getDongleUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::parseDongleStatus));
    }

    private void parseDongleStatus(String dongleStatus) {
        // Status "0" drops the reset dialog and shows the no-dongle dialog. Any other status asks
        // for the wizard partition; once it is known, the no-dongle dialog is dismissed and the
        // reset dialog is shown only for partition 2. If that lookup fails, only the no-dongle
        // dialog is dismissed and the reset dialog is left as it is.
        if (dongleStatus.equals("0")) {
            iSmhAlertManager.dismissResetSmartHome();
            iSmhAlertManager.showDialogNoDongle(getAppCompatActivity(), getConnectionService());
        } else {
            ModelWizardState.getWizardPartition(getConnectionService())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(wizardPartition -> {
                                iSmhAlertManager.dismissNoDongle();
                                if (wizardPartition == 2) {
                                    iSmhAlertManager.showDialogResetSmartHome(getAppCompatActivity(), getConnectionService());
                                } else {
                                    iSmhAlertManager.dismissResetSmartHome();
                                }
                            },
                            throwable -> {
                                Log.e("Test", "check wizard state by dongle event error: " + throwable.toString());
                                iSmhAlertManager.dismissNoDongle();
                            });
        }
    }

    private void listenControllerDiscoveryUpdates() {
        // Each discovery update is passed to IModelReceiverAction.updateControllerDiscoverInfo on
        // the io scheduler.
        SmhConnectivityManager.getInstance().getReceiverDiscovery().getControllerDiscoveryUpdate()
                .subscribeOn(Schedulers.io())
                .subscribe(IModelReceiverAction::updateControllerDiscoverInfo);
    }

    private void listenSocketReconnectEvents(){
        // Every reconnect request triggers a socket reconnect, whatever string it carries.
        disposables.add(SmhConnectivityManager.getInstance().getSocketReconnectRequest()
                .subscribeOn(Schedulers.io())
                .subscribe(s -> ControllerSocketManager.getInstance().socketReconnectByNetworkChange()));
    }

    @Override
    protected void onDestroy() {
        // Disposal comes before super.onDestroy, so no later dongle event tries to show a dialog
        // on this activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public PublishSubject<Integer> getActivityRestoreObservable() {
        return activityRestoreObservable;
    }
}
