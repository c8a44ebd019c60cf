/*
 * Checks two text helpers against fixed cases: a name template gets the lowest free number when
 * taken, and times and durations are formatted, with Robolectric's application supplying the
 * Context for duration strings.
 */
package com.zenrorio.smarthome.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {

    @Test
    public void aTakenNameGetsTheFirstFreeNumber() {
        assertEquals("Kitchen", SimpleNameGenerator.generateNameByTemplate("Kitchen", Collections.emptyList()));
        // "Kitchen 2" being taken does not matter while the plain name is free.
        assertEquals("Kitchen", SimpleNameGenerator.generateNameByTemplate("Kitchen", Arrays.asList("Bedroom", "Kitchen 2")));
        // The plain name and 2 are taken, so 3 is used even though 4 also exists.
        assertEquals("Kitchen 3", SimpleNameGenerator.generateNameByTemplate("Kitchen", Arrays.asList("Kitchen", "Kitchen 2", "Kitchen 4")));
    }

    @Test
    public void timesAndDurationsAreWrittenForTheScreens() {
        assertEquals("7:05", TimeStringHelper.getTimeSimpleString(7, 5));
        assertEquals("23:59", TimeStringHelper.getTimeSimpleString(23, 59));

        Context context = RuntimeEnvironment.getApplication();
        // 90 seconds splits into 1 min and 30 sec; a zero part is left out, as 120 and 45 show.
        assertEquals("1 min 30 sec", TimeStringHelper.getDurationString(90, context));
        assertEquals("2 min", TimeStringHelper.getDurationString(120, context));
        assertEquals("45 sec", TimeStringHelper.getDurationString(45, context));
    }
}
