/*
 * Reuses the platform TimePickerDialog to pick a minutes-and-seconds duration in 24-hour mode. The
 * minutes value goes into the hour column and the seconds value into the minute column. When the
 * dialog is attached to a window, reflection on the platform's internal view ids finds the time
 * picker and its hour spinner, and that spinner is widened to 0–60. The positive button then
 * reports both columns through the stored listener; if the time picker was never found, nothing is
 * reported.
 */
package com.zenrorio.smarthome.pickers;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.AndroidVersionHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DurationPicker extends TimePickerDialog {

    private String TAG = "Test";

    private TimePicker timePicker;
    /**
     * A separate copy of the listener is kept because onClick below reports through it directly
     * instead of calling the superclass.
     */
    private  final OnTimeSetListener callback;
    /**
     * Kept so that onAttachedToWindow can select this value again after it changes the spinner's
     * range.
     */
    private int initialMinutes;

    public DurationPicker(Context context, OnTimeSetListener callBack, int minutes, int seconds ) {
        // The minutes go in as the hour and the seconds as the minute, with 24-hour mode set to
        // true.
        super(context, callBack, minutes, seconds, true);
        this.callback = callBack ;
        initialMinutes = minutes;
        setTitle(null);
    }

    public DurationPicker(Context context, int themeResId, OnTimeSetListener callBack, int minutes, int seconds) {
        super(context, themeResId, callBack, minutes, seconds, true);
        this.callback = callBack ;
        initialMinutes = minutes;
        setTitle(null);
    }


    /**
     * Replaces the superclass handler, so only the positive button with a located picker sends
     * anything. The first argument carries the minutes (hour column) and the second carries the
     * seconds (minute column).
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null && timePicker != null) {
            // Clearing focus commits any value still being typed into a spinner before it is read.
            timePicker.clearFocus();
            callback.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // The time picker and hour spinner ids live in the platform's internal R$id class.
            // They are read by name, and any failure is logged by the catch below.
            Class<?> internalTimePickerClass = Class.forName("com.android.internal.R$id");
            Field timePickerField = internalTimePickerClass.getField("timePicker");
            int id = timePickerField.getInt(null);
            timePicker = findViewById(id);
            Field hourField = internalTimePickerClass.getField("hour");
            id = hourField.getInt(null);
            // If no view matched the timePicker id, this call throws, and the exception is logged
            // in the catch block.
            NumberPicker numberPicker = timePicker.findViewById(id);
            if (numberPicker != null) {

                numberPicker.setMinValue(0);
                // 0–60 gives 61 entries, one more than the usual 24-hour limit.
                numberPicker.setMaxValue(60);
                List<String> newValues = new ArrayList<>();
                // The inclusive bound creates 61 labels, which matches the number of values from 0
                // to 60 that setDisplayedValues needs.
                for (int hour = 0; hour <= 60; hour++) {
                        String text = String.format("%d", hour);
                        newValues.add(text);
                }
                numberPicker.setDisplayedValues(newValues.toArray(new String[0]));
                // Selects the initial minutes again under the new range; for example, 45 is now a
                // valid choice even though the old hour range ended at 23.
                numberPicker.setValue(initialMinutes);
            }
            else {
                Log.w(TAG, "Can`t customize Schediler timepicker");
            }
        } catch (Exception e) {
            Log.e(TAG, "Can`t customize Schediler timepicker: " + e.getMessage());
        }
    }


    /**
     * Recolours the positive button with colorPrimary, but only below Lollipop and only when the
     * dialog and the context are both non-null.
     */
    public static void changeButtonColor(android.app.AlertDialog dialog, Context context){
        if (!AndroidVersionHelper.hasLollipop() && dialog != null && context != null) {
            Button possitiveButton = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            possitiveButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }


}
