/*
 * Hosts the main dashboard screen and drives controller start-up. onCreate sets up the toolbar and
 * notification channel, then connectController reads launch options from the intent: after a
 * recreation it only signals activityRestoreObservable, otherwise it may run the receiver check
 * through an IStartActivity callback and switches to the requested screen. When the dashboard
 * itself is the target, onActivityPrepared runs the dongle, wizard-state and socket steps in
 * sequence and tells the dashboard fragment the service is connected. onStart and onStop start and
 * stop discovery and socket listeners, and a configuration change closes the activity.
 */
package com.zenrorio.smarthome.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.model.ModelDongle;
import com.zenrorio.smarthome.controller.common.model.ModelWizardState;
import com.zenrorio.smarthome.dashboard.view.IDashboard;
import com.zenrorio.smarthome.device.control.peripheralControl.backend.SaverChangeObjectToLocalBd;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketListener;
import com.zenrorio.smarthome.services.ControllerSocketManager;
import com.zenrorio.smarthome.utils.LocalizationSwap;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.ConnectionRecovery;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.util.IStartActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DashboardActivity extends RouterFragments
{
    private final String TAG = "Test";
    private final String TAG_RESTORE = "TAG_RESTORE";

    private ConnectionService connectionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizationSwap.swapLocale(getContext());
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.smhToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        createNotificationChannel();
        // A null bundle (first launch) gives false; any recreation gives true because
        // onSaveInstanceState always stores it, which makes connectController skip the start-up
        // checks.
        boolean restore = savedInstanceState != null && savedInstanceState.getBoolean(TAG_RESTORE, false);
        connectController(restore);
    }

    @Override
    protected void onDestroy() {
        ConnectionRecovery.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Paired with onStart: discovery and socket listeners run only while the activity is
        // visible and are restarted on each return.
        ControllerSocketManager.getInstance().stopListeners();
        SmhConnectivityManager.getInstance().stopConnectivityDiscovery(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SmhConnectivityManager.getInstance().startConnectivityDiscovery(this);
        ControllerSocketManager.getInstance().catchUpdateAttribute();
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.smh_notification_channel_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Notifications have to name this same channel id to be delivered through it; creating
            // a channel whose id already exists does not add a second one.
            NotificationChannel channel = new NotificationChannel("SMH_NOTIFICATION_CHANNEL",
                    channelName,
                    importance);

            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // Runs on every API level, outside the channel version check.
        FirebaseApp.initializeApp(this);
    }

    private void connectController(final boolean activityRestored) {
        Log.i(TAG, "activity Restored: " + activityRestored);
        Intent intent = getIntent();
        final boolean skipCheck = intent.getBooleanExtra("KEY_ID_SKIP_UPDATE", false);
        final boolean skipDRMCheck = intent.getBooleanExtra("KEY_ID_SKIP_CHECK_DRM", false);
        // With no extra the dashboard screen is the target, which is the case that leads to
        // onActivityPrepared.
        final int mainActivityFragment = intent.getIntExtra("KEY_ID_MAIN_ACTIVITY_FRAGMENT", R.id.dashboard);

        Log.d(TAG, String.format("Dashboard: skipCheck - %s skipDRMCheck - %s", skipCheck, skipDRMCheck));


        connectionService = ConnectionService.getInstance();
        connectionService.setiWizardRouter(this);
        SmhConnectivityManager.getInstance().startConnectivityDiscovery(this);
        ControllerSocketManager.getInstance().catchUpdateAttribute();

        if (activityRestored) {
            // After recreation neither the checks nor the screen switch are repeated; the value 1
            // only goes to subscribers of activityRestoreObservable.
            activityRestoreObservable.onNext(1);
        } else {
            if (!skipCheck) {
                // Callback handed to ModelStartActivity: changeActivity either finishes dashboard
                // start-up or moves to another screen, and onConnectionError reports failures to
                // the dashboard fragment.
                IStartActivity o = new IStartActivity() {
                    @Override
                    public AppCompatActivity getActivity() {
                        Log.d(TAG, "Dashboard getActivity");
                        return DashboardActivity.this;
                    }

                    @Override
                    public void changeActivity(int mainActivityFragment) {
                        Log.i(TAG, "Dashboard changeActivity");
                        if (mainActivityFragment == R.id.dashboard) {
                            onActivityPrepared();
                        } else {
                            changeScreen(mainActivityFragment);
                        }
                    }

                    @Override
                    public void onConnectionError(Throwable e) {
                        Log.e(TAG, "Dashboard start error");
                        // Errors that Utils.isCustomErrors rejects are only logged and never reach
                        // the dashboard fragment.
                        if (Utils.isCustomErrors(e)) {
                            DashboardActivity.this.onConnectionError();
                        }
                    }
                };
                // Subscribed without handlers, so results arrive only through the callback o.
                ModelStartActivity.checkReceiverState(connectionService, false, skipDRMCheck, o, true)
                        .subscribe();
            } else {
                // With the check skipped, a dashboard target goes straight to onActivityPrepared;
                // any other target only gets the changeScreen below.
                if (mainActivityFragment == R.id.dashboard) {
                    onActivityPrepared();
                }
            }

            // Reached whether or not the check ran, so when it did, its changeActivity can lead to
            // a second changeScreen for a non-dashboard target.
            changeScreen(mainActivityFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "activity onSaveInstanceState");
        // This flag is what onCreate reads to tell a recreation from a fresh start.
        outState.putBoolean(TAG_RESTORE, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "activity onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        Log.i(TAG, "activity configuration was changed");

        super.onConfigurationChanged(newConfig);
        Utils.showMessageToast(R.string.application_configuration_changed_message);
        // Instead of rebuilding the UI for the new configuration, the activity shows a toast and
        // finishes after a two-second timer.
        Observable.just(true)
                .flatMap(it -> Observable.timer(2, TimeUnit.SECONDS))
                .doOnNext(it -> finish())
                .subscribe();
    }

    private void onServiceConnected() {
        final IDashboard iDashBoard = getDashboardFragment(getSupportFragmentManager());
        if (null != iDashBoard) {
            iDashBoard.onServiceConnected();
        }
    }

    private void onConnectionError() {
        IDashboard iDashBoard = getDashboardFragment(getSupportFragmentManager());
        if (null != iDashBoard) {
            iDashBoard.onConnectionError();
        }
    }

    public IDashboard getDashboardFragment(final FragmentManager fragmentManager) {
        if (null != fragmentManager) {
            // Returns null when there is no manager or no fragment with this tag, so both callers
            // check for null before forwarding.
            final Fragment fragment = fragmentManager.findFragmentByTag("TAG_DASH_BOARD");
            if (null != fragment) {
                // The cast throws ClassCastException if a fragment with this tag does not
                // implement IDashboard.
                return (IDashboard) fragment;
            }
        }

        return null;
    }

    private void onActivityPrepared() {

        // Emits server info from the socket manager; unlike the other two steps it has no
        // onErrorReturn, so its error reaches subscribe, which has no error callback, and goes to
        // the RxJava global error handler.
        Observable catchServerInfoDataObservable = ControllerSocketManager.getInstance().catchUpdateAttributeObservable().subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    Log.i(TAG, "application start. connect socket Complete");
                });

        Observable checkWizardStateDataObservable = ModelWizardState.getWizardPartition(connectionService)
                .subscribeOn(Schedulers.io())
                .retryWhen(throwableObservable -> ConnectionService.checkRetry(throwableObservable, this))
                .observeOn(AndroidSchedulers.mainThread())
                .map(dongleNeedDiscoveryFlag -> {
                    // A flag value of 2 shows the reset-smart-home dialog; every value maps to
                    // true.
                    if (2 == dongleNeedDiscoveryFlag) {                                       // Check dongle discovery flag
                       iSmhAlertManager.showDialogResetSmartHome(getAppCompatActivity(), getConnectionService());
                    }
                    return true;
                })
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "check Dongle Version error: " + throwable.toString());
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .doOnComplete(() -> {
                    Log.i(TAG, "application start. check wizard state Complete");
                    // Runs on the main thread because it follows observeOn, and this is the only
                    // place the dashboard fragment is told the service is connected.
                    onServiceConnected();
                });

        Observable checkDongleVersionDataObservable = ModelDongle.checkDongleState(connectionService)
                .subscribeOn(Schedulers.io())
                .retryWhen(throwableObservable -> ConnectionService.checkRetry(throwableObservable, this))
                .observeOn(AndroidSchedulers.mainThread())
                .map(isConnected -> {
                    // true hides the no-dongle dialog, false shows it; the result is always mapped
                    // to true.
                    if (isConnected) {
                        iSmhAlertManager.dismissNoDongle();
                    } else {
                        iSmhAlertManager.showDialogNoDongle(getAppCompatActivity(), getConnectionService());
                    }
                    return true;
                })
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "check Dongle Version error: " + throwable.toString());
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .doOnComplete(() -> {
                    Log.i(TAG, "application start. check dongle version Complete");
                });

        // concatArray subscribes to each source only after the previous one completes: dongle
        // check, then wizard state, then server info. The chain starts on an io thread and this
        // method returns at once.
        Observable.concatArray(
                checkDongleVersionDataObservable,
                checkWizardStateDataObservable,
                catchServerInfoDataObservable
        )
                .subscribeOn(Schedulers.io())
                .subscribe();

        // Registered right after the chain is started, not after it completes.
        ControllerSocketListener.getInstance().addSocketListener(SaverChangeObjectToLocalBd.getInstance());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    public ConnectionService getServiceConnection() {
        return connectionService;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
