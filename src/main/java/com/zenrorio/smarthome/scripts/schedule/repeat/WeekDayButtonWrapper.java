/*
 * Pairs one weekday TextView with its day number and a mutable picked flag; WeekDayButtonHandler
 * reads the flag to build the picked list and flips it on clicks.
 */
package com.zenrorio.smarthome.scripts.schedule.repeat;

import android.widget.TextView;

class WeekDayButtonWrapper {

    private final TextView textView;
    /**
     * Holds only the flag; WeekDayButtonHandler changes the view's colors separately.
     */
    private boolean isClicked;
    private final int number;


    public WeekDayButtonWrapper(TextView textView, boolean isClicked, int number) {
        this.textView = textView;
        this.isClicked = isClicked;
        this.number = number;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public int getNumber() {
        return number;
    }
}
