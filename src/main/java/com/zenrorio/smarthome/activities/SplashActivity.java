/*
 * Splash screen that, each time it becomes visible, starts connectivity discovery and runs
 * ModelStartActivity.checkReceiverState to choose the first screen. It then opens
 * DashboardActivity with that screen id and finishes. The IStartActivity it supplies stops
 * discovery and clears the connection-list flag before navigating, on success and on error; on
 * error it opens the receiver screen. onStop disposes a running check.
 */
package com.zenrorio.smarthome.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.util.IStartActivity;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends AppCompatActivity {

    private ConnectionService connectionService;

    private Disposable loadDisposable;
    private String TAG = "splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkSMH();
    }

    @Override
    protected void onStop() {
        // Disposing cancels a check still running when the splash leaves the screen, and doFinally
        // then stops discovery.
        Utils.stopSubscription(loadDisposable);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void checkSMH() {
        connectionService = ConnectionService.getInstance();
        IStartActivity iStartActivity = getIStartActivity();
        CommonConstants.setIsConnectionListOpen(true);
        SmhConnectivityManager.getInstance().startConnectivityDiscovery(this);
        // checkDRM, isOfflineAvailable and retry are all false, so no error toast is shown; errors
        // reach onConnectionError instead.
        loadDisposable = ModelStartActivity.checkReceiverState(connectionService, false, false, iStartActivity, false)
                .doFinally(() -> {
                    Log.i(TAG, "SplashActivity stop connectivity discovery");
                    SmhConnectivityManager.getInstance().stopConnectivityDiscovery(this);
                }).subscribe();
    }

    private IStartActivity getIStartActivity() {
        return new IStartActivity() {

            @Override
            public AppCompatActivity getActivity() {
                return SplashActivity.this;
            }

            @Override
            public void changeActivity(int screenId) {
                CommonConstants.setIsConnectionListOpen(false);
                SmhConnectivityManager.getInstance().stopConnectivityDiscovery(getActivity());
                SplashActivity.this.changeActivity(screenId, true);
            }

            @Override
            public void onConnectionError(Throwable throwable) {
                Log.e(TAG, "SplashActivity onConnectionError. show Dashboard");
                CommonConstants.setIsConnectionListOpen(false);
                SmhConnectivityManager.getInstance().stopConnectivityDiscovery(getActivity());
                // On error the user goes to the receiver screen rather than staying on the splash.
                SplashActivity.this.changeActivity(R.id.receiver, true);
            }
        };
    }

    /**
     * The extras are added only when disableDRM is true, which every call here passes. finish
     * removes the splash so back does not return to it.
     */
    private void changeActivity(int screenId, boolean disableDRM) {
        Intent intent = new Intent(SplashActivity.this, DashboardActivity.class);
        if (disableDRM) {
            intent.putExtra("KEY_ID_SKIP_UPDATE", true);
            intent.putExtra("KEY_ID_SKIP_CHECK_DRM", true);
            intent.putExtra("KEY_ID_MAIN_ACTIVITY_FRAGMENT", screenId);

        }
        startActivity(intent,
                ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
                        .toBundle());
        finish();
    }
}
