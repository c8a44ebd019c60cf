/*
 * Turns statistics events into display rows for an event list. The list method converts each event
 * through the single-event method, which picks a builder by event name. Attribute-change events
 * are routed further by their zcl_id and attr_key payload fields, and zone-status text is chosen
 * by the custom cluster value. A builder returns null for an event it does not handle, and that
 * event is left out of the list. Icons come from drawable resources and text from string resources
 * looked up through the application context.
 */
package com.zenrorio.smarthome.statistic.events.utils;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.statistic.events.dto.EventListGroupItem;
import com.zenrorio.smarthome.statistic.events.dto.EventListItem;
import com.zenrorio.smarthome.statistic.events.dto.IEventListItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEvent;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.model.StatisticsEventParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventParserShort {
    private static final String TAG = "Test";

    /**
     * Builds rows in input order, so events should already be sorted by date. A header goes before
     * each kept item whose day differs from the previous kept item, so [day1 10:00, day1 09:00,
     * day2 18:00] yields header, item, item, header, item.
     */
    public static List<IEventListItem> prepareEventItem(List<StatisticsEvent> eventList, Integer customCluster) {
        List<IEventListItem> eventItems = new ArrayList<>();

        // Holds the day of the last item actually added; it is not updated when an event is
        // dropped, so a dropped event never starts a new day group.
        StatisticsEventDateGroupItem currentGroupItem = null;
        for (StatisticsEvent event : eventList) {
            StatisticsEventDateGroupItem groupItem = new StatisticsEventDateGroupItem(event.getEvenDateUTC(),
                    StatisticsTimeUtils.gmtZone, Application.getContext());

            EventListItem item = prepareEventItem(event, customCluster);

            if (item != null) {
                // a date header is inserted whenever the day changes
                if (!groupItem.isSameDay(currentGroupItem)) {
                    eventItems.add(new EventListGroupItem(groupItem.getDateString()));
                }

                eventItems.add(item);
                currentGroupItem = groupItem;
            }
        }

        return eventItems;
    }

    /**
     * A null event name becomes an empty string because switching on a null String throws; an
     * unknown name leaves item null, and the time string is set only on a built item.
     */
    public static EventListItem prepareEventItem(StatisticsEvent event, Integer customCluster) {
        EventListItem item = null;
        String eventName = event.getEventName() != null ? event.getEventName() : "";

        switch (eventName) {
            case "ZigBee.Device.ChangeAttribute":
                item = prepareChangeAttributeItem(event, customCluster);
                break;

            case "User.Device.AddToSmartHome":
                item = prepareAddDeviceItem(event);
                break;
        }

        if (item != null) {
            item.setTime(StatisticsTimeUtils.getEventTimeString(event.getEvenDateUTC(), StatisticsTimeUtils.gmtZone));
        }

        return item;
    }

    public static EventListItem prepareChangeAttributeItem(StatisticsEvent event, Integer customCluster) {
        Map<String, Object> params = event.getPayload();
        // An event whose num_attr_val field is zero produces no row.
        if (StatisticsEventParser.getIntFieldValue(params, "num_attr_val") == 0) {
            return null;
        }

        Integer zclId = StatisticsEventParser.getIntFieldValue(params, "zcl_id");
        Integer attrKey = StatisticsEventParser.getIntFieldValue(params, "attr_key");
        String strAttrValue = StatisticsEventParser.getStringFieldValue(params, "str_attr_value");

        return prepareChangeAttributeItem(zclId, attrKey, strAttrValue, customCluster);
    }

    public static EventListItem prepareAddDeviceItem(StatisticsEvent event) {
        Context context = Application.getContext();
        return new EventListItem(R.drawable.ic_add_to, getStringByResource(R.string.fr_cp_control_event_system_add, context));
    }

    /**
     * Each zcl_id and attr_key pair picks an icon and a value text. The zone-status pair takes its
     * icon and wording from customCluster and passes the on state to the item, and any other pair
     * returns null.
     */
    public static EventListItem prepareChangeAttributeItem(Integer zclId, Integer attrKey, String strAttrValue, Integer customCluster) {
        Context context = Application.getContext();
        EventListItem item = null;

        if (zclId == 1280 && attrKey == 2) {
            boolean isOn = DeviceStateValueParser.checkSensorState(strAttrValue);
            String eventValueString = getZoneStatusValueString(isOn, customCluster, context);

            item = new EventListItem(DeviceHelper.getDefaultDeviceIconResource(customCluster), eventValueString, isOn);

        } else if (zclId == 1026 && attrKey == 0) {
            String valueText = prepareStringWithIntValue(R.string.fr_cp_control_event_sensor_temp_value,
                    AttributeValueParser.getSensorTemperatureValueString(strAttrValue), context);

            item = new EventListItem(R.drawable.ic_sensor_temperature_new, valueText);

        } else if (zclId == 1029 && attrKey == 0) {
            String valueText = prepareStringWithIntValue(R.string.fr_cp_control_event_sensor_temp_humidity_value,
                    AttributeValueParser.getSensorTemperatureHumidityValueString(strAttrValue), context);

            item = new EventListItem(R.drawable.ic_device_humidifier_new, valueText);

        } else if (zclId == 1 && attrKey == 33) {
            String valueText = prepareStringWithIntValue(R.string.fr_cp_control_event_battery_level,
                    AttributeValueParser.getBatteryPercentageValueString(strAttrValue), context);

            item = new EventListItem(R.drawable.ic_lightning_big, valueText);
        }

        return item;
    }

    /**
     * Maps the cluster value to a pair of on and off strings; two cluster values share the gas
     * strings, and an unlisted value gives an empty string rather than null.
     */
    public static String getZoneStatusValueString(boolean isOn, Integer customCluster, Context context) {
        Integer valueTextId = null;

        switch (customCluster) {
            case 65529:
                valueTextId = isOn ? R.string.fr_cp_control_event_sensor_leak_on_value
                        : R.string.fr_cp_control_event_sensor_leak_off_value;
                break;

            case 65526:
                valueTextId = isOn ? R.string.fr_cp_control_event_sensor_move_on_value
                        : R.string.fr_cp_control_event_sensor_move_off_value;
                break;

            case 65521:
                valueTextId = isOn ? R.string.fr_cp_control_event_sensor_alarm_on_value
                        : R.string.fr_cp_control_event_sensor_alarm_off_value;
                break;

            case 65527:
                valueTextId = isOn ? R.string.fr_cp_control_event_sensor_open_on_value
                        : R.string.fr_cp_control_event_sensor_open_off_value;
                break;

            case 65522:
            case 65523:
                valueTextId = isOn ? R.string.fr_cp_control_event_sensor_gas_on_value
                        : R.string.fr_cp_control_event_sensor_gas_off_value;
                break;

            case 65524:
                valueTextId = isOn ? R.string.fr_cp_control_event_sensor_fire_on_value
                        : R.string.fr_cp_control_event_sensor_fire_off_value;
                break;
        }

        return valueTextId != null ? getStringByResource(valueTextId, context) : "";
    }

    /**
     * Returns an empty string when either the resource id or the context is null, so callers can
     * concatenate without null checks.
     */
    public static String getStringByResource(Integer resource, Context context) {
        return resource != null && context != null ? context.getString(resource) : "";
    }

    /**
     * Joins the label and the value with an en dash and spaces, so a label "Battery" and a value
     * "80" give "Battery – 80".
     */
    public static String prepareStringWithIntValue(Integer leadText, String value, Context context) {

        return getStringByResource(leadText, context) + " \u2013 " + value;
    }

    /**
     * Writes one verbose log line under the tag Test with the event id, local time string,
     * payload, object id and name.
     */
    private static void logData(StatisticsEvent event) {
        String eventTimeString = StatisticsTimeUtils.getEventTimeString(event.getEvenDateUTC(), StatisticsTimeUtils.gmtZone);

        logData(event.getEventId(), eventTimeString, event.getPayload().toString(), event.getObjectId(), event.getEventName());
    }

    private static void logData(Long id, String date, String payload, Integer objectId, String eventName) {
        Log.v("Test", String.format("event_id: %d | date: %s | params: %s | objectId: %d | event: %s", id, date, payload, objectId, eventName));
    }
}
