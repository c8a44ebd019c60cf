/*
 * Builds a new SchedulerMode from the values collected in the two shared view models: stable start
 * and end times, the repeat flag and the picked weekdays.
 */
package com.zenrorio.smarthome.scripts.schedule.simple;

import com.zenrorio.smarthome.modes.dto.SchedulerMode;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;
import com.zenrorio.smarthome.scripts.schedule.repeat.ViewModelScenarioRepeat;

import java.util.ArrayList;
import java.util.List;

public class ISchedulerCreator  {
    private ScenarioCreateViewModel model;
    private ViewModelScenarioRepeat modelRepeat;
    public ISchedulerCreator(ScenarioCreateViewModel model, ViewModelScenarioRepeat modelRepeat) {
        this.model = model;
        this.modelRepeat = modelRepeat;
    }

    public IScheduler getIScheduler() {
        SchedulerMode scheduler = new SchedulerMode();
        // Uses the stable values, which are set only by a validated pick or by the fragment's
        // seeding.
        scheduler.setStartTime(model.createTime(model.getStableHourStart(), model.getStableMinutesStart()));
        scheduler.setEndTime(model.createTime(model.getStableHourEnd(), model.getStableMinutesEnd()));
        Boolean repeat = model.getRepeatYesNo().getValue();
        // A missing or false flag maps to 0, and true maps to 1.
        scheduler.setRepeat(repeat == null || !repeat ? 0 : 1);
        List<Integer> weekdays = modelRepeat.getPickedButtons().getValue();
        List<Integer> mapped = new ArrayList<>();
        if (weekdays != null) {
            for (Integer integer:weekdays
                 ) {
                // Adds 1 to each button index, undoing the subtraction made when the fragment
                // loaded a scheduler, so buttons [0, 4] become [1, 5].
                mapped.add(integer+1);
            }
        }
        scheduler.setWeekdays(mapped);
        return scheduler;
    }
}
