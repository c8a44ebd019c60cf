/*
 * Screen for a scenario's schedule condition, with three rows for start, end and repeat. It takes
 * the activity-scoped view model, watches its LiveData to fill each row's subtitle, and hands date
 * and time picking to a DateTimeDialogHandler. On first display it fills in a default schedule of
 * now to 23:59 today. The repeat row opens the repeat screen instead.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.scripts.schedule.repeat.FrScriptScheduleRepeatFull;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.Calendar;

public class FrScriptScheduleConditionFull extends SmhFragment {

  private ConstraintLayout layout;
  private ScenarioCreateViewModel scenarioCreateViewModel;
  private TextView tvFirstElement;
  private TextView tvSecondElement;
  private TextView tvThirdElement;

  private DateTimeDialogHandler dateTimeDialogHandler;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view model is scoped to the activity, so picked values outlive this fragment when it is
    // replaced and later shown again.
    scenarioCreateViewModel = new ViewModelProvider(requireActivity()).get(ScenarioCreateViewModel.class);
    dateTimeDialogHandler = new DateTimeDialogHandler(this, scenarioCreateViewModel);

    // The subtitle views are bound in onCreateView, which runs before onViewCreated, so these
    // observers can set text safely.
    scenarioCreateViewModel.getCreateElementDate().observe(getViewLifecycleOwner(), s -> {
          if (s != null) {
            tvFirstElement.setText(s);
          }
        }
    );
    scenarioCreateViewModel.getEndElementDate().observe(getViewLifecycleOwner(), s -> {
          if (s != null) {
            tvSecondElement.setText(s);
          }
        }
    );
    // A null value leaves the repeat subtitle as it is, while true and false choose between two
    // fixed texts.
    scenarioCreateViewModel.getRepeatYesNo().observe(getViewLifecycleOwner(), b -> {
          if (b != null) {
            Context context = Application.getContext();
            if (b) {
              tvThirdElement.setText(context.getString(R.string.fragment_scenario_create_repeat_at_specific_days));
            } else {
              tvThirdElement.setText(context.getString(R.string.fragment_scenario_create_repeat_no));
            }
          }
        }
    );

    // Defaults are written only when either label is missing, so returning to this screen keeps
    // the earlier picks.
    if (scenarioCreateViewModel.getEndElementDate().getValue() == null
        || scenarioCreateViewModel.getCreateElementDate().getValue() == null) {
      Calendar cal = Calendar.getInstance();
      int year = cal.get(Calendar.YEAR);
      int month = cal.get(Calendar.MONTH);
      int day = cal.get(Calendar.DAY_OF_MONTH);
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      int minutes = cal.get(Calendar.MINUTE);
      // At exactly 23:59 the start is moved to 23:58 so that it stays strictly before the default
      // end of 23:59.
      if (hour == 23 && minutes == 59) {
        minutes -= 1;
      }

      //setting start values to current day,hour, minutes
      scenarioCreateViewModel.setYearStartCurrent(year);
      scenarioCreateViewModel.setMonthStartCurrent(month);
      scenarioCreateViewModel.setDayStartCurrent(day);
      dateTimeDialogHandler.setStableTime(hour,minutes);
      //setting end values to 23,59
      scenarioCreateViewModel.setYearEndCurrent(year);
      scenarioCreateViewModel.setMonthEndCurrent(month);
      scenarioCreateViewModel.setDayEndCurrent(day);
      dateTimeDialogHandler.setState(dateTimeDialogHandler.getEndState());
      // The handler is left in the end state, but each row's click listener sets its own state
      // before opening a picker.
      dateTimeDialogHandler.setStableTime(23, 59);
    }

    initialiseUI();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each row is an included layout, so the subtitle is found inside its row by a shared view id.
    layout = UIHelper.inflateLayout(inflater, container, R.layout.fr_script_schedule_condition);
    tvFirstElement = layout.findViewById(R.id.firstElement).findViewById(R.id.tvScenarioElementSubtitle);
    tvSecondElement = layout.findViewById(R.id.secondElement).findViewById(R.id.tvScenarioElementSubtitle);
    tvThirdElement = layout.findViewById(R.id.thirdElement).findViewById(R.id.tvScenarioElementSubtitle);
    initialiseToolbar();
    return layout;
  }

  @Override
  public boolean onBackPressed() {
    BackButtonHelper.backButtonPress(getParentFragmentManager());
    return false;
  }

  @Override
  protected void initialiseToolbar() {
  }

  @Override
  protected void initialiseUI() {
    ConstraintLayout clFirstElement = layout.findViewById(R.id.firstElement);
    ConstraintLayout clSecondElement = layout.findViewById(R.id.secondElement);
    ConstraintLayout clThirdElement = layout.findViewById(R.id.thirdElement);
    // The state is set before the dialog opens, so the later time callback updates the matching
    // row.
    clFirstElement.setOnClickListener(v -> {
      dateTimeDialogHandler.setState(dateTimeDialogHandler.getStartState());
      dateTimeDialogHandler.showDatePicker(getContext());
    });
    clSecondElement.setOnClickListener(v -> {
      dateTimeDialogHandler.setState(dateTimeDialogHandler.getEndState());
      dateTimeDialogHandler.showDatePicker(getContext());
    });
    clThirdElement.setOnClickListener(v -> {
      FragmentReplacer.replaceFragment(getActivity(), new FrScriptScheduleRepeatFull(), "TAG");
    });
    setTextToTv(clFirstElement, R.string.fragment_scenario_element_beginning_title);
    setTextToTv(clSecondElement, R.string.fragment_scenario_element_end_title);
    setTextToTv(clThirdElement, R.string.fragment_scenario_element_repeat_title);
  }

  /**
   * Sets the title text of a row, using the row's shared title view id.
   */
  private void setTextToTv(final View viewById, int idOfText) {
    TextView tvToFind = viewById.findViewById(R.id.tvScenarioElementTitle);
    tvToFind.setText(idOfText);
  }
}
