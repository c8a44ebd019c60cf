/*
 * Edits the time window of a script's single schedule. readArguments picks the scheduler,
 * initialiseSchedulerUI displays it, and the setters keep the cached strings, the scheduler and
 * the view in step. save writes the scheduler into the script before routing to the schedule
 * screen. readArguments must run first, because every other method reads the scheduler or script
 * it sets.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.pickers.time.TimeDTO;
import com.zenrorio.smarthome.pickers.time.TimePickerCustom;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.SchedulerUtils;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptScheduleConditionView;

import java.util.List;

public class ScriptScheduleConditionModel {


    private final String TAG = "Test";
    protected IScheduler scheduler;
    protected IScript script;
    private IScriptScheduleConditionView view;
    private String startTimeString;
    private String endTimeString;

    public ScriptScheduleConditionModel(IScriptScheduleConditionView view) {
        this.view = view;
    }

    public void loadData() {

    }

    /**
     * The scheduler from the arguments comes first, which is how edits come back from the repeat
     * screen; otherwise it is taken from the script, and the default scheduler covers a script
     * that has none. script is set only when arguments exist.
     */
    public void readArguments() {
        Bundle arguments = view.getArguments();
        IScheduler scheduler = null;
        if (arguments != null) {
            scheduler = arguments.getParcelable("PREFERENCE_KEY_SCRIPTS_SCHEDULE");
            script = arguments.getParcelable("KEY_ID_SCRIPT");

        }
        if (scheduler != null) {
            this.scheduler = scheduler;
        } else {
            this.scheduler = getScheduler();
        }

        if (this.scheduler == null) {
            // fall back to the default scheduler
            this.scheduler = SchedulerUtils.getDefaultScheduler();
        }

    }

    public void initialiseSchedulerUI() {
        // The strings are cached because the time checks read these fields rather than the
        // scheduler.
        startTimeString = scheduler.getStartTime();
        endTimeString = scheduler.getEndTime();
        view.setStartTimeString(startTimeString);
        view.setEndTimeString(endTimeString);

        view.setRepeatString(SchedulerUtils.getScheduleShort(Application.getContext(), scheduler));
    }

    /**
     * Replaces every scheduler in the script with this one, so the script keeps exactly one
     * schedule; script must have come from the arguments.
     */
    public void applyData() {
        List<IScheduler> schedulerList = script.getSchedulerList();
        schedulerList.clear();
        schedulerList.add(scheduler);
    }


    public void save() {
        applyData();
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptSchedule(view.getArguments());
    }

    protected IScheduler getScheduler() {
        IScheduler resultScheduler;
        resultScheduler = SchedulerUtils.getScheduler(script);
        return resultScheduler;
    }

    /**
     * Converts the proposed start and the stored end with countMinutesOfDay and lets checkNewTime
     * judge them in start-then-end order; checkNewEndTime passes the stored start and the proposed
     * end in the same order.
     */
    public boolean checkNewStartTime(int newHour, int newMinuts) {
        TimeDTO endTimeDTO = TimePickerCustom.parseTimeString(endTimeString);
        return TimePickerCustom.checkNewTime(
                TimePickerCustom.countMinutesOfDay(newHour, newMinuts)
                , TimePickerCustom.countMinutesOfDay(endTimeDTO));
    }

    public boolean checkNewEndTime(int newHour, int newMinuts) {
        TimeDTO startTimeDTO = TimePickerCustom.parseTimeString(startTimeString);
        return TimePickerCustom.checkNewTime(TimePickerCustom.countMinutesOfDay(startTimeDTO)
                , TimePickerCustom.countMinutesOfDay(newHour, newMinuts));
    }

    public void setStartTimeString(String newStartTimeString) {
        // Updates the cached string used by checkNewEndTime, the scheduler that applyData stores,
        // and the displayed text.
        this.startTimeString = newStartTimeString;
        scheduler.setStartTime(newStartTimeString);
        view.setStartTimeString(newStartTimeString);
    }

    public void setEndTimeString(String newEndTimeString) {
        this.endTimeString = newEndTimeString;
        scheduler.setEndTime(newEndTimeString);
        view.setEndTimeString(newEndTimeString);
    }

    public void showRepeatScreen() {
        Bundle bundle = view.getArguments();
        // for ability to GOBack
        bundle.putParcelable("PREFERENCE_KEY_SCRIPTS_SCHEDULE", scheduler);
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptScheduleRepeat(bundle);
    }

    public boolean isNewScript() {
        return ScriptHelper.isNewScript(view.getArguments());
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public boolean enableSave() {
        return true;
    }


}
