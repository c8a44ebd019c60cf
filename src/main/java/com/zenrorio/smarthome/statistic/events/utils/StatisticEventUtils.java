/*
 * Turns one raw statistics event (name, target number, payload map, source string) into an item
 * for an event list, and decides per event name whether an event passes. getEventListItem first
 * resolves a localized message template through getEventMessageTemplate. It hands that template,
 * the target, the payload and the language flag to a StatisticsEventParser, then calls the parse
 * method matching the name. filterEvent answers true or false per name; for the two ZigBee
 * ChangeAttribute names it asks a payload-only parser through filterChangeAttribute. All three
 * switches key on the same exact strings, so a new event name needs a case in each to be accepted,
 * given a template and parsed.
 */
package com.zenrorio.smarthome.statistic.events.utils;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.model.StatisticsEventParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * All members are static and the only shared state is the log tag, so callers use the class
 * without creating an instance.
 */
public class StatisticEventUtils {

    /**
     * Log tag for the warning and debug lines written by getEventListItem; it is not final, so any
     * code in this class could reassign it.
     */
    private static String TAG = "st_util";

    /**
     * Whatever the selected parse method returns is returned, whether or not it is marked skipped,
     * so callers must check skipItem themselves. eventSource is the value handed to setEventTime,
     * and logData receives it as its date argument. primaryLanguage is not read here; it only goes
     * to the parser constructor. A null eventName throws NullPointerException, first raised by the
     * string switch inside getEventMessageTemplate.
     */
    public static StatisticEventDataItem getEventListItem(Long eventId, String eventName, String eventSource, int eventTarget,
                                                          Map<String, Object> payloadMap,
                                                          Context context, boolean primaryLanguage) {
        // The template must exist before the parser is built, because the parser receives it in
        // its constructor and the parse methods below take no template argument. For a name with
        // no template case the parser gets the WRONG_MESSAGE text.
        String eventMessageTemplate = getEventMessageTemplate(eventName, eventTarget, context);
        // The parser holds target, payload, template and language flag as its own state. Every
        // parse method below therefore works from what was given here, plus a Context in the four
        // cases that pass one.
        StatisticsEventParser parser = new StatisticsEventParser(eventTarget, payloadMap, eventMessageTemplate, primaryLanguage);
        StatisticEventDataItem eventDataItem;
        // logData has an empty body, but Java evaluates its arguments first, so
        // getPayloadAttributes().toString() still runs on every call. Any exception it throws
        // would surface here, before the switch.
        logData(eventId, eventSource, parser.getPayloadAttributes().toString(), eventTarget, eventName);
        // Matching is exact and case-sensitive, so a name that differs by a single character or
        // space falls to the default branch. The keys here are the same set filterEvent accepts.
        // getEventMessageTemplate additionally knows STB.Device.LossConnection,
        // STB.Device.ResumeConnection and ZigBee.ZoneStatusChangeNotification, which reach the
        // default branch here.
        switch (eventName) {
            case "User.Device.StopSearching": {
                eventDataItem = parser.parseUserStopSearching();
                break;
            }
            case "User.Device.Searching": {
                eventDataItem = parser.parseUserSearching();
                break;
            }
            case "User.Device.AddToSmartHome": {
                eventDataItem = parser.parseUserDeviceAddToSmartHome();
                break;
            }
            case "User.Device.AddToGroup": {
                eventDataItem = parser.parseUserDeviceAddToGroup();
                break;
            }
            case "User.Device.DeleteFromGroup": {
                eventDataItem = parser.parseUserDeviceDeleteFromGroup();
                break;
            }
            case "User.Device.Opportunity.Post": {
                // Only the two Opportunity.Post cases and the two ZigBee ChangeAttribute cases
                // hand the Context to the parser; every other parse method relies only on the
                // constructor data.
                eventDataItem = parser.parseUserDeviceOpportunityPost(context);
                break;
            }
            case "User.Group.Opportunity.Post": {
                eventDataItem = parser.parseUserGroupOpportunityPost(context);
                break;
            }
            case "User.Device.EditCoordinates": {
                eventDataItem = parser.parseUserDeviceEditCoordinates();
                break;
            }
            case "User.Group.EditCoordinates": {
                eventDataItem = parser.parseUserGroupEditCoordinates();
                break;
            }
            case "User.Device.EditName": {
                eventDataItem = parser.parseUserDeviceEditName();
                break;
            }
            case "User.Group.EditName": {
                eventDataItem = parser.parseUserGroupEditName();
                break;
            }
            case "User.Device.EditSign": {
                eventDataItem = parser.parseUserDeviceEditSign();
                break;
            }
            case "User.Group.EditSign": {
                eventDataItem = parser.parseUserGroupEditSign();
                break;
            }
            case "User.Device.EditRoom": {
                eventDataItem = parser.parseUserDeviceEditRoom();
                break;
            }
            case "User.Group.EditRoom": {
                eventDataItem = parser.parseUserGroupEditRoom();
                break;
            }
            case "User.Device.Delete": {
                eventDataItem = parser.parseUserDeviceDelete();
                break;
            }
            case "User.Group.Delete": {
                eventDataItem = parser.parseUserGroupDelete();
                break;
            }
            case "User.Group.Create": {
                eventDataItem = parser.parseUserGroupCreate();
                break;
            }
            case "User.Script.Create": {
                eventDataItem = parser.parseUserScriptCreate();
                break;
            }
            case "User.Script.Delete": {
                eventDataItem = parser.parseUserScriptDelete();
                break;
            }
            case "User.Script.Action.Create": {
                eventDataItem = parser.parseUserScriptActionCreate();
                break;
            }
            case "User.Script.Action.Delete": {
                eventDataItem = parser.parseUserScriptActionDelete();
                break;
            }
            case "User.Script.Action.EditDevices": {
                eventDataItem = parser.parseUserScriptActionEditDevices();
                break;
            }
            case "User. Script.Action.EditParams": {
                eventDataItem = parser.parseUserScriptActionEditParams();
                break;
            }
            case "User.Script.Scheduler.Create": {
                eventDataItem = parser.parseUserScriptSchedulerCreate();
                break;
            }
            case "User.Script.Scheduler.Delete": {
                eventDataItem = parser.parseUserScriptSchedulerDelete();
                break;
            }
            case "User.Script.Scheduler.EditDays": {
                eventDataItem = parser.parseUserScriptSchedulerEditDays();
                break;
            }
            case "User.Script.Scheduler.EditRepeat": {
                eventDataItem = parser.parseUserScriptSchedulerEditRepeat();
                break;
            }
            case "User.Script.Scheduler.EditPeriod": {
                eventDataItem = parser.parseUserScriptSchedulerEditPeriod();
                break;
            }
            case "User.Script.ConditionSensor.Create": {
                eventDataItem = parser.parseUserScriptConditionSensorCreate();
                break;
            }
            case "User.Script.ConditionSensor.Delete": {
                eventDataItem = parser.parseUserScriptConditionSensorDelete();
                break;
            }
            case "User.Script.ConditionSensor.Put": {
                eventDataItem = parser.parseUserScriptConditionSensorPut();
                break;
            }
            case "User. Script.Action.EditNum": {
                eventDataItem = parser.parseUserScriptActionEditNum();
                break;
            }
            case "User.Script.EditMode": {
                eventDataItem = parser.parseUserScriptEditMode();
                break;
            }
            case "User.Script.EditName":    {
                eventDataItem = parser.parseUserScriptEditName();
                break;
            }
            case "User.Script.Activate":    {
                eventDataItem = parser.parseUserScriptActivate();
                break;
            }
            case "User.Script.Deactivate":    {
                eventDataItem = parser.parseUserScriptActivate();
                break;
            }
            case "User.Mode.Create":    {
                eventDataItem = parser.parseUserModeCreate();
                break;
            }
            case "User.Mode.Delete":    {
                eventDataItem = parser.parseUserModeDelete();
                break;
            }
            case "User.Mode.Edit":    {
                eventDataItem = parser.parseUserModeEdit();
                break;
            }
            case "User.Mode.Activate":    {
                eventDataItem = parser.parseUserModeActivate();
                break;
            }
            case "User.Mode.Deactivate":    {
                eventDataItem = parser.parseUserModeDeActivate();
                break;
            }
            case "User.Room.Create":    {
                eventDataItem = parser.parseUserRoomCreate();
                break;
            }
            case "User.Room.Delete":    {
                eventDataItem = parser.parseUserRoomDelete();
                break;
            }
            case "User.Room.EditName":    {
                eventDataItem = parser.parseUserRoomEditName();
                break;
            }
            case "User.Room.EditPhoto":    {
                eventDataItem = parser.parseUserRoomEditPhoto();
                break;
            }
            case "User.Switch.BindDevice":    {
                eventDataItem = parser.parseUserSwitchBindDevice();
                break;
            }
            case "User.Switch.UnbindDevice":    {
                eventDataItem = parser.parseUserSwitchUnBindDevice();
                break;
            }
            case "User.SmartHome.Reset":    {
                eventDataItem = parser.parseUserSmartHomeReset();
                break;
            }
            case "STB.SmartHome.Start":    {
                eventDataItem = parser.parseSTBSmartHomeStart();
                break;
            }
            case "STB.SmartHome.Stop":    {
                eventDataItem = parser.parseSTBSmartHomeStop();
                break;
            }
            case "STB.Cloud.Connect":    {
                eventDataItem = parser.parseSTBCloudConnect();
                break;
            }
            case "STB.Cloud.Disconnect":    {
                eventDataItem = parser.parseSTBCloudDisconnect();
                break;
            }
            case "STB.Device.Create":  {
                eventDataItem = parser.parseSTBDeviceCreate();
                break;
            }
            case "STB.Message.Send":  {
                eventDataItem = parser.parseSTBMessageSend();
                break;
            }
            case "STB.Message.SendError":  {
                eventDataItem = parser.parseSTBMessageSendError();
                break;
            }
            case "STB.Cloud.ConnectError":  {
                eventDataItem = parser.parseSTBCloudConnectError();
                break;
            }
            case "STB.DRM.Registration":  {
                eventDataItem = parser.parseSTBDRMRegistration();
                break;
            }
            case "STB.DRM.Registration.Success":  {
                eventDataItem = parser.parseSTBDRMRegistrationSuccess();
                break;
            }
            case "STB.DRM.Registration.Error":    {
                eventDataItem = parser.parseSTBDRMRegistrationError();
                break;
            }
            case "STB.DRM.Registration.Notification":    {
                eventDataItem = parser.parseSTBDRMRegistrationNotification();
                break;
            }
            case "ZigBee.Group.ChangeAttribute":  {
                // Group and device attribute changes use separate parse methods here, although
                // filterEvent treats both with the same payload check.
                eventDataItem = parser.parseZigBeeGroupChangeAttributeEvent(context);
                break;
            }
            case "ZigBee.Device.ChangeAttribute":  {
                eventDataItem = parser.parseZigBeeDeviceChangeAttributeEvent(context);
                break;
            }
            case "TV.ChangeChannel":   {
                eventDataItem = parser.parseTVChangeChannel();
                break;
            }
            default: {
                // For a name getEventMessageTemplate also lacks, the parser was built with the
                // WRONG_MESSAGE template. For LossConnection, ResumeConnection and
                // ZoneStatusChangeNotification it carries their own template, yet the item still
                // comes from this default method.
                eventDataItem = parser.getDefaultEventDataItem();
            }
        }


        // Only items that are not skipped get setEventTime and the icon check. A skipped item is
        // returned without its time being set here.
        if (!eventDataItem.skipItem()) {
            eventDataItem.setEventTime(eventSource);
            // An item with the ic_device_unknown drawable is still kept and returned. The check
            // only writes a warning with the event id, so such events can be traced in the log.
            if (eventDataItem.getIcon() == R.drawable.ic_device_unknown) {
                // With %d, Java's formatter prints "null" for a null Long argument rather than
                // throwing, so a missing eventId does not break this line.
                Log.w(TAG, String.format("Event wrong icon. eventId: %d", eventId));
            }

        } else {
            // Skipped events are logged at debug level only; nothing is removed here, and the
            // caller still receives the item.
            Log.d(TAG, String.format("Event was skipped. eventId: %d", eventId));
        }

        return eventDataItem;
    }

