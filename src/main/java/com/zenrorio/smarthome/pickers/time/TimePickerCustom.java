/*
 * Shows a 24-hour time picker dialog that starts at the time in an "HH:MM" string and reports the
 * chosen time back as a string. When the user confirms, the dialog calls onTimeSet, which stores
 * the time and raises timeChangedFlag. When the dialog is dismissed, the dismiss listener saves
 * through onTimeSaveListener only if that flag is set and the optional comparator accepts the
 * time. Static helpers parse time strings, turn a time into minutes of the day and check that a
 * start comes before an end.
 */
package com.zenrorio.smarthome.pickers.time;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.TimePicker;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.pickers.DurationPicker;
import com.zenrorio.smarthome.utils.Utils;

import java.util.Calendar;

/**
 * ui controls for selecting and show time in timePicker
 */
public class TimePickerCustom implements TimePickerDialog.OnTimeSetListener {

    private TimePickerDialog timePickerDialog;
    private TimeDTO originTime;
    private TimeDTO selectedTime;
    private String TAG = "Test";
    /**
     * Set by onTimeSet and cleared on cancel; the dismiss handler saves only while it is true.
     */
    private boolean timeChangedFlag = false;

    public TimePickerCustom(Context context, final onTimeSaveListener saveListener, final TimePickerComparator comparator, String currentTime) {
        originTime = parseTimeString(currentTime);
        timePickerDialog = new TimePickerDialog(context, this, originTime.getHourOfDay(), originTime.getMinute(), true);
        timePickerDialog.setTitle(null);
        timePickerDialog.setCanceledOnTouchOutside(false);
        timePickerDialog.setCancelable(true);
        timePickerDialog.setOnDismissListener(dialogInterface ->  {
                // A null comparator accepts any time; selectedTime is read only after the flag
                // shows that onTimeSet has run.
                if(timeChangedFlag && (comparator == null || comparator.canApplySelectedTime(selectedTime.getHourOfDay(), selectedTime.getMinute()))) saveListener.onSave(getSelectedTimeString());
        });
        timePickerDialog.setOnCancelListener(dialog -> timeChangedFlag = false);

        DurationPicker.changeButtonColor(timePickerDialog, context);
    }

    public void show() {
        timePickerDialog.show();
    }

    /**
     * @param time: Time in format 00:00
     */
    public static TimeDTO parseTimeString(String time) {
        // The current hour and minute are the fallback when the string is null, does not split
        // into exactly two parts on ":" or fails to parse; e.g. "8:15" gives 8 and 15, while "8"
        // keeps the current time.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);

        if (time != null) {
            String tmpString[] = time.split(":");
            if (tmpString.length == 2 && tmpString[0] != null && tmpString[1] != null) {
                try {
                    hour = Integer.parseInt(tmpString[0]);
                    minute = Integer.parseInt(tmpString[1]);
                } catch (NumberFormatException e) {
                    Log.e("Test", "Parse start time error: " + e.getMessage());
                }
            }
        }
        return new TimeDTO(hour, minute);
    }

    private String getSelectedTimeString() {
        String hourMinute[] = new String[2];
        hourMinute[0] = String.valueOf(selectedTime.getHourOfDay());
        hourMinute[1] = String.valueOf(selectedTime.getMinute());
        // Only the minute is zero-padded, so hour 9 and minute 5 become "9:05".
        if(hourMinute[1].length() < 2) hourMinute[1] = 0 + hourMinute[1];
        return hourMinute[0] + ":" + hourMinute[1];
    }

    /**
     * @param timeDTO: initial time
     * @return count of minutes
     */
    public static int countMinutesOfDay(TimeDTO timeDTO) {
        return countMinutesOfDay(timeDTO.getHourOfDay(), timeDTO.getMinute());
    }

    public static int countMinutesOfDay(int hourOfDay, int minute) {
        // E.g. 7:30 gives 7 * 60 + 30 = 450.
        int minutes = hourOfDay * 60 + minute;
        return minutes;
    }

    /**
     * check if start time < end time
     *
     * @param startTime
     * @param endTime
     */
    public static boolean checkNewTime(int startTime, int endTime) {
        // The comparison is strict: equal times such as 450 and 450 fail and show the interval
        // error toast.
        boolean result = startTime < endTime;

        if (!result) Utils.showMessageToast(R.string.scenario_time_interval_error);

        return result;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        selectedTime = new TimeDTO(hourOfDay, minute);
        timeChangedFlag = true;
        Log.d(TAG, "selected time: " + selectedTime.toString());
    }
}
