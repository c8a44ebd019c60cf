/*
 * Wraps the seven weekday TextViews of the repeat screen as toggle buttons. Each is held in a
 * WeekDayButtonWrapper with its picked flag and a day number from 0 to 6. A click flips the flag,
 * keeping at least one day picked, and reports the new picked list to the fragment's setElements.
 * Unpicking repaints the view here; picking only sets the flag, and the green look comes from the
 * fragment's observer once the ViewModel publishes the list.
 */
package com.zenrorio.smarthome.scripts.schedule.repeat;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class WeekDayButtonHandler {

    /**
     * The index in this list equals the wrapper's day number, because the wrappers are added below
     * in order 0 to 6; getElementByNumber relies on that.
     */
    private List<WeekDayButtonWrapper> arrayListTextView;

    /**
     * Loaded once and reused for every picked or unpicked button.
     */
    private Drawable grayBackground;
    private Drawable greenBackground;

    public WeekDayButtonHandler(ConstraintLayout viewTree, FrScriptScheduleRepeatFull listener) {

        greenBackground = ResourcesCompat.getDrawable(Application.getContext().getResources(), R.drawable.week_day_circle_branded, null);
        grayBackground = ResourcesCompat.getDrawable(Application.getContext().getResources(), R.drawable.week_day_circle_transparent, null);
        arrayListTextView = new ArrayList<>();
        /// Init buttons

        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvMonday), false, 0));
        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvTuesday), false,1 ));
        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvWednesday), false,2));
        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvThursday), false,3));
        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvFriday), false,4));
        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvSaturday), false,5));
        arrayListTextView.add(new WeekDayButtonWrapper((TextView) viewTree.findViewById(R.id.tvSunday), false,6));


        for (int i = 0; i < arrayListTextView.size(); i++) {
            WeekDayButtonWrapper element = arrayListTextView.get(i);
            // Clicking a picked day unpicks it, unless it is the only one left; then a toast is
            // shown and nothing changes. Clicking an unpicked day only sets its flag.
            element.getTextView().setOnClickListener(v -> {
                if (element.isClicked()) {

                    if (getPickedButtons().size() == 1) { // at least one day must stay picked
                        Utils.showMessageToast(R.string.scenario_weekday_none);
                        return;
                    }

                    element.setClicked(false);
                    setUnpickedVisually(element.getNumber());

                } else {
                    element.setClicked(true);
                }
                // Reports the picked list after either change; this call is what leads to a newly
                // picked day being painted.
                listener.setElements(getPickedButtons());

            });
        }
    }

    /**
     * Returns the picked day numbers in ascending order, because the wrappers are stored 0 to 6; a
     * new list is built on each call.
     */
    public List<Integer> getPickedButtons() {

        List<Integer> list = new ArrayList<>();
        for (WeekDayButtonWrapper element : arrayListTextView) {
            if (element.isClicked()) {
                list.add(element.getNumber());
            }
        }
        return list;
    }

    public void setPickedVisually(int number) {

        WeekDayButtonWrapper wrapper = getByNumber(arrayListTextView, number);

        if (wrapper != null) {
            wrapper.getTextView().setBackground(greenBackground);
            wrapper.getTextView().setTextColor(Color.WHITE);
        }
    }

    /**
     * Linear search by day number. It returns null if nothing matches, and both painting methods
     * check for that before use.
     */
    private WeekDayButtonWrapper getByNumber(List<WeekDayButtonWrapper> list, int number) {

        for (WeekDayButtonWrapper element : list) {
            if (element.getNumber() == number) {
                return element;
            }
        }
        return null;
    }

    public void setUnpickedVisually(int number) {
        WeekDayButtonWrapper element = getByNumber(arrayListTextView, number);

        if (element != null) {
            element.getTextView().setBackground(grayBackground);
            element.getTextView().setTextColor(Color.BLACK);
        }
    }

    /**
     * Looks up by list index, so a number outside 0 to 6 throws IndexOutOfBoundsException instead
     * of returning null.
     */
    public WeekDayButtonWrapper getElementByNumber(int number) {
        return arrayListTextView.get(number);
    }
}
