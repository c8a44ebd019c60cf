/*
 * Maps stored script actions to their UI action type and then to display text, values and
 * validation results. getActionType reads an action's opcode key and cluster id and returns an
 * R.id constant, or 0 when the pair is not recognised. That constant then drives getActionName,
 * getActionNameNew, getActionValue and the has/verify predicates. Notify actions are resolved one
 * step further from their first parameter, so the notify helpers call back into getActionValue
 * with the resolved sub-type.
 */
package com.zenrorio.smarthome.scripts.utils;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.transfer.Params;

import java.util.List;

public class ActionHelper {

    /**
     * Each branch matches one (oppy key, cluster id) pair, so the same cluster id maps to
     * different types by key: with cluster 6, key 1 gives on, key 0 gives off and key 2 gives
     * toggle. Any pair not listed returns 0, which the name and value helpers turn into an empty
     * string.
     */
    public static int getActionType(IAction oAction) {
        int iState = 0;
        if (oAction.getOppyKey() == 1 && oAction.getZclZclId() == 6) {
            iState = R.id.script_action_on;
        } else if (oAction.getOppyKey() == 0 && oAction.getZclZclId() == 25432) {
            iState = R.id.script_action_waiting;
        } else if (oAction.getOppyKey() == 0 && oAction.getZclZclId() == 6) {
            iState = R.id.script_action_off;
        } else if (oAction.getOppyKey() == 2 && oAction.getZclZclId() == 6) {
            iState = R.id.script_action_toggle;
        } else if (oAction.getOppyKey() == 0 && oAction.getZclZclId() == 8) {
            iState = R.id.script_action_brightness;
        } else if (oAction.getOppyKey() == 6 && oAction.getZclZclId() == 768) {
            iState = R.id.script_action_color;
        } else if (oAction.getOppyKey() == 10 && oAction.getZclZclId() == 768) {
            iState = R.id.script_action_temperature;
        } else if (oAction.getOppyKey() == 0 && oAction.getZclZclId() == 3) {
            iState = R.id.script_action_identify;
        } else if (oAction.getOppyKey() == 0 && oAction.getZclZclId() == 1282) {
            iState = R.id.script_action_siren;
        } else if (oAction.getOppyKey() == 0 && oAction.getZclZclId() == 25500) {
            // A notify action carries its channel in params[0], so its type comes from the
            // parameter list rather than from the key and cluster alone.
            iState = getActionNotifyType(oAction.getParams());
        }
        return iState;
    }

    /**
     * An empty list yields the generic scenario_notify id. A first value of 1, 2 or 3 yields the
     * TV, push or SMS id, and any other first value yields 0, which the name and value helpers
     * render as "". The list must not be null.
     */
    public static int getActionNotifyType(List<Integer> aParams) {
        int iRes = R.id.scenario_notify;
        if (!aParams.isEmpty()) {
            switch (aParams.get(0)) {
                case 1:
                    iRes = R.id.scenario_notify_list_item_tv;
                    break;
                case 2:
                    iRes = R.id.scenario_notify_list_item_push;
                    break;
                case 3:
                    iRes = R.id.scenario_notify_list_item_sms;
                    break;
                default:
                    iRes = 0;
            }
        }
        return iRes;
    }

    public static String getActionName(Context oContext, int iActionType) {
        return getActionName(oContext, iActionType, false);
    }

    /**
     * Resolves a type id to a string resource and looks it up through the context. Types with no
     * case, including 0, keep iStrId at 0 and give "". With bIsNewActionList set, the TV, push and
     * SMS types all collapse to the generic notify title; otherwise each keeps its own channel
     * title.
     */
    public static String getActionName(Context oContext, int iActionType, boolean bIsNewActionList) {
        String strActionName = "";

        int iStrId = 0;

        switch (iActionType) {
            case R.id.script_action_on:
                iStrId = R.string.script_action_turn_on_title;
                break;
            case R.id.script_action_off:
                iStrId = R.string.script_action_turn_off_title;
                break;
            case R.id.script_action_toggle:
                iStrId = R.string.script_action_toggle_title;
                break;
            case R.id.script_action_waiting:
                iStrId = R.string.script_action_waiting_short_title;
                break;
            case R.id.script_action_brightness:
                iStrId = R.string.script_action_brightness_title;
                break;
            case R.id.script_action_identify:
                iStrId = R.string.script_action_identify_title;
                break;
            case R.id.script_action_siren:
                iStrId = R.string.script_action_siren_title;
                break;
            case R.id.script_action_color:
                iStrId = R.string.script_action_color_title;
                break;
            case R.id.script_action_temperature:
                iStrId = R.string.script_action_temperature_title;
                break;
            case R.id.scenario_notify:
                iStrId = R.string.script_action_notify_title;
                break;
            case R.id.scenario_notify_list_item_tv:
                iStrId = R.string.script_action_notify_tv_title;
                if (bIsNewActionList) {
                    iStrId = R.string.script_action_notify_title;
                }
                break;
            case R.id.scenario_notify_list_item_push:
                iStrId = R.string.script_action_notify_push_title;
                if (bIsNewActionList) {
                    iStrId = R.string.script_action_notify_title;
                }
                break;
            case R.id.scenario_notify_list_item_sms:
                iStrId = R.string.script_action_notify_sms_title;
                if (bIsNewActionList) {
                    iStrId = R.string.script_action_notify_title;
                }
                break;
        }

        if (iStrId != 0) {
            strActionName = oContext.getString(iStrId);
        }

        return strActionName;
    }

