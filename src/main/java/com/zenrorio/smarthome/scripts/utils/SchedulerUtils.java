/*
 * Builds and formats script schedules. getDefaultScheduler creates a repeating workday schedule
 * that starts at the current time and ends at 23:59. The formatting methods turn an IScheduler's
 * weekday numbers (1 for Monday through 7 for Sunday) and start and end times into localized text.
 * getSchedule and getScheduleShort both go through getWeekDayListString, which sorts the caller's
 * weekday list in place and condenses some day sets into a single label.
 */
package com.zenrorio.smarthome.scripts.utils;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.modes.dto.SchedulerMode;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SchedulerUtils {
    /**
     * Walks the whole list and keeps the last element, so a script with several schedulers yields
     * the last one, and an empty list yields null.
     */
    public static IScheduler getScheduler(IScript script){
        IScheduler oScheduler = null;
        for(IScheduler item: script.getSchedulerList()){
            oScheduler = item;
        }
        return oScheduler;
    }

    public static IScheduler getDefaultScheduler() {
        IScheduler oScheduler = new SchedulerMode() ;
        List<Integer> aScheduleDays = new ArrayList<>();
        // Adds days 1 to 5, the workday set that getWeekDayListString shows as the work-days
        // label.
        for (int iWeekDay=1;iWeekDay < 6;iWeekDay++) {
            aScheduleDays.add(iWeekDay);
        }
        int iHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int iMinute = Calendar.getInstance().get(Calendar.MINUTE);

        // At exactly 23:59 the start moves back one minute to 23:58, so the start time never
        // equals the fixed 23:59 end time.
        iMinute = (iHour == 23 && iMinute == 59) ? iMinute-1:iMinute;

        oScheduler.setWeekdays(aScheduleDays);
        oScheduler.setRepeat(1);
        oScheduler.setStartTime(TimeStringHelper.getTimeSimpleString(iHour, iMinute));
        oScheduler.setEndTime("23:59");
        return oScheduler;
    }

    /**
     * Days 1 to 7 map to Monday through Sunday; any other number gives "".
     */
    public static String getWeedDayString(Context oContext, int iDay){
        int iStrId = -1;
        switch (iDay){
            case 1:
                iStrId = R.string.calendar_week_day_monday;//monday
                break;
            case 2:
                iStrId = R.string.calendar_week_day_tuesday;//tuesday
                break;
            case 3:
                iStrId = R.string.calendar_week_day_wednesday;//wednesday
                break;
            case 4:
                iStrId = R.string.calendar_week_day_thursday;//thursday
                break;
            case 5:
                iStrId = R.string.calendar_week_day_friday;//friday
                break;
            case 6:
                iStrId = R.string.calendar_week_day_saturday;//saturday
                break;
            case 7:
                iStrId = R.string.calendar_week_day_sunday;//sunday
                break;
        }

        return (iStrId != -1)?oContext.getString(iStrId):"";
    }

    public static String getWeekDayListString(Context oContext, List<Integer> aWeekDays){
        StringBuilder sbSchedule = new StringBuilder();
        // Sorts the list passed in, so the caller's list is left reordered.
        Collections.sort(aWeekDays);
        if(aWeekDays.size() == 7){
            sbSchedule.append(Application.getInstance().getString(R.string.calendar_all_days));
        }else if(aWeekDays.size() == 2 && aWeekDays.contains(6) && aWeekDays.contains(7)){
            sbSchedule.append(oContext.getString(R.string.calendar_weekends));
        }else if(aWeekDays.size() == 5 && aWeekDays.contains(1) && (!aWeekDays.contains(6) && !aWeekDays.contains(7))){
            sbSchedule.append(oContext.getString(R.string.calendar_work_days));
        }else {
            for (int iWeekDay: aWeekDays) {
                // Each name is written as " name, ", so [1, 3] builds " Monday,  Wednesday, "
                // before trimming. The length check below removes the trailing comma and space and
                // leaves an empty list as "".
                sbSchedule.append(String.format(" %s, ", SchedulerUtils.getWeedDayString(oContext, iWeekDay)));
            }
            if (sbSchedule.length() >= 2) {
                sbSchedule.setLength(sbSchedule.length()-2);
            }
        }
        return sbSchedule.toString();
    }

    /**
     * Only the first scheduler is formatted; an empty list gives "".
     */
    public static String getSchedule(Context context, List<IScheduler> scheduler) {
        String strSchedule = "";
        if(!scheduler.isEmpty()){
            IScheduler oScheduler = scheduler.get(0);
            strSchedule = getSchedule(context, oScheduler);
        }
        return strSchedule;
    }

    public static String getSchedule(Context context, IScheduler scheduler) {

        String strSchedule = "";
        List<Integer> aWeekDays = scheduler.getWeekdays();
        strSchedule = getWeekDayListString(context, aWeekDays);

        // Appends the start and end times after the day text, each preceded by its localized
        // title.
        String strTime = String.format(" %s %s %s %s", context.getString(R.string.calendar_start_time_title), scheduler.getStartTime(), context.getString(R.string.calendar_end_time_title), scheduler.getEndTime());
        strSchedule += strTime;
        return strSchedule;
    }

    public static String getScheduleShort(Context context, IScheduler scheduler) {

        String strSchedule = "";
        // A repeat value of 1 shows the day list; any other value shows the no-repeat label.
        if(scheduler.getRepeat() == 1){
            List<Integer> aWeekDays = scheduler.getWeekdays();
            strSchedule = getWeekDayListString(context, aWeekDays);
        } else {
            strSchedule = context.getString(R.string.fragment_scenario_create_repeat_no);
        }

        return strSchedule;
    }

    public static String getStateWithTimeString(String strTime){
        // Uses the application context instead of a caller-supplied one, joining the state title,
        // the "at" label and the time with single spaces.
        Context context = Application.getContext();
        return context.getString(R.string.script_create_type_activation_state_title) + " " + context.getString(R.string.fragment_scenario_create_time_at) + " "+ strTime;
    }
}
