package com.zenrorio.smarthome.scripts.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;
import com.zenrorio.smarthome.scripts.schedule.simple.DateComparator;
import com.zenrorio.smarthome.scripts.schedule.simple.DateParser;

import org.junit.Test;

/**
 * Start and end times of a schedule: the string sent to the controller, read back by the short picker, and their order
 */
public class ScheduleTimeTest {

    @Test
    public void scheduleTimeStringReadsBackAndOrdersStartBeforeEnd() {
        String start = new ScenarioCreateViewModel().createTime(7, 5);
        String end = new ScenarioCreateViewModel().createTime(22, 30);

        assertEquals(7, DateParser.getHourFromTime(start));
        assertEquals(5, DateParser.getMinutesFromTime(start));
        assertEquals(22, DateParser.getHourFromTime(end));
        assertEquals(30, DateParser.getMinutesFromTime(end));
        assertEquals(0, DateParser.getMinutesFromTime("bad"));

        DateComparator comparator = new DateComparator();
        long startSeconds = comparator.getSeconds(7, 5);
        long endSeconds = comparator.getSeconds(22, 30);
        assertTrue(comparator.isEndDateHigher(startSeconds, endSeconds));
        assertFalse(comparator.isEndDateHigher(endSeconds, startSeconds));
        assertFalse(comparator.isEndDateHigher(startSeconds, startSeconds));
    }
}
