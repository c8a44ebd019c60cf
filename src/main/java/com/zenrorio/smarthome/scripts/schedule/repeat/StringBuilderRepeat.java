/*
 * Builds the repeat summary sentence from a list of picked days: an opening phrase, a preposition,
 * then the day names joined by commas, with a joining word before the last one. The two public
 * methods differ only in the opening string. The opening and preposition texts are read from
 * resources once, in the constructor, and one StringBuilder is reused for every call.
 */
package com.zenrorio.smarthome.scripts.schedule.repeat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.schedule.DayOfWeekElement;

import java.util.Collections;
import java.util.List;

public class StringBuilderRepeat {

    private final String initStringEveryWeek;
    private final String initStringNo;

    private final String wednesday;
    private final String inWednesday;
    private final String inOtherDay;

    /**
     * Shared across calls and cleared at the start of each, so two calls must not run at the same
     * time.
     */
    private final StringBuilder stringBuilder;


    public StringBuilderRepeat() {
        initStringEveryWeek = Application.getContext().getString(R.string.string_repeat_init_form);
        initStringNo = Application.getContext().getString(R.string.fragment_scenario_repeat_no_option_init_string);

        wednesday = Application.getContext().getString(R.string.days_of_the_week_tuesday);
        inWednesday = Application.getContext().getString(R.string.string_repeat_init_in_wednesday);
        inOtherDay = Application.getContext().getString(R.string.string_repeat_init_in_other_day);

        stringBuilder = new StringBuilder();
    }

    public String finalStringRepeatEverWeek(List<DayOfWeekElement> pickedDays) {
        return generateString(pickedDays, initStringEveryWeek);
    }

    /**
     * Sorts the given list in place and removes its last element, so the caller's list is changed;
     * ViewModelScenarioRepeat passes a list it built just for this call. For days [4, 0, 2], the
     * list is sorted to [0, 2, 4] and day 4 is taken off. The loop writes the names of 0 and 2
     * separated by a comma, the joining word follows because size is 3, and the sentence ends with
     * the name of day 4 and a period.
     */
    private String generateString(List<DayOfWeekElement> pickedDays, String initString) {

        stringBuilder.setLength(0);
        String divider = "";

        // Null or empty input gives an empty string, not a sentence.
        if (pickedDays == null || pickedDays.isEmpty()) {
            return "";
        }

        stringBuilder.append(initString);

        // Read before the last element is removed, so it still tells one day apart from several.
        int size = pickedDays.size(); //  size of list of days
        DayOfWeekElement tempElement;

        // sort by day of week

        Collections.sort(pickedDays, (o1, o2) -> {
            // Day numbers lie in 0 to 6, so the difference cannot overflow; only its sign is
            // returned.
            int numberDay1 = o1.getDayOfWeek();
            int numberDay2 = o2.getDayOfWeek();
            int comparation = numberDay1 - numberDay2;

            if (comparation < 0) {
                return -1;
            } else if (comparation == 0) {
                return 0;
            } else {
                return 1;
            }
        });

        stringBuilder.append(" ");

        DayOfWeekElement firstElement = pickedDays.get(0);
        String firstPickedDay = firstElement.getName();

        // The preposition depends on the first day after sorting, compared by name with the stored
        // wednesday string.
        if (firstPickedDay.equals(wednesday)) {
            stringBuilder.append(inWednesday);
        } else {
            stringBuilder.append(inOtherDay);
        }

        tempElement = pickedDays.remove(pickedDays.size() - 1);

        for (DayOfWeekElement dayOfWeekElement : pickedDays) {
            stringBuilder.append(divider);
            stringBuilder.append(" ");
            stringBuilder.append(dayOfWeekElement.getName());
            divider = ",";
        }

        // With a single day the loop above wrote nothing, so the output is just the opening, the
        // preposition and that day's name.
        if (size != 1) {
            stringBuilder.append(" и"); // string for multiple elements
        }

        stringBuilder.append(" ");
        stringBuilder.append(tempElement.getName()); // final element of list
        stringBuilder.append(".");

        return stringBuilder.toString();
    }

    public String finalStringNoRepeat(List<DayOfWeekElement> pickedDays) {
        return generateString(pickedDays, initStringNo);
    }
}
