/*
 * Edits the repeat flag and weekdays of a scheduler handed over in the arguments, updates a
 * readable hint after each change, and hands the scheduler back in back(). The flag
 * PREFERENCE_KEY_SCRIPTS_SCHEDULE_REPEAT_SENSOR decides whether back() returns to the sensor
 * schedule screen or the schedule condition screen. readArguments must supply a scheduler before
 * initialiseSchedulerUI or any edit method runs.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.schedule.DayOfWeekElement;
import com.zenrorio.smarthome.scripts.schedule.repeat.InitArrayListDayOfWeek;
import com.zenrorio.smarthome.scripts.schedule.repeat.StringBuilderRepeat;
import com.zenrorio.smarthome.scripts.view.IScriptScheduleRepeatView;
import com.zenrorio.smarthome.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ScriptScheduleRepeatModel {

    private final String TAG = "Test";
    private IScriptScheduleRepeatView view;
    private IScheduler scheduler;
    private InitArrayListDayOfWeek dayOfWeekForTvHandler;
    private StringBuilderRepeat stringBuilderRepeat;
    private boolean isSensorSchedule = false;

    public ScriptScheduleRepeatModel(IScriptScheduleRepeatView view) {
        this.view = view;
        dayOfWeekForTvHandler = new InitArrayListDayOfWeek();
        stringBuilderRepeat = new StringBuilderRepeat();
    }

    public void loadData() {

    }

    public void readArguments() {
        Bundle arguments = view.getArguments();
        if (arguments != null) {
            scheduler = arguments.getParcelable("PREFERENCE_KEY_SCRIPTS_SCHEDULE");
            isSensorSchedule = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_SCHEDULE_REPEAT_SENSOR", false);

        }
    }

    public void initialiseSchedulerUI() {
        // Repeat 1 means weekly and any other value means no repeat; weekdays are numbered 1 to 7,
        // and each checkbox shows whether its number is in the list.
        view.setRepeatState(scheduler.getRepeat() == 1);
        for (int i = 1; i < 8; i++) {
            view.setWeekDay(i, scheduler.getWeekdays().contains(i));
        }
        updateRepeatHint();
    }

    public void back() {
        Bundle arguments = view.getArguments();
        // A missing bundle is replaced so the scheduler can still be passed back; without a router
        // activity nothing navigates.
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putParcelable("PREFERENCE_KEY_SCRIPTS_SCHEDULE", scheduler);
        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            if (isSensorSchedule) {
                iSmhRouterActivity.getiScriptRouter().viewScriptSensorSchedule(arguments);
            } else {
                iSmhRouterActivity.getiScriptRouter().viewScriptScheduleCondition(arguments);
            }
        }
    }


    public void enableRepeat(boolean isChecked) {
        scheduler.setRepeat(isChecked ? 1 : 0);
        updateRepeatHint();
    }

    public void setWeekDay(CompoundButton buttonView, int weekDay, boolean isChecked) {

        List<Integer> currentWeekday = scheduler.getWeekdays();

        if (isChecked) {
            // The contains check keeps a day that is already present from being stored twice.
            if (!currentWeekday.contains(weekDay))
                currentWeekday.add(weekDay);


        } else {
            // Integer.valueOf makes List.remove remove by value, not by index: for weekDay 3,
            // remove(3) would drop the fourth element instead.
            currentWeekday.remove(Integer.valueOf(weekDay));

            // When the view reports no checked day left, the box is checked again and the day
            // restored, so at least one weekday stays selected; the contains check avoids a second
            // copy if setChecked re-enters this method through the listener.
            if (!view.checkWeekDays()) {
                buttonView.setChecked(true);
                if (!currentWeekday.contains(weekDay))
                    currentWeekday.add(weekDay);
                Utils.showMessageToast(R.string.scenario_weekday_none);
            }
        }
        updateRepeatHint();
    }

    private void updateRepeatHint() {

        List<Integer> currentScheduleDayList = scheduler.getWeekdays();
        ArrayList<DayOfWeekElement> dayOfWeekElementList = new ArrayList<>();

        for (Integer currentDay : currentScheduleDayList) {
            // Days are stored as 1 to 7 but looked up zero-based, so day 1 maps to index 0; the
            // hint lists days in the order they appear in the scheduler's list.
            dayOfWeekElementList.add(dayOfWeekForTvHandler.getDayByNumber(currentDay - 1));
        }

        String hint;

        // 0 - NO REPEAT
        // 1 - REPEAT EVERY WEEK
        if (scheduler.getRepeat() == 1) {
            hint = stringBuilderRepeat.finalStringRepeatEverWeek(dayOfWeekElementList);
        } else {
            hint = stringBuilderRepeat.finalStringNoRepeat(dayOfWeekElementList);
        }

        view.setRepeatHint(hint);
    }
}
