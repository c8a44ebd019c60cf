/*
 * Static helpers for the script create and edit wizard, with no state of their own. getScriptType
 * sorts a script into type 1, 2 or 3 by which condition lists are non-empty. getScriptEditBundle
 * stores that type, the script and a list of rival names in a Bundle. actionBackWrapper later
 * reads the same keys and picks the IScriptRouter screen to show. The same numbers also pass
 * through idByScriptType and scriptTypeById to radio button ids. The rest build id-to-name maps
 * for devices, push registrations and SMS contacts, check names, and animate a progress bar.
 */
package com.zenrorio.smarthome.scripts.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.IScriptRouter;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.ScriptDTO;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactDataWrapper;
import com.zenrorio.smarthome.settings.notify.sms.dto.IContact;
import com.zenrorio.smarthome.settings.notify.sms.model.ContactModel;
import com.zenrorio.smarthome.utils.comparators.SimpleIdComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScriptHelper {
    /**
     * Log tag used by the error logs in actionBackWrapper and getDeviceIdNameMap.
     */
    private static final String TAG = "Test";

    /**
     * Returns a fresh ScriptDTO with temp id 6; getNewScript_1_7 builds on it.
     */
    public static IScript getNewScript() {
        IScript FinalScript = new ScriptDTO();
        FinalScript.setTempId(6);
        return FinalScript;
    }

    /**
     * Same as getNewScript plus icon id 0, which getIconScriptResource shows as the default
     * drawable because 0 is outside its cases 1 to 20.
     */
    public static IScript getNewScript_1_7() {
        IScript FinalScript = getNewScript();
        FinalScript.setIconId(0);
        return FinalScript;
    }

    // 3 - сценарий по датчику, 2 - по расписанию, 1 - по активации
    public static int getScriptType(IScript iScript) {
        // Sensor conditions are checked before schedules, so a script with both lists non-empty is
        // type 3, and one with both empty stays 1; both lists must be non-null.
        int iScriptType = 1;
        List<?> listSheduledDto = iScript.getSchedulerList();
        List<?> listConditionsDto = iScript.getConditionSensorList();
        if (!listConditionsDto.isEmpty()) {
            iScriptType = 3;
        } else if (!listSheduledDto.isEmpty()) {
            iScriptType = 2;
        }
        return iScriptType;
    }

    /**
     * Writes into the given bundle when there is one, so the caller's bundle is changed in place
     * and returned; otherwise a new one is made.
     */
    public static Bundle getScriptEditBundle(IScript iScript, ArrayList<String> iScriptNameCreated, Bundle iScriptBundle) {
        if (iScriptBundle == null) iScriptBundle = new Bundle();
        iScriptBundle.putParcelable("KEY_ID_SCRIPT", iScript);
        ArrayList<String> tScriptNamesList = new ArrayList<>(iScriptNameCreated);
        // Only the first entry equal to the script's current name is dropped from the copy, so the
        // edit screen accepts an unchanged name but rejects other scripts' names; e.g. [A, B, C]
        // for script B gives [A, C], and the caller's list is not touched.
        tScriptNamesList.remove(iScript.getName());
        iScriptBundle.putString("PREFERENCE_KEY_SCRIPTS_ORIGIN_NAME", iScript.getName());
        iScriptBundle.putStringArrayList("KEY_ID_CREATED_SCRIPT_NAME_LIST", tScriptNamesList);
        iScriptBundle.putInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", getScriptType(iScript));
        // A reused bundle may still carry these device keys, so they are cleared for the edit
        // flow.
        iScriptBundle.remove("PREFERENCE_KEY_SCRIPTS_FROM_DEV_ID");
        iScriptBundle.remove("PREFERENCE_KEY_SCRIPTS_FROM_DEV_IS_GROUP");
        // определяем необходимые действия для скрипта с датчиком
        if (!iScript.getConditionSensorList().isEmpty()) {
            boolean HasShedule = !iScript.getSchedulerList().isEmpty();
            boolean HasStart = false;
            boolean HasEnd = false;
            // Every action id must be non-null because intValue is called on it; id 1 sets
            // HasStart, id 3 sets HasEnd, and other ids change nothing.
            for (IAction tAction : iScript.getActionList()) {
                if (tAction.getMmtpMmtpId().intValue() == 1) {
                    HasStart = true;
                } else if (tAction.getMmtpMmtpId().intValue() == 3) {
                    HasEnd = true;
                }
            }
            // E.g. with a schedule and actions [3], HAS_START is false and HAS_START_END is true;
            // with no schedule and actions [1], HAS_START is true and HAS_START_END is false.
            // Scripts without sensor conditions get neither key written.
            iScriptBundle.putBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START", (!HasShedule) && (HasStart));
            iScriptBundle.putBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START_END", (HasShedule) && ((HasStart) || (HasEnd)));
        }

        return iScriptBundle;
    }

    // переход назад в мастере создания сценария; возвращает true, если переход не выполнен
    public static boolean actionBackWrapper(Bundle iBundle, IScriptRouter iScriptRouter) {
        // A null bundle, a flow outside the new wizard and an unknown type all return true; only a
        // call to a router screen returns false.
        if (iBundle == null) {
            return true;
        }
        boolean bNewWizard = iBundle.getBoolean("PREFERENCE_KEY_SCRIPTS_NEW_WIZARD", false);
        boolean bCreateMode = iBundle.getBoolean("PREFERENCE_KEY_SCRIPTS_CREATE_MODE", false);
        // A missing key gives 0, which falls to the error branch; getScriptEditBundle fills this
        // key from getScriptType.
        int iScriptType = iBundle.getInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", 0);
        if (!bNewWizard) {
            return true;
        }
        if (iScriptType == 1) {
            iScriptRouter.viewScriptActivation(iBundle);
        } else if (iScriptType == 2) {
            iScriptRouter.viewScriptSchedule(iBundle);
        } else if (iScriptType == 3) {
            // CREATE_MODE, the same key isNewScript reads, picks the create screen or the edit
            // screen for sensor scripts.
            if (bCreateMode) {
                iScriptRouter.viewScriptSensorCreate(iBundle);
            } else {
                iScriptRouter.viewScriptSensorEdit(iBundle);
            }
        } else {
            Log.e(TAG, "add action error: can not identify script type");
            return true;
        }
        return false;
    }

    /**
     * Gives results both through the return value and by adding to the caller's sensors map, which
     * is not cleared first. With no current receiver it returns an empty map and leaves sensors
     * unchanged. Devices with an equal devId overwrite earlier entries in either map.
     */
    public static Map<Integer, String> getDeviceIdNameMap(Map<Integer, ModelFullDeviceRoom> sensors) {
        Map<Integer, String> deviceIdNameMap = new HashMap<>();
        if (DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync() == null) {
            Log.e(TAG, "load script. get devices error: current receiver is NULL");
            return deviceIdNameMap;
        }
        for (ModelFullDeviceRoom deviceModel : ModelDevice.getDeviceModelList()) {
            // сенсоры и тревожные кнопки собираем отдельно, остальные устройства - в карту имён
            if ((deviceModel.modelCategoryRoom.categoryId.intValue() == 3) || (DeviceControlUtils.checkHeimanEmergencyBtnZCluster(deviceModel.commonPeripheral.commonPeripheralParameters))) {
                sensors.put(deviceModel.devId.intValue(), deviceModel);
            } else {
                deviceIdNameMap.put(deviceModel.devId.intValue(), deviceModel.commonPeripheral.name);
            }
        }
        return deviceIdNameMap;
    }

    public static Map<Integer, String> getPushIdNameMap() {
        Map<Integer, String> push = new HashMap<>();
        // The raw list is sorted with SimpleIdComparator, then cast element by element to
        // IMobileRegistration; an id seen twice keeps its last name.
        List tMobileRegistrationList = IMobileRegistrationModel.readMobileRegistrationList();
        Collections.sort(tMobileRegistrationList, new SimpleIdComparator());
        for (IMobileRegistration registration : (List<IMobileRegistration>) tMobileRegistrationList) {
            push.put(registration.getId(), registration.getName());
        }
        return push;
    }

    public static Map<Integer, String> getSmsIdNameMap() {
        Map<Integer, String> sms = new HashMap<>();
        // Contact entities are converted to DTOs before the same sort-and-fill pass as
        // getPushIdNameMap.
        List smsList = ContactDataWrapper.contactEntityToDto(ContactModel.getContactList());

        // сортируем
        Collections.sort(smsList, new SimpleIdComparator());

        for (IContact contact : (List<IContact>) smsList) {
            sms.put(contact.getId(), contact.getName());
        }
        return sms;
    }

    /**
     * Always 21 items, ids 0 to 20: 1 to 20 have their own icons in getIconScriptResource and 0
     * shows the default. A null or out-of-range selection leaves every item unselected.
     */
    public static List<ScriptIconItem> getIconItemList(Integer iIconIdSelected) {
        List<ScriptIconItem> oIconNameList = new ArrayList<>();
        for (int iIconId = 0; iIconId <= 20; iIconId++) {
            boolean bSelected = iIconIdSelected != null && iIconIdSelected == iIconId;
            oIconNameList.add(new ScriptIconItem(iIconId, bSelected));
        }
        return oIconNameList;
    }

    public static String getStateSubheaderStr(Context iContext, boolean iNewScript) {
        // With no context no resource can be read, so an empty string is returned.
        if (iContext == null) {
            return "";
        }
        if (iNewScript) {
            return iContext.getString(R.string.script_create_type_activation_state_subtitle);
        } else {
            return iContext.getString(R.string.script_edit_actions_state_subheader);
        }
    }

    /**
     * False when the bundle is null or the key is absent.
     */
    public static boolean isNewScript(Bundle iBundle) {
        return iBundle != null && iBundle.getBoolean("PREFERENCE_KEY_SCRIPTS_CREATE_MODE", false);
    }

    public static boolean checkScriptName(String iScriptName, List<String> iCreatedScriptNameList) {
        return getWrongScriptNameError(iScriptName, iCreatedScriptNameList) == null;
    }

    /**
     * Returns a string resource id for the error, or null when the name is valid. A null or empty
     * name gives the empty-field error. Only exact, case-sensitive equality counts as a duplicate,
     * so a name of only spaces passes. The list must be non-null once the name is non-empty.
     */
    public static Integer getWrongScriptNameError(String iScriptName, List<String> iCreatedScriptNameList) {
        if (iScriptName == null || iScriptName.isEmpty()) {
            return R.string.scenario_name_empty_field;
        } else if (iCreatedScriptNameList.contains(iScriptName)) {
            return R.string.scenario_name_not_unique;
        }
        return null;
    }

    public static boolean isConditional(IScript iScript) {
        // True for types 2 and 3 of getScriptType and false only for activation scripts.
        return !iScript.getSchedulerList().isEmpty() || !iScript.getConditionSensorList().isEmpty();
    }

    public static void showScriptProgressAnimation(ProgressBar iView, Animator.AnimatorListener iAnimatorListener) {
        // With a null view nothing runs and the listener is never called.
        if (iView != null) {
            //Set progress to 0
            iView.setProgress(0);
            //Set animation
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(iView, "progress", 100);
            progressAnimator.setDuration(5000L);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.addListener(iAnimatorListener);
            //Start animation
            iView.setVisibility(View.VISIBLE);
            progressAnimator.start();
        }
    }

    /**
     * Type 0 and any unknown type give 0, because default shares case 0. scriptTypeById is the
     * inverse: 2 gives rbScriptTypeSchedule and back to 2.
     */
    public static int idByScriptType(int iScriptType) {
        switch (iScriptType) {
            default:
            case 0:
                return 0;
            case 1:
                return R.id.rbScriptTypeActivation;
            case 2:
                return R.id.rbScriptTypeSchedule;
            case 3:
                return R.id.rbScriptTypeSensor;
        }
    }

    /**
     * Any other view id gives 0, which actionBackWrapper treats as a type it cannot identify.
     */
    public static int scriptTypeById(int iScriptTypeId) {
        if (iScriptTypeId == R.id.rbScriptTypeActivation) {
            return 1;
        } else if (iScriptTypeId == R.id.rbScriptTypeSchedule) {
            return 2;
        } else if (iScriptTypeId == R.id.rbScriptTypeSensor) {
            return 3;
        } else {
            return 0;
        }
    }
}
