/*
 * Backs the siren control screen in two modes read from the view's arguments. In scenario mode it
 * builds a siren from resource defaults and, on next, writes a four-value parameter list into the
 * script action and hands it back to the wizard router. Otherwise it loads the stored siren on the
 * io scheduler, checks the device's vendor, sends start or stop commands through the shared
 * Opportunity object, and saves the siren on back. The constructor must run first, and loadData
 * must finish before any method that reads siren, which stays null until then.
 */
package com.zenrorio.smarthome.device.control.siren;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.databaseHelper.wrappers.CommonPeripheralParametersWrapper;
import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.control.siren.dao.SirenDaoWrapper;
import com.zenrorio.smarthome.device.control.siren.dto.ISirenDTO;
import com.zenrorio.smarthome.device.control.siren.dto.SirenDTO;
import com.zenrorio.smarthome.device.control.siren.view.IControlSirenView;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ControlSirenModel {

    private String TAG = "Test";

    /**
     * Holds only the load subscription; the save subscription started by saveSiren is not kept, so
     * unsubscribe cannot stop it.
     */
    private Disposable disposable;

    private IControlSirenView view;
    private IAction action;
    private ISirenDTO siren;

    /**
     * Sent unchanged as the third and fourth command parameters by getActionParamList and
     * sendCommand.
     */
    private final int STROBE_DUTY_CYCLE = 50;
    private final int STROBE_LEVEL = 3;
    private boolean isScenarioMode = false;
    private Integer deviceId = null;

    //-1 - old version
    //1 - heiman
    private int vendor;

    /**
     * Reads the arguments at once, so the view must already have its argument bundle when the
     * model is built.
     */
    public ControlSirenModel(IControlSirenView view) {
        this.view = view;
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            this.isScenarioMode = bundle.getBoolean("KEY_ID_SCENARIO_SIREN", false);
            // Bundle.getInt returns 0 for a missing key, so deviceId is null only when there is no
            // bundle at all.
            this.deviceId = bundle.getInt("KEY_ID_CONTROL_ITEM_ID");
            this.action = bundle.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT");
        }
    }

    /**
     * Scenario mode never reads a stored row; the siren always starts from the strobe, sound level
     * and duration resource defaults.
     */
    private void setSirenActionData(){
        Context context = Application.getContext();
        siren =  new SirenDTO(deviceId,
                context.getResources().getBoolean(R.bool.siren_strobe_state),
                context.getResources().getInteger(R.integer.siren_sound_level),
                context.getResources().getInteger(R.integer.siren_duration));

        if(action != null && action.getParams().isEmpty()) {
        }
    }

    /**
     * Both branches end in view.onDataLoaded: the scenario branch calls it at once on the calling
     * thread, the other later on the main thread.
     */
    public void loadData(){
        if(isScenarioMode){
            setSirenActionData();
            view.onDataLoaded();
        }else {
            getSirenState();
        }
    }

    /**
     * When no row exists, or no receiver is current, the siren falls back to the same resource
     * defaults as scenario mode. Errors are turned into false by onErrorReturn, so doOnNext still
     * fires and the view is told data loaded even after a failure.
     */
    private void getSirenState() {
        if (deviceId == null) {
            Log.e(TAG, "siren read data error: id is NULL");
            Utils.showErrorToast();
            return;
        }
        disposable = Observable.fromCallable(() ->
        {
            siren = SirenDaoWrapper.getSiren(deviceId);
            if (siren == null) {
                siren = new SirenDTO(deviceId,
                        Application.getContext().getResources().getBoolean(R.bool.siren_strobe_state),
                        Application.getContext().getResources().getInteger(R.integer.siren_sound_level),
                        Application.getContext().getResources().getInteger(R.integer.siren_duration));
            }

            if(checkHeimanVendor()) {
                Log.d(TAG, "modelSiren read: DEVICE_VENDOR_HEIMAN");
                vendor = 1;
            }else {
                vendor = -1;
            }

            return true;
        }).subscribeOn(Schedulers.io()).onErrorReturn(throwable -> {
            Log.e(TAG, "load siren data error: " + throwable);
            return false;
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    if (view != null) {
                        view.onDataLoaded();
                    }
                })
                .subscribe();
    }

    /**
     * In scenario mode back returns to the action-add screen with the bundle as received, leaving
     * the action's parameters unchanged; otherwise it only saves the current siren.
     */
    public void back(){
        if(isScenarioMode()){
            IWizardRouter wizardRouter = view.getIWizardRouter();
            Bundle bundle = view.getArguments();

            if(wizardRouter != null) {
                wizardRouter.getiScriptRouter().viewScriptActionAdd(bundle);
            }
        }else{
            saveSirenState();
        }
    }

    /**
     * Does nothing outside scenario mode. The updated action goes back under a different key from
     * the one it was read from.
     */
    public void next(){
        if(isScenarioMode()){
            IWizardRouter wizardRouter = view.getIWizardRouter();
            Bundle bundle = view.getArguments();

            action.setParams(getActionParamList());
            bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT",action);

            if(wizardRouter != null) {
                wizardRouter.getiScriptRouter().viewScriptActionAdd(bundle);
            }
        }
    }

    public void saveSirenState() {
        // Fire and forget: the save runs on the io scheduler and its boolean result is discarded.
        if(isScenarioMode) return;
        Observable.fromCallable(() ->
        {
            SirenDaoWrapper.saveSiren(siren);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Order is warning, duration, duty cycle, level. Example: sound level 1 with strobe on and
     * duration 30 gives [21, 30, 50, 3].
     */
    public List<Integer> getActionParamList(){
        List<Integer> params = new ArrayList<>();
        Integer warning = getWarning(siren.getSoundLevel(),siren.getStrobeState(), true);
        //warning
        params.add(warning);
        params.add(siren.getDuration());
        params.add(STROBE_DUTY_CYCLE);
        params.add(STROBE_LEVEL);
        return params;
    }

    /**
     * Builds the same four values as getActionParamList, except the warning is 0 when startSiren
     * is false. Opportunity is a single shared instance, so each call overwrites the cluster id,
     * key, devices and params it holds; the progress indicator is cleared in the completion
     * callback.
     */
    public void sendCommand(boolean startSiren){
        Opportunity opportunity = Opportunity.getInstance();

        List<Integer> params = new ArrayList<>();
        Integer warning = getWarning(siren.getSoundLevel(),siren.getStrobeState(), startSiren);
        params.add(warning);
        params.add(siren.getDuration());
        params.add(STROBE_DUTY_CYCLE);
        params.add(STROBE_LEVEL);

        opportunity.setZclId(1282);
        opportunity.setOppyKey(0);
        opportunity.setDevices(new int[]{deviceId});
        opportunity.setParams(params);

        IWizardRouter iWizardRouter = view.getIWizardRouter();
        iWizardRouter.showProgress(true);

        DeviceControlUtils.prepareOpportunity(view.getActivity(), opportunity, result -> iWizardRouter.showProgress(false));
    }
    // check if heiman siren added
    private boolean checkHeimanVendor(){
        // Runs inside the load callable on the io thread; it refreshes the device's cluster
        // parameters before testing for key 15.
        ModelFullDeviceRoom modelFullDeviceRoom = ModelDevice.getDeviceModel(deviceId.longValue());
        CommonPeripheralParametersWrapper.checkClustersDevicesSingle(modelFullDeviceRoom);
        return modelFullDeviceRoom.commonPeripheral.commonPeripheralParameters.containsKey(15);
    }

    public String getDurationString() {
        return TimeStringHelper.getDurationString(siren.getDuration(), view.getContext());
    }

    public String getSoundLevelString(){
        return getSoundLevelString(siren.getSoundLevel());
    }

    /**
     * Levels outside 0..3 fall through the switch and keep the low-level string.
     */
    public String getSoundLevelString(int soundLevel){
        int resId = R.string.dialog_siren_control_sound_level_low;
        switch(soundLevel){
            case 0:
                resId = R.string.dialog_siren_control_sound_level_low;
                break;
            case 1:
                resId = R.string.dialog_siren_control_sound_level_medium;
                break;
            case 2:
                resId = R.string.dialog_siren_control_sound_level_high;
                break;
            case 3:
                resId = R.string.dialog_siren_control_sound_level_very_high;
                break;
        }

        return Application.getContext().getString(resId);
    }

    /**
     * Maps a view id to levels 0 to 3. An unknown id still sets level 0 on the siren and returns
     * false.
     */
    public boolean chooseSoundLevel(int id) {
        boolean isSuccess = true;
        int level = 0;
        switch (id) {
            case R.id.siren_control_sound_level_low:
                level = 0;
                break;
            case R.id.siren_control_sound_level_medium:
                level = 1;
                break;
            case R.id.siren_control_sound_level_level_high:
                level = 2;
                break;
            case R.id.siren_control_sound_level_very_high:
                level = 3;
                break;
            default:
                isSuccess = false;
                break;
        }
        siren.setSoundLevel(level);
        return isSuccess;
    }


    public void unsubscribe(){
        Utils.stopSubscription(disposable);
    }

    public boolean isScenarioMode() {
        return isScenarioMode;
    }

    public ISirenDTO getModelSiren() {
        return siren;
    }

    public int getVendor() {
        return vendor;
    }

    /**
     * For a start the code is 16 plus the sound level, plus 4 more when the strobe is on: level 2
     * with strobe gives 22, level 0 without gives 16. A level outside 0..3 gives 20 with strobe
     * and 16 without; a stop always gives 0.
     */
    public static int getWarning(int soundLevel, boolean strobeState, boolean startSiren){
        int res = 0;
        if(startSiren){
            res = 16;
            switch (soundLevel){
                case 0:
                    if(strobeState){
                        res = 20;
                    }else{
                        res = 16;
                    }
                    break;
                case 1:
                    if(strobeState){
                        res = 21;
                    }else{
                        res = 17;
                    }
                    break;
                case 2:
                    if(strobeState){
                        res = 22;
                    }else{
                        res = 18;
                    }
                    break;
                case 3:
                    if(strobeState){
                        res = 23;
                    }else{
                        res = 19;
                    }
                    break;
                default:
                    if(strobeState){
                        res = 20;
                    }
                    break;
            }
        }

        return res;
    }

}
