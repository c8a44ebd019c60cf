/*
 * Turns one statistics event payload, a map from attribute key to value, into a display item with
 * an object name, an action text, an icon resource and ids. The full constructor takes the
 * payload, a message template, an object id and a long-form flag, and then the parse method
 * matching the event kind is called. Most parse methods read payload keys through the string and
 * int helpers, then either format the template or pick a fixed short label. Every parse method
 * writes into the one item owned by the parser and returns it, so a second call on the same parser
 * returns the same object with fields from both calls. Attribute-change events also go through
 * getChangeAttribute, which maps a cluster id and attribute key to a label and value;
 * filterChangeAttribute reuses it without a Context to decide only whether an event is skipped.
 */
package com.zenrorio.smarthome.statistic.events.model;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.modes.utils.ModeImageHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;
import com.zenrorio.smarthome.statistic.events.dto.ChangeAttribute;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventListItemByDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every parse method mutates the single item field without synchronization, so an instance serves
 * one event on one thread at a time.
 */
public class StatisticsEventParser {
    /**
     * Fallback icon returned by getIconFieldValue when an icon or category key is missing or
     * unparseable; getDefaultEventDataItem also uses it.
     */
    public static final int EMPTY_ICON_VALUE = R.drawable.ic_device_unknown;
    /**
     * Sentinel returned by getIntFieldValue for a missing or non-numeric value; a payload that
     * really holds -1 reads the same and cannot be told apart from absence.
     */
    public static final int EMPTY_INT_VALUE = -1;
    public static final String EMPTY_STRING_VALUE = "-1";
    public static final Double WRONG_TYPE_VALUE = -2.0;
    /**
     * Generic icon for room events and for system events that carry no category of their own.
     */
    public static final int EVENT_ITEM_ICON = R.drawable.ic_edit;
    /**
     * Icon used only by the two search events.
     */
    public static final int SEARCH_ICON = R.drawable.ic_search_new;
    /**
     * Log tag for parseParams; the static getIntFieldValue cannot reach this instance field and
     * logs with the same literal instead.
     */
    private String TAG = "Test";
    /**
     * Payload of one event, keyed by attribute name; values are read with toString, so numbers and
     * strings both work for the string and int helpers.
     */
    private Map<String, Object> payloadAttributes;
    /**
     * Format string for the action text; the number and order of %s slots must match the arguments
     * each parse method passes, e.g. two for parseUserDeviceAddToGroup (device, group) and three
     * for parseSTBMessageSendError (type, script, error).
     */
    private String messageTemplate;
    /**
     * Id copied onto the item; parseSTBMessageSend and parseSTBMessageSendError also read it as a
     * notification type that picks the icon and the Push or SMS word.
     */
    private Integer objectId;
    /**
     * The one result object for this parser, created with the parser and returned by every parse
     * method; fields a call leaves untouched keep whatever an earlier call on the same parser put
     * there.
     */
    private StatisticsEventListItemByDate statisticsEventListItemByDate = new StatisticsEventListItemByDate();
    /**
     * When true, actions are built from messageTemplate; when false, the room, group, device,
     * script and command methods use a fixed short Russian label and ignore the template. Mode,
     * TV, set-top box, zone and attribute-change methods format the template regardless of this
     * flag.
     */
    private boolean longForm;


    /**
     * Full constructor needed by the parse methods: they read messageTemplate and objectId, which
     * the map-only constructor leaves null.
     */
    public StatisticsEventParser(Integer objectId, Map<String, Object> payloadAttributes, String messageTemplate, boolean longForm) {
        this.objectId = objectId;
        this.payloadAttributes = payloadAttributes;
        this.messageTemplate = messageTemplate;
        this.longForm = longForm;
    }

    /**
     * Leaves messageTemplate and objectId null and longForm false, so this form suits code that
     * only reads the map, such as filterChangeAttribute; a parse method that formats the template
     * would get a null format string and String.format would throw a NullPointerException.
     */
    public StatisticsEventParser(Map<String, Object> jsonAttrsMap) {
        payloadAttributes = jsonAttrsMap;
    }

    public Map<String, Object> getPayloadAttributes() {
        return payloadAttributes;
    }

    /**
     * Flattens a list of [key, {val: value}] pairs into a key-to-value map. Element 0 of each pair
     * becomes the key through toString, element 1 must be a Map and its val entry becomes the
     * value. Example: [["room_name", {"val": "Kitchen"}]] gives {room_name=Kitchen}. A repeated
     * key keeps the last pair's value, a map without val stores null, and a pair with fewer than
     * two elements or a non-map second element throws.
     */
    public static Map<String, Object> getAttributesMap(ArrayList<ArrayList<Object>> allAttrsList) {
        Map<String, Object> allAttrsMap = new HashMap<>();
        for (ArrayList<Object> tmpList : allAttrsList) {
            Map<?, ?> valueMap = (Map<?, ?>) tmpList.get(1);
            allAttrsMap.put(tmpList.get(0).toString(), valueMap.get("val"));
        }
        return allAttrsMap;
    }


    /**
     * Instance shortcut that reads from this parser's own payload; null when the key is absent or
     * maps to null.
     */
    private String getStringFieldValue(String attributeName) {
        return getPayloadAttributeValueString(payloadAttributes, attributeName);
    }

    /**
     * Static form of the string lookup for code that holds a map but no parser.
     */
    public static String getStringFieldValue(Map<String, Object> attributeMap, String attributeName) {
        return getPayloadAttributeValueString(attributeMap, attributeName);
    }