    /**
     * Same mapping as getActionName with bIsNewActionList set to true: every notify variant shares
     * the generic notify title.
     */
    public static String getActionNameNew(Context oContext, int iActionType) {
        String strActionName = "";
        int iStrId = 0;

        switch (iActionType) {
            case R.id.script_action_on:
                iStrId = R.string.script_action_turn_on_title;
                break;
            case R.id.script_action_off:
                iStrId = R.string.script_action_turn_off_title;
                break;
            case R.id.script_action_toggle:
                iStrId = R.string.script_action_toggle_title;
                break;
            case R.id.script_action_waiting:
                iStrId = R.string.script_action_waiting_short_title;
                break;
            case R.id.script_action_brightness:
                iStrId = R.string.script_action_brightness_title;
                break;
            case R.id.script_action_identify:
                iStrId = R.string.script_action_identify_title;
                break;
            case R.id.script_action_siren:
                iStrId = R.string.script_action_siren_title;
                break;
            case R.id.script_action_color:
                iStrId = R.string.script_action_color_title;
                break;
            case R.id.script_action_temperature:
                iStrId = R.string.script_action_temperature_title;
                break;
            case R.id.scenario_notify:
            case R.id.scenario_notify_list_item_push:
            case R.id.scenario_notify_list_item_sms:
            case R.id.scenario_notify_list_item_tv:
                iStrId = R.string.script_action_notify_title;
                break;

        }

        if (iStrId != 0) {
            strActionName = oContext.getString(iStrId);
        }

        return strActionName;
    }

    /**
     * Only a list of exactly three parameters is converted; they are passed in order as x, y and
     * the third value to AttributeValueParser.getHsvArray. Any other size returns the initial
     * array of three zeros.
     */
    public static float[] getActionColorHsv(IAction item) {
        float[] strLampColor = new float[3];

        if (item.getParams().size() == 3) {
            int iXColor = item.getParams().get(0);
            int iYColor = item.getParams().get(1);
            Integer iXYColor = item.getParams().get(2);
            strLampColor = AttributeValueParser.getHsvArray(iXColor, iYColor, iXYColor);
        }
        return strLampColor;
    }

    /**
     * On, off, toggle and color have no case here and return "", which agrees with actionHasValue
     * leaving them out. The generic notify type recurses through getActionNotifyValue, while the
     * channel types return fixed labels.
     */
    public static String getActionValue(List<Integer> aParams, int iActionType) {
        String strValue = "";

        switch (iActionType) {
            case R.id.script_action_waiting:
                strValue = getActionWaitingValue(aParams);
                break;
            case R.id.script_action_brightness:
                strValue = getActionBrightnessValue(aParams);
                break;
            case R.id.script_action_temperature:
                strValue = getActionTemperatureValue(aParams);
                break;
            case R.id.script_action_identify:
                strValue = getActionIdentifyValue(aParams);
                break;
            case R.id.script_action_siren:
                strValue = getActionSirenValue(aParams);
                break;
            case R.id.scenario_notify:
                strValue = getActionNotifyValue(aParams, iActionType);
                break;
            case R.id.scenario_notify_list_item_sms:
                strValue = "SMS";
                break;
            case R.id.scenario_notify_list_item_push:
                strValue = "PUSH";
                break;
            case R.id.scenario_notify_list_item_tv:
                strValue = "TV";
                break;
        }
        return strValue;
    }

    public static String getActionDurationValue(List<Integer> aParams) {
        // Formats params[0] as a duration using the application context, so the list must have at
        // least one element.
        return TimeStringHelper.getDurationString(aParams.get(0), Application.getContext());
    }

    public static String getActionWaitingValue(List<Integer> aParams) {
        return getActionDurationValue(aParams);
    }

    public static String getActionIdentifyValue(List<Integer> aParams) {
        return getActionDurationValue(aParams);
    }

    public static String getActionSirenValue(List<Integer> aParams) {
        // Unlike waiting and identify, the siren duration is read from params[1], so a siren
        // action needs at least two parameters.
        return TimeStringHelper.getDurationString(aParams.get(1), Application.getContext());
    }

