/*
 * Resolves script templates against the devices, groups and notification recipients known right
 * now, and builds the row of icons that describes a script. initValues has to run first, because
 * it fills the lookup maps (by id and by cluster) that the other methods read.
 * prepareScriptTemplate turns a template into a script and maps each cluster to a real device or
 * group id. When nothing matches, it stores the negated cluster instead. The icon methods later
 * read a negative id as a template placeholder and flag ids they cannot find as errors.
 * prepareGroupDevList and prepareRecipientsList mark missing devices, groups and recipients in
 * place on an existing script.
 */
package com.zenrorio.smarthome.scripts.model;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.SimpleNameGenerator;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice;
import com.zenrorio.smarthome.scripts.dto.ScriptDescIcon;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptDataWrapper;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScriptTemplateModel {

    private static final String TAG = "Test";

    /**
     * Preferred device or group. When it is set and its cluster matches, its own id is used
     * instead of the id found by cluster. The three pref fields are set only through
     * initValues(IGroupDev).
     */
    private IGroupDev prefGroupDev = null;
    private Integer prefGroupDevCluster = null;
    private Integer prefGroupDevId = null;

    private Map<Integer, ModelFullDeviceRoom> deviceByIdMap = new HashMap<>();
    private Map<Integer, ModelFullDeviceRoom> deviceByClusterMap = new HashMap<>();
    /**
     * Replaced as a whole on every initValues run rather than cleared, unlike the other maps.
     */
    private Map<Integer, IScriptTemplDevice> defaultDevByClusterMap = new HashMap<>();
    private Map<Integer, ModelFullGroupRoom> groupByIdMap = new HashMap<>();
    private Map<Integer, ModelFullGroupRoom> groupByClusterMap = new HashMap<>();

    //recipients
    protected Map<Integer, String> pushRecipients = new HashMap<>();
    protected Map<Integer, String> smsRecipients = new HashMap<>();
    /**
     * Id of the mobile registration that is enabled now. prepareActionRecipients appends it as a
     * second recipient of push actions, and it is null when there is none.
     */
    private Integer currentMrId = null;

    /**
     * Stores the preferred device or group and its cluster, then reloads every map and both
     * recipient maps. Passing null clears the preference, so clusters resolve only through the
     * lookup maps.
     */
    public void initValues(IGroupDev prefGroupDev) {
        this.prefGroupDev = prefGroupDev;
        if (prefGroupDev != null) {
            prefGroupDevCluster = DeviceHelper.getClusterDeviceIdMap(prefGroupDev.getCommonPeripheral().commonPeripheralParameters);
            prefGroupDevId = prefGroupDev.getId().intValue();
        } else {
            prefGroupDevCluster = null;
            prefGroupDevId = null;
        }
        initValues(true);
    }

    public void initValues() {
        initValues(true);
    }

    /**
     * Recipients are assigned after initValues(false) so that the maps passed in are kept instead
     * of being loaded. They are stored by reference.
     */
    public void initValues(Map<Integer, String> pushRecipients, Map<Integer, String> smsRecipients) {
        initValues(false);
        this.pushRecipients = pushRecipients;
        this.smsRecipients = smsRecipients;
    }

    /**
     * Groups are loaded before devices because the device lookup is given groupByIdMap. Each map
     * is cleared first so that a repeated call leaves no stale entries.
     */
    public void initValues(boolean loadRecipients) {
        groupByIdMap.clear();
        groupByClusterMap.clear();
        ScriptTemplateHelper.getGroupIdMap(groupByIdMap, groupByClusterMap);

        deviceByIdMap.clear();
        deviceByClusterMap.clear();
        defaultDevByClusterMap = DeviceHelper.getDefaultClusterDevIdMap();
        ScriptTemplateHelper.getClusterDeviceIdMap(deviceByIdMap, deviceByClusterMap, groupByIdMap);

        if (loadRecipients) {
            pushRecipients = getPushIdNameMap();
            smsRecipients = getSmsIdNameMap();
        }

        currentMrId = IMobileRegistrationModel.readCurEnableMRId();
    }

    /**
     * The returned DTO is changed in place: its name is made distinct from createdScriptNameList,
     * and every cluster in its sensors and actions is replaced by a resolved or negated id.
     */
    public IScript prepareScriptTemplate(IScriptTempl scriptTempl, List<String> createdScriptNameList) {
        IScript script = ScriptDataWrapper.scriptTemplToDTO(scriptTempl);
        String scriptName = script.getName();
        scriptName = SimpleNameGenerator.generateNameByTemplate(scriptName, createdScriptNameList);
        script.setName(scriptName);

        List<IConditionSensor> condSensorList = script.getConditionSensorList();
        for (IConditionSensor conditionSensor : condSensorList) {
            Integer devDevId = conditionSensor.getDevDevId();
            devDevId = prepareDeviceId(devDevId);

            conditionSensor.setDevDevId(devDevId);
        }

        List<IAction> actionList = script.getActionList();
        for (IAction action : actionList) {
            int actionType = ActionHelper.getActionType(action);
            boolean actionHasRecipients = ActionHelper.actionHasRecipients(actionType);

            List<Integer> devicesList = new ArrayList<>();
            List<Integer> groupsList = new ArrayList<>();
            List<Integer> actionDevGroups = action.getDevices();
            // Each entry here is a cluster, and it may stand for either a device or a group.
            for (Integer cluster : actionDevGroups) {

                Integer deviceId = prepareDeviceId(cluster);
                Integer groupId = prepareGroupId(cluster);

                // Example: cluster 5 has no device but has group 12, so deviceId is -5, groupId is
                // 12, and 12 goes to groups. If a device exists it wins even when a group also
                // exists. If neither exists, -5 goes to devices as a placeholder.
                if (deviceId < 0 && groupId > 0) {
                    groupsList.add(groupId);
                } else {
                    devicesList.add(deviceId);
                }
            }

            action.setDevices(devicesList);
            action.setGroups(groupsList);

            // The action's params are replaced by the recipient list built from its first param.
            if (actionHasRecipients) {
                List<Integer> recipientList = prepareActionRecipients(action, actionType);
                action.setParams(recipientList);
            }
        }

        return script;
    }

    /**
     * Example: if cluster 7 has no device, the result is -7. cluster must not be null, because
     * both equals and the negation unbox it.
     */
    public Integer prepareDeviceId(Integer cluster) {
        Integer devDevId;
        if (prefGroupDev != null
            && !prefGroupDev.isGroup()
            && cluster.equals(prefGroupDevCluster)) {
            devDevId = prefGroupDevId;
        } else {
            devDevId = getDeviceId(cluster);
            if (devDevId == null) {
                devDevId = cluster * -1;
            }
        }
        return devDevId;
    }

    /**
     * Mirror of prepareDeviceId for groups. The preferred id applies only when prefGroupDev is a
     * group, so a cluster matches the preference on at most one of the two paths.
     */
    public Integer prepareGroupId(Integer cluster) {
        Integer groupId;
        if (prefGroupDev != null
            && prefGroupDev.isGroup()
            && cluster.equals(prefGroupDevCluster)) {
            groupId = prefGroupDevId;
        } else {
            groupId = getGroupId(cluster);
            if (groupId == null) {
                groupId = cluster * -1;
            }
        }

        return groupId;
    }

    /**
     * Keeps params[0] and then adds a recipient. For push that is currentMrId, when it is set. For
     * SMS it is the first key from iterating smsRecipients. Any other type returns an empty list.
     * params must hold at least one element for push and SMS.
     */
    public List<Integer> prepareActionRecipients(IAction action, int actionType) {
        List<Integer> recipientList = new ArrayList<>();
        List<Integer> params = action.getParams();

        if (actionType == R.id.scenario_notify_list_item_push) {
            recipientList.add(params.get(0));
            if (currentMrId != null) {
                recipientList.add(currentMrId);
            }
        } else {
            if (actionType == R.id.scenario_notify_list_item_sms) {
                Iterator<Map.Entry<Integer, String>> iterator = smsRecipients.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<Integer, String> next = iterator.next();
                    recipientList.add(params.get(0));
                    recipientList.add(next.getKey());
                } else {
                    recipientList.add(params.get(0));
                }
            }
        }
        return recipientList;
    }

    /**
     * Order is condition icons, then a forward arrow, then the deduplicated action icons.
     */
    public List<ScriptDescIcon> getScriptDescIconList(IScript scriptItem) {
        List<ScriptDescIcon> descIconList = new ArrayList<>();

        descIconList.addAll(prepareConditionIconList(scriptItem));

        // forward direction icon
        descIconList.add(new ScriptDescIcon(R.drawable.ic_forward, false, false, true));

        descIconList.addAll(prepareActionIconList(scriptItem));

        return descIconList;
    }

    /**
     * A single schedule icon is added however many schedules exist. Sensor icons are one per
     * sensor and duplicates are kept.
     */
    public List<ScriptDescIcon> prepareConditionIconList(IScript scriptItem) {
        List<ScriptDescIcon> conditionIconList = new ArrayList<>();

        List<?> scheduleList = scriptItem.getSchedulerList();
        if (!scheduleList.isEmpty()) {
            conditionIconList.add(new ScriptDescIcon(R.drawable.ic_action_schedule_new, false, false, false));
        }

        List<IConditionSensor> condSensorList = scriptItem.getConditionSensorList();
        for (IConditionSensor conditionSensor : condSensorList) {

            Integer devDevId = conditionSensor.getDevDevId();
            ScriptDescIcon devIconId = prepareDeviceIconId(devDevId);
            conditionIconList.add(devIconId);
        }
        // manual run if user didn't choose conditions
        if (scheduleList.isEmpty() && condSensorList.isEmpty()) {
            // touch image instead of devices image
            conditionIconList.add(new ScriptDescIcon(R.drawable.ic_action_press_new, false, false, false));
        }
        return conditionIconList;
    }

    public List<ScriptDescIcon> prepareActionIconList(IScript scriptItem) {
        // Keyed by icon resource, so each icon appears once, in the order of first insertion.
        Map<Integer, ScriptDescIcon> iconMap = new LinkedHashMap<>();

        List<IAction> actionList = scriptItem.getActionList();
        for (IAction action : actionList) {

            List<Integer> devicesList = action.getDevices();
            for (Integer deviceId : devicesList) {
                ScriptDescIcon devIconId = prepareDeviceIconId(deviceId);
                checkDescriptionIcon(iconMap, devIconId);
            }

            List<Integer> groupsList = action.getGroups();
            for (Integer groupId : groupsList) {
                ScriptDescIcon devIconId = prepareGroupIconId(groupId);
                checkDescriptionIcon(iconMap, devIconId);
            }

            // An action with no device or group shows its action-type icon instead. The icon is
            // flagged as an error when its recipients fail verification.
            boolean devGroupEmpty = devicesList.isEmpty() && groupsList.isEmpty();
            if (devGroupEmpty) {

                int actionId = ActionHelper.getActionType(action);
                int actionIcon = ScriptImageHelper.getIconActionResource(actionId);

                boolean actionRecipientsValid = ActionHelper.verifyActionRecipients(action, actionId);
                ScriptDescIcon scriptDescIcon = new ScriptDescIcon(actionIcon, !actionRecipientsValid, false, false);

                checkDescriptionIcon(iconMap, scriptDescIcon);
            }

        }

        List<ScriptDescIcon> descIconList = new ArrayList<>(iconMap.values());
        return descIconList;
    }

    /**
     * A known device gets its own icon. An unknown negative id gets the template icon for its
     * absolute value. An unknown id of zero or above, such as the 0 written by
     * prepareGroupDevList, gets the template icon for 0 and is flagged as an error.
     */
    public ScriptDescIcon prepareDeviceIconId(Integer devDevId) {
        Integer devIcon;
        boolean isError;
        if (checkDeviceExist(devDevId)) {
            devIcon = getDeviceIcon(devDevId);
            isError = false;
        } else {
            if (devDevId < 0) {
                devIcon = getDeviceTemplateIcon(devDevId);
            } else {
                devIcon = getDeviceTemplateIcon(0);
            }
            isError = true;
        }

        devIcon = DeviceImageHelper.getIconDevRes(devIcon);

        return new ScriptDescIcon(devIcon, isError, devDevId);
    }

    /**
     * No existence check is made, so an unknown group id passes null to getIconGroupDevRes.
     */
    public ScriptDescIcon prepareGroupIconId(Integer groupId) {
        Integer groupSign = getGroupIcon(groupId);
        groupSign = DeviceImageHelper.getIconGroupDevRes(groupSign);

        //TODO groups - add checking if group removed or renamed
        ScriptDescIcon scriptDescIcon = new ScriptDescIcon(groupSign);
        return scriptDescIcon;
    }

    /**
     * Replaces the stored icon unless the stored one is an error, so an error icon stays once it
     * is stored. Example: A ok, then A error, leaves error; a later A ok still leaves error.
     */
    public void checkDescriptionIcon(Map<Integer, ScriptDescIcon> actionIconCollection, ScriptDescIcon newScriptDescIcon) {
        Integer key = newScriptDescIcon.getIcon();
        ScriptDescIcon scriptDescIcon = actionIconCollection.get(key);

        if (scriptDescIcon == null || !scriptDescIcon.isError()) {
            actionIconCollection.put(key, newScriptDescIcon);
        }
    }


    /**
     * Works in place, so the list must be mutable. Example: [4, 9] where only 4 exists becomes [4,
     * 0].
     */
    public void prepareGroupDevList(List<Integer> groupDevList, boolean group) {
        for (int i = 0; i < groupDevList.size(); i++) {
            int groupDevId = groupDevList.get(i);
            boolean groupDevExist;

            if (group) {
                groupDevExist = checkGroupExist(groupDevId);
            } else {
                groupDevExist = checkDeviceExist(groupDevId);
            }

            if (!groupDevExist) {
                groupDevList.set(i, 0);
            }
        }
    }

    /**
     * The list is changed in place. Example: params [x, 4, 9] where recipient 9 is unknown becomes
     * [x, 4, -9]. Actions without recipients are left untouched.
     */
    public void prepareRecipientsList(IAction action) {
        int actionType = ActionHelper.getActionType(action);
        boolean actionHasRecipients = ActionHelper.actionHasRecipients(actionType);
        if (!actionHasRecipients) {
            return;
        }

        List<Integer> params = action.getParams();
        for (int i = 0; i < params.size(); i++) {
            // the first param is not a recipient id
            if (i == 0) {
                continue;
            }
            int recipientId = params.get(i);
            boolean recipientExist = checkRecipientExist(actionType, recipientId);
            if (!recipientExist) {
                params.set(i, recipientId * -1);
            }
        }
    }

    public boolean checkDeviceExist(Integer devId) {
        return deviceByIdMap.containsKey(devId);
    }

    /**
     * Returns the device's dvsnNum, which prepareDeviceIconId maps to a drawable; null if the id
     * is unknown.
     */
    public Integer getDeviceIcon(Integer devId) {
        ModelFullDeviceRoom item = deviceByIdMap.get(devId);
        return item != null ? item.dvsnNum : null;
    }

    public Integer getDeviceId(Integer cluster) {
        ModelFullDeviceRoom item = deviceByClusterMap.get(cluster);
        return (item != null) ? item.devId.intValue() : null;
    }

    public Integer getDeviceTemplateIcon(Integer templId) {
        IScriptTemplDevice scriptTempl = getDeviceTemplate(templId);
        return scriptTempl != null ? scriptTempl.getDvsnId() : null;
    }

    public String getDeviceTemplateName(Integer templId) {
        IScriptTemplDevice scriptTempl = getDeviceTemplate(templId);
        return scriptTempl != null ? scriptTempl.getName() : "";
    }

    /**
     * The absolute value lets a negative placeholder and its positive cluster reach the same
     * template.
     */
    public IScriptTemplDevice getDeviceTemplate(Integer templId) {
        return defaultDevByClusterMap.get(Math.abs(templId));
    }

    public boolean checkGroupExist(Integer groupId) {
        return groupByIdMap.containsKey(groupId);
    }

    /**
     * The argument is used as a key into groupByIdMap.
     */
    public Integer getGroupIcon(Integer cluster) {
        ModelFullGroupRoom item = groupByIdMap.get(cluster);
        return item != null ? item.groupSign : null;
    }

    public Integer getGroupId(Integer cluster) {
        ModelFullGroupRoom item = groupByClusterMap.get(cluster);
        return (item != null) ? item.groupId.intValue() : null;
    }

    /**
     * Returns true for any action type other than push or SMS, so those recipients are never
     * marked missing.
     */
    public boolean checkRecipientExist(int actionType, Integer recipientId) {
        if (actionType == R.id.scenario_notify_list_item_push) {
            return checkPushIdExist(recipientId);
        } else {
            if (actionType == R.id.scenario_notify_list_item_sms) {
                return checkSmsIdExist(recipientId);
            }
        }
        return true;
    }

    public boolean checkPushIdExist(Integer pushId) {
        return pushRecipients.containsKey(pushId);
    }

    public boolean checkSmsIdExist(Integer smsId) {
        return smsRecipients.containsKey(smsId);
    }

    /**
     * Protected so that a subclass can supply the recipient maps itself.
     */
    protected Map<Integer, String> getPushIdNameMap() {
        return ScriptHelper.getPushIdNameMap();
    }

    protected Map<Integer, String> getSmsIdNameMap() {
        return ScriptHelper.getSmsIdNameMap();
    }
}
