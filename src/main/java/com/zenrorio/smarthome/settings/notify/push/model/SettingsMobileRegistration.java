/*
 * Keeps this device's entry in the server's push-notification registration list in line with the
 * app's settings. Callers fill a MobileRegistrationUIState in which each null field means "leave
 * unchanged". The flow then reads the hardware id, refreshes the server list, and either edits the
 * entry whose hwId matches or registers a new one. Every returned entry is copied into shared
 * preferences, which the static getters read. Results go to an optional callback on the main
 * thread and to a Boolean stream in which any error becomes false.
 */
package com.zenrorio.smarthome.settings.notify.push.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.common.util.ApplicationHelper;
import com.zenrorio.smarthome.common.util.DeviceInfoHelper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistrationUIState;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingsMobileRegistration {
    /**
     * Created lazily on the first getInstance call and then shared, so hwId, refreshedToken and
     * disposable are common to every caller.
     */
    private static SettingsMobileRegistration oMobileRegistration;
    public static final String os = "Android";
    /**
     * Set only by checkHwId; checkRegisterMobile and getMobileRegistrationState compare server
     * entries against whatever value the last checkHwId call stored.
     */
    private String hwId;
    /**
     * Supplied from outside through setRefreshedToken; getRegistrationToken turns a null here into
     * "" and keeps it.
     */
    private String refreshedToken = null;
    /**
     * Holds only the most recent subscription, so stopLoading disposes just the latest request.
     */
    private Disposable disposable;
    private static String TAG = "Test";

    private SettingsMobileRegistration() {}

    public static SettingsMobileRegistration getInstance() {
        if (oMobileRegistration == null){
            oMobileRegistration = new SettingsMobileRegistration();
        }
        return oMobileRegistration;
    }

    public void sendMobileRegistration(Context context, ConnectionService connectionService, Boolean pushState, Boolean notifyState, IMobileRegistrationResultCallBack onResult) {
        // Null name and duration leave those fields unchanged on an existing server entry.
        sendMobileRegistration(context, connectionService, null, pushState, notifyState, null, onResult);
    }
    public void sendMobileRegistration(Context context, ConnectionService connectionService, String phoneName, Boolean pushState, Boolean notifyState, Integer notifyDuration, IMobileRegistrationResultCallBack onResult) {
        MobileRegistrationUIState uiState = new MobileRegistrationUIState();
        uiState.setDeviceName(phoneName);
        uiState.setPushState(pushState);
        uiState.setNotifyState(notifyState);
        uiState.setNotifyDuration(notifyDuration);
        // A context is passed, so this request retries through
        // ConnectionService.checkRetryFlowable before reporting failure.
        disposable = sendMobileRegistrationObservable(context, connectionService, uiState, onResult)
                    .subscribe();
    }
    public void sendMobileRegistrationNotifyState(Context context, ConnectionService connectionService, Boolean notifyState, IMobileRegistrationResultCallBack onResult) {
        sendMobileRegistration(context, connectionService, null, null, notifyState, null, onResult);
    }
    public void sendMobileRegistrationNotifyDuration(Context context, ConnectionService connectionService, Integer notifyDuration, IMobileRegistrationResultCallBack onResult) {
        sendMobileRegistration(context, connectionService, null, null, null, notifyDuration, onResult);
    }
    /**
     * Besides the new name, this resends the stored push and notify states, so checkRegisterMobile
     * rewrites the token from the current push token (or "" when push is off); the duration is
     * left as it is.
     */
    public void sendMobileRegistrationName(Context context, ConnectionService connectionService, String phoneName, IMobileRegistrationResultCallBack onResult) {
        MobileRegistrationUIState uiState = new MobileRegistrationUIState();
        uiState.setDeviceName(phoneName);
        uiState.setPushState(getPushState());
        uiState.setNotifyState(getNotifyState());
        disposable = sendMobileRegistrationObservable(context, connectionService, uiState, onResult)
                    .subscribe();
    }

    @SuppressLint("CheckResult")
    public Flowable<Boolean> registrateDeviceForPushNotifications(ConnectionService connectionService) {
        // An empty state keeps name, notify state and duration, refreshes a non-empty token, or
        // registers the device if no entry matches; no context is given, so there is no retry.
        MobileRegistrationUIState uiState = new MobileRegistrationUIState();
        return sendMobileRegistrationObservable(connectionService, uiState, null);
    }

    public Flowable<Boolean> sendMobileRegistrationObservable(ConnectionService connectionService, MobileRegistrationUIState mobileRegistrationUIState, IMobileRegistrationResultCallBack onResult) {
        return sendMobileRegistrationObservable(null, connectionService, mobileRegistrationUIState, onResult);
    }

    private Flowable<Boolean> sendMobileRegistrationObservable(Context context, ConnectionService connectionService, MobileRegistrationUIState mobileRegistrationUIState, IMobileRegistrationResultCallBack onResult) {
        // fromCallable runs checkHwId at subscription time, so hwId is filled before
        // checkRegisterMobile reads it.
        Flowable<IMobileRegistration> registrationFlowable = Flowable.fromCallable(this::checkHwId)
                .flatMap(isValid -> {
                    if (isValid) {
                        return checkRegisterMobile(connectionService, mobileRegistrationUIState);
                    } else {
                        return Flowable.error(new IllegalStateException("no hwId for device"));
                    }
                });
        // Only the context-taking path retries; the public overload passes null and fails on the
        // first error.
        if (context != null) {
            registrationFlowable = registrationFlowable
                    .retryWhen(flowable -> ConnectionService.checkRetryFlowable(flowable, context));
        }
        // The callback runs on the main thread; onErrorReturn turns any error, including a missing
        // hwId, into a null callback and false, so subscribers never see an error.
        return registrationFlowable
                .observeOn(AndroidSchedulers.mainThread())
                .map(registration -> {
                    if (onResult != null) {
                        onResult.onResult(registration);
                    }
                    return true;
                })
                .onErrorReturn(e -> {
                    Log.e(TAG, "send MobileRegistration error: " + e);
                    if (onResult != null) {
                        onResult.onResult(null);
                    }
                    return false;
                });
    }

    @SuppressLint("CheckResult")
    public Flowable<IMobileRegistration> checkRegisterMobile(ConnectionService connectionService, MobileRegistrationUIState mobileRegistrationUIState) {
        // Refreshes the local copy of the server list, then reads that copy; the work is
        // subscribed on the io scheduler.
        return IMobileRegistrationModel.updateLocalMRList(connectionService)
                .map(loaded -> IMobileRegistrationModel.readMobileRegistrationList())
                .subscribeOn(Schedulers.io())
                .flatMap(mrList -> {
                    IMobileRegistration oMobileRegistration = null;
                    String deviceName = ApplicationHelper.getDeviceName(Application.getContext());
                    // The first entry with a matching hwId is edited and sent back at once; any
                    // later duplicates are ignored.
                    for (IMobileRegistration mobileRegistration : mrList) {
                        if (hwId.equals(mobileRegistration.getHwId())){
                            Log.v(TAG, "remote oMobileRegistration found: true");
                            oMobileRegistration = mobileRegistration;
                            String newPhoneName = mobileRegistrationUIState.getDeviceName();
                            Boolean newInformOnExit = mobileRegistrationUIState.getNotifyState();
                            Integer newDuration = mobileRegistrationUIState.getNotifyDuration();
                            Boolean newState = mobileRegistrationUIState.getPushState();
                            if (newPhoneName != null) {
                                Log.v(TAG, "oMobileRegistration changing name");
                                // An empty name falls back to the system device name, e.g. ""
                                // becomes ApplicationHelper.getDeviceName.
                                if (newPhoneName.isEmpty()) {
                                    newPhoneName = deviceName;
                                }
                                oMobileRegistration.setName(newPhoneName);
                            }
                            // A non-empty token marks push as enabled and "" disables it; with no
                            // push change requested, the token is refreshed only when push is
                            // already enabled.
                            if (newState != null) {
                                Log.v(TAG, "oMobileRegistration changing state: " + newState);
                                oMobileRegistration.setToken(newState ? getRegistrationToken() : "");
                            } else if (oMobileRegistration.getToken() != null && !oMobileRegistration.getToken().isEmpty()){
                                Log.v(TAG, "oMobileRegistration update RegistrationToken");
                                oMobileRegistration.setToken(getRegistrationToken());
                            }
                            if (newInformOnExit != null) {
                                Log.v(TAG, "oMobileRegistration changing notifyState: " + newInformOnExit);
                                // The server stores the notify flag as an integer: 1 when on, 0
                                // when off.
                                oMobileRegistration.setStbDisconnect(newInformOnExit ? 1 : 0);
                            }
                            if (newDuration != null) {
                                Log.v(TAG, "oMobileRegistration changing notifyDuration: " + newDuration);
                                oMobileRegistration.setDuration(newDuration);
                            }
                            return IMobileRegistrationModel.changeMobile(connectionService, oMobileRegistration);
                        }
                    }
                    // With no matching entry, a new registration is built from defaults (system
                    // name, notify off, duration 600), and the requested UI-state values are not
                    // applied.
                    Log.v(TAG, "remote oMobileRegistration found: false");
                    MobileRegistration newMobile = new MobileRegistration();
                    newMobile.setRegistrationToken(getRegistrationToken());
                    newMobile.setHwId(hwId);
                    newMobile.setMobileName(deviceName);
                    newMobile.setStbDisconnect(0);
                    newMobile.setDuration(600);
                    newMobile.setOs(os);
                    return IMobileRegistrationModel.registerMobile(connectionService, newMobile);
                })
                .doOnNext((Consumer<? super IMobileRegistration>) this::saveLocalState);
    }

    @SuppressLint("CheckResult")
    public Flowable<Boolean> getMobileRegistrationState(ConnectionService connectionService) {
        // Looks up this device's entry by hwId; when none is found, default preferences are saved
        // and the result is false.
        return IMobileRegistrationModel.updateLocalMRList(connectionService)
                .subscribeOn(Schedulers.io())
                .map(loaded -> {
                    IMobileRegistration oMobileRegistration = IMobileRegistrationModel.readMobileRegistrationWithHwId(hwId);
                    saveLocalState(oMobileRegistration);
                    return oMobileRegistration != null;
                });
    }

    /**
     * Derives preferences from an entry; e.g. token "abc", stbDisconnect 1, duration null, empty
     * name gives push true, notify true, duration 600 and the system device name.
     */
    @SuppressLint("WrongConstant")
    private void saveLocalState(IMobileRegistration oMobileRegistration) {
        Context context = Application.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE_SETTINGS", Context.MODE_PRIVATE);
        // Without a preferences object, nothing is written.
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String phoneName = ApplicationHelper.getDeviceName(context);

        if (oMobileRegistration != null) {
            boolean pushState = oMobileRegistration.getToken() != null && !oMobileRegistration.getToken().isEmpty();
            boolean notifyState = oMobileRegistration.getStbDisconnect() == 1;
            int notifyDuration = oMobileRegistration.getDuration() != null ? oMobileRegistration.getDuration() : 600;
            String fullPhoneName = oMobileRegistration.getName() != null && !oMobileRegistration.getName().isEmpty() ? oMobileRegistration.getName() : phoneName;

            editor.putBoolean("PREFERENCE_KEY_SETTINGS_PUSH_STATE", pushState);
            editor.putBoolean("PREFERENCE_KEY_SETTINGS_PUSH_NOTIFY_STATE", notifyState);
            editor.putInt("PREFERENCE_KEY_SETTINGS_PUSH_NOTIFY_DURATION", notifyDuration);
            ApplicationHelper.saveDeviceName(fullPhoneName, context);
        } else {
            // A null entry resets everything to the defaults that the getters below also use.
            editor.putBoolean("PREFERENCE_KEY_SETTINGS_PUSH_STATE", false);
            editor.putBoolean("PREFERENCE_KEY_SETTINGS_PUSH_NOTIFY_STATE", false);
            editor.putInt("PREFERENCE_KEY_SETTINGS_PUSH_NOTIFY_DURATION", 600);
            ApplicationHelper.saveDeviceName(phoneName, context);
        }
        // apply writes asynchronously, so a getter called right afterwards reads the in-memory
        // values.
        editor.apply();
    }

    /**
     * Reads the file and keys that saveLocalState writes, with the same defaults (false, false,
     * 600).
     */
    public static boolean getPushState() {
        return initialiseSharedPreferences().getBoolean("PREFERENCE_KEY_SETTINGS_PUSH_STATE", false);
    }

    public static boolean getNotifyState() {
        return initialiseSharedPreferences().getBoolean("PREFERENCE_KEY_SETTINGS_PUSH_NOTIFY_STATE", false);
    }

    public static int getNotifyDuration() {
        return initialiseSharedPreferences().getInt("PREFERENCE_KEY_SETTINGS_PUSH_NOTIFY_DURATION", 600);
    }

    public interface IMobileRegistrationResultCallBack {
        void onResult(IMobileRegistration oMobileRegistration);
    }

    public boolean isValidHwId(String hwId){
        return hwId != null && !hwId.isEmpty();
    }

    @SuppressLint("WrongConstant")
    public static SharedPreferences initialiseSharedPreferences() {
        return Application.getContext()
                .getSharedPreferences("PREFERENCE_SETTINGS", Context.MODE_PRIVATE);
    }

    public boolean checkHwId() {
        // Overwrites hwId as a side effect, so later server matching uses this value.
        hwId = DeviceInfoHelper.getHardwareId(Application.getContext());
        return isValidHwId(hwId);
    }

    public String getRegistrationToken() {
        // The "" substitute is cached, so tokenExist stays false until setRefreshedToken supplies
        // a real token.
        if (refreshedToken == null) {
            Log.e("Test", "get device push token error: token is NULL");
            refreshedToken = "";
        }
        return refreshedToken;
    }

    public void setRefreshedToken(String refreshedToken) {
        this.refreshedToken = refreshedToken;
    }

    public boolean tokenExist() {
        return refreshedToken != null && !refreshedToken.isEmpty();
    }

    public void stopLoading(){
        Utils.stopSubscription(disposable);
    }
}
