package com.zenrorio.smarthome.scripts.schedule.simple;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.scripts.schedule.create.DateToStringMapper;

/**
 * Class for creating constant string templates for schedules
 */
public class DateCreator {
    private DateToStringMapper dateToStringMapper;
    private StringBuilder builder;
    private String atWord;

    public DateCreator() {
        dateToStringMapper = new DateToStringMapper();
        builder = new StringBuilder();
        // The prefix is read once, when the creator is built, so the application context must be
        // available at that point.
        atWord = Application.getContext().getString(R.string.fragment_scenario_create_time_at);
    }

    /**
     * @param hours   current hours
     * @param minutes current minutes
     * @return string templates of schedule"в 18:15"
     */
    public String createDate(int hours, int minutes) {
        // Produces the prefix, a space, then the time string, for example the prefix followed by
        // 18:15.
        return String.format("%s %s", atWord, TimeStringHelper.getTimeSimpleString(hours, minutes));
    }

}
