package com.zenrorio.smarthome.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeStringHelperTest {

    @Test
    public void timesAndDurationsAreWrittenForTheScreens() {
        assertEquals("7:05", TimeStringHelper.getTimeSimpleString(7, 5));
        assertEquals("23:59", TimeStringHelper.getTimeSimpleString(23, 59));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1 min 30 sec", TimeStringHelper.getDurationString(90, context));
        assertEquals("2 min", TimeStringHelper.getDurationString(120, context));
        assertEquals("45 sec", TimeStringHelper.getDurationString(45, context));
    }
}
