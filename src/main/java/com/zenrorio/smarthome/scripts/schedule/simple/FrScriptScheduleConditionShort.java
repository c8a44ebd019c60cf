/*
 * Shows a schedule condition screen with three rows: start time, end time and repeat. Their values
 * live in view models scoped to the activity, so they survive moving to the repeat screen and
 * back. On view creation it seeds those models once, either from the first scheduler of a script
 * passed in the arguments or from defaults, and wires observers that copy the model text into the
 * row subtitles. Tapping a time row selects the start or end state of DateTimeDialogHandler and
 * opens the picker, while the repeat row routes to its own screen. fillIScheduler turns the
 * collected values into an IScheduler, and back navigation resets the models.
 */
package com.zenrorio.smarthome.scripts.schedule.simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;
import com.zenrorio.smarthome.scripts.schedule.repeat.ViewModelScenarioRepeat;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FrScriptScheduleConditionShort extends SmhFragment {

    private ConstraintLayout layout;
    private TextView tvFirstElement;
    private TextView tvSecondElement;
    private TextView tvThirdElement;
    private ISchedulerCreator scriptCreator;
    private DateTimeDialogHandler dateTimeDialogHandler;
    private ScenarioCreateViewModel scenarioCreateViewModel;
    ViewModelScenarioRepeat modelScenarioRepeat;
    /**
     * Set only when a scheduler was loaded from the arguments; fillIScheduler then edits that
     * scheduler instead of building a new one.
     */
    private boolean hasInputScheduler = false;

    public FrScriptScheduleConditionShort() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fr_script_schedule_condition);
        // Each row layout holds its own tvScenarioElementSubtitle, so the lookup goes through the
        // row id first.
        tvFirstElement = layout.findViewById(R.id.firstElement).findViewById(R.id.tvScenarioElementSubtitle);
        tvSecondElement = layout.findViewById(R.id.secondElement).findViewById(R.id.tvScenarioElementSubtitle);
        tvThirdElement = layout.findViewById(R.id.thirdElement).findViewById(R.id.tvScenarioElementSubtitle);
        initialiseToolbar();
        return layout;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requesting the models from the activity rather than the fragment shares the same
        // instances with other screens of that activity, which carries the values across
        // navigation.
        scenarioCreateViewModel = new ViewModelProvider(requireActivity()).get(ScenarioCreateViewModel.class);
        modelScenarioRepeat = new ViewModelProvider(requireActivity()).get(ViewModelScenarioRepeat.class);
        // The handler starts in its start state, and the seeding below relies on that.
        dateTimeDialogHandler = new DateTimeDialogHandler(this,scenarioCreateViewModel);
        scriptCreator = new ISchedulerCreator(scenarioCreateViewModel, modelScenarioRepeat);
        // Null values are ignored, so a null never reaches setText.
        scenarioCreateViewModel.getCreateElementDate().observe(getViewLifecycleOwner(), s -> {
            if (s != null) tvFirstElement.setText(s);
        });
        scenarioCreateViewModel.getEndElementDate().observe(getViewLifecycleOwner(), s -> {
            if (s != null) tvSecondElement.setText(s);
        });
        scenarioCreateViewModel.getRepeatYesNo().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                // True shows the specific-days text; false shows the no-repeat text.
                tvThirdElement.setText(aBoolean ? R.string.fragment_scenario_create_repeat_at_specific_days : R.string.fragment_scenario_create_repeat_no);
            }
        });

        IScript script = null;
        Bundle arg = getArguments();
        if (arg != null) {
            script = arg.getParcelable("KEY_ID_SCRIPT");
        }
        //inputting previous values from the passed script
        if (script != null && script.getSchedulerList().get(0) != null && (scenarioCreateViewModel.getEndElementDate().getValue() == null || scenarioCreateViewModel.getCreateElementDate().getValue() == null)) {
            // This branch runs only while either date text is still null, so returning from the
            // repeat screen with filled models skips seeding and keeps the user's edits.
            IScheduler scheduler = script.getSchedulerList().get(0);
            hasInputScheduler = true;
            // A repeat value of 1 selects weekly repeat; any other value selects no repeat.
            if (scheduler.getRepeat() == 1) {
                modelScenarioRepeat.getPickedRadioButton().setValue(R.id.rbEveryWeek);
                scenarioCreateViewModel.getRepeatYesNo().setValue(true);
            } else {
                modelScenarioRepeat.getPickedRadioButton().setValue(R.id.rbNo);
                scenarioCreateViewModel.getRepeatYesNo().setValue(false);
            }
            // These raw strings show only briefly, because the setStableTime calls below replace
            // both texts with the formatted form.
            scenarioCreateViewModel.getCreateElementDate().setValue(scheduler.getStartTime());
            scenarioCreateViewModel.getEndElementDate().setValue(scheduler.getEndTime());
            scenarioCreateViewModel.setHourStartCurrent(DateParser.getHourFromTime(scheduler.getStartTime()));
            scenarioCreateViewModel.setHourEndCurrent(DateParser.getHourFromTime(scheduler.getEndTime()));
            scenarioCreateViewModel.setMinutesStartCurrent(DateParser.getMinutesFromTime(scheduler.getStartTime()));
            scenarioCreateViewModel.setMinutesEndCurrent(DateParser.getMinutesFromTime(scheduler.getEndTime()));
            // The handler is still in its start state, so this call sets the stable start and the
            // start text; the state is then switched so the next call sets the end.
            dateTimeDialogHandler.setStableTime(DateParser.getHourFromTime(scheduler.getStartTime()),DateParser.getMinutesFromTime(scheduler.getStartTime()));
            dateTimeDialogHandler.setState(dateTimeDialogHandler.getEndState());
            dateTimeDialogHandler.setStableTime(DateParser.getHourFromTime(scheduler.getEndTime()),DateParser.getMinutesFromTime(scheduler.getEndTime()));
            List<Integer> oldValues = scheduler.getWeekdays();
            List<Integer> daysString = new ArrayList<>();
            if (oldValues != null) {
                for (Integer dayInput : oldValues) {
                    // Stored weekdays are shifted down by one to button indexes, so 3 becomes 2;
                    // ISchedulerCreator adds the one back.
                    daysString.add(dayInput - 1);
                }
            }
            modelScenarioRepeat.getPickedButtons().setValue(daysString);
            modelScenarioRepeat.setElements(daysString);
        }
        //creating default value
        else if (scenarioCreateViewModel.getEndElementDate().getValue() == null || scenarioCreateViewModel.getCreateElementDate().getValue() == null) {
            // By default the start is the current local time and the end is 23:59.
            Calendar calendar = Calendar.getInstance();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            // At 23:59 the start is moved to 23:58, so it stays strictly before the default end.
            if (hours == 23 && minutes == 59) minutes -= 1;
            scenarioCreateViewModel.setMinutesStartCurrent(minutes);
            scenarioCreateViewModel.setHourStartCurrent(hours);
            dateTimeDialogHandler.setStableTime(hours,minutes);
            dateTimeDialogHandler.setState(dateTimeDialogHandler.getEndState());
            scenarioCreateViewModel.setMinutesEndCurrent(59);
            scenarioCreateViewModel.setHourEndCurrent(23);
            dateTimeDialogHandler.setStableTime(23,59);
            List<Integer> daysString = new ArrayList<>();
            // Preselects indexes 0 to 4, five days, together with weekly repeat.
            for (int i = 0; i < 5; i++) {
                daysString.add(i);
            }
            modelScenarioRepeat.getPickedButtons().setValue(daysString);
            modelScenarioRepeat.getPickedRadioButton().setValue(R.id.rbEveryWeek);
            scenarioCreateViewModel.getRepeatYesNo().setValue(true);
            modelScenarioRepeat.setElements(daysString);
        }
        // Runs on every view creation, whichever branch ran, so click listeners and titles are
        // always set.
        initialiseUI();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items left by other menus before inflating the confirm menu.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        final MenuItem item = menu.findItem(R.id.action_create_done);
        // checkNext always returns false, so the done item always receives false as its enable
        // state.
        UIHelper.changeMenuItemEnableState(item, checkNext());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            // save only routes to the schedule screen with the same arguments and builds no
            // scheduler itself.
            save();
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The models are reset before leaving, so a later schedule starts from defaults rather
        // than these values.
        setViewModelsValuesToDefault();
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiScriptRouter().viewScriptCreateType(getArguments());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {

    }

    /**
     * method to set up UI.
     */
    @Override
    protected void initialiseUI() {
        ConstraintLayout firstLayout = layout.findViewById(R.id.firstElement);
        ConstraintLayout secondLayout = layout.findViewById(R.id.secondElement);
        ConstraintLayout thirdLayout = layout.findViewById(R.id.thirdElement);
        firstLayout.setOnClickListener((v) -> {
            // The state is set before the picker opens, so the dialog is seeded with, and
            // validates against, the matching row's current values.
            dateTimeDialogHandler.setState(dateTimeDialogHandler.getStartState());
            dateTimeDialogHandler.showTimePicker(getContext());
        });
        secondLayout.setOnClickListener((v) -> {
            dateTimeDialogHandler.setState(dateTimeDialogHandler.getEndState());
            dateTimeDialogHandler.showTimePicker(getContext());
        });
        thirdLayout.setOnClickListener((v) -> {
            ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
            if (iSmhRouterActivity != null) {
                // Passes this fragment's arguments on to the repeat screen.
                iSmhRouterActivity.getiScriptRouter().viewScriptScheduleRepeat(getArguments());
            }
        });
        setTextToTv(firstLayout, R.string.fragment_scenario_element_beginning_title);
        setTextToTv(secondLayout, R.string.fragment_scenario_element_end_title);
        setTextToTv(thirdLayout, R.string.fragment_scenario_element_repeat_title);
    }

    /**
     * Puts a string resource into the tvScenarioElementTitle view of the given row; it is used for
     * all three rows.
     */
    private void setTextToTv(View firstLayout, int fragment_scenario_element_beginning_title) {
        ((TextView) firstLayout.findViewById(R.id.tvScenarioElementTitle)).setText(fragment_scenario_element_beginning_title);
    }

    /**
     * Opens the schedule screen.
     */
    public void save() {
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiScriptRouter().viewScriptSchedule(getArguments());
        }
    }

    /**
     * When editing, the scheduler is read again from the arguments and only its times, weekdays
     * and repeat are overwritten, so its other fields stay as they were; otherwise a new scheduler
     * is built from the models.
     */
    public IScheduler fillIScheduler() {
        if (hasInputScheduler) {
            IScheduler newScheduler = scriptCreator.getIScheduler();
            Bundle arg = getArguments();
            // The arguments are non-null here, because hasInputScheduler is only set after a
            // script was read from them.
            IScript script = arg.getParcelable("KEY_ID_SCRIPT");
            IScheduler scheduler = script.getSchedulerList().get(0);
            scheduler.setEndTime(newScheduler.getEndTime());
            scheduler.setStartTime(newScheduler.getStartTime());
            scheduler.setWeekdays(newScheduler.getWeekdays());
            scheduler.setRepeat(newScheduler.getRepeat());
            return scheduler;
        } else {
            return scriptCreator.getIScheduler();
        }
    }

    /**
     * to avoid mixing values when u create another schedules.
     */
    public void setViewModelsValuesToDefault() {
        // Both models are assigned in onViewCreated, so this guard covers a back press before the
        // view was created.
        if (scenarioCreateViewModel != null && modelScenarioRepeat != null) {
            scenarioCreateViewModel.setValuesToDefault();
            modelScenarioRepeat.setValuesToDefault();
        }
    }

    public boolean checkNext() {
        return false;
    }
}