    public static String getActionTemperatureValue(List<Integer> aParams) {
        return AttributeValueParser.getColorTemperatureValueString(aParams.get(0));
    }

    public static String getActionBrightnessValue(List<Integer> aParams) {
        // The converted percentage is suffixed with a literal percent sign; for example, a result
        // of 50 is shown as "50%".
        return String.format("%s%%", Params.lampBrightnessValueToPercentage(aParams.get(0)));
    }

    /**
     * Resolves the channel from params[0] and formats it through getActionValue. The recursion
     * ends after one step, because the resolved type is TV, push, SMS or 0, and none of those
     * calls back here. An empty list resolves to scenario_notify and returns "", and an unknown
     * channel resolves to 0 and also returns "".
     */
    public static String getActionNotifyValue(List<Integer> aParams, int iActionType) {
        String strActionRecipients = "";
        int iActionNotifyType = ActionHelper.getActionNotifyType(aParams);
        if (iActionNotifyType != R.id.scenario_notify) {
            strActionRecipients = getActionValue(aParams, iActionNotifyType);
        }
        return strActionRecipients;
    }

    /**
     * Generate new action number for script
     *
     * @param oScript script
     * @return new action number
     */
    public static int getNewActionNumber(IScript oScript, int iMmtpId) {
        // Starts from 1, takes the largest act number among the actions with the given mmtp id,
        // and adds one. Act numbers 3 and 7 give 8. When no action matches, or all matching
        // numbers are 1 or lower, the result is 2.
        int iScriptActNumber = 1;
        for (IAction oAction : oScript.getActionList()) {
            if (oAction.getMmtpMmtpId().equals(iMmtpId) && oAction.getActNum() > iScriptActNumber) {
                iScriptActNumber = oAction.getActNum();
            }
        }
        return ++iScriptActNumber;
    }

    /**
     * Clears both identifiers and leaves every other field of the action unchanged.
     */
    public static void resetAction(IAction oAction) {
        oAction.setActId(null);
        oAction.setDbId(null);
    }

    /**
     * Only types accepted by actionHasDevices are checked; every other type passes. A device or
     * group id of zero or below fails the check, while empty device and group lists pass.
     */
    public static boolean verifyActionDevices(IAction oAction, int iActionType) {
        boolean bRes = true;
        if (actionHasDevices(iActionType)) {
            for (Integer iDeviceId : oAction.getDevices()) {
                if (iDeviceId <= 0) {
                    bRes = false;
                    break;
                }
            }

            for (Integer iGroupId : oAction.getGroups()) {
                if (iGroupId <= 0) {
                    bRes = false;
                    break;
                }
            }
        }
        return bRes;
    }

    /**
     * Only push and SMS actions are checked; TV and other types pass. At least two parameters are
     * needed. Index 0 holds the channel code and is skipped, and any later negative value fails:
     * [2, 5, -1] returns false, while [2, 5] returns true.
     */
    public static boolean verifyActionRecipients(IAction oAction, int iActionType) {
        boolean bRes = true;
        if (actionHasRecipients(iActionType)) {
            List<Integer> aActionParams = oAction.getParams();
            if (!verifyActionNotifyParamSize(aActionParams)) {
                return false;
            }
            for (int iIndex = 0; iIndex < aActionParams.size(); iIndex++) {
                if (iIndex != 0 && aActionParams.get(iIndex) < 0) {
                    return false;
                }
            }
        }
        return bRes;
    }

    public static boolean verifyActionNotifyParamSize(List<Integer> aParams) {
        return aParams.size() >= 2;
    }

    public static boolean actionHasDevices(int iActionType) {
        return iActionType == R.id.script_action_on ||
                iActionType == R.id.script_action_off ||
                iActionType == R.id.script_action_toggle ||
                iActionType == R.id.script_action_brightness ||
                iActionType == R.id.script_action_color ||
                iActionType == R.id.script_action_temperature ||
                iActionType == R.id.script_action_identify ||
                iActionType == R.id.script_action_siren;
    }

    public static boolean actionHasRecipients(int iActionType) {
        return iActionType == R.id.scenario_notify_list_item_push ||
                iActionType == R.id.scenario_notify_list_item_sms;
    }

    /**
     * Lists the non-notify types that getActionValue formats into a value string.
     */
    public static boolean actionHasValue(int iActionType) {
        return iActionType == R.id.script_action_waiting ||
                iActionType == R.id.script_action_brightness ||
                iActionType == R.id.script_action_temperature ||
                iActionType == R.id.script_action_identify ||
                iActionType == R.id.script_action_siren;
    }

    public static boolean isActionColor(int iType) {
        return iType == R.id.script_action_color;
    }

    /**
     * Performs the same test as isActionColor.
     */
    public static boolean isActionColorNew(int iType) {
        return iType == R.id.script_action_color;
    }
}
