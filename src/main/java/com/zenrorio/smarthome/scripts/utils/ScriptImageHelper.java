/*
 * Turns script-related numbers into drawable resource ids: script icon numbers, template ids,
 * category ids and action menu item ids. Each lookup is a single switch. The icon and template
 * lookups fall back to a default drawable, while the category and action lookups return null for
 * values they do not know. setIcon joins the category lookup to UIHelper.changeIconState, so the
 * icon is drawn in its selected or normal state.
 */
package com.zenrorio.smarthome.scripts.utils;

import android.widget.ImageView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;

public class ScriptImageHelper {

    // возвращает ResourceId картинки для сценария
    public static Integer getIconScriptResource(Integer iScrtSign) {
        // Null becomes -1 so that switching on the Integer does not unbox null; -1, like 0 or 21,
        // reaches the default drawable.
        iScrtSign = (iScrtSign != null)?iScrtSign:-1;
        // The 0 is always overwritten, because every branch, default included, assigns a drawable.
        int iScriptResource = 0;
        switch (iScrtSign) {
            case 1:
                iScriptResource = R.drawable.ic_script_alone;
                break;
            case 2:
                iScriptResource = R.drawable.ic_script_day;
                break;
            case 3:
                iScriptResource = R.drawable.ic_script_economy;
                break;
            case 4:
                iScriptResource = R.drawable.ic_script_favorite;
                break;
            case 5:
                iScriptResource = R.drawable.ic_script_fire;
                break;
            case 6:
                iScriptResource = R.drawable.ic_script_glass;
                break;
            case 7:
                iScriptResource = R.drawable.ic_script_humiditifier;
                break;
            case 8:
                iScriptResource = R.drawable.ic_script_imitation;
                break;
            case 9:
                iScriptResource = R.drawable.ic_script_leak;
                break;
            case 10:
                iScriptResource = R.drawable.ic_script_lock;
                break;
            case 11:
                iScriptResource = R.drawable.ic_script_morning;
                break;
            case 12:
                iScriptResource = R.drawable.ic_script_motion;
                break;
            case 13:
                iScriptResource = R.drawable.ic_script_movie;
                break;
            case 14:
                iScriptResource = R.drawable.ic_script_night;
                break;
            case 15:
                iScriptResource = R.drawable.ic_script_power;
                break;
            case 16:
                iScriptResource = R.drawable.ic_script_open;
                break;
            case 17:
                iScriptResource = R.drawable.ic_script_romantic;
                break;
            case 18:
                iScriptResource = R.drawable.ic_script_temperature;
                break;
            case 19:
                iScriptResource = R.drawable.ic_script_plane;
                break;
            case 20:
                iScriptResource = R.drawable.ic_script_warning;
                break;
            default:
                iScriptResource = R.drawable.ic_script_default; //default
                break;
        }
        return iScriptResource;
    } // end getIconScriptResource

    /**
     * Template ids outside 1 to 5, including 0 and negatives, keep ic_script_by_user.
     */
    public static int getIconScriptTemplateResource(int iscriptTemplateID){
        // для обычных сценариев используем ic_script_by_user
        int iScriptResource = R.drawable.ic_script_by_user;
        switch (iscriptTemplateID){
            case 1:
                iScriptResource = R.drawable.ic_script_by_time;
                break;
            case 2:
                iScriptResource = R.drawable.ic_script_by_push;
                break;
            case 3:
                iScriptResource = R.drawable.ic_script_by_alarm;
                break;
            case 4:
                iScriptResource = R.drawable.ic_script_by_temp;
                break;
            case 5:
                iScriptResource = R.drawable.ic_script_by_combine;
                break;
        }
        return iScriptResource;

    }

    // возвращает ID иконки категории, для неизвестной категории вернётся null
    public static Integer getIconScriptCategoryResource(int iCategory) {
        // Besides categories 1 to 3, -2 selects the ic_all drawable and -1 the
        // ic_script_category_created drawable; callers must handle null.
        switch (iCategory) {
            case -2:
                return R.drawable.ic_all;
            case 1:
                return R.drawable.ic_script_category_comfort;
            case 2:
                return R.drawable.ic_script_category_economy;
            case 3:
                return R.drawable.ic_script_category_security;
            case -1:
                 return R.drawable.ic_script_category_created;
        }
        return null;

    } // end getIconScriptCategoryResource

    // возвращает ID иконки действия для справочника список действий применения к устройству
    public static Integer getIconActionResource(int iActionId) {
        // Case labels are R.id values of action menu items. All four notification ids share one
        // icon, and any other id gives null.
        switch (iActionId) {
            case R.id.script_action_on:
                return R.drawable.ic_action_turn_on_new;
            case R.id.script_action_off:
                return R.drawable.ic_action_turn_off_new;
            case R.id.script_action_toggle:
                return R.drawable.ic_action_toggle_new;
            case R.id.script_action_brightness:
                return R.drawable.ic_action_brightness_new;
            case R.id.script_action_temperature:
                return R.drawable.ic_action_temperature_new;
            case R.id.script_action_color:
                return R.drawable.ic_action_color_new;
            case R.id.script_action_identify:
                return R.drawable.ic_action_blink_new;
            case R.id.script_action_waiting:
                return R.drawable.ic_action_wait_new;
            case R.id.script_action_siren:
                return R.drawable.ic_action_siren_new;
            case R.id.scenario_notify:
            case R.id.scenario_notify_list_item_push:
            case R.id.scenario_notify_list_item_sms:
            case R.id.scenario_notify_list_item_tv:
                return R.drawable.ic_action_notify_new;
        }
        return null;
    }

    // устанавливает иконку категории в выбранном или обычном состоянии
    public static void setIcon(ImageView iView, Integer iCategoryType, boolean iSelected) {
        // iCategoryType is unboxed to int for the lookup, so it must be non-null; an unknown
        // category passes a null icon id on to changeIconState.
        Integer iconId = ScriptImageHelper.getIconScriptCategoryResource(iCategoryType);
        UIHelper.changeIconState(iView, iconId, iSelected);

    }
}
