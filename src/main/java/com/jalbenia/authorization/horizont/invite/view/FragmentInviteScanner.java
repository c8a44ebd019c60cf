/*
 * Scans an invite QR code with the camera and activates it on the server. Each onResume runs
 * initStuff, which builds a fresh barcode detector, camera source and surface callback. The
 * callback starts the camera once the surface exists and camera permission is granted, or requests
 * the permission. onPause stops the camera and removes the callback. The detector's processor
 * takes the first QR value, uses scanIsRunning so only one activation runs at a time, and calls
 * activateInvite. On success, activateInvite releases the detector, clears the back stack and
 * opens the activated domain. On failure it shows a toast and re-opens scanning after three
 * seconds.
 */
package com.jalbenia.authorization.horizont.invite.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhCoreRouter;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.Utils;
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.jalbenia.authorization.horizont.rest.RequestModule;
import com.jalbenia.authorization.horizont.rest.transfer.InviteModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * QR Code scanner for activating an invite.
 */

public class FragmentInviteScanner extends SmhAuthFragment {

    private final String TAG = "auth";
    private final int CAMERA_REQUEST_CODE = 1024;
    SurfaceView surfaceQRScanner;
    BarcodeDetector barcodeDetector;
    CameraSource cameraSource;
    String scanResult = "";
    /**
     * True while an activation is in flight. Detections are ignored until it is reset, after
     * success or three seconds after a failure.
     */
    boolean scanIsRunning = false;
    private FragmentInviteScanner invitesFragmentScanner;
    private Toast errorToast;
    private SurfaceHolder.Callback surfaceCallback;
    private Disposable activateDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous surface callback can call requestPermissions on the fragment;
        // inside the callback, this would mean the callback.
        invitesFragmentScanner = this;
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_qr_scanner, container, false);
        surfaceQRScanner = root.findViewById(R.id.surfaceQRScanner);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initStuff runs on every resume, matching the teardown in onPause. Each return to the
        // screen starts with new camera objects and a reset scan flag.
        initStuff();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraSource != null) {
            cameraSource.stop();
        }
        if (surfaceCallback != null) {
            // Removing the old callback keeps the next initStuff from adding a second one to the
            // same holder.
            surfaceQRScanner.getHolder().removeCallback(surfaceCallback);
        }
    }

    @Override
    public void onDestroyView() {
        if (activateDisposable != null) {
            // Disposing drops a pending activation, so its handlers do not touch the fragment
            // after the view is gone.
            activateDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected void initialiseUI() {
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.authorization_invite_login_toolbar_title);
    }

    // FUNCTIONALITY

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                try {
                    // An empty result leaves the screen as it is, without starting the camera or
                    // going back.
                    if (grantResults.length == 0) return;
                    for (int result : grantResults) {
                        // Any denied permission sends the activity back, closing the scanner.
                        if (result == PackageManager.PERMISSION_DENIED) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                            return;
                        }
                    }
                    // The camera starts only if the fragment is still resumed. Otherwise onPause
                    // has already stopped it, and the next onResume starts again.
                    if (isResumed()) cameraSource.start(surfaceQRScanner.getHolder());
                } catch (IOException ie) {
                    Log.e(TAG, "Camera start error: " + ie.getMessage());
                }
                break;
        }
    }

    public void initStuff() {
        scanIsRunning = false;

        barcodeDetector = new BarcodeDetector.Builder(getContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // Asks for a 1024 by 768 preview with autofocus. Frames from this source feed the detector
        // built just above.
        cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector)
                .setRequestedPreviewSize(1024, 768)
                .setAutoFocusEnabled(true)
                .build();

        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    // Without the permission, the camera waits until onRequestPermissionsResult
                    // starts it under CAMERA_REQUEST_CODE.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceQRScanner.getHolder());
                    } else {
                        invitesFragmentScanner.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                    }
                } catch (IOException ie) {
                    Log.e(TAG, "Camera start error: " + ie.getMessage());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // The camera preview is tied to this surface, so it stops when the surface is
                // destroyed.
                cameraSource.stop();
            }
        };
        surfaceQRScanner.getHolder().addCallback(surfaceCallback);
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no QR code are ignored and do not touch the scan flag.
                if (barcodes.size() <= 0) {
                    return;
                }
                if (scanIsRunning) {
                    return;
                }
                // The flag is set before the request starts, so later frames with the same code
                // are dropped until activation ends.
                scanIsRunning = true;
                showProgressAsync(true);
                // Plays a 150 ms beep on the notification stream at volume 100 to confirm the
                // scan.
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                // With several codes in one frame, only the value at index 0 is used, as the
                // invite id.
                scanResult = barcodes.valueAt(0).displayValue;
                activateInvite(scanResult);
            }
        });
        // If the surface is already valid, for example after a pause that did not destroy it,
        // surfaceCreated will not fire again. It is called by hand here so the camera still
        // starts.
        Surface surface = surfaceQRScanner.getHolder().getSurface();
        if (surface != null && surface.isValid()) {
            surfaceCallback.surfaceCreated(surfaceQRScanner.getHolder());
        }
    }

    private void activateInvite(String inviteDomainId) {
        InviteModel inviteModel = new InviteModel();
        inviteModel.setId(inviteDomainId);

        // The account token is read inside fromCallable, so the read happens on the new-thread
        // scheduler and not on the caller's thread.
        activateDisposable = Observable.fromCallable(() -> IModelAuthorization.getAccountToken(getContext()))
                .flatMap(accountToken -> RequestModule.getInstance()
                        .activateInviteCode("Bearer " + accountToken, inviteModel))
                .flatMap(response -> Utils.getResponseBody(getActivity(), response).toObservable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseDomainModel -> {
                    // Releasing the detector stops further detections once the invite is accepted.
                    barcodeDetector.release();
                    scanIsRunning = false;
                    getISmhProgress().showProgress(false);
                    // The back stack is cleared before routing, so back from the domain screen
                    // does not return to the scanner.
                    BackButtonHelper.cleanBackStack(getParentFragmentManager());
                    final Bundle bundle = new Bundle();
                    bundle.putLong("KEY_REMOTE_DOMAIN_TO_OPEN", responseDomainModel.getId());
                    ISmhCoreRouter router = getiSmhRouterActivity().getiSmhCoreRouter();
                    // Without a core router, nothing navigates, but the progress indicator is
                    // already hidden.
                    if (router != null) {
                        router.viewAuthControllerList(bundle);
                    }
                }, throwable -> {
                    // release the scanner for a new attempt after a short pause
                    Observable.just(true)
                            .delay(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(showProgress -> {
                                // After the three-second delay the flag is cleared, so the next
                                // detected frame can start a new activation.
                                scanIsRunning = false;
                                getISmhProgress().showProgress(false);
                            });

                    // The toast shows right away, while the three-second delay is still running.
                    showErrorToast(throwable);
                });

    }

    private void showErrorToast(Throwable error) {
        // One toast is created lazily and reused, so repeated errors replace its text rather than
        // stacking toasts. Without an activity, nothing is shown.
        if (errorToast == null && getActivity() != null)
            errorToast = Toast.makeText(getActivity(), null, Toast.LENGTH_SHORT);
        if (errorToast == null) return;
        errorToast.setText(error.getMessage());
        errorToast.show();
    }
}