    /**
     * Reads an int and swaps the -1 sentinel for the unknown-device drawable, so a missing key
     * yields that resource id; callers pass the result straight on as a category or sign id to the
     * image helpers.
     */
    private int getIconFieldValue(String attributeName) {
        int iconAttributeValue = getIntFieldValue(attributeName);
        return iconAttributeValue == EMPTY_INT_VALUE ? EMPTY_ICON_VALUE : iconAttributeValue;
    }


    /**
     * Reads from this parser's payload through the static overload, with the same truncation and
     * -1 fallback.
     */
    private int getIntFieldValue(String attributeName) {
        return getIntFieldValue(payloadAttributes, attributeName);
    }

    /**
     * Parses through Double rather than Integer so decimal text is accepted and truncated toward
     * zero: "3.7" gives 3, "-2.5" gives -2, "1e3" gives 1000. Text that is not a number is logged
     * and yields -1, as does a missing key; values beyond the int range clamp to Integer.MAX_VALUE
     * or MIN_VALUE by the rules of Double.intValue, and "NaN" yields 0.
     */
    public static int getIntFieldValue(Map<String, Object> attributeMap, String attributeName) {
        String integerAttributeValueAsString = getPayloadAttributeValueString(attributeMap, attributeName);
        if (integerAttributeValueAsString != null) {
            try {
                return Double.valueOf(integerAttributeValueAsString).intValue();
            } catch (NumberFormatException e) {
                // The failure is only logged; the method falls through to the sentinel instead of
                // rethrowing, so callers never see the exception.
                Log.e("Test", String.format("attributeName: %s / attributeValue: %s - parsing payload int value error: %s", attributeName, integerAttributeValueAsString, e.toString()));
            }
        }
        return EMPTY_INT_VALUE;
    }


    /**
     * Same lookup as getStringFieldValue(String); both names delegate to the static reader below.
     */
    private String getPayloadAttributeValueString(String attributeName) {
        return getPayloadAttributeValueString(payloadAttributes, attributeName);
    }

    /**
     * Central lookup behind all string and int readers; any value is converted with toString, so a
     * Double 5.0 comes back as "5.0". A null map throws on the get call.
     */
    public static String getPayloadAttributeValueString(Map<String, Object> attributeMap, String attributeName) {
        Object attributeValue = attributeMap.get(attributeName);
        return attributeValue != null ? attributeValue.toString() : null;
    }

    /**
     * Builds a fresh placeholder item, separate from the shared one, with the unknown icon and
     * default room and object names; it does not read or change this parser's state.
     */
    public StatisticEventDataItem getDefaultEventDataItem() {
        StatisticsEventListItemByDate statisticsEventListItem = new StatisticsEventListItemByDate();
        statisticsEventListItem.setObjectIcon(EMPTY_ICON_VALUE);
        statisticsEventListItem.setRoomName("default");
        statisticsEventListItem.setObjectName("default");
        return statisticsEventListItem;
    }


