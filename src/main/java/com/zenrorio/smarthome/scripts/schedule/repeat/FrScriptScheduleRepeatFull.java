/*
 * Fragment where the user chooses whether a scenario repeats weekly or not, and on which weekdays.
 * onCreateView inflates the layout, builds the WeekDayButtonHandler for the seven day buttons and
 * gets both ViewModels from the activity, so the picks survive leaving and reopening this screen.
 * Day clicks go through the handler to setElements, which passes the picked numbers to
 * ViewModelScenarioRepeat. That ViewModel publishes the list and a summary string, and the
 * observers set up in onViewCreated paint the buttons and the text. The radio group writes the
 * chosen mode to both ViewModels.
 */
package com.zenrorio.smarthome.scripts.schedule.repeat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrScriptScheduleRepeatFull extends SmhFragment {

    private WeekDayButtonHandler handler;
    private ViewModelScenarioRepeat viewModelScenarioRepeat;
    private ScenarioCreateViewModel viewModelScenarioCreate;
    private ConstraintLayout daysOfWeekLayout;
    private TextView tvTextRepeat;
    private ConstraintLayout layout;
    private RadioGroup rdGroup;
    /**
     * Reference to this fragment for use inside the radio group listener; set in onCreateView.
     */
    private FrScriptScheduleRepeatFull that;

    public FrScriptScheduleRepeatFull() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null summary, as stored by ViewModelScenarioRepeat.setValuesToDefault, leaves the
        // current text unchanged.
        viewModelScenarioRepeat.getStringResultRepeat().observe(getViewLifecycleOwner(), s -> {
            if (s != null)
                tvTextRepeat.setText(s);
        });

        // Marks each published day as picked and paints it green; days missing from the list are
        // left as they are. Because every handler click ends in setElements, which publishes the
        // list, this observer is also what paints a newly picked day.
        viewModelScenarioRepeat.getPickedButtons().observe(getViewLifecycleOwner(), integers -> {
            if (integers != null) {
                for (Integer i : integers) {
                    handler.getElementByNumber(i).setClicked(true);
                    handler.setPickedVisually(i);
                }
            }
        });

        // When nothing has been picked yet, days 0 to 4 are selected and published so the summary
        // text gets built; on first open the list becomes [0, 1, 2, 3, 4].
        if (viewModelScenarioRepeat.getPickedButtons().getValue() == null || viewModelScenarioRepeat.getPickedButtons().getValue().size() == 0) {
            for (int i = 0; i < 5; i++) {
                handler.getElementByNumber(i).setClicked(true);
                handler.setPickedVisually(i);
            }
            setElements(handler.getPickedButtons());
        }

        initialiseUI();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_scenario_repeat);

        daysOfWeekLayout = layout.findViewById(R.id.includeButtons);
        tvTextRepeat = layout.findViewById(R.id.tvTextRepeat);
        rdGroup = layout.findViewById(R.id.rdGroup);
        that = this;

        handler = new WeekDayButtonHandler(daysOfWeekLayout, this);

        // Both ViewModels are scoped to the activity, so they outlive this fragment's view and are
        // shared with other fragments of the same activity.
        viewModelScenarioRepeat = new ViewModelProvider(requireActivity()).get(ViewModelScenarioRepeat.class);
        viewModelScenarioCreate = new ViewModelProvider(requireActivity()).get(ScenarioCreateViewModel.class);

        // On the first visit, weekly repeat is selected in this ViewModel, in the create ViewModel
        // and in the view together; otherwise the saved radio id is restored.
        if (viewModelScenarioRepeat.getPickedRadioButton().getValue() == null) {
            viewModelScenarioRepeat.getPickedRadioButton().setValue(R.id.rbEveryWeek);
            viewModelScenarioCreate.getRepeatYesNo().setValue(true);
            rdGroup.check(R.id.rbEveryWeek);
        } else {
            int radioBtnId = viewModelScenarioRepeat.getPickedRadioButton().getValue();
            rdGroup.check(radioBtnId);
        }

        initialiseToolbar();

        return layout;
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_device_title);
    }

    @Override
    protected void initialiseUI() {
        if (viewModelScenarioRepeat == null) {
            return;
        }

        // The listener is attached only after onCreateView has called check, so restoring the
        // saved button does not trigger it. Each branch stores the mode before calling
        // setElements, because setElements reads the stored mode to choose the summary wording.
        rdGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.rbEveryWeek:
                    viewModelScenarioRepeat.getPickedRadioButton().setValue(R.id.rbEveryWeek);
                    viewModelScenarioCreate.getRepeatYesNo().setValue(true);
                    that.setElements(handler.getPickedButtons());
                    break;

                case R.id.rbNo:
                    viewModelScenarioRepeat.getPickedRadioButton().setValue(R.id.rbNo);
                    viewModelScenarioCreate.getRepeatYesNo().setValue(false);
                    that.setElements(handler.getPickedButtons());
                    break;
            }
        });
    }

    /**
     * Entry point for WeekDayButtonHandler clicks; it does nothing until onCreateView has fetched
     * the ViewModel.
     */
    public void setElements(List<Integer> pickedButtons) {
        if (viewModelScenarioRepeat != null) {
            viewModelScenarioRepeat.setElements(pickedButtons);
        }
    }

}
