/*
 * Picks the text shown for rooms, devices, groups, categories and automation templates in the
 * current app language, and remembers which language the app last ran in. Each lookup maps a
 * numeric id to a string resource read through a Context, so the text follows the active locale
 * and not any name stored earlier. swapLocale compares the device language with the one saved in
 * shared preferences on the previous run. When that saved value is empty or different, it calls
 * DefaultValue.reloadDefaultValueRoom, and after a change it also ends the process. swapDeviceName
 * rebuilds a device name from its clusters or type number and keeps any suffix that starts at a
 * dash.
 */
package com.zenrorio.smarthome.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.StringRes;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.databaseHelper.DefaultValue;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserZclusterHelper;

import java.util.List;
import java.util.Locale;

public class LocalizationSwap {

    // *** Begin preferences part ***

    // Attention!!! save russian value: "русский"

    public static boolean checkLocaleIsRu(Context context) {
        // The saved value is what Locale.getDisplayLanguage returned in swapLocale, which names
        // the language in the default locale itself, so a Russian device stores the lowercase
        // Russian word. The comparison is exact and case-sensitive, and it gives false while
        // nothing is saved, because the stored default is empty.
        String locale = "русский";
        return locale.equals(getLocalePreferences(context));
    }
    /**
     * Compares with the English display name that swapLocale writes on an English-language device;
     * case-sensitive, and false before any language was saved.
     */
    public static boolean checkLocaleIsEn(Context context) {
        String locale = "English";
        return locale.equals(getLocalePreferences(context));
    }

