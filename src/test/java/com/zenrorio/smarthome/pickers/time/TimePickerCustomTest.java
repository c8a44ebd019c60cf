/*
 * Checks how TimePickerCustom reads "H:mm" strings into TimeDTO, counts minutes since midnight,
 * and accepts a schedule only when its start comes before its end.
 */
package com.zenrorio.smarthome.pickers.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrorio.smarthome.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerCustomTest {

    @Test
    public void scheduleTimesAreReadAsMinutesOfTheDayAndTheStartMustComeFirst() {
        // A one-digit hour is accepted, and "05" gives minute 5.
        TimeDTO start = TimePickerCustom.parseTimeString("7:05");
        assertEquals(7, start.getHourOfDay());
        assertEquals(5, start.getMinute());
        TimeDTO end = TimePickerCustom.parseTimeString("23:59");
        // 7 × 60 + 5 = 425, and 23 × 60 + 59 = 1439, the last minute of the day.
        assertEquals(425, TimePickerCustom.countMinutesOfDay(start));
        assertEquals(1439, TimePickerCustom.countMinutesOfDay(end));

        assertTrue(TimePickerCustom.checkNewTime(TimePickerCustom.countMinutesOfDay(start), TimePickerCustom.countMinutesOfDay(end)));
        assertFalse(TimePickerCustom.checkNewTime(TimePickerCustom.countMinutesOfDay(end), TimePickerCustom.countMinutesOfDay(start)));
        // Equal start and end times are rejected too, so checkNewTime needs start strictly before
        // end.
        assertFalse(TimePickerCustom.checkNewTime(600, 600));
    }
}
