/*
 * Contract for the screen that edits a mode. It is handed ready-made sensor, script and
 * notification summaries, the scheduler switch, repeat switch, weekday and start/end time values,
 * and it reports back whether delete and save succeeded. checkWeekDays is the one query here that
 * returns a value to the caller.
 */
package com.zenrorio.smarthome.modes.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

import java.util.Map;

public interface IModeEditView extends ISmhView {
    void initialiseSensors(String sensorsText, String sensorsIconString, int numberOfSensors);
    void initialiseScripts(String scriptsText, int scriptsNumber);
    void initialiseNotifications(Map<Integer, Boolean> pushMap, int pushCount);
    void initialiseNotifySms(boolean isGlobal, int count);
    void initialiseNotifyTv(boolean isGlobal, int count);
    void initialiseNotifyPush(boolean isGlobal, int count);
    void showSchedulerSettings(boolean isShowSchedule);
    boolean checkWeekDays();
    void setRepeatState(boolean isRepeatOn);
    void setSchedulerState(boolean isSchedulerOn);
    /**
     * The first argument identifies the checkable weekday view by its view id, not by a day index.
     */
    void setWeekDay(int checkableViewId, boolean state);
    void setStartTimeString(String time);
    void setEndTimeString(String time);
    void showDeleteDialog(String title, boolean isMode);
    void onSaveFinished(boolean isSuccess);
    void invalidateOptionsMenu();
}
