/*
 * Maps a day number from 0 to 6 to a DayOfWeekElement holding its localized name, building all
 * seven elements on the first lookup. Number 0 is Monday and 6 is Sunday, the same numbering
 * WeekDayButtonHandler gives its buttons.
 */
package com.zenrorio.smarthome.scripts.schedule.repeat;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.schedule.DayOfWeekElement;

import java.util.ArrayList;
import java.util.List;

public class InitArrayListDayOfWeek {

    private List<DayOfWeekElement> arrayListDayOfWeek;


    /**
     * Each call builds a new list and replaces any earlier one; the names come from string
     * resources through the application context.
     */
    public void initArrayList() {

        arrayListDayOfWeek = new ArrayList<>();

        Context context = Application.getContext();

        String[] nameOfDay = new String[7];
        nameOfDay[0] = context.getString(R.string.days_of_the_week_monday);
        nameOfDay[1] = context.getString(R.string.days_of_the_week_tuesday);
        nameOfDay[2] = context.getString(R.string.days_of_the_week_wednesday);
        nameOfDay[3] = context.getString(R.string.days_of_the_week_thursday);
        nameOfDay[4] = context.getString(R.string.days_of_the_week_friday);
        nameOfDay[5] = context.getString(R.string.days_of_the_week_saturday);
        nameOfDay[6] = context.getString(R.string.days_of_the_week_sunday);

        int[] weekDayNumber = {0,1,2,3,4,5,6};

        for (int i = 0; i < 7; i++) {
            arrayListDayOfWeek.add(new DayOfWeekElement(nameOfDay[i], weekDayNumber[i]));
        }
    }

    /**
     * Builds the list on first use. A number outside 0 to 6 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public DayOfWeekElement getDayByNumber(int number) {
        if (arrayListDayOfWeek == null) {
            initArrayList();
        }
        return arrayListDayOfWeek.get(number);
    }
}
