package com.zenrorio.smarthome.common.util;

import android.content.Context;

import com.zenrorio.smarthome.common.R;

import java.util.Locale;

public class TimeStringHelper {

    /**
     * @return time of day as "H:mm"
     */
    public static String getTimeSimpleString(int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the phone's locale. For example, 7 and 5 give
        // "7:05". The hour is not padded.
        return String.format(Locale.US, "%d:%02d", hour, minute);
    }

    /**
     * @param seconds duration in seconds
     * @return "M min S sec", without the zero part
     */
    public static String getDurationString(int seconds, Context context) {
        // 125 gives 2 minutes and 5 seconds. 0 gives only the seconds string ("0 sec" form). A
        // negative input keeps its sign in both parts, since Java's remainder does.
        int minutes = seconds / 60;
        int restSeconds = seconds % 60;
        String minutesString = context.getString(R.string.time_string_duration_minutes, minutes);
        String secondsString = context.getString(R.string.time_string_duration_seconds, restSeconds);
        if (minutes == 0) {
            return secondsString;
        }
        if (restSeconds == 0) {
            return minutesString;
        }
        return minutesString + " " + secondsString;
    }
}
