/*
 * Edits when a sensor script's condition applies: either at any time, or within a schedule with a
 * start time, end time and repeat. It also sets whether start or start/end action lists are
 * enabled. A radio group switches between the two option containers. If start or end actions
 * already exist, switching first asks for confirmation: continue deletes those actions and applies
 * the switch, while back or cancel puts the radio back. Checkbox changes go to the model and are
 * also written as flags into the fragment's arguments bundle, which back navigation passes on to
 * the router. The model fills in the views through the setters below.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.pickers.time.TimePickerCustom;
import com.zenrorio.smarthome.scripts.model.ScriptSensorScheduleModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrScriptSensorSchedule extends SmhFragment implements IScriptSensorScheduleView {

    private String TAG = "Test";

    private ScriptSensorScheduleModel model;

    private TextView tvConditionHeader;
    private TextView tvConditionSubheader;
    private RadioGroup rgSchedulerType;
    private View vAnytimeContainer;
    private View vScheduleContainer;
    private TextView tvActListCbStart;
    private CheckBox cbActListCbStart;

    private TextView tvStartTitle;
    private TextView tvEndTitle;
    private TextView tvRepeatTitle;
    private View startContainer;
    private View endContainer;
    private View repeatContainer;
    private TextView tvStartValue;
    private TextView tvEndValue;
    private TextView tvRepeatValue;
    private TextView tvActListCbSchedule;
    private CheckBox cbActListCbSchedule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ScriptSensorScheduleModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_script_sensor_schedule, container, false);

        // The included blocks reuse the same child ids, so each lookup is scoped to its container.
        View containerSensorCond = view.findViewById(R.id.inScrtSensorScheduleCond);
        tvConditionHeader = containerSensorCond.findViewById(R.id.tvScriptConditionHeader);
        tvConditionSubheader = containerSensorCond.findViewById(R.id.tvScriptConditionSubHeader);
        rgSchedulerType = view.findViewById(R.id.rgScrtSensorScheduleType);

        vAnytimeContainer = view.findViewById(R.id.inScrtSnrScheduleActListStartCb);
        tvActListCbStart = vAnytimeContainer.findViewById(R.id.tvTitle);
        cbActListCbStart = vAnytimeContainer.findViewById(R.id.cbCheck);

        vScheduleContainer = view.findViewById(R.id.inScrtSensorSchedule);
        // The three schedule rows share one row layout, so the title and subtitle ids are looked
        // up inside each row's own container.
        startContainer = vScheduleContainer.findViewById(R.id.firstElement);
        tvStartTitle = startContainer.findViewById(R.id.tvScenarioElementTitle);
        tvStartValue = startContainer.findViewById(R.id.tvScenarioElementSubtitle);
        endContainer = vScheduleContainer.findViewById(R.id.secondElement);
        tvEndTitle = endContainer.findViewById(R.id.tvScenarioElementTitle);
        tvEndValue = endContainer.findViewById(R.id.tvScenarioElementSubtitle);
        repeatContainer = vScheduleContainer.findViewById(R.id.thirdElement);
        tvRepeatTitle = repeatContainer.findViewById(R.id.tvScenarioElementTitle);
        tvRepeatValue = repeatContainer.findViewById(R.id.tvScenarioElementSubtitle);
        View vActListCbSchedule = vScheduleContainer.findViewById(R.id.inScrtSnrScheduleActListScheduleCb);
        tvActListCbSchedule = vActListCbSchedule.findViewById(R.id.tvTitle);
        cbActListCbSchedule = vActListCbSchedule.findViewById(R.id.cbCheck);

        // Both calls run only after every field above is bound, since they use those views.
        initialiseToolbar();
        initialiseUI();
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loads once the views exist, so the model's setters can reach bound views.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity routerActivity = getiSmhRouterActivity();
        Bundle args = getArguments();
        if (routerActivity != null) {
            // A new script returns to the sensor create screen and an existing one to the common
            // edit screen, both with the arguments that now carry the flags.
            if (model.isNewScript()) {
                routerActivity.getiScriptRouter().viewScriptSensorCreate(args);
            } else {
                routerActivity.getiScriptRouter().viewScriptEditCommon(args, true);
            }
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.script_edit_common_title_schedule);
    }

    @Override
    protected void initialiseUI() {
        // The radio listener is attached last, in initialiseCommonUI, so a check set during the
        // earlier steps does not run onSchedulerTypeChange.
        model.readArguments();
        initialiseAnytimeUI();
        initialiseScheduleUI();
        initialiseCommonUI();
    }

    protected void initialiseCommonUI() {
        tvConditionHeader.setText(R.string.script_sensor_schedule_when_title);
        tvConditionSubheader.setText(R.string.script_sensor_schedule_when_subtitle);
        addRGCheckedListener();
    }

    protected void initialiseAnytimeUI() {
        tvActListCbStart.setText(R.string.script_sensor_schedule_start_title);
        // A checkbox listener also runs when setStartActListCheckbox changes the state from code,
        // so the model and the arguments flag are updated on that path too.
        cbActListCbStart.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setEnableStartActList(isChecked);
            setStartActListFlag(isChecked);
        });
    }

    protected void initialiseScheduleUI() {
        // The model sets up its schedule state before the row titles and listeners are attached.
        model.initialiseSchedulerUI();
        tvStartTitle.setText(R.string.fragment_scenario_element_beginning_title);
        tvEndTitle.setText(R.string.fragment_scenario_element_end_title);
        tvRepeatTitle.setText(R.string.fragment_scenario_element_repeat_title);
        tvActListCbSchedule.setText(R.string.script_sensor_schedule_start_end_title);

        startContainer.setOnClickListener(v -> {
            // A new picker is built on each tap, from the model's start setter, its check method
            // and the current start string.
            TimePickerCustom timePickerDialog = new TimePickerCustom(getContext(),
                    model::setStartTimeString, model::checkNewStartTime, model.getStartTimeString());
            timePickerDialog.show();
        });

        endContainer.setOnClickListener(v -> {
            // The end picker follows the same steps, using the model's end setter, end check and
            // current end string.
            TimePickerCustom timePickerDialog = new TimePickerCustom(getContext(),
                    model::setEndTimeString, model::checkNewEndTime, model.getEndTimeString());
            timePickerDialog.show();
        });

        // Repeat is chosen on a separate screen that the model opens.
        repeatContainer.setOnClickListener(v -> model.showRepeatScreen());

        cbActListCbSchedule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Like the anytime checkbox, this keeps the model and the START_END flag in step.
            model.setEnableScheduleActList(isChecked);
            setScheduleActListFlag(isChecked);
        });
    }

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void setStartTimeString(String timeString) {
        // The model may call this before onCreateView has bound the value views; the text is then
        // skipped.
        if (tvStartValue != null) {
            tvStartValue.setText(timeString);
        }
    }

    @Override
    public void setEndTimeString(String timeString) {
        if (tvEndValue != null) {
            tvEndValue.setText(timeString);
        }
    }

    @Override
    public void setRepeatString(String repeatString) {
        if (tvRepeatValue != null) {
            tvRepeatValue.setText(repeatString);
        }
    }

    @Override
    public void setScheduleType(boolean isSchedule) {
        // With the radio listener attached, this check runs onSchedulerTypeChange just as a user
        // tap would.
        rgSchedulerType.check(isSchedule ? R.id.rbScrtSensorScheduleSchedule : R.id.rbScrtSensorScheduleAnytime);
    }


    @Override
    public void viewScheduleSettings(boolean scheduleCheck) {
        // Exactly one of the two containers is visible: the schedule settings when true, the
        // anytime option when false.
        if (scheduleCheck) {
            vAnytimeContainer.setVisibility(View.GONE);
            vScheduleContainer.setVisibility(View.VISIBLE);
        } else {
            vScheduleContainer.setVisibility(View.GONE);
            vAnytimeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStartActListCheckbox(boolean enable) {
        cbActListCbStart.setChecked(enable);
    }

    @Override
    public void setScheduleActListCheckbox(boolean enable) {
        cbActListCbSchedule.setChecked(enable);
    }

    private void setStartActListFlag(boolean enable) {
        Bundle args = getArguments();
        if (args != null) {
            // getArguments returns the fragment's own bundle, so this write is seen by every later
            // getArguments call, including the one made on back navigation.
            args.putBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START", enable);
        }
    }

    private void setScheduleActListFlag(boolean enable) {
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START_END", enable);
        }
    }

    private void addRGCheckedListener() {
        // Checking the schedule radio gives true; any other checked id, such as anytime, gives
        // false.
        rgSchedulerType.setOnCheckedChangeListener((group, checkedId) -> onSchedulerTypeChange(checkedId == R.id.rbScrtSensorScheduleSchedule));
    }
    private void clearRGCheckedListener() {
        rgSchedulerType.setOnCheckedChangeListener(null);
    }

    private void onSchedulerTypeChange(boolean isSchedule) {
        // Confirmation is needed only when start or end actions exist; otherwise the switch is
        // applied at once.
        boolean needDelDialog = model.isHasStartActions() || model.isHasEndActions();
        if (needDelDialog) {
            DialogInterface.OnClickListener clickPositiveListener = (dialog, which) -> {
                // The actions are deleted before the type changes.
                model.deleteStartEndActions();
                changeSchedulerType(isSchedule);
            };
            // Revert the radio selection without re-triggering this handler
            DialogInterface.OnClickListener clickNegativeListener = (dialog, which) -> {
                clearRGCheckedListener();
                setScheduleType(!isSchedule);
                addRGCheckedListener();
            };
            // Moving to schedule warns that start actions will be deleted; moving to anytime warns
            // that start and end actions will be deleted.
            if (isSchedule) {
                showDeleteStartActionsDlg(clickPositiveListener,clickNegativeListener);
            } else {
                showDeleteStartEndActionsDlg(clickPositiveListener,clickNegativeListener);
            }
        } else {
            changeSchedulerType(isSchedule);
        }
    }

    private void changeSchedulerType(boolean isSchedule) {
        // The steps run in order: the view changes, then the model, then the flags are set from
        // the new mode. For example, switching to schedule with its action list enabled sets
        // HAS_START to false and HAS_START_END to true.
        viewScheduleSettings(isSchedule);
        model.enableSchedule(isSchedule);
        if (isSchedule) {
            setStartActListFlag(false);
            setScheduleActListFlag(model.isEnableScheduleActList());
        } else {
            setStartActListFlag(model.isEnableStartActList());
            setScheduleActListFlag(false);
        }
    }

    private void showDeleteStartActionsDlg(DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        Context context = getContext();
        // Without a context no dialog appears, so neither listener runs and the radio stays on the
        // new choice.
        if (context == null) return;
        showDeleteActionsDialog(posListener, negListener, context.getString(R.string.script_sensor_schedule_delete_start_actions_dialog_message));
    }

    private void showDeleteStartEndActionsDlg(DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        Context context = getContext();
        if (context == null) return;
        showDeleteActionsDialog(posListener, negListener, context.getString(R.string.script_sensor_schedule_delete_start_end_actions_dialog_message));
    }

    private void showDeleteActionsDialog(DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener, String message) {
        Context context = getContext();
        if (context == null) return;
        new AlertDialog.Builder(context, R.style.BrandedAlertDialogWithRed)
                .setTitle(R.string.script_sensor_schedule_delete_actions_dialog_title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_action_continue), posListener)
                .setNegativeButton(context.getString(R.string.dialog_action_back), negListener)
                .setOnCancelListener(dialog -> negListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE))
                .create()
                .show();
    }
}
