/*
 * Checks ISchedulerCreator, which builds the IScheduler from the time, repeat and week-day state
 * of the two pickers' view models. It also checks the helpers that turn a picked time into a
 * string and back, and that compare two times. The first test sets picker state and reads the
 * scheduler. The second builds time strings with createTime and parses them with DateParser.
 */
package com.zenrorio.smarthome.scripts.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;
import com.zenrorio.smarthome.scripts.schedule.repeat.ViewModelScenarioRepeat;
import com.zenrorio.smarthome.scripts.schedule.simple.DateComparator;
import com.zenrorio.smarthome.scripts.schedule.simple.DateParser;
import com.zenrorio.smarthome.scripts.schedule.simple.ISchedulerCreator;
import com.zenrorio.smarthome.scripts.utils.SchedulerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The scheduler sent to the controller from the pickers: times, repeat flag, picked week day buttons (0 = Monday)
 * as week days 1..7; the time strings read back by the short picker, and their order
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulerCreatorTest {

    @Test
    public void pickedTimesRepeatAndWeekDaysMakeTheScheduler() {
        ScenarioCreateViewModel model = new ScenarioCreateViewModel();
        model.setStableHourStart(6);
        model.setStableMinutesStart(30);
        model.setStableHourEnd(23);
        model.setStableMinutesEnd(0);
        model.getRepeatYesNo().setValue(true);
        ViewModelScenarioRepeat repeat = new ViewModelScenarioRepeat();
        repeat.getPickedButtons().setValue(Arrays.asList(0, 4, 6));

        IScheduler scheduler = new ISchedulerCreator(model, repeat).getIScheduler();
        // The hour is not zero-padded, as '6:30' shows, while the minutes are, as '23:00' shows.
        assertEquals("6:30", scheduler.getStartTime());
        assertEquals("23:00", scheduler.getEndTime());
        assertEquals(Integer.valueOf(1), scheduler.getRepeat());
        // Each picked button index gains one, so buttons 0, 4 and 6 become week days 1, 5 and 7.
        assertEquals(Arrays.asList(1, 5, 7), scheduler.getWeekdays());

        // Null picker values must not fail: the repeat flag falls back to 0 and the week days to
        // an empty list.
        model.getRepeatYesNo().setValue(null);
        repeat.getPickedButtons().setValue(null);
        scheduler = new ISchedulerCreator(model, repeat).getIScheduler();
        assertEquals(Integer.valueOf(0), scheduler.getRepeat());
        assertTrue(scheduler.getWeekdays().isEmpty());
        // a schedule with no week days still reads as its times
        assertTrue(SchedulerUtils.getSchedule(RuntimeEnvironment.getApplication(), scheduler).endsWith("23:00"));
    }

    @Test
    public void scheduleTimeStringReadsBackAndOrdersStartBeforeEnd() {
        String start = new ScenarioCreateViewModel().createTime(7, 5);
        // createTime builds the strings here, so the reads below check that writer and parser
        // agree on the format.
        String end = new ScenarioCreateViewModel().createTime(22, 30);

        assertEquals(7, DateParser.getHourFromTime(start));
        assertEquals(5, DateParser.getMinutesFromTime(start));
        assertEquals(22, DateParser.getHourFromTime(end));
        assertEquals(30, DateParser.getMinutesFromTime(end));
        // A string that cannot be parsed gives 0 minutes instead of an error.
        assertEquals(0, DateParser.getMinutesFromTime("bad"));

        DateComparator comparator = new DateComparator();
        long startSeconds = comparator.getSeconds(7, 5);
        long endSeconds = comparator.getSeconds(22, 30);
        assertTrue(comparator.isEndDateHigher(startSeconds, endSeconds));
        assertFalse(comparator.isEndDateHigher(endSeconds, startSeconds));
        // The comparison is strict: equal times do not count as the end being later.
        assertFalse(comparator.isEndDateHigher(startSeconds, startSeconds));
    }
}
