/*
 * Builds device commands ("opportunities") for on/off, level, saturation, hue with saturation and
 * colour temperature, and tests which clusters a device reports. Each post method fills the
 * Opportunity from getInstance with a cluster id, a key and params. It targets either one group or
 * one device, leaving the other list empty, and derives a ChangeObject from the result. There are
 * two send paths. prepareOpportunity emits the change object to the socket manager's change
 * stream, posts on a computation thread and reports the result to an IResultCommand on the main
 * thread. prepareOpportunityFlexible returns an Observable that sends nothing until the caller
 * subscribes.
 */
package com.zenrorio.smarthome.device.control;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.device.converters.ConverterValueBackend;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.device.list.dto.transfer.IZCluster;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.device.list.util.ChangeObjectConverter;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.scripts.dto.transfer.Params;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketManager;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.IResultCommand;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceControlUtils {

    public static final int NOT_HAVE_CLUSTER = -1;
    /**
     * OFF_STATE and ON_STATE are the values written both as the on/off opportunity key and as the
     * change object's attribute string.
     */
    public static final int OFF_STATE =0;
    public static final int ON_STATE =1;

    /**
     * Toggles a device or group and returns the state it asked for, before the post completes.
     * Traced: error=true gives true; error=false with on=true gives false; error=false with
     * on=false gives true.
     */
    public static boolean postOnOffState(final IGroupDev oObject, final Activity currActivity, final ISmhProgress iSmhProgress) {
        // switch on when the device is in error state or currently off
        final boolean iState = !(!DeviceStateValueParser.getOnOffErrorState(oObject.getCommonPeripheral().commonPeripheralParameters) && DeviceStateValueParser.getOnOffState(oObject.getCommonPeripheral().commonPeripheralParameters));

        // The callback only hides the progress indicator and ignores whether the post succeeded.
        postOnOffState(currActivity,oObject.getId().intValue(),oObject.isGroup(),iState, result -> iSmhProgress.showProgress(false));

        return iState;
    }

    /**
     * Sends an explicit on/off state on cluster id 6 with empty params. A group id goes into the
     * group list with no devices, and a device id goes into the device list with no groups.
     */
    public static void postOnOffState(final Activity currActivity,final int idDevice, final boolean isGroup, final boolean newState, final IResultCommand observerCommand) {
        Opportunity opportunity = Opportunity.getInstance();
        opportunity.setZclId(6);
        int newStateInt = newState ? ON_STATE : OFF_STATE;
        opportunity.setOppyKey(newStateInt);
        opportunity.setParams();
        if (isGroup){
            opportunity.setDevices();
            opportunity.setGroups(idDevice);
        } else  {
            opportunity.setDevices(idDevice);
            opportunity.setGroups();
        }

        // Group flag is encoded as 1 or 0. The attribute value is then overwritten with "1" or
        // "0", so the emitted change carries the requested state.
        ChangeObject changeObject = ChangeObjectConverter.converterFromOpportunity(opportunity, idDevice, isGroup?1:0,OFF_STATE);
        changeObject.setStrAttrValue(String.valueOf(newStateInt));
        prepareOpportunity(currActivity, changeObject,opportunity,observerCommand);
    }

    /**
     * With no change object nothing is emitted to the change stream; only the post is made and a
     * log line written.
     */
    public static void prepareOpportunity(final Activity currActivity, final    Opportunity opportunity, IResultCommand observerCommand) {
        prepareOpportunity(currActivity, null, opportunity, observerCommand);
    }

    /**
     * A null activity only logs a warning: nothing is sent and observerCommand is never called.
     * Any activity that is not a DashboardActivity fails at the cast. The one-element array lets
     * the lambdas share a flag that ensures the callback runs at most once per call.
     */
    public static void prepareOpportunity(final Activity currActivity, final ChangeObject changeObjectParam, final Opportunity opportunity, IResultCommand observerCommand) {
        if(currActivity == null) {
            Log.w("Test", "Activity is null");
        }
        else
        {
            final ConnectionService connectionService = ((DashboardActivity)(currActivity)).getServiceConnection();
            final boolean[] errorReported = {false};
            // On the computation thread the change object goes out to the stream before
            // postOpportunity runs. Each result is then delayed 700 ms before it reaches the
            // subscriber.
            Observable.fromCallable(() -> {
                        if(changeObjectParam != null) {
                            ControllerSocketManager.getInstance().getObservableChangeObject().onNext(changeObjectParam);
                        }
                        else
                        {
                            Log.i("Test", "post Opportunity. no change object");
                        }
                        return true;
                    }
            )
                            .subscribeOn(Schedulers.computation())
                            .flatMap(x -> connectionService.postOpportunity(opportunity))
                            .delay(700L,TimeUnit.MILLISECONDS)
                            .retryWhen(observable -> {
                                // ConnectionService.checkRetry decides when to resubscribe. A
                                // resubscription reruns the whole chain from fromCallable, so the
                                // change object is emitted again on each retry.
                                return ConnectionService.checkRetry(observable, currActivity);
                            }
                            )
                            .onErrorReturn(err ->{
                                // After retries give up, the error is shown as a toast and logged,
                                // and the flag is set before either main-thread callback is
                                // scheduled.
                                Utils.showErrorToast(err);
                                Log.e("Test", "post Opportunity error: " + err);
                                errorReported[0] = true;
                                // Subscribing a single-item observable on the main thread delivers
                                // observerCommand's result on the UI thread.
                                Observable.just(true).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                                                zRes -> {
                                                    if(observerCommand != null) {
                                                        observerCommand.resultCommand(false);
                                                    }
                                                }
                                                , err2 -> {
                                                    Log.e("Test", "post Opportunity. result command - false. error: " + err);}
                                        );

                                // Returning false turns the error into a normal emission. The
                                // subscriber below then runs, but it skips the callback because
                                // the flag is already set.
                                return false;
                            }
                            ).subscribe(
                            x -> {
                                Observable.just(true).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                                                zRes -> {
                                                    // x is the post result. Checking the flag stops a
                                                    // second callback after the error path has already
                                                    // reported false.
                                                    if(observerCommand != null && !errorReported[0]) {
                                                        observerCommand.resultCommand(x);
                                                    }
                                                }
                                                , err2 -> {
                                                    Log.e("Test", "post Opportunity. result command - true. error: " + err2);
                                                }
                                        );
                            }
                            ,err -> {
                                // Errors that get past onErrorReturn are only logged here, and no
                                // callback is made.
                                Log.e("Test", "post Opportunity common error: " + err);
                            }
                    );
        }
    }

    /**
     * Null or empty gives false, "2" gives true, "3" gives false; a non-numeric string throws
     * NumberFormatException from Integer.valueOf.
     */
    public static boolean getColorTemperatureMode(String strColorTemperature) {
        return (strColorTemperature != null && !strColorTemperature.isEmpty() && Integer.valueOf(strColorTemperature)==2);
    }

    /**
     * Debug logging of the flags that choose a light-control layout, including the group flag.
     */
    public static void printStatuses(boolean isGroup, boolean hasColorControlCluster, boolean isTemperatureMode, boolean isHeimanCCT, boolean isHeimanColor) {
        String strFormat = "isGroup - %s: hasColorControlCluster - %s \t isTemperatureMode - %s \t isHeimanCCT - %s \t isHeimanColor - %s";
        Log.d("Test", String.format(strFormat, isGroup, hasColorControlCluster, isTemperatureMode, isHeimanCCT, isHeimanColor));
    }

    public static void printStatuses(boolean hasColorControlCluster, boolean isTemperatureMode, boolean isHeimanCCT, boolean isHeimanColor) {
        String strFormat = "peripheral hasColorControlCluster - %s \t isTemperatureMode - %s \t isHeimanCCT - %s \t isHeimanColor - %s";
        Log.d("Test", String.format(strFormat, hasColorControlCluster, isTemperatureMode, isHeimanCCT, isHeimanColor));
    }

    /**
     * List overloads scan the device's clusters for an id, here 8.
     */
    public static boolean checkLevelControlCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 8);
    }

    public static boolean checkColorControlZCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 768);
    }

    /**
     * Map overloads look up a key in the peripheral parameter map instead of scanning clusters.
     * Their numbers differ from the list form, e.g. 768 in the list and key 8 in the map.
     */
    public static boolean checkColorControlZCluster(HashMap<Integer, ModelParamPeripheral> cpParameters) {
        return cpParameters.containsKey(8);
    }

    public static boolean checkHeimanCCTZCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 65534);
    }

    /**
     * Map key 14 is the counterpart of list cluster id 65534.
     */
    public static boolean checkHeimanCCTZCluster(HashMap<Integer, ModelParamPeripheral> cpParameters) {
        return cpParameters.containsKey(14);
    }

    public static boolean checkHeimanColorZCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 65533);
    }

    public static boolean checkHeimanColorZCluster(HashMap<Integer, ModelParamPeripheral> cpParameters) {
        return cpParameters.containsKey(16);
    }
    
    public static boolean checkHeimanKeyfobZCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 65525);
    }

    public static boolean checkHeimanKeyfobZCluster(HashMap<Integer, ModelParamPeripheral> cpParameters) {
        // Map key 18 is the counterpart of list cluster id 65525.
        return cpParameters.containsKey(18);
    }

    public static boolean checkHeimanEmergencyBtnZCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 65521);
    }

    public static boolean checkHeimanEmergencyBtnZCluster(HashMap<Integer, ModelParamPeripheral> cpParameters) {
        // Map key 29 is the counterpart of list cluster id 65521.
        return cpParameters.containsKey(29);
    }

    public static boolean checkHeimanOneWaySwitchZCluster(List<IZCluster> ZClusterList) {
        return checkZCluster(ZClusterList, 65520);
    }

    public static boolean checkHeimanOneWaySwitchZCluster(HashMap<Integer, ModelParamPeripheral> cpParameters) {
        // Map key 28 is the counterpart of list cluster id 65520.
        return cpParameters.containsKey(28);
    }

    /**
     * Linear scan that returns true at the first matching id. An empty list gives false, and a
     * null list throws NullPointerException.
     */
    public static boolean checkZCluster(List<IZCluster> ZClusterList, int clusterId) {
        for (IZCluster oCluster : ZClusterList) {
            if (oCluster.getZclId() == clusterId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The change object is only checked for null here and is not emitted to the change stream,
     * unlike in prepareOpportunity. With null, false is returned and nothing is posted. Otherwise
     * the post runs on the subscriber's thread when subscribed, retries are checked against the
     * application context, and a final error becomes a toast and false.
     */
    public static Observable<Boolean> prepareOpportunityFlexible(final ConnectionService connectionService, final ChangeObject changeObjectParam, final Opportunity opportunity) {
        if(changeObjectParam != null) {
            return Observable.fromCallable(() -> true)
                            .flatMap(x -> connectionService.postOpportunitySameThread(opportunity))
                            .retryWhen(observable -> ConnectionService.checkRetry(observable, Application.getContext())
                            )
                            .onErrorReturn(error -> {
                                Utils.showErrorToast(error);
                                Log.e("Test", "light control. change Object. post Opportunity error: " + error);
                                return false;
                            });
        }
        else {
            Log.w("Test", "post Opportunity error: data is NULL");
            return Observable.just(false);
        }
    }
    /**
     * Sends saturation on cluster 768 with key 3, and only the returned observable is handed back.
     * Params are the converted saturation and a step of 1, and that step is also passed to the
     * change object converter.
     */
    public static Observable<Boolean> postSaturationValueFlexible(final ConnectionService connectionService, final int idDevice, final boolean isGroup, final int iSaturationValue) {
        final Opportunity opportunity = Opportunity.getInstance();
        final int step = 1;
        opportunity.setZclId(768);
        opportunity.setOppyKey(3);

        // The percentage input goes through Params.percentageToLampSaturationValue before it is
        // sent.
        opportunity.setParams(Params.percentageToLampSaturationValue(iSaturationValue).intValue(), step);
        if (isGroup){
            opportunity.setDevices();
            opportunity.setGroups(idDevice);
        } else {
            opportunity.setDevices(idDevice);
            opportunity.setGroups();
        }
        ChangeObject changeObject = ChangeObjectConverter.converterFromOpportunity(opportunity, idDevice, isGroup?1:0,step);

        return prepareOpportunityFlexible(connectionService, changeObject,opportunity);
    }

    /**
     * Returns both the observable and the change object so the caller can use the change itself;
     * nothing is sent until the observable is subscribed.
     */
    public static Pair<Observable<Boolean>,ChangeObject> getChangeObjectHueAndSaturation(final ConnectionService connectionService, final int idDevice, final boolean isGroup, final int iHueValue, final float iSaturationValue) {
        final Opportunity opportunity = Opportunity.getInstance();

        final int tempHUE = ConverterValueBackend.getHueToBackendValue(iHueValue);
        int tempSaturation = ConverterValueBackend.getSaturationToBackend(iSaturationValue);
        // The converted saturation is clamped to a minimum of 1. For example, a converter result
        // of 0 is sent as 1, while the hue is sent as converted.
        if(tempSaturation < 1) {
            tempSaturation = 1;
        }
        Log.v("TestCheck"," hue : " + tempHUE + " sat : " + tempSaturation);
        final int step = 1;
        opportunity.setZclId(768);
        opportunity.setOppyKey(6);
        int[] params = new int[]{tempHUE,tempSaturation,step};
        opportunity.setParams(params);

        if (isGroup){
            opportunity.setDevices();
            opportunity.setGroups(idDevice);
        } else {
            opportunity.setDevices(idDevice);
            opportunity.setGroups();
        }
        ChangeObject changeObject = ChangeObjectConverter.converterFromOpportunity(opportunity, idDevice, isGroup?1:0,0);

        return new Pair<> (prepareOpportunityFlexible(connectionService, changeObject,opportunity), changeObject);
    }
    
    /**
     * Sends the colour temperature value unconverted on cluster 768 with key 10, params {value,
     * 1}. The change object is built with last argument 7.
     */
    public static Pair<Observable<Boolean>, ChangeObject> postNormalizedKelvis(final ConnectionService connectionService, final int idDevice, final boolean isGroup, final int iTynKelv) {
        final Opportunity opportunity = Opportunity.getInstance();

        final int step = 1;
        opportunity.setZclId(768);
        opportunity.setOppyKey(10);
        int[] params = new int[]{iTynKelv, step};

        opportunity.setParams(params);
        if (isGroup){
            opportunity.setDevices();
            opportunity.setGroups(idDevice);
        } else {
            opportunity.setDevices(idDevice);
            opportunity.setGroups();
        }
        ChangeObject changeObject = ChangeObjectConverter.converterFromOpportunity(opportunity, idDevice, isGroup?1:0,7);
        return new Pair<> (prepareOpportunityFlexible(connectionService, changeObject,opportunity), changeObject);
    }

    /**
     * Sends brightness on cluster 8 with key 0. The progress value goes through
     * ConverterValueBackend.getBrightnessToBackend, and the step is 1.
     */
    public static Pair<Observable<Boolean>, ChangeObject> postLevelSameThread(final ConnectionService connectionService, final int idDevice, final boolean isGroup, final int progress) {
        final Opportunity opportunity = Opportunity.getInstance();
        final int step = 1;
        opportunity.setZclId(8);
        opportunity.setOppyKey(0);
        opportunity.setParams(ConverterValueBackend.getBrightnessToBackend(progress), step);
        if (isGroup){
            opportunity.setDevices();
            opportunity.setGroups(idDevice);
        } else {
            opportunity.setDevices(idDevice);
            opportunity.setGroups();
        }
        ChangeObject changeObject = ChangeObjectConverter.converterFromOpportunity(opportunity, idDevice, isGroup?1:0,0);

        return new Pair<> (prepareOpportunityFlexible(connectionService, changeObject,opportunity), changeObject);
    }
}
