/*
 * Checks two steps of the event statistics. First, Gson parses a controller's JSON into a
 * StatisticsRootItem, and StatisticEventDataWrapper turns its events into StatisticsEvent DTOs
 * with a UTC date and a payload map. Second, StatisticsEventDateGroupItem compares times by the
 * controller's local day, so a TreeMap keyed by it puts events of one day under one key, with the
 * newest day first. The first test writes the static StatisticsTimeUtils.gmtZone, which stays set
 * for any later code in the same JVM.
 */
package com.zenrorio.smarthome.statistic.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEvent;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsRootItem;
import com.zenrorio.smarthome.statistic.events.utils.StatisticEventDataWrapper;
import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StatisticsGroupingTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Epoch milliseconds at midnight UTC. All other times below are offsets from this value.
     */
    private static final long DAY_2024_03_10_UTC = 1710028800000L; // 2024-03-10 00:00 UTC

    @Test
    public void controllerEventsBecomeDtosWithUtcTimeAndPayloadMap() {
        // The controller's offset in hours, which the conversion reads from this static field. It
        // also ends up as the DTO's offset.
        StatisticsTimeUtils.gmtZone = 3;
        // The event_date timestamp is 05:00 on March 10th. With gmtZone 3, the expected UTC date
        // is 05:00 − 3 h = 02:00, which is DAY + 2 * HOUR. Payload entries are [attribute, {val}]
        // pairs.
        String json = "{\"events\":[{\"event_id\":5,\"event_name\":\"User.Room.Create\",\"event_date\":{\"timestamp\":"
                + (DAY_2024_03_10_UTC + 5 * HOUR) + "},\"object_type\":3,\"object_id\":7,"
                + "\"payload\":[[\"room_name\",{\"val\":\"Kitchen\"}],[\"num_attr_val\",{\"val\":1.0}]]}]}";
        StatisticsRootItem root = new Gson().fromJson(json, StatisticsRootItem.class);
        List<StatisticsEvent> events = StatisticEventDataWrapper.statisticEventTransferToDTO(root.getStatisticsEventList());

        StatisticsEvent event = events.get(0);
        assertEquals(Long.valueOf(5L), event.getEventId());
        assertEquals("Kitchen", event.getPayload().get("room_name"));
        // no UTC date from the controller: the shifted local time less the controller's offset
        assertEquals(Long.valueOf(DAY_2024_03_10_UTC + 2 * HOUR), event.getEvenDateUTC());
        assertEquals(Integer.valueOf(3), event.getOffset());
    }

    @Test
    public void eventsGroupByControllerDayNewestFirst() {
        // With offset 3, these UTC times fall at 23:00 on the 9th, 01:00 on the 10th and 12:00 on
        // the 10th in controller time. The third argument is unused by these checks.
        StatisticsEventDateGroupItem lateOn9th = new StatisticsEventDateGroupItem(DAY_2024_03_10_UTC - 4 * HOUR, 3, null);
        StatisticsEventDateGroupItem earlyOn10th = new StatisticsEventDateGroupItem(DAY_2024_03_10_UTC - 2 * HOUR, 3, null);
        StatisticsEventDateGroupItem noonOn10th = new StatisticsEventDateGroupItem(DAY_2024_03_10_UTC + 9 * HOUR, 3, null);

        assertFalse(lateOn9th.isSameDay(earlyOn10th)); // 23:00 and 01:00 controller time
        assertTrue(earlyOn10th.isSameDay(noonOn10th));

        // The TreeMap groups entries by the item's compareTo, not by equals. Items of the same
        // controller day land on one key, and later days sort before earlier ones.
        TreeMap<StatisticsEventDateGroupItem, List<String>> days = new TreeMap<>();
        for (StatisticsEventDateGroupItem day : new StatisticsEventDateGroupItem[]{lateOn9th, earlyOn10th, noonOn10th}) {
            List<String> list = days.get(day);
            if (list == null) {
                list = new ArrayList<>();
                days.put(day, list);
            }
            list.add(day.getDateString());
        }
        assertEquals(2, days.size());
        // In leap year 2024, March 10th is day 31 + 29 + 10 = 70.
        assertEquals(Integer.valueOf(70), days.firstKey().getDayOfYear()); // March 10th first
        // The 01:00 and 12:00 items share this key.
        assertEquals(2, days.firstEntry().getValue().size());
    }
}