    /**
     * Returns true for every name that has its own parse case in getEventListItem, except that the
     * two ZigBee ChangeAttribute names answer from the payload. Any other name returns false. The
     * payload is read only for those two names and may be null for the rest. A null eventName
     * throws NullPointerException from the string switch.
     */
    public static boolean filterEvent(String eventName, ArrayList<ArrayList<Object>> payload) {
        switch (eventName) {
            case "User.Device.StopSearching": {
                return true;
            }
            case "User.Device.Searching": {
                return true;
            }
            case "User.Device.AddToSmartHome": {
                return true;
            }
            case "User.Device.AddToGroup": {
                return true;
            }
            case "User.Device.DeleteFromGroup": {
                return true;
            }
            case "User.Device.Opportunity.Post": {
                return true;
            }
            case "User.Group.Opportunity.Post": {
                return true;
            }
            case "User.Device.EditCoordinates": {
                return true;
            }
            case "User.Group.EditCoordinates": {
                return true;
            }
            case "User.Device.EditName": {
                return true;
            }
            case "User.Group.EditName": {
                return true;
            }
            case "User.Device.EditSign": {
                return true;
            }
            case "User.Group.EditSign": {
                return true;
            }
            case "User.Device.EditRoom": {
                return true;
            }
            case "User.Group.EditRoom": {
                return true;
            }
            case "User.Device.Delete": {
                return true;
            }
            case "User.Group.Delete": {
                return true;
            }
            case "User.Group.Create": {
                return true;
            }
            case "User.Script.Create": {
                return true;
            }
            case "User.Script.Delete": {
                return true;
            }
            case "User.Script.Action.Create": {
                return true;
            }
            case "User.Script.Action.Delete": {
                return true;
            }
            case "User.Script.Action.EditDevices": {
                return true;
            }
            case "User. Script.Action.EditParams": {
                return true;
            }
            case "User.Script.Scheduler.Create": {
                return true;
            }
            case "User.Script.Scheduler.Delete": {
                return true;
            }
            case "User.Script.Scheduler.EditDays": {
                return true;
            }
            case "User.Script.Scheduler.EditRepeat": {
                return true;
            }
            case "User.Script.Scheduler.EditPeriod": {
                return true;
            }
            case "User.Script.ConditionSensor.Create": {
                return true;
            }
            case "User.Script.ConditionSensor.Delete": {
                return true;
            }
            case "User.Script.ConditionSensor.Put": {
                return true;
            }
            case "User. Script.Action.EditNum": {
                return true;
            }
            case "User.Script.EditMode": {
                return true;
            }
            case "User.Script.EditName":    {
                return true;
            }
            case "User.Script.Activate":    {
                return true;
            }
            case "User.Script.Deactivate":    {
                return true;
            }
            case "User.Mode.Create":    {
                return true;
            }
            case "User.Mode.Delete":    {
                return true;
            }
            case "User.Mode.Edit":    {
                return true;
            }
            case "User.Mode.Activate":    {
                return true;
            }
            case "User.Mode.Deactivate":    {
                return true;
            }
            case "User.Room.Create":    {
                return true;
            }
            case "User.Room.Delete":    {
                return true;
            }
            case "User.Room.EditName":    {
                return true;
            }
            case "User.Room.EditPhoto":    {
                return true;
            }
            case "User.Switch.BindDevice":    {
                return true;
            }
            case "User.Switch.UnbindDevice":    {
                return true;
            }
            case "User.SmartHome.Reset":    {
                return true;
            }
            case "STB.SmartHome.Start":    {
                return true;
            }
            case "STB.SmartHome.Stop":    {
                return true;
            }
            case "STB.Cloud.Connect":    {
                return true;
            }
            case "STB.Cloud.Disconnect":    {
                return true;
            }
            case "STB.Device.Create":  {
                return true;
            }
            case "STB.Message.Send":  {
                return true;
            }
            case "STB.Cloud.ConnectError":    {
                return true;
            }
            case "STB.Message.SendError":     {
                return true;
            }
            case "STB.DRM.Registration":  {
                return true;
            }
            case "STB.DRM.Registration.Success": {
                return true;
            }
            case "STB.DRM.Registration.Error": {
                return true;
            }
            case "STB.DRM.Registration.Notification":  {
                return true;
            }
            case "ZigBee.Group.ChangeAttribute":  {
                // The answer here depends on the payload. When the parser's attribute check
                // returns true this case returns false, and when it returns false this case
                // returns true.
                return filterChangeAttribute(payload);
            }
            case "ZigBee.Device.ChangeAttribute":  {
                // Group and device attribute changes share one payload check; the group or device
                // distinction never reaches filterChangeAttribute.
                return filterChangeAttribute(payload);
            }
            case "TV.ChangeChannel":  {
                return true;
            }
            default: {
                // Unknown names return false, including the three names that
                // getEventMessageTemplate still maps to templates.
                return false;
            }
        }
    }