    /**
     * Reads the language name last stored by swapLocale from a private preferences file; an empty
     * string means none was ever stored, which swapLocale treats as a first run.
     */
    public static String getLocalePreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("PREFERENCE_KEY_LANGUAGE", "");
    }

    /**
     * Replaces the stored language name; the file name and key must match those read in
     * getLocalePreferences, or the value is never found.
     */
    public static void saveLocalePreferences(Context context, String language) {
        Log.i("Test", "save locale: " + language);
        SharedPreferences sharedPreferences = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PREFERENCE_KEY_LANGUAGE", language);
        // commit writes synchronously, unlike apply, so the value is on disk before the thread
        // started in swapLocale can call System.exit.
        editor.commit();
    }

    // *** End preferences part ***

    // *** Begin room, device part ***

    public static void swapLocale(Context context) {
        // Name of the language the device uses now, given in that language, e.g. "English" on an
        // English-configured device.
        String currentLocale = Locale.getDefault().getDisplayLanguage();
        String localePreferences = getLocalePreferences(context);

        // Stores the current language before acting, so the next launch compares against it and
        // the reload-and-exit branch runs once per language change, not on every start.
        saveLocalePreferences(context, currentLocale);

        if (localePreferences == null) {
            return;
        }

        // Empty means no language was saved yet: default values are reloaded on a background
        // thread and the app keeps running.
        if (localePreferences.isEmpty()) {
            new Thread(() -> DefaultValue.reloadDefaultValueRoom(context)).start();
        } else if (!localePreferences.equals(currentLocale)) {
            // A saved language that differs from the current one means the device language changed
            // since it was saved. The toast announces this, then the thread reloads defaults and
            // only after that calls System.exit(1), so the process ends once the reload has
            // returned. With the same language nothing happens.
            Utils.showMessageToast(R.string.message_language_change);
            new Thread(() -> {
                DefaultValue.reloadDefaultValueRoom(context);
                System.exit(1);
            }).start();
        }
    }

    /**
     * Метод для замены имени устройства.
     * Подбирает стандартное имя по кластерам устройства, иначе по его типу, на текущем языке.
     * Часть сохранённого имени, начиная со знака "-", добавляется к результату.
     *
     * @return Корректное имя устройства для текущего языка.
     */
    public static String swapDeviceName(Device deviceJson, Context context) {
        // A null device yields an empty name, not null.
        if (deviceJson == null) {
            return "";
        }

        // Cluster lookup comes first and returns null when no listed cluster is present; only then
        // does the type number decide, and that lookup always returns a resource string.
        String swappedName = getValueForDevice(deviceJson.getZcluster(), context);
        if (swappedName == null) {
            swappedName = getValueForDevice(context, deviceJson.getDvtpNum().intValue());
        }

        String devNameFromBase = deviceJson.getDevName();
        //добавочный номер устройства идёт после знака -
        if (devNameFromBase != null && devNameFromBase.contains("-")) {
            // Everything from the first dash on is kept, dash included: a stored "Socket-2" on a
            // device with cluster 65531 becomes the localized socket name plus "-2", and "a-b-c"
            // keeps "-b-c". Names without a dash get no suffix.
            int indexStart = devNameFromBase.indexOf("-");
            String tail = devNameFromBase.substring(indexStart);
            swappedName += tail;
        }
        return swappedName;
    }

    /**
     * Checks the device's clusters against a fixed list of ids in order and returns the localized
     * default name for the first id found. Order matters when a device carries several of them:
     * one with both 65524 and 65531 is named as a smoke sensor. Returns null when none is present,
     * which swapDeviceName uses to fall back on the type number.
     */
    public static String getValueForDevice(List<Zcluster> zclustersFromDevice, Context context) {
        String value = null;
        @StringRes Integer resId = null;

        if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65520)) {
            resId = R.string.device_default_name_switch;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65521)) {
            resId = R.string.device_default_name_emergency_button;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65522)) {
            resId = R.string.device_default_name_sensor_gas;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65523)) {
            resId = R.string.device_default_name_sensor_gas_leak;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65524)) {
            resId = R.string.device_default_name_sensor_smoke;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65525)) {
            resId = R.string.device_default_name_keyfob;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65526)) {
            resId = R.string.device_default_name_sensor_motion;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65527)) {
            resId = R.string.device_default_name_sensor_open;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65528)) {
            resId = R.string.device_default_name_sensor_temperature;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65529)) {
            resId = R.string.device_default_name_sensor_leak;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65530)) {
            resId = R.string.device_default_name_siren;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65531)) {
            resId = R.string.device_default_name_socket;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65533)) {
            resId = R.string.device_default_name_bulb_color;
        }
        else if (ParserZclusterHelper.containsZcluster(zclustersFromDevice, 65534)) {
            resId = R.string.device_default_name_bulb;
        }

        // resId stays null when no id matched, so resources are read only on a match and value
        // stays null otherwise.
        if (resId != null)
            value = context.getString(resId);

        return value;
    }

    /**
     * Maps a device type number to a localized name; unlisted numbers, negatives included, fall to
     * the "other" string, so every number yields a resource string and never null. Several numbers
     * share a name: 0, 1 and 2 give the switch name, 9 and 81 the socket, and 258, 268, 269, 528
     * and 544 the color lamp.
     */
    public static String getValueForDevice(Context context, int dvtpNum) {
        switch (dvtpNum) {
            case 0:
            case 1:
                return context.getString(R.string.table_name_device_switch_name);
            case 2:
                return context.getString(R.string.table_name_device_switch_name);
            case 3:
                return context.getString(R.string.table_name_device_abstract_dimmable);
            case 4:
                return context.getString(R.string.table_name_device_select_scene);
            case 5:
                return context.getString(R.string.table_name_device_abstract_setup);
            case 6:
                return context.getString(R.string.table_name_device_control_panel);
            case 7:
                return context.getString(R.string.table_name_device_control_and_monitoring);
            case 8:
                return context.getString(R.string.table_name_device_router);
            case 9:
                return context.getString(R.string.table_name_device_socket);
            case 10:
                return context.getString(R.string.table_name_device_door_lock);
            case 11:
                return context.getString(R.string.table_name_device_door_lock_controller);
            case 12:
                return context.getString(R.string.table_name_device_sensor_binary);
            case 13:
                return context.getString(R.string.table_name_device_electricity_meter);
            case 80:
                return context.getString(R.string.table_name_device_monitoring_and_electricity_control);
            case 81:
                return context.getString(R.string.table_name_device_socket);
            case 82:
                return context.getString(R.string.table_name_device_appliances);
            case 83:
                return context.getString(R.string.table_name_device_meter);
            case 256:
                return context.getString(R.string.table_name_device_lamp);
            case 257:
                return context.getString(R.string.table_name_device_dimmable_lamp);
            case 258:
                return context.getString(R.string.table_name_device_color_lamp);
            case 259:
                return context.getString(R.string.table_name_device_remote_control);
            case 260:
                return context.getString(R.string.table_name_device_remote_control_dimmable);
            case 261:
                return context.getString(R.string.table_name_device_remote_control_color);
            case 262:
                return context.getString(R.string.table_name_device_sensor_light);
            case 263:
                return context.getString(R.string.table_name_device_sensor_motion);
            case 268:
                return context.getString(R.string.table_name_device_color_lamp);
            case 269:
                return context.getString(R.string.table_name_device_color_lamp);
            case 512:
                return context.getString(R.string.table_name_device_curtains);
            case 513:
                return context.getString(R.string.table_name_device_curtain_controller);
            case 514:
                return context.getString(R.string.table_name_device_window_blinds);
            case 515:
                return context.getString(R.string.table_name_device_blinds_controller);
            case 528:
                return context.getString(R.string.table_name_device_color_lamp);
            case 544:
                return context.getString(R.string.table_name_device_color_lamp);
            case 768:
                return context.getString(R.string.table_name_device_heat_cold);
            case 769:
                return context.getString(R.string.table_name_device_thermostat_key);
            case 770:
                return context.getString(R.string.table_name_device_sensor_temperature);
            case 771:
                return context.getString(R.string.table_name_device_pump);
            case 772:
                return context.getString(R.string.table_name_device_pump_controller);
            case 773:
                return context.getString(R.string.table_name_device_sensor_pressure);
            case 774:
                return context.getString(R.string.table_name_device_sensor_flow);
            case 1024:
                return context.getString(R.string.table_name_device_security_unit);
            case 1025:
                return context.getString(R.string.table_name_device_keyfob);
            case 1026:
                return context.getString(R.string.table_name_device_sensor_alarm);
            case 1027:
                return context.getString(R.string.table_name_device_siren);
            default:
                return context.getString(R.string.table_name_device_other);
        }
    }

    /**
     * Overload for callers without a Context; resolves strings through the context returned by
     * Application.getContext.
     */
    public static String getValueForRoom(int rmltId) {
        return getValueForRoom(Application.getContext(), rmltId);
    }

    /**
     * Maps a room id to its localized name; ids outside 1 to 13 give an empty string, unlike the
     * device type lookup, which falls back to a generic name.
     */
    public static String getValueForRoom(Context context, int rmltId) {
        switch (rmltId) {
            case 1:
                return context.getString(R.string.table_name_room_bathroom);
            case 2:
                return context.getString(R.string.table_name_room_garage);
            case 3:
                return context.getString(R.string.table_name_room_living_room);
            case 4:
                return context.getString(R.string.table_name_room_courtyard);
            case 5:
                return context.getString(R.string.table_name_room_children_room);
            case 6:
                return context.getString(R.string.table_name_room_storeroom);
            case 7:
                return context.getString(R.string.table_name_room_corridor);
            case 8:
                return context.getString(R.string.table_name_room_kitchen);
            case 9:
                return context.getString(R.string.table_name_room_loggia);
            case 10:
                return context.getString(R.string.table_name_room_hallway);
            case 11:
                return context.getString(R.string.table_name_room_bedroom);
            case 12:
                return context.getString(R.string.table_name_room_toilet);
            case 13:
                return context.getString(R.string.table_name_room_custom);
            default:
                return "";
        }
    }

    // *** End room, device part ***

    // *** Begin automation part ***

    public static String getValueForGroupSign(Context context, int dvsnId) {
        // Maps a group id to a localized group name; ids outside 1 to 5 give an empty string.
        switch (dvsnId) {
            case 1:
                return context.getString(R.string.table_name_group_chandelier);
            case 2:
                return context.getString(R.string.table_name_group_lamp_bus);
            case 3:
                return context.getString(R.string.table_name_group_hemisphere);
            case 4:
                return context.getString(R.string.table_name_group_direct_lighting);
            case 5:
                return context.getString(R.string.table_name_group_diode_tape);
            default:
                return "";
        }
    }

    /**
     * Maps a category id to a localized category name; ids 4 and 6 reuse the device strings for
     * curtains and siren, and ids outside 1 to 10 give an empty string.
     */
    public static String getValueForCategory(Context context, int ctgrId) {
        switch (ctgrId) {
            case 1:
                return context.getString(R.string.table_name_category_appliances);
            case 2:
                return context.getString(R.string.table_name_category_lighting);
            case 3:
                return context.getString(R.string.table_name_category_sensor);
            case 4:
                return context.getString(R.string.table_name_device_curtains);
            case 5:
                return context.getString(R.string.table_name_category_switch);
            case 6:
                return context.getString(R.string.table_name_device_siren);
            case 7:
                return context.getString(R.string.table_name_category_climate);
            case 8:
                return context.getString(R.string.table_name_category_electricity);
            case 9:
                return context.getString(R.string.table_name_category_pump);
            case 10:
                return context.getString(R.string.table_name_category_router);
            default:
                return "";
        }
    }

    /**
     * Maps a sign id to a localized name, with unknown ids giving an empty string. Ids 18, 19, 21
     * and 22 reuse device strings, and 19 and 21 both give the remote control name.
     */
    public static String getValueForDeviceName(Context context, int dvsnId) {
        switch (dvsnId) {
            case 1:
                return context.getString(R.string.table_name_sign_lamp);
            case 2:
                return context.getString(R.string.table_name_sign_floor_lamp);
            case 3:
                return context.getString(R.string.table_name_sign_table_lamp);
            case 4:
                return context.getString(R.string.table_name_sign_spotlight);
            case 5:
                return context.getString(R.string.table_name_sign_sconce);
            case 6:
                return context.getString(R.string.table_name_sign_direct_lighting);
            case 7:
                return context.getString(R.string.table_name_sign_kettle);
            case 8:
                return context.getString(R.string.table_name_sign_iron);
            case 9:
                return context.getString(R.string.table_name_sign_fan);
            case 10:
                return context.getString(R.string.table_name_sign_humidifier);
            case 11:
                return context.getString(R.string.table_name_sign_sensor_motion);
            case 12:
                return context.getString(R.string.table_name_sign_sensor_light);
            case 13:
                return context.getString(R.string.table_name_sign_sensor_temperature);
            case 14:
                return context.getString(R.string.table_name_sign_sensor_pressure);
            case 15:
                return context.getString(R.string.table_name_sign_sensor_leak);
            case 16:
                return context.getString(R.string.table_name_sign_sensor_alarm);
            case 17:
                return context.getString(R.string.table_name_sign_sensor_open);
            case 18:
                return context.getString(R.string.table_name_device_socket);
            case 19:
                return context.getString(R.string.table_name_device_remote_control);
            case 20:
                return context.getString(R.string.table_name_sign_smoke);
            case 21:
                return context.getString(R.string.table_name_device_remote_control);
            case 22:
                return context.getString(R.string.table_name_device_siren);
            case 23:
                return context.getString(R.string.table_name_sign_gas);
            case 24:
                // CO and CO2 are returned as literal text instead of resources, so they read the
                // same in every language.
                return "CO";
            case 25:
                return "CO2";
            case 26:
                return context.getString(R.string.table_name_sign_switch_one_button);
            default:
                return "";
        }
    }

    /**
     * Title for an automation template by id. It pairs with getValueDescTemp, which uses the same
     * ids 1 to 6, so each title has a matching description. Other ids give an empty string.
     */
    public static String getValueTitleTemp(Context context, int ctgrId) {
        switch (ctgrId) {
            case 1:
                return context.getString(R.string.table_name_script_by_time);
            case 2:
                return context.getString(R.string.table_name_script_by_click);
            case 3:
                return context.getString(R.string.table_name_script_by_alarm_sensor);
            case 4:
                return context.getString(R.string.table_name_script_by_temperature_sensor);
            case 5:
                return context.getString(R.string.table_name_script_combination);
            case 6:
                return context.getString(R.string.table_name_script_custom);
            default:
                return "";
        }
    }

    /**
     * Description counterpart to getValueTitleTemp; both switches must keep the same ids so a
     * template's title and description stay matched.
     */
    public static String getValueDescTemp(Context context, int ctgrId) {
        switch (ctgrId) {
            case 1:
                return context.getString(R.string.table_name_script_description_by_time);
            case 2:
                return context.getString(R.string.table_name_script_description_by_click);
            case 3:
                return context.getString(R.string.table_name_script_description_alarm_sensor);
            case 4:
                return context.getString(R.string.table_name_script_description_by_temperature_sensor);
            case 5:
                return context.getString(R.string.table_name_script_description_combination);
            case 6:
                return context.getString(R.string.table_name_script_description_custom);
            default:
                return "";
        }
    }

}
