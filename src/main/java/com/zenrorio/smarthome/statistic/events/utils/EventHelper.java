/*
 * Joins lists of event names or object type numbers into one comma-separated string, returning
 * null rather than an empty string when the list is null or empty.
 */
package com.zenrorio.smarthome.statistic.events.utils;

import java.util.List;

public class EventHelper {
    /**
     * Each name is followed by a comma, so the last comma is removed afterwards; for ["a", "b"]
     * the builder holds "a,b," and the result is "a,b".
     */
    public static String getEventNameListString(List<String> eventNameList) {
        String result = null;

        if (eventNameList != null && !eventNameList.isEmpty()) {

            StringBuilder eventEntityListStringBuilder = new StringBuilder();
            for (String eventName : eventNameList) {
                eventEntityListStringBuilder.append(eventName).append(",");
            }

            eventEntityListStringBuilder.deleteCharAt(eventEntityListStringBuilder.lastIndexOf(","));
            result = eventEntityListStringBuilder.toString();
        }

        return result;
    }

    /**
     * Joins the same way as the name list; a null element is appended as the text null.
     */
    public static String getObjectTypeListString(List<Integer> objectTypeList) {
        String result = null;

        if (objectTypeList != null && !objectTypeList.isEmpty()) {

            StringBuilder objectTypeListStringBuilder = new StringBuilder();
            for (Integer objectType : objectTypeList) {
                objectTypeListStringBuilder.append(objectType).append(",");
            }

            objectTypeListStringBuilder.deleteCharAt(objectTypeListStringBuilder.lastIndexOf(","));
            result = objectTypeListStringBuilder.toString();
        }

        return result;
    }
}
