/*
 * Holds a count of seconds that can be raised, lowered (down to zero at most) or set, and renders
 * it as minutes:seconds; CountDownTimer drives it.
 */
package com.zenrorio.smarthome.controller.common.util;

class Timer {

    private int time = 0;

    private int incVal;

    public Timer(int time, int valAdd) {
        this.time = time;
        incVal = valAdd;
    }

    public int getTime() {
        return time;
    }

    public void increaseTimeByVal() {
        this.time += incVal;
    }

    public void increaseTime(int seconds) {
        this.time += seconds;
    }

    public void decreaseTime() {
        // Pre-decrement followed by a clamp, so repeated calls at zero leave the count at 0.
        if (--time < 0) {
            time = 0;
        }
    }


    public int getMinutes() {
        return time/60;
    }

    public int getSeconds() {
        return time % 60;
    }

    public void setTime(int time) {
        // Negative input is stored as 0.
        this.time = time < 0 ? 0 : time;
    }

    /**
     * Only seconds are zero-padded: 125 gives 2 min 5 s, shown as "2:05", and 605 gives "10:05".
     */
    public String getCurrentTime(){
        String sec = String.valueOf(getSeconds());
        if (sec.length() == 1){
            sec = "0" + sec;
        }
        return String.valueOf(getMinutes()) + ":" + sec;
    }

}
