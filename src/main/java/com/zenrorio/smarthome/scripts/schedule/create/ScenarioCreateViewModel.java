/*
 * Holds the state of the scenario create screen: three lazily created LiveData values (creation
 * date text, end date text and a repeat flag), plus two groups of plain int date and time parts, a
 * "stable" group and a "current" group, each for start and end. The ints are only stored and
 * returned; no method here checks their ranges or relates one group to the other. Screens that get
 * this ViewModel from the same owner share one instance; the repeat fragment, for example, gets it
 * from the activity and writes the repeat flag. setValuesToDefault returns everything to a blank
 * state for the next scenario.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.scripts.dto.IScript;

public class ScenarioCreateViewModel extends ViewModel {

    /**
     * Created on the first call to getCreateElementDate, so the field is null until then; read it
     * through the getter.
     */
    private MutableLiveData<String> dateCreateElement;
    private MutableLiveData<String> dateEndElementDate;

    /**
     * Starts as true the first time getRepeatYesNo builds it; the repeat fragment then sets it
     * true or false from its radio group.
     */
    private MutableLiveData<Boolean> repeatYesNo;
    /**
     * Cleared to null by setValuesToDefault, so callers of getScript must handle null.
     */
    private IScript script;

    /**
     * End date and time parts are stored exactly as given, with no range checks. They are 0 before
     * any setter runs and after setValuesToDefault.
     */
    private int stableYearEnd;
    private int stableMonthEnd;
    private int stableDayEnd;
    private int stableHourEnd;
    private int stableMinutesEnd;

    private int stableYearStart;
    private int stableMonthStart;
    private int stableDayStart;
    private int stableHourStart;
    private int stableMinutesStart;

    /**
     * Second set of start and end parts, kept apart from the stable ones; nothing in this class
     * copies values between the two sets.
     */
    private int yearStartCurrent;
    private int monthStartCurrent;
    private int dayStartCurrent;
    private int yearEndCurrent;
    private int monthEndCurrent;
    private int dayEndCurrent;
    private int hourEndCurrent;
    private int hourStartCurrent;
    private int minutesEndCurrent;
    private int minutesStartCurrent;

    /**
     * Creates the LiveData on first use and returns the same instance on every later call, so
     * observers registered earlier keep receiving values.
     */
    public MutableLiveData<String> getCreateElementDate() {
        if (dateCreateElement == null) {
            dateCreateElement = new MutableLiveData<>();
        }
        return dateCreateElement;
    }

    public MutableLiveData<String> getEndElementDate() {
        if (dateEndElementDate == null) {
            dateEndElementDate = new MutableLiveData<>();
        }

        return dateEndElementDate;
    }

    /**
     * The initial true is set only when the LiveData is first built. After setValuesToDefault
     * stores null, the instance is kept, so later calls return it holding null, not true.
     */
    public MutableLiveData<Boolean> getRepeatYesNo() {
        if (repeatYesNo == null) {
            repeatYesNo = new MutableLiveData<>();
            repeatYesNo.setValue(true);
        }

        return repeatYesNo;
    }

    public IScript getScript() {
        return script;
    }

    public void setScript(IScript script) {
        this.script = script;
    }

    public void setStableYearEnd(int year) {
        this.stableYearEnd = year;
    }

    public void setStableMonthEnd(int month) {
        this.stableMonthEnd = month;
    }

    public void setStableDayEnd(int day) {
        this.stableDayEnd = day;
    }

    public void setStableHourEnd(int hour) {
        this.stableHourEnd = hour;
    }

    public void setStableMinutesEnd(int minutes) {
        this.stableMinutesEnd = minutes;
    }

    public int getStableYearEnd() {
        return stableYearEnd;
    }

    public int getStableMonthEnd() {
        return stableMonthEnd;
    }

    public int getStableDayEnd() {
        return stableDayEnd;
    }

    public int getStableHourEnd() {
        return stableHourEnd;
    }

    public int getStableMinutesEnd() {
        return stableMinutesEnd;
    }

    public int getStableYearStart() {
        return stableYearStart;
    }

    public void setStableYearStart(int stableYearStart) {
        this.stableYearStart = stableYearStart;
    }

    public int getStableMonthStart() {
        return stableMonthStart;
    }

    public void setStableMonthStart(int stableMonthStart) {
        this.stableMonthStart = stableMonthStart;
    }

    public int getStableDayStart() {
        return stableDayStart;
    }

    public void setStableDayStart(int stableDayStart) {
        this.stableDayStart = stableDayStart;
    }

    public int getStableHourStart() {
        return stableHourStart;
    }

    public void setStableHourStart(int stableHourStart) {
        this.stableHourStart = stableHourStart;
    }

    public int getStableMinutesStart() {
        return stableMinutesStart;
    }

    public void setStableMinutesStart(int stableMinutesStart) {
        this.stableMinutesStart = stableMinutesStart;
    }

    public int getHourEndCurrent() {
        return hourEndCurrent;
    }

    public void setHourEndCurrent(int hourEndCurrent) {
        this.hourEndCurrent = hourEndCurrent;
    }

    public int getHourStartCurrent() {
        return hourStartCurrent;
    }

    public void setHourStartCurrent(int hourStartCurrent) {
        this.hourStartCurrent = hourStartCurrent;
    }

    public int getMinutesEndCurrent() {
        return minutesEndCurrent;
    }

    public void setMinutesEndCurrent(int minutesEndCurrent) {
        this.minutesEndCurrent = minutesEndCurrent;
    }

    public int getMinutesStartCurrent() {
        return minutesStartCurrent;
    }

    public void setMinutesStartCurrent(int minutesStartCurrent) {
        this.minutesStartCurrent = minutesStartCurrent;
    }

    public int getYearStartCurrent() {
        return yearStartCurrent;
    }

    public void setYearStartCurrent(int yearStartCurrent) {
        this.yearStartCurrent = yearStartCurrent;
    }

    public int getMonthStartCurrent() {
        return monthStartCurrent;
    }

    public void setMonthStartCurrent(int monthStartCurrent) {
        this.monthStartCurrent = monthStartCurrent;
    }

    public int getDayStartCurrent() {
        return dayStartCurrent;
    }

    public int getYearEndCurrent() {
        return yearEndCurrent;
    }

    public void setYearEndCurrent(int yearEndCurrent) {
        this.yearEndCurrent = yearEndCurrent;
    }

    public int getMonthEndCurrent() {
        return monthEndCurrent;
    }

    public void setMonthEndCurrent(int monthEndCurrent) {
        this.monthEndCurrent = monthEndCurrent;
    }

    public int getDayEndCurrent() {
        return dayEndCurrent;
    }

    public void setDayEndCurrent(int dayEndCurrent) {
        this.dayEndCurrent = dayEndCurrent;
    }

    public void setDayStartCurrent(int dayStartCurrent) {
        this.dayStartCurrent = dayStartCurrent;
    }

    /**
     * Formatting is done entirely by TimeStringHelper; this class adds nothing of its own.
     */
    public String createTime(int hour, int minute) {
        return TimeStringHelper.getTimeSimpleString(hour, minute);
    }


    /**
     * Sets every int to 0, empties the three LiveData values and drops the script. It uses the
     * getters instead of the fields so each LiveData exists before setValue is called, even when
     * reset runs before any screen has read them.
     */
    public void setValuesToDefault() {

        yearStartCurrent = 0;
        monthStartCurrent = 0;
        dayStartCurrent = 0;
        yearEndCurrent = 0;
        monthEndCurrent = 0;
        dayEndCurrent = 0;
        hourEndCurrent = 0;
        hourStartCurrent = 0;
        minutesEndCurrent = 0;
        minutesStartCurrent = 0;
        stableYearStart = 0;
        stableMonthStart = 0;
        stableDayStart = 0;
        stableHourStart = 0;
        stableMinutesStart = 0;
        stableYearEnd = 0;
        stableMonthEnd = 0;
        stableDayEnd = 0;
        stableHourEnd = 0;
        stableMinutesEnd = 0;
        // Observers of the repeat flag receive null here, so they must handle null as well as true
        // and false.
        getRepeatYesNo().setValue(null);
        getEndElementDate().setValue(null);
        getCreateElementDate().setValue(null);
        script = null;
    }
}