    /**
     * Maps an event name, plus the target number for the two STB.Message names, to a string
     * resource and resolves it through the Context. The returned text therefore follows that
     * Context's resources, such as its locale. Every name yields a string: an unmatched name gets
     * the WRONG_MESSAGE resource rather than null or an exception. getEventListItem calls this
     * before it builds the parser.
     */
    public static String getEventMessageTemplate(String eventName, int eventTarget, Context context) {
        // Assigned in every branch including default, which Java's definite-assignment rule
        // requires before the getString call at the end.
        int templateResId;

        switch (eventName) {
            case "User.Device.StopSearching": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_STOP_SEARCHING;
                break;
            }
            case "User.Device.Searching": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_SEARCHING;
                break;
            }
            case "User.Device.AddToSmartHome": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_ADD_TO_SMART_HOME;
                break;
            }
            case "User.Device.AddToGroup": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_ADD_TO_GROUP;
                break;
            }
            case "User.Device.DeleteFromGroup": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_DELETE_FROM_GROUP;
                break;
            }
            case "User.Device.Opportunity.Post": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_OPPORTUNITY_POST;
                break;
            }
            case "User.Group.Opportunity.Post": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_OPPORTUNITY_POST;
                break;
            }
            case "User.Device.EditCoordinates": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_EDIT_COORDINATES;
                break;
            }
            case "User.Group.EditCoordinates": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_EDIT_COORDINATES;
                break;
            }
            case "User.Device.EditName": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_EDIT_NAME;
                break;
            }
            case "User.Group.EditName": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_EDIT_NAME;
                break;
            }
            case "User.Device.EditSign": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_EDIT_SIGN;
                break;
            }
            case "User.Group.EditSign": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_EDIT_SIGN;
                break;
            }
            case "User.Device.EditRoom": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_EDIT_ROOM;
                break;
            }
            case "User.Group.EditRoom": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_EDIT_ROOM;
                break;
            }
            case "User.Device.Delete": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_DELETE;
                break;
            }
            case "User.Group.Delete": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_DELETE;
                break;
            }
            case "User.Group.Create": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_GROUP_CREATE;
                break;
            }
            case "User.Script.Create": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_CREATE;
                break;
            }
            case "User.Script.Delete": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_DELETE;
                break;
            }
            case "User.Script.Action.Create": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_ACTION_CREATE;
                break;
            }
            case "User.Script.Action.Delete": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_ACTION_DELETE;
                break;
            }
            case "User.Script.Action.EditDevices": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_ACTION_EDIT_DEVICES;
                break;
            }
            case "User. Script.Action.EditParams": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_ACTION_EDIT_PARAMS;
                break;
            }
            case "User.Script.Scheduler.Create": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_SCHEDULER_CREATE;
                break;
            }
            case "User.Script.Scheduler.Delete": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_SCHEDULER_DELETE;
                break;
            }
            case "User.Script.Scheduler.EditDays": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_SCHEDULER_EDIT_DAYS;
                break;
            }
            case "User.Script.Scheduler.EditRepeat": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_SCHEDULER_EDIT_REPEAT;
                break;
            }
            case "User.Script.Scheduler.EditPeriod": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_SCHEDULER_EDIT_PERIOD;
                break;
            }
            case "User.Script.ConditionSensor.Create": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_CONDITIONSENSOR_CREATE;
                break;
            }
            case "User.Script.ConditionSensor.Delete": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_CONDITIONSENSOR_DELETE;
                break;
            }
            case "User.Script.ConditionSensor.Put": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_CONDITIONSENSOR_PUT;
                break;
            }
            case "User. Script.Action.EditNum": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_ACTION_EDIT_NUM;
                break;
            }
            case "User.Script.EditMode": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_EDIT_MODE;
                break;
            }
            case "User.Script.EditName":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_EDIT_NAME;
                break;
            }
            case "User.Script.Activate":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_ACTIVATE;
                break;
            }
            case "User.Script.Deactivate":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SCRIPT_DEACTIVATE;
                break;
            }
            case "User.Mode.Create":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_MODE_CREATE;
                break;
            }
            case "User.Mode.Delete":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_MODE_DELETE;
                break;
            }
            case "User.Mode.Edit":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_MODE_EDIT;
                break;
            }
            case "User.Mode.Activate":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_MODE_ACTIVATE;
                break;
            }
            case "User.Mode.Deactivate":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_MODE_DEACTIVATE;
                break;
            }
            case "User.Room.Create":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_ROOM_CREATE;
                break;
            }
            case "User.Room.Delete":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_ROOM_DELETE;
                break;
            }
            case "User.Room.EditName":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_ROOM_EDIT_NAME;
                break;
            }
            case "User.Room.EditPhoto":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_ROOM_EDIT_PHOTO;
                break;
            }
            case "User.Switch.BindDevice":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SWITCH_BIND_DEVICE;
                break;
            }
            case "User.Switch.UnbindDevice":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SWITCH_UNBIND_DEVICE;
                break;
            }
            case "User.SmartHome.Reset":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_SMART_HOME_RESET;
                break;
            }
            case "STB.SmartHome.Start":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_STB_SMART_HOME_START;
                break;
            }
            case "STB.SmartHome.Stop":    {
                templateResId = R.string.STATISTICS_EVENT_TYPE_STB_SMART_HOME_STOP;
                break;
            }
            case "STB.Cloud.Connect":    {
                // Several STB resources from here on carry a TAG_ prefix in their identifiers;
                // they are referenced exactly as declared in R.
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_CLOUD_CONNECT;
                break;
            }
            case "STB.Cloud.Disconnect":    {
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_CLOUD_DISCONNECT;
                break;
            }
            case "STB.Device.Create":  {
                templateResId = R.string.STATISTICS_EVENT_TYPE_STB_DEVICE_CREATE;
                break;
            }
            // LossConnection and ResumeConnection have templates here but no case in filterEvent
            // or getEventListItem. filterEvent returns false for them, and getEventListItem builds
            // their item with the parser's default method using this template.
            case "STB.Device.LossConnection":  {
                templateResId = R.string.STATISTICS_EVENT_TYPE_STB_DEVICE_LOST_CONNECTION;
                break;
            }
            case "STB.Device.ResumeConnection":  {
                templateResId = R.string.STATISTICS_EVENT_TYPE_STB_DEVICE_RESUME_CONNECTION;
                break;
            }
            case "STB.Message.Send":  {
                // object ids 1 and 2 use the script template, all others the mode template
                templateResId = eventTarget == 1 ||
                                eventTarget == 2 ?
                        R.string.TAG_STATISTICS_EVENT_TYPE_STB_MESSAGE_SEND_SCRIPT : R.string.TAG_STATISTICS_EVENT_TYPE_STB_MESSAGE_SEND_MODE;
                break;
            }
            case "STB.Message.SendError":  {
                // Same target rule as Send: for example, eventTarget 2 picks the SCRIPT_ERROR
                // text, while 0 or 3 pick the MODE_ERROR text.
                templateResId = eventTarget == 1 ||
                                eventTarget == 2 ?
                        R.string.TAG_STATISTICS_EVENT_TYPE_STB_MESSAGE_SEND_SCRIPT_ERROR : R.string.TAG_STATISTICS_EVENT_TYPE_STB_MESSAGE_SEND_MODE_ERROR;
                break;
            }
            case "STB.Cloud.ConnectError":  {
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_CLOUD_CONNECT_ERROR;
                break;
            }
            case "STB.DRM.Registration":  {
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_DRM_REGISTRATION;
                break;
            }
            case "STB.DRM.Registration.Success": {
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_DRM_REGISTRATION_SUCCESS;
                break;
            }
            case "STB.DRM.Registration.Error": {
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_DRM_REGISTRATION_ERROR;
                break;
            }
            case "STB.DRM.Registration.Notification":  {
                templateResId = R.string.TAG_STATISTICS_EVENT_TYPE_STB_DRM_REGISTRATION_NOTIFICATION;
                break;
            }
            case "ZigBee.Group.ChangeAttribute":  {
                templateResId = R.string.STATISTICS_EVENT_TYPE_ZIGBEE_GROUP_CHANGE_ATTRIBUTES;
                break;
            }
            case "ZigBee.Device.ChangeAttribute":  {
                templateResId = R.string.STATISTICS_EVENT_TYPE_ZIGBEE_DEVICE_CHANGE_ATTRIBUTES;
                break;
            }
            // This name uses the device-searching template resource. Having no case in the other
            // two switches, it fails filterEvent and is parsed by the default method.
            case "ZigBee.ZoneStatusChangeNotification": {
                templateResId = R.string.STATISTICS_EVENT_TYPE_USER_DEVICE_SEARCHING;
                break;
            }
            case "TV.ChangeChannel":  {
                templateResId = R.string.STATISTICS_EVENT_TYPE_TV_CHANGE_CHANNEL;
                break;
            }
            default: {
                // This fallback means the method never returns null for any name.
                templateResId = R.string.STATISTICS_EVENT_TYPE_WRONG_MESSAGE;
            }
        }
        // The resource id is resolved against this Context at call time, so the same name can give
        // different text under a different Context configuration.
        return context.getString(templateResId);
    }

    /**
     * Converts the raw list-of-lists payload to a map with the parser's static getAttributesMap,
     * then builds a parser from that map alone, without template, target or language flag. The
     * method returns the inverse of that parser's filterChangeAttribute. The parser lives only for
     * this one check.
     */
    private static boolean filterChangeAttribute(ArrayList<ArrayList<Object>> payload) {
        Map<String, Object> attributesMap = StatisticsEventParser.getAttributesMap(payload);
        StatisticsEventParser parser = new StatisticsEventParser(attributesMap);
        boolean filter = !parser.filterChangeAttribute();
        return filter;
    }

    /**
     * Parameter order differs from the caller's variables: the event source arrives as date, and
     * the payload text comes third.
     */
    private static void logData(Long id, String date, String payload, Integer target, String eventName) {
        // logging of parsed events is disabled
    }
}
