/*
 * Mode-side scheduler entity with no fields of its own; both constructors forward repeat, the
 * timeFrom and timeTo strings and the week list to Scheduler, and the longer one also passes id,
 * startupId and modId.
 */
package com.zenrorio.smarthome.modes.entity;

import com.zenrorio.smarthome.scripts.entity.Scheduler;

import java.util.List;

public class ModeScheduler extends Scheduler {

    public ModeScheduler() {
    }

    public ModeScheduler(Long id, Integer startupId, Long modId, Integer repeat, String timeFrom, String timeTo, List<Integer> weekList) {
        super(id, startupId, modId, repeat, timeFrom, timeTo, weekList);
    }

    public ModeScheduler(Integer startupId, Integer repeat, String timeFrom, String timeTo, List<Integer> weekList) {
        super(startupId, repeat, timeFrom, timeTo, weekList);
    }
}