    /**
     * Search events read no payload fields: the template is used as is, unformatted, whatever
     * longForm says.
     */
    public StatisticEventDataItem parseUserSearching() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(SEARCH_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Same output shape as parseUserSearching; only the template passed to the constructor tells
     * the two apart.
     */
    public StatisticEventDataItem parseUserStopSearching() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(SEARCH_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Room events read room_name; in long form it fills the template's single %s, and a missing
     * name is printed as the text null by String.format. The name is stored on the item in both
     * forms.
     */
    public StatisticEventDataItem parseUserRoomCreate() {
        String objectName = getStringFieldValue("room_name");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Создание помещения";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Same reading as room creation; only the short-form label differs.
     */
    public StatisticEventDataItem parseUserRoomDelete() {
        String objectName = getStringFieldValue("room_name");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление помещения";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Room rename fills the template with whatever room_name the payload carries, stored as the
     * object name too.
     */
    public StatisticEventDataItem parseUserRoomEditName() {
        String objectName = getStringFieldValue("room_name");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение имени помещения";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Photo change for a room; the icon is the fixed edit icon, as for every room event.
     */
    public StatisticEventDataItem parseUserRoomEditPhoto() {
        String objectName = getStringFieldValue("room_name");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение фото помещения";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Group events read group_name and the grsn_grsn_id sign; the sign goes through
     * getIconFieldValue, so a missing key passes the unknown-device drawable id to
     * getIconGroupDevStatRes instead of a sign number.
     */
    public StatisticEventDataItem parseUserGroupCreate() {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Создание группы";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Group rename follows the group pattern; the template receives the group name read from the
     * payload.
     */
    public StatisticEventDataItem parseUserGroupEditName() {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение имени группы";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Position change of a group on the room photo; same fields as the other group events.
     */
    public StatisticEventDataItem parseUserGroupEditCoordinates() {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменения положения группы на фотографии";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Moving a group to another room; the new room name is not read, only group_name fills the
     * template.
     */
    public StatisticEventDataItem parseUserGroupEditRoom() {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Перемещение группы в другое помещение";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Sign change; the icon is resolved from the sign id carried in this same payload.
     */
    public StatisticEventDataItem parseUserGroupEditSign() {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение значка группы";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Group deletion; same group name and icon lookup.
     */
    public StatisticEventDataItem parseUserGroupDelete() {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление группы";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Device events mirror the group ones but read dev_name and dvsn_dvsn_id and resolve the icon
     * through getIconDevStatRes.
     */
    public StatisticEventDataItem parseUserDeviceDelete() {
        String objectName = getStringFieldValue("dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление устройства";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Device rename; one template slot for the device name.
     */
    public StatisticEventDataItem parseUserDeviceEditName() {
        String objectName = getStringFieldValue("dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение имени устройства";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Position change of a device on the room photo; one template slot.
     */
    public StatisticEventDataItem parseUserDeviceEditCoordinates() {
        String objectName = getStringFieldValue("dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменения положения устройства на фотографии";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Adding a device to the smart home; one template slot for the device name.
     */
    public StatisticEventDataItem parseUserDeviceAddToSmartHome() {
        String objectName = getStringFieldValue("dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Добавление устройства в УД";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Long form passes two arguments, device name then group name, so the template needs two %s
     * slots in that order; a third slot would make String.format throw
     * MissingFormatArgumentException.
     */
    public StatisticEventDataItem parseUserDeviceAddToGroup() {
        String objectName = getStringFieldValue("dev_name");
        String groupName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName, groupName) : "Добавление устройства в группу";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Same two-argument order as adding to a group: device name first, group name second.
     */
    public StatisticEventDataItem parseUserDeviceDeleteFromGroup() {
        String objectName = getStringFieldValue("dev_name");
        String groupName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName, groupName) : "Удалено устройства из группы";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * The second template argument is the room_name value, so the template's two slots are device
     * then room.
     */
    public StatisticEventDataItem parseUserDeviceEditRoom() {
        String objectName = getStringFieldValue("dev_name");
        String objectRoomName = getStringFieldValue("room_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName, objectRoomName) : "Перемещение устройства в другое помещение";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Device sign change; one template slot for the device name.
     */
    public StatisticEventDataItem parseUserDeviceEditSign() {
        String objectName = getStringFieldValue("dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение значка устройства";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Switch binding reads swch_dev_name for the name but still takes the icon from dvsn_dvsn_id.
     */
    public StatisticEventDataItem parseUserSwitchBindDevice() {
        String objectName = getStringFieldValue("swch_dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Биндинг устройства с выключателем";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Unbinding uses the same keys as binding; only the short label differs.
     */
    public StatisticEventDataItem parseUserSwitchUnBindDevice() {
        String objectName = getStringFieldValue("swch_dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление привязки устройств к выключателю";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Long form builds the action from the command's zcl_id, oppy_key and params through
     * getOpportunityPostActionString and appends the device name in quotes, e.g. ending in "Lamp"
     * with a leading space; the template is not used. Both ints come from getIntFieldValue, so a
     * missing key reaches the builder as -1 and matches no branch. params must be a String or
     * absent, since any other type fails the cast.
     */
    public StatisticEventDataItem parseUserDeviceOpportunityPost(Context context) {
        String objectName = getStringFieldValue("dev_name");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        Integer zclId = getIntFieldValue("zcl_id");
        Integer oppyKey = getIntFieldValue("oppy_key");
        String params = (String) payloadAttributes.get("params");
        String objectAction = longForm ? getOpportunityPostActionString(
                zclId, oppyKey, parseParams(params), context, false)
                .append(String.format(" \"%s\"", objectName)).toString() : "Отправка команды по устройству";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Turns a bracketed list such as "[1, 2, x]" into integers: all square brackets are removed,
     * then all whitespace, then the text is split on commas, giving 1 and 2 while x is logged and
     * dropped. Null, "" and "[]" give an empty list; an empty piece, as in "1,,2", fails to parse
     * and is skipped. Decimal or out-of-range numbers are dropped the same way, since
     * Integer.parseInt is strict.
     */
    private List<Integer> parseParams(String strParams) {
        List<Integer> paramList = new ArrayList<>();
        if (strParams != null) {
            String tmp = strParams.replaceAll("\\[", "").replaceAll("\\]", "");
            // Checked before whitespace is stripped, so "[ ]" passes this test, then splits into
            // one empty piece that is logged and skipped.
            if (!tmp.isEmpty()) {
                tmp = tmp.replaceAll("\\s", "");
                String[] array = tmp.split(",");
                for (String s : array) {
                    try {
                        int value = Integer.parseInt(s);
                        paramList.add(value);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "parsing oppotunity post params error: " + e.toString());
                    }
                }
            }
        }
        return paramList;
    }

    /**
     * Group counterpart of the device command event: reads group_name and grsn_grsn_id and passes
     * isGroup true so the builder chooses group nouns.
     */
    public StatisticEventDataItem parseUserGroupOpportunityPost(Context context) {
        String objectName = getStringFieldValue("group_name");
        int categoryId = getIconFieldValue("grsn_grsn_id");
        Integer zclId = getIntFieldValue("zcl_id");
        Integer oppyKey = getIntFieldValue("oppy_key");
        String params = (String) payloadAttributes.get("params");
        String objectAction = longForm ? getOpportunityPostActionString(
                zclId, oppyKey, parseParams(params), context, true)
                .append(String.format(" \"%s\"", objectName)).toString() : "Отправка команды по группе";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconGroupDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Builds "<user> <action>[ <level>] <noun>" from string resources, choosing a branch by zclId
     * (the local names give the hex form, e.g. 768 is 0x0300) and then by oppyKey. Some branches
     * also push an HSV colour onto the shared item as a side effect. A pair matching no branch
     * leaves action and noun empty, so the result is the user word followed by two spaces.
     * Example: zclId 6, oppyKey 1 gives the user word, the on action and the device or group noun.
     */
    private StringBuilder getOpportunityPostActionString(Integer zclId, Integer oppyKey, List<Integer> params, Context context, boolean isGroup) {
        int zcl_0x0006 = 6;
        int zcl_0x0008 = 8;
        int zcl_0x0300 = 768;
        int zcl_0x0003 = 3;
        int zcl_0x0502 = 1282;
        String actionOnOff = "";
        String actionLevel = "";
        String device = "";
        String formatSiren;

        // Keys 0, 1 and 2 pick the off, on and switch actions with the plain noun; any other key
        // leaves both empty.
        if (zclId == zcl_0x0006) {
            if (oppyKey == 0) {
                actionOnOff = context.getString(R.string.statistics_action_off);
                device = getDeviceString(context, isGroup);
            } else if (oppyKey == 1) {
                actionOnOff = context.getString(R.string.statistics_action_on);
                device = getDeviceString(context, isGroup);
            } else if (oppyKey == 2) {
                actionOnOff = context.getString(R.string.statistics_action_switch);
                device = getDeviceString(context, isGroup);
            }
        } else if (zclId == zcl_0x0008) {
            // Only key 0 is handled; the first param, if any, becomes a percentage string via
            // getLevelPercentageValueString, and the noun takes the genitive form.
            if (oppyKey == 0) {
                actionOnOff = context.getString(R.string.statistics_action_move_to_level);
                actionLevel = !params.isEmpty() ? AttributeValueParser.getLevelPercentageValueString(params.get(0).toString()) : "";
                device = getDeviceGenitiveString(context, isGroup);
            }
        } else if (zclId == zcl_0x0300) {
            // Key 0 sets only the hue: saturation argument fixed at 1 and the third argument null,
            // and the colour reaches the item through setHsv rather than the text.
            if (oppyKey == 0) {
                actionOnOff = context.getString(R.string.statistics_action_move_to_hue);
                device = getDeviceGenitiveString(context, isGroup);
                if (!params.isEmpty()) {
                    float[] hue = AttributeValueParser.getHsvArray((int) params.get(0), 1, null);
                    statisticsEventListItemByDate.setHsv(hue);
                }
            } else if (oppyKey == 3) {
                // Key 3 shows the first param as a saturation percentage.
                actionOnOff = context.getString(R.string.statistics_action_move_to_saturation);
                actionLevel = !params.isEmpty() ? AttributeValueParser.getSaturationPercentageValueString(params.get(0)) : "";
                device = getDeviceGenitiveString(context, isGroup);
            } else if (oppyKey == 6) {
                // Key 6 uses the device genitive noun whatever isGroup is, and sets HSV only when
                // at least two params exist; a third param, if present, is passed as the last
                // argument to getHsvArray.
                actionOnOff = context.getString(R.string.statistics_action_move_to_hue_and_saturation);
                device =  context.getString(R.string.statistics_device_genitive);
                if (params.size() >= 2) {
                    float[] hue = AttributeValueParser.getHsvArray((int) params.get(0), (int) params.get(1), params.size() > 2 ? params.get(2) : null);
                    statisticsEventListItemByDate.setHsv(hue);
                }
            } else if (oppyKey == 10) {
                // Key 10 shows the first param as a colour temperature string.
                actionLevel = !params.isEmpty() ? AttributeValueParser.getColorTemperatureValueString(params.get(0)) : "";
                actionOnOff = context.getString(R.string.statistics_action_temperature);
                device = getDeviceGenitiveString(context, isGroup);
            }
        } else if (zclId == zcl_0x0003) {
            // Key 0 renders the first param followed by the seconds word, e.g. [5] gives 5 and
            // then that word.
            if (oppyKey == 0) {
                actionOnOff = context.getString(R.string.statistics_action_identify);
                actionLevel = !params.isEmpty() ?
                        String.format("%s %s", params.get(0),
                                context.getString(R.string.statistics_attribute_secs))
                        : "";
                device = getDeviceGenitiveString(context, isGroup);
            }
        }else if (zclId == zcl_0x0502 && oppyKey == 0 && !params.isEmpty()) {
            // Entered only for key 0 with at least one param, and the first param drives it: above
            // 0 with a second param means on, with param 1 as the duration in seconds; 0 or below
            // means off; above 0 with no second param leaves the action empty. The noun stays
            // empty in every siren case, so the text ends in spaces.
            int alarmStrobe = params.get(0);
            int seconds,soundLevel;

            if (alarmStrobe > 0 && params.size() > 1) {
                // Values 20 to 23 count as strobe on. Example: [22, 30] gives strobe on, the high
                // sound level and a 30-second duration string; [17, 30] gives no strobe and the
                // medium level.
                boolean strobe = alarmStrobe >= 20 && alarmStrobe <= 23;
                seconds = params.get(1);
                soundLevel = getSirenSoundLevel(alarmStrobe);
                formatSiren = "%s %s, %s, %s";
                // The duration text is built with the application context, not the context
                // argument, which the other three parts use; the sound level string is lowercased
                // with the default locale.
                actionOnOff = String.format(formatSiren,
                        context.getString(R.string.statistics_action_siren_on),
                        TimeStringHelper.getDurationString(seconds, Application.getContext()),
                        context.getString(soundLevel).toLowerCase(),
                        strobe ? context.getString(R.string.statistics_action_siren_on_with_strobe) :
                                context.getString(R.string.statistics_action_siren_on_without_strobe)
                        );
            } else if (alarmStrobe <= 0) {
                // Covers 0 and negatives, e.g. [0] gives the plain off action.
                actionOnOff = context.getString(R.string.statistics_action_off);
            }

        }

        // The level is appended only when non-empty, so branches without a level get no extra
        // space; the noun is always appended, even when empty.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getString(R.string.statistics_user)).append(" ").append(actionOnOff);
        if (!actionLevel.isEmpty()) {
            stringBuilder.append(" ").append(actionLevel);
        }
        stringBuilder.append(" ").append(device);
        return stringBuilder;
    }

    // 17/21 -> medium, 18/22 -> high, 19/23 -> very high, anything else -> low
    private int getSirenSoundLevel(int alarmStrobe){
        // Default kept when no case matches, e.g. 20 (strobe per the caller's range check) or 16
        // both resolve to the low string.
        int soundLevel = R.string.dialog_siren_control_sound_level_low;
        switch (alarmStrobe) {
            case 17:
            case 21:
                soundLevel = R.string.dialog_siren_control_sound_level_medium;
                break;
            case 18:
            case 22:
                soundLevel = R.string.dialog_siren_control_sound_level_high;
                break;
            case 19:
            case 23:
                soundLevel = R.string.dialog_siren_control_sound_level_very_high;
                break;
        }
        return soundLevel;
    }

    /**
     * Nominative noun used by the on, off and switch actions.
     */
    private String getDeviceString(Context context, boolean isGroup) {
        return isGroup ? context.getString(R.string.statistics_group) : context.getString(R.string.statistics_device);
    }

    /**
     * Genitive noun used after the level, colour, temperature and identify actions.
     */
    private String getDeviceGenitiveString(Context context, boolean isGroup) {
        return isGroup ? context.getString(R.string.statistics_group_genitive) : context.getString(R.string.statistics_device_genitive) ;
    }

    /**
     * Reset event: unformatted template with the edit icon and no payload fields.
     */
    public StatisticEventDataItem parseUserSmartHomeReset() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    // ------------ modes

    public StatisticEventDataItem parseUserModeCreate() {
        // All five mode events share parseUserMode; only the template given to the constructor
        // tells them apart.
        return parseUserMode();
    }

    public StatisticEventDataItem parseUserModeEdit() {
        return parseUserMode();
    }

    public StatisticEventDataItem parseUserModeDelete() {
        return parseUserMode();
    }


    public StatisticEventDataItem parseUserModeActivate() {
        return parseUserMode();
    }

    public StatisticEventDataItem parseUserModeDeActivate() {
        return parseUserMode();
    }

    /**
     * Package-private worker for mode events. Unlike room or device events it ignores longForm and
     * always formats the template with mode_name; the icon comes from mode_sign through
     * getIconModeResource, so a missing sign passes the unknown-device drawable id.
     */
    StatisticEventDataItem parseUserMode() {
        String objectName = getStringFieldValue("mode_name");
        int categoryId = getIconFieldValue("mode_sign");
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(String.format(messageTemplate, objectName));
        statisticsEventListItemByDate.setObjectIcon(ModeImageHelper.getIconModeResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

//------------- scripts

    public StatisticEventDataItem parseUserScriptCreate() {
        // Script events read scrt_name and the temp_temp_id template for the icon. This group of
        // five stores objectId as the script id too, while the scheduler, condition and action
        // events below take the script id from scrt_scrt_id.
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Создание сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Rename of a script; the script id is the constructor's objectId.
     */
    public StatisticEventDataItem parseUserScriptEditName() {
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Переименование сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * One handler covers both activation and deactivation; the short label names both.
     */
    public StatisticEventDataItem parseUserScriptActivate() {
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Активация/Деактивация сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Mode change of a script; same fields as the other objectId-based script events.
     */
    public StatisticEventDataItem parseUserScriptEditMode() {
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение режима сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Script deletion; script id again taken from objectId.
     */
    public StatisticEventDataItem parseUserScriptDelete() {
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Scheduler event: object id and script id differ here, objectId from the constructor and
     * scrtId from scrt_scrt_id, which falls back to -1 when absent.
     */
    public StatisticEventDataItem parseUserScriptSchedulerCreate() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Создание расписания для сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }


    /**
     * Time change of a schedule; same payload keys as schedule creation.
     */
    public StatisticEventDataItem parseUserScriptSchedulerEditPeriod() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение времени срабатывания сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Repeat change of a schedule; script id from scrt_scrt_id.
     */
    public StatisticEventDataItem parseUserScriptSchedulerEditRepeat() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение повторяемости сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Weekday change of a schedule; the short label is split over two lines but is one literal.
     */
    public StatisticEventDataItem parseUserScriptSchedulerEditDays() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) :
                "Изменение дней недели в расписании сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Schedule deletion; script id from scrt_scrt_id.
     */
    public StatisticEventDataItem parseUserScriptSchedulerDelete() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление расписания сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Sensor-condition events follow the scheduler pattern: scrt_scrt_id supplies the script id,
     * objectId the object id.
     */
    public StatisticEventDataItem parseUserScriptConditionSensorCreate() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Создание условия по датчику в сценарии";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Change of a sensor condition; same keys as its creation.
     */
    public StatisticEventDataItem parseUserScriptConditionSensorPut() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение условия по датчику в сценарии";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Deletion of a sensor condition; same keys.
     */
    public StatisticEventDataItem parseUserScriptConditionSensorDelete() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление условия по датчику сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Action events also take the script id from scrt_scrt_id.
     */
    public StatisticEventDataItem parseUserScriptActionCreate() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Добавление действия сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Change of the device list of a script action; same keys as action creation.
     */
    public StatisticEventDataItem parseUserScriptActionEditDevices() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение списка устройств для действия сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Parameter change of a script action; same keys.
     */
    public StatisticEventDataItem parseUserScriptActionEditParams() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение параметра действия сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Reordering of script actions; same keys.
     */
    public StatisticEventDataItem parseUserScriptActionEditNum() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Изменение порядка действия для сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * Deletion of a script action; same keys.
     */
    public StatisticEventDataItem parseUserScriptActionDelete() {
        String objectName = getStringFieldValue("scrt_name");
        Integer scrtId = getIntFieldValue("scrt_scrt_id");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String objectAction = longForm ? String.format(messageTemplate, objectName) : "Удаление действия сценария";
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(ScriptImageHelper.getIconScriptTemplateResource(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        statisticsEventListItemByDate.setScrtId(scrtId);
        return statisticsEventListItemByDate;
    }

    /**
     * TV channel change sets only action, icon and id; the object name is not written, so a parser
     * reused after another parse call keeps that call's name. Always long form.
     */
    public StatisticEventDataItem parseTVChangeChannel() {
        String objectName = getStringFieldValue("channel_name");
        String objectAction = String.format(messageTemplate, objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Device creation resolves the icon with getDevSignByType from dvtp_num rather than from a
     * sign id; a missing type passes the unknown-device drawable id.
     */
    public StatisticEventDataItem parseSTBDeviceCreate() {
        String objName = getStringFieldValue("dev_name");
        String objectAction = String.format(messageTemplate, objName);
        int typeId = getIconFieldValue("dvtp_num");
        statisticsEventListItemByDate.setObjectName(objName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceHelper.getDevSignByType(typeId));

        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    public StatisticEventDataItem parseSTBDeviceLossConnection() {
        // Loss and resume share one handler; the two events differ only by their template.
        return parseSTBDeviceChangeState();
    }

    public StatisticEventDataItem parseSTBDeviceResumeConnection() {
        return parseSTBDeviceChangeState();
    }

    /**
     * The template is formatted with an empty string, so a %s slot collapses and the device name
     * appears only in the object name field.
     */
    private StatisticEventDataItem parseSTBDeviceChangeState() {
        String objName = getStringFieldValue("dev_name");
        String objectAction = String.format(messageTemplate, "");
        int categoryId = getIconFieldValue("dvsn_dvsn_id");
        statisticsEventListItemByDate.setObjectName(objName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(DeviceImageHelper.getIconDevStatRes(categoryId));
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    public StatisticEventDataItem parseZigBeeZoneStatusChangeNotification() {
        // Reads dev_name with a direct cast instead of the string helper, so a non-string value
        // throws ClassCastException; only the action is written, leaving icon and id as the item's
        // defaults or an earlier call left them.
        String objName = (String) payloadAttributes.get("dev_name");
        String objectAction = String.format(messageTemplate, objName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        return statisticsEventListItemByDate;
    }

    /**
     * Start, stop, DRM registration and cloud connect or disconnect events all write the
     * unformatted template with the edit icon.
     */
    public StatisticEventDataItem parseSTBSmartHomeStart() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * Stop event; same unformatted template handling as start.
     */
    public StatisticEventDataItem parseSTBSmartHomeStop() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * DRM registration start; template used as is.
     */
    public StatisticEventDataItem parseSTBDRMRegistration() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }


    /**
     * DRM registration success; template used as is.
     */
    public StatisticEventDataItem parseSTBDRMRegistrationSuccess() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * DRM registration error; the template is used as is, so no error text from the payload is
     * shown.
     */
    public StatisticEventDataItem parseSTBDRMRegistrationError() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * The notification variant fills the template's single slot with the payload message; a
     * missing message prints as null.
     */
    public StatisticEventDataItem parseSTBDRMRegistrationNotification() {
        String message = getStringFieldValue("message");
        String objectAction = String.format(messageTemplate, message);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Cloud connection; template used as is.
     */
    public StatisticEventDataItem parseSTBCloudConnect() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Connection error carries its text in message, formatted the same way as the DRM
     * notification.
     */
    public StatisticEventDataItem parseSTBCloudConnectError() {
        String message = getStringFieldValue("message");
        String objectAction = String.format(messageTemplate, message);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    /**
     * Cloud disconnection; template used as is.
     */
    public StatisticEventDataItem parseSTBCloudDisconnect() {
        statisticsEventListItemByDate.setObjectAction(messageTemplate);
        statisticsEventListItemByDate.setObjectIcon(EVENT_ITEM_ICON);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    public StatisticEventDataItem parseSTBMessageSend() {
        //property "objectId" describe notification type
        boolean useScriptIcon = objectId == 1 || objectId == 2;
        // objectId doubles as the notification type: 1 and 2 select the script template icon,
        // other values the mode icon, and parseMessageSendNotificationType maps 1 and 3 to Push
        // and the rest to SMS. Example: 2 gives the script icon with SMS, 3 the mode icon with
        // Push. A null objectId fails on unboxing at the first comparison.
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String notificationType = parseMessageSendNotificationType(objectId);
        // Two slots: notification type first, then scrt_name.
        String objectAction = String.format(messageTemplate, notificationType, objectName);
        int objectIcon = useScriptIcon ? ScriptImageHelper.getIconScriptTemplateResource(categoryId) :
                ModeImageHelper.getIconModeResource(categoryId);
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(objectIcon);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    public StatisticEventDataItem parseSTBMessageSendError() {
        // Same type and icon rules as parseSTBMessageSend, plus the payload message as a third
        // template argument.
        boolean useScriptIcon = objectId == 1 || objectId == 2;
        String objectName = getStringFieldValue("scrt_name");
        Integer categoryId = getIconFieldValue("temp_temp_id");
        String errorMessage = getStringFieldValue("message");
        String notificationType = parseMessageSendNotificationType(objectId);
        String objectAction = String.format(messageTemplate, notificationType, objectName, errorMessage);
        int objectIcon = useScriptIcon ? ScriptImageHelper.getIconScriptTemplateResource(categoryId) :
                ModeImageHelper.getIconModeResource(categoryId);
        statisticsEventListItemByDate.setObjectName(objectName);
        statisticsEventListItemByDate.setObjectAction(objectAction);
        statisticsEventListItemByDate.setObjectIcon(objectIcon);
        statisticsEventListItemByDate.setObjectId(objectId);
        return statisticsEventListItemByDate;
    }

    //--------AttributeChange Events
    public StatisticEventDataItem parseZigBeeDeviceChangeAttributeEvent(Context context) {
        // Device variant: looks up dev_name and dvsn_dvsn_id and asks for the device icon helper.
        return parseZigBeeChangeAttributeEvent("dev_name", "dvsn_dvsn_id", context, true);
    }

    public StatisticEventDataItem parseZigBeeGroupChangeAttributeEvent(Context context) {
        // Group variant: group_name and grsn_grsn_id with the group icon helper.
        return parseZigBeeChangeAttributeEvent("group_name", "grsn_grsn_id", context, false);
    }


    /**
     * The first two parameters are payload keys, not values. An event whose num_attr_val reads 0
     * is only flagged as skipped and keeps its other fields; a missing num_attr_val reads as -1
     * and is processed. The skip flag from getChangeAttribute is not consulted here; that decision
     * is made by filterChangeAttribute.
     */
    StatisticEventDataItem parseZigBeeChangeAttributeEvent(String objName, String categoryId, Context context, boolean isDevice) {
        int numAttributes = getIntFieldValue("num_attr_val");
        boolean isAttrNotExist = numAttributes == 0;
        if (isAttrNotExist) {
            statisticsEventListItemByDate.setSkipEvent(true);
        } else {
            String objectName = getStringFieldValue(objName);
            int zclId = getIntFieldValue("zcl_id");
            int attrKey = getIntFieldValue("attr_key");
            String attrValue = getStringFieldValue("str_attr_value");
            int categoryIcon = getIconFieldValue(categoryId);
            // room_name is read raw and cast to String later; absent or null becomes the text
            // empty.
            Object roomName = payloadAttributes.get("room_name");

            // Built before the action because it may also set HSV on the item; its text ends with
            // a space and fills the template's first slot, the object name the second.
            StringBuilder changeAttributeString = getChangeAttributeString(attrKey, attrValue, zclId, context);
            String objectAction = String.format(messageTemplate, changeAttributeString.toString(), objectName);
            statisticsEventListItemByDate.setObjectAction(objectAction);
            statisticsEventListItemByDate.setObjectIcon(isDevice ? DeviceImageHelper.getIconDevStatRes(categoryIcon) : DeviceImageHelper.getIconGroupDevStatRes(categoryIcon));
            statisticsEventListItemByDate.setObjectName(objectName);
            statisticsEventListItemByDate.setRoomName(roomName == null ? "empty" : (String) roomName);
            statisticsEventListItemByDate.setObjectId(objectId);
        }
        return statisticsEventListItemByDate;
    }

    /**
     * Formats "<type> - <value> ", e.g. the state type with the on value; a null type falls back
     * to the none-type string and a null value drops the dash part. Copies any HSV array onto the
     * shared item.
     */
    private StringBuilder getChangeAttributeString(Integer attrKey, String attrValue, Integer zclId, Context context) {
        ChangeAttribute changeAttribute = getChangeAttribute(attrKey, attrValue, zclId, context);
        if (changeAttribute.getHsv() != null) {
            statisticsEventListItemByDate.setHsv(changeAttribute.getHsv());
        }
        StringBuilder changeAttributeString = new StringBuilder();
        changeAttributeString.append(changeAttribute.getChangeType() != null ? changeAttribute.getChangeType() :
                context.getString(R.string.statistics_attribute_none_type));
        if (changeAttribute.getChangeValue() != null) {
            changeAttributeString.append(" - ").append(changeAttribute.getChangeValue());
        }
        changeAttributeString.append(" ");
        return changeAttributeString;
    }

    /**
     * Display form: labels are resolved with the given Context, which must be non-null.
     */
    public ChangeAttribute getChangeAttribute(Integer attrKey, String attrValue, Integer zclId, Context context) {
        return getChangeAttribute(attrKey, attrValue, zclId, context, false);
    }

    /**
     * Filter form: passes a null Context and onlyFilterAttr true, so only the skip flag is
     * meaningful; every Context use below sits behind !onlyFilterAttr.
     */
    public ChangeAttribute getChangeAttribute(Integer attrKey, String attrValue, Integer zclId) {
        return getChangeAttribute(attrKey, attrValue, zclId, null, true);
    }


    /**
     * Maps a (zclId, attrKey) pair to a change type label and value text. Supported pairs are 6/0,
     * 8/0, 768 with keys 8, 0, 1, 7, 1030/0, 1024/0, 1026/0, 1/33, 1280/2, 3/0 and 1029/0;
     * anything else sets the skip flag. Both ids unbox for the comparisons, so null for either
     * throws. Parsers such as checkSensorState and readIntegerValue still run in filter mode; only
     * the string lookups are suppressed.
     */
    private ChangeAttribute getChangeAttribute(Integer attrKey, String attrValue, Integer zclId, Context context, boolean onlyFilterAttr) {
        ChangeAttribute changeAttribute = new ChangeAttribute();
        boolean isSkippedEvent = false;
        // Two-state attribute: checkSensorState decides between the on and off strings.
        if (zclId == 6 && attrKey == 0) {
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_state));
            }
            boolean isEnabled = DeviceStateValueParser.checkSensorState(attrValue);
            if (isEnabled) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_on));
                }
            } else {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_off));
                }
            }
        } else if (zclId == 8 && attrKey == 0) {
            // Level rendered as a percentage; with a null value this block sets no value and the
            // final null check supplies the none-value text.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_light_level));
            }
            if (attrValue != null) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(AttributeValueParser.getLevelPercentageValueString(attrValue));
                }
            }
        } else if (zclId == 768) {
            // Key 8 chooses between the colour-temperature and colour mode strings via
            // getColorTemperatureMode.
            if (attrKey == 8) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_light_mode));
                }
                if (DeviceControlUtils.getColorTemperatureMode(attrValue)) {
                    if (!onlyFilterAttr) {
                        changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_cct));
                    }
                } else {
                    if (!onlyFilterAttr) {
                        changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_color));
                    }
                }
            } else if (attrKey == 0) {
                // Hue sets a type and an HSV array (saturation argument 1) but no value text, so
                // the item shows the colour rather than a number; a value readIntegerValue cannot
                // read leaves the HSV unset.
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_color));
                }
                if (attrValue != null) {
                    Integer hue = AttributeValueParser.readIntegerValue(attrValue);
                    if (hue != null && !onlyFilterAttr) {
                        changeAttribute.setHsv(AttributeValueParser.getHsvArray(hue, 1, null));
                    }
                }
            } else if (attrKey == 1) {
                // Saturation shown as a percentage of the raw value.
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_saturation));
                }
                if (attrValue != null) {
                    if (!onlyFilterAttr) {
                        changeAttribute.setChangeValue(AttributeValueParser.getSaturationPercentageValueString(attrValue));
                    }
                }
            } else if (attrKey == 7) {
                // Colour temperature shown through getColorTemperatureValueString.
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_cct));
                }
                if (attrValue != null) {
                    if (!onlyFilterAttr) {
                        changeAttribute.setChangeValue(AttributeValueParser.getColorTemperatureValueString(attrValue));
                    }
                }
            } else {
                // Any other key of 768 is flagged for skipping.
                isSkippedEvent = true;
            }
        } else if (zclId == 1030 && attrKey == 0) {
            // Same two-state pattern as 6/0 but with the present and absent strings.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_move));
            }
            boolean isEnabled = DeviceStateValueParser.checkSensorState(attrValue);
            if (isEnabled) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_exist));
                }
            } else {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_not_exist));
                }
            }
        } else if (zclId == 1024 && attrKey == 0) {
            // Illuminance value text comes from getIlluminanceLuxValueString.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_illuminance));
            }
            if (attrValue != null) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(AttributeValueParser.getIlluminanceLuxValueString(attrValue));
                }
            }
        } else if (zclId == 1026 && attrKey == 0) {
            // Temperature value text comes from getSensorTemperatureValueString.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_temperature));
            }
            if (attrValue != null) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(AttributeValueParser.getSensorTemperatureValueString(attrValue));
                }
            }
        } else if (zclId == 1 && attrKey == 33) {
            // Pair 1/33 gives a battery percentage.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_battery_level));
            }
            if (attrValue != null) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(AttributeValueParser.getBatteryPercentageValueString(attrValue));
                }
            }
        } else if (zclId == 1280 && attrKey == 2) {
            // Pair 1280/2 uses the alarm present and absent strings, decided by checkSensorState.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_alarm));
            }
            boolean isEnabled = DeviceStateValueParser.checkSensorState(attrValue);
            if (isEnabled) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_alarm_exist));
                }
            } else {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_alarm_not_exist));
                }
            }
        } else if (zclId == 3 && attrKey == 0) {
            // Identify carries only a type; the value stays null unless attrValue is null, when
            // the none-value text applies.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_identify));
            }
        } else if (zclId == 1029 && attrKey == 0) {
            // Humidity value text comes from getSensorTemperatureHumidityValueString.
            if (!onlyFilterAttr) {
                changeAttribute.setChangeType(context.getString(R.string.statistics_attribute_humidity));
            }
            if (attrValue != null) {
                if (!onlyFilterAttr) {
                    changeAttribute.setChangeValue(AttributeValueParser.getSensorTemperatureHumidityValueString(attrValue));
                }
            }
        } else {
            // Every unmatched pair ends here, including a handled cluster with another key, e.g.
            // 6/5.
            isSkippedEvent = true;
        }
        // Runs after the branches, so a null attrValue overrides any value they set, e.g. 6/0 with
        // null shows the none-value text rather than on or off; skipped pairs get it too.
        if (attrValue == null && !onlyFilterAttr) {
            changeAttribute.setChangeValue(context.getString(R.string.statistics_attribute_none_value));
        }
        // The flag is the only field set in filter mode.
        changeAttribute.setSkippedEvent(isSkippedEvent);
        return changeAttribute;
    }

    /**
     * Returns true when the event should be dropped: num_attr_val of 0, or a pair
     * getChangeAttribute does not support. Example: zcl 768 with attr 3 returns true, 6 with 0
     * returns false. Works with the map-only constructor because it needs no Context or template.
     */
    public boolean filterChangeAttribute() {
        boolean isSkipEvent = false;
        int numAttributes = getIntFieldValue("num_attr_val");
        boolean isAttrNotExist = numAttributes == 0;
        if (isAttrNotExist) {
            isSkipEvent = true;
        } else {
            int zclId = getIntFieldValue("zcl_id");
            int attrKey = getIntFieldValue("attr_key");
            String attrValue = getStringFieldValue("str_attr_value");
            ChangeAttribute changeAttribute = getChangeAttribute(attrKey, attrValue, zclId);
            isSkipEvent = changeAttribute.isSkippedEvent();
        }
        return isSkipEvent;
    }

    /**
     * Only 1 and 3 give Push; every other id, including 0 and 2, gives SMS.
     */
    String parseMessageSendNotificationType(int objectId) {
        return objectId == 1 || objectId == 3 ? "Push" : "SMS";
    }


}
