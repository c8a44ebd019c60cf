/*
 * Maps peripheral parameter types to custom cluster ids between 65520 and 65534, and maps those
 * cluster ids to default device templates built from localized names and fixed numbers.
 * getClusterDeviceIdMap picks the cluster id and getDefaultDeviceModel turns it into an
 * IScriptTemplDevice. getDefaultDeviceSign and getDefaultDeviceIconResource read that template's
 * dvsn id and pass it to DeviceImageHelper to find an icon. Separate switches map a device type
 * number straight to a category id or a dvsn id, and addVersionCluster merges zcluster entries
 * between two device lists. All methods are static and keep no state, and the template builders
 * need the Application context to resolve their name strings.
 */
package com.zenrorio.smarthome.device.list.util;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceHelper {

    // Picks the custom cluster id from the first known parameter type found
    public static Integer getClusterDeviceIdMap(HashMap<Integer, ModelParamPeripheral> peripheralsParamsMap) {

        Integer vCluster;

        // The checks run in a fixed priority order, so a map holding both 14 and 28 yields 65520
        // because 28 is tested first. A map with none of the fourteen tested keys, including an
        // empty map, yields null.
        if (peripheralsParamsMap.containsKey(28)) {
            vCluster = 65520;
        } else
        if (peripheralsParamsMap.containsKey(29)) {
            vCluster = 65521;
        } else
        if (peripheralsParamsMap.containsKey(30)) {
            vCluster = 65522;
        } else
        if (peripheralsParamsMap.containsKey(21)) {
            vCluster = 65523;
        } else
        if (peripheralsParamsMap.containsKey(22)) {
            vCluster = 65524;
        } else
        if (peripheralsParamsMap.containsKey(18)) {
            vCluster = 65525;
        } else
        if (peripheralsParamsMap.containsKey(23)) {
            vCluster = 65526;
        } else
        if (peripheralsParamsMap.containsKey(24)) {
            vCluster = 65527;
        } else
        if (peripheralsParamsMap.containsKey(25)) {
            vCluster = 65528;
        } else
        if (peripheralsParamsMap.containsKey(26)) {
            vCluster = 65529;
        } else
        if (peripheralsParamsMap.containsKey(15)) {
            vCluster = 65530;
        } else
        if (peripheralsParamsMap.containsKey(27)) {
            vCluster = 65531;
        } else
        if (peripheralsParamsMap.containsKey(16)) {
            vCluster = 65533;
        } else
        if (peripheralsParamsMap.containsKey(14)) {
            vCluster = 65534;
        } else {
            vCluster = null;
        }
        return vCluster;
    }

    /**
     * Builds a new ScriptTemplDevice on every call, with a localized name and fixed dvtp, dvsn and
     * category numbers chosen by cluster id. Any id not listed, such as 0, falls to the default
     * template with dvtp 268, dvsn 16 and category 2. Resolving the names needs
     * Application.getContext() to return a usable Context.
     */
    public static IScriptTemplDevice getDefaultDeviceModel(int iClusterDevice) {

        Context context = Application.getContext();
        IScriptTemplDevice model;

        switch (iClusterDevice) {
            case 65534:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_bulb));
                model.setDvtpNum(268);
                model.setDvsnId(1);
                model.setCtgrId(2);
                break;
            case 65533:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_bulb_color));
                model.setDvtpNum(269);
                model.setDvsnId(1);
                model.setCtgrId(2);
                break;
            case 65531:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_socket));
                model.setDvtpNum(81);
                model.setDvsnId(18);
                model.setCtgrId(1);
                break;
            case 65528:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_sensor_temperature));
                model.setDvtpNum(770);
                model.setDvsnId(13);
                model.setCtgrId(3);
                break;
            case 65529:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_sensor_leak));
                model.setDvtpNum(1026);
                model.setDvsnId(15);
                model.setCtgrId(3);
                break;
            case 65530:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_siren));
                model.setDvtpNum(1027);
                model.setDvsnId(22);
                model.setCtgrId(6);
                break;
            case 65527:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_sensor_open));
                model.setDvtpNum(1026);
                model.setDvsnId(17);
                model.setCtgrId(3);
                break;
            case 65526:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_sensor_motion));
                model.setDvtpNum(1026);
                model.setDvsnId(11);
                model.setCtgrId(3);
                break;
            case 65525:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_keyfob));
                model.setDvtpNum(1025);
                model.setDvsnId(21);
                model.setCtgrId(5);
                break;
            case 65524:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_sensor_smoke));
                model.setDvtpNum(1026);
                model.setDvsnId(20);
                model.setCtgrId(3);
                break;
            // 65523 and 65522 share one template, so both give dvsn 23 and the same name.
            case 65523:
            case 65522:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_sensor_gas_leak));
                model.setDvtpNum(1026);
                model.setDvsnId(23);
                model.setCtgrId(3);
                break;
            case 65521:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_emergency_button));
                model.setDvtpNum(1026);
                model.setDvsnId(22);
                model.setCtgrId(5);
                break;
            case 65520:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_switch));
                model.setDvtpNum(2);
                model.setDvsnId(26);
                model.setCtgrId(2);
                break;
            default:
                model = new ScriptTemplDevice();
                model.setName(context.getString(R.string.device_default_name_unknown));
                model.setDvtpNum(268);
                model.setDvsnId(16);
                model.setCtgrId(2);
                break;
        }
        return model;
    }

    /**
     * Builds a whole template only to read its dvsn id. For example, 65531 gives 18 and an
     * unlisted id gives 16.
     */
    public static Integer getDefaultDeviceSign(int iClusterDevice) {
        IScriptTemplDevice model = getDefaultDeviceModel(iClusterDevice);
        return model.getDvsnId();
    }

    /**
     * Chains cluster id to dvsn id to drawable. For example, 65520 gives dvsn 26 and so
     * ic_device_switch_new, while an unlisted id gives dvsn 16 and ic_sensor_alarm_new. Every dvsn
     * id set by getDefaultDeviceModel has a case in DeviceImageHelper.getIconDevRes, so the result
     * is not null for any input.
     */
    public static Integer getDefaultDeviceIconResource(int iClusterDevice) {
        Integer idIcon;
        Integer idDevsn = getDefaultDeviceSign(iClusterDevice);
        idIcon = DeviceImageHelper.getIconDevRes(idDevsn);
        return idIcon;
    }

    /**
     * Returns a new map from each cluster id that getClusterDeviceIdMap can produce to its
     * template, plus key 0 holding the default unknown template. That makes fifteen entries, each
     * a separately built object, so changing one template does not affect another.
     */
    public static Map<Integer, IScriptTemplDevice> getDefaultClusterDevIdMap() {
        Map<Integer, IScriptTemplDevice> model = new HashMap<>();
        model.put(65520, getDefaultDeviceModel(65520));
        model.put(65521, getDefaultDeviceModel(65521));
        model.put(65522, getDefaultDeviceModel(65522));
        model.put(65523, getDefaultDeviceModel(65523));
        model.put(65524, getDefaultDeviceModel(65524));
        model.put(65525, getDefaultDeviceModel(65525));
        model.put(65526, getDefaultDeviceModel(65526));
        model.put(65527, getDefaultDeviceModel(65527));
        model.put(65528, getDefaultDeviceModel(65528));
        model.put(65529, getDefaultDeviceModel(65529));
        model.put(65530, getDefaultDeviceModel(65530));
        model.put(65531, getDefaultDeviceModel(65531));
        model.put(65533, getDefaultDeviceModel(65533));
        model.put(65534, getDefaultDeviceModel(65534));
        model.put(0,     getDefaultDeviceModel(0));
        return model;
    }

    /**
     * Changes the devices in devicesList in place. For each pair of devices with equal non-null
     * device ids, every zcluster entry of the versionCluster device is added to the matching
     * device's zcluster. Several versionCluster devices that share an id all contribute their
     * entries, and devices with a null id on either side are skipped. Every pair is compared, so
     * the cost grows with the product of the two list sizes.
     */
    public static void addVersionCluster(List<Device> devicesList, List<Device> versionCluster) {
        for (Device dev1 : devicesList) {
            for (Device dev2 : versionCluster) {
                if ((dev1.getDevId() != null) && (dev2.getDevId() != null)) {
                    if (dev1.getDevId().equals(dev2.getDevId())) {
                        dev1.getZcluster().addAll(dev2.getZcluster());
                    }
                }
            }
        }
    }

    /**
     * Maps a device type number to a category id, and any type not listed falls to 1, the same
     * value that 9 and 81 get. For example, 1026 gives 3 and 1025 gives 5.
     */
    public static int getCategoryByType(int iTypeId) {
        int categoryId;
        switch (iTypeId) {
            case 256:
            case 257:
            case 258:
            case 528:
            case 544:
                categoryId = 2;
                break;
            case 9:
            case 81:
                categoryId = 1;
                break;
            case 12:
                categoryId = 17;
                break;
            case 259:
            case 260:
            case 261:
            case 1025:
                categoryId = 5;
                break;
            case 263:
            case 770:
            case 1026:
                categoryId = 3;
                break;
            case 1027:
                categoryId = 6;
                break;
            default:
                categoryId = 1;
        }
        return categoryId;
    }

    /**
     * Maps a device type number to a dvsn id, with 28 for any unlisted type. The groups differ
     * from getCategoryByType. Type 2 has its own case here (26) but falls to the default category
     * 1 there. Type 1025 gives 21 here, while it shares category 5 with 259 to 261, which give 26
     * here.
     */
    public static int getDevSignByType(int iTypeId) {
        int devId;
        switch (iTypeId) {
            case 256:
            case 257:
            case 258:
            case 528:
            case 544:
                devId = 1;
                break;
            case 9:
            case 81:
                devId = 18;
                break;
            case 12:
                devId = 17;
                break;
            case 2:
            case 259:
            case 260:
            case 261:
                devId = 26;
                break;
            case 263:
                devId = 11;
                break;
            case 770:
                devId = 13;
                break;
            case 1025:
                devId = 21;
                break;
            case 1026:
                devId = 16;
                break;
            case 1027:
                devId = 22;
                break;
            default:
                devId = 28;
        }
        return devId;
    }
}
