/*
 * Runs the screen for creating or editing a mode. The fragment inflates the schedule, activation,
 * deactivation, notification and delete controls, and passes user input to a ModeEditModel it
 * builds in onCreate. The model writes state back through the IModeEditView methods: week days,
 * times, scripts, sensors, notification toggles and dialogs. Order matters: onCreate builds the
 * model; onCreateView binds every widget field and calls model.readArguments before toolbar and UI
 * setup; onViewCreated then calls model.loadData, once the fields exist. Whenever the options menu
 * is prepared, the done item's enabled state is read again from the model.
 */
package com.zenrorio.smarthome.modes.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.modes.model.ModeEditModel;
import com.zenrorio.smarthome.pickers.time.TimePickerCustom;
import com.zenrorio.smarthome.pickers.time.onTimeSaveListener;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.Map;

/**
 * Implements IModeEditView so the model can drive the widgets. All view fields below stay null
 * until onCreateView has run.
 */
public class FragmentModeEdit extends SmhFragment implements IModeEditView {

    /**
     * Built in onCreate with this fragment passed as its view. It owns the mode data, and every
     * listener set in initialiseUI forwards to it.
     */
    private ModeEditModel model;
    private final String TAG = "Test";
    /**
     * Included layout that holds the seven weekday toggles and the repeat checkbox.
     * showSchedulerSettings shows or hides it as one unit.
     */
    private View inFragmentScheduleWeekday;
    private SwitchCompat swEnableSchedule;
    /**
     * Weekday toggles numbered 1 (btnMon) to 7 (btnSun). These numbers match the listeners in
     * initialiseSchedulerUI and the switch in setWeekDay.
     */
    private ToggleButton btnMon;
    private ToggleButton btnTue;
    private ToggleButton btnWen;
    private ToggleButton btnThi;
    private ToggleButton bntFri;
    private ToggleButton bntSat;
    private ToggleButton btnSun;
    private CheckBox chRepeatEveryWeek;
    /**
     * Hold the displayed start and end time text. That text also seeds the time picker when it
     * opens.
     */
    private TextView tcStart;
    private TextView tcEnd;
    /**
     * The activation and deactivation layouts include the same child ids. Each of these fields is
     * therefore looked up inside its own parent layout.
     */
    private View activationSubViewScript;
    private View activationSubViewSensor;
    private TextView tvActivationSubHeaderScriptText;
    private TextView tvActivationSubHeaderSensor;
    private TextView tvActivationSubHeaderSensorText;

    private View deActivationSubViewScript;
    private View deActivationSubViewSensor;
    private TextView tvDeActivationSubHeaderScriptText;
    private TextView tvDeActivationSubHeaderSensor;
    private TextView tvDeActivationSubHeaderSensorText;

    /**
     * Notification buttons for activation, selected when notifyMmtpId is 1.
     */
    private ModeNotifyButtonViewNew vActivationNotifySms;
    private ModeNotifyButtonViewNew vActivationNotifyPush;
    private ModeNotifyButtonViewNew vActivationNotifyTv;

    /**
     * Notification buttons for deactivation, selected when notifyMmtpId is not 1.
     */
    private ModeNotifyButtonViewNew vDeActivationNotifySms;
    private ModeNotifyButtonViewNew vDeActivationNotifyPush;
    private ModeNotifyButtonViewNew vDeActivationNotifyTv;

    /**
     * Delete row, shown only for an existing mode.
     */
    private View deleteContainer;
    private TextView tvDeleteBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The model is created before any view exists, so its constructor gets the fragment but no
        // widgets. setHasOptionsMenu(true) is needed for onCreateOptionsMenu to be called at all.
        super.onCreate(savedInstanceState);
        model = new ModeEditModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mode_edit, container, false);

        inFragmentScheduleWeekday = view.findViewById(R.id.inModeEditScheduleWeekday);
        swEnableSchedule = view.findViewById(R.id.swEnableSchedule);
        tcStart = view.findViewById(R.id.tcFrom);
        tcEnd = view.findViewById(R.id.tcTill);
        // The weekday controls are looked up inside the included schedule layout rather than the
        // root view.
        btnMon = inFragmentScheduleWeekday.findViewById(R.id.btnMon);
        btnTue = inFragmentScheduleWeekday.findViewById(R.id.btnTue);
        btnWen = inFragmentScheduleWeekday.findViewById(R.id.btnWen);
        btnThi = inFragmentScheduleWeekday.findViewById(R.id.btnThi);
        bntFri = inFragmentScheduleWeekday.findViewById(R.id.bntFri);
        bntSat = inFragmentScheduleWeekday.findViewById(R.id.bntSat);
        btnSun = inFragmentScheduleWeekday.findViewById(R.id.btnSun);
        chRepeatEveryWeek = inFragmentScheduleWeekday.findViewById(R.id.chRepeatEveryWeek);

        View viewActivationLayout = view.findViewById(R.id.inModeEditActivationLayout);
        // Lookups are scoped to the activation layout because the same ids repeat in the
        // deactivation layout. A lookup from the root would return the first match, which may
        // belong to the other section.
        View viewActivationHeader = viewActivationLayout.findViewById(R.id.inModeEditActionHeader);
        ImageView vActivationIcon = viewActivationHeader.findViewById(R.id.ivModeEditActionHeaderIcon);
        TextView tvActivationTitle = viewActivationHeader.findViewById(R.id.tvModeEditActionHeaderTitle);

        activationSubViewScript = viewActivationLayout.findViewById(R.id.inModeEditActionSubHeaderScript);
        TextView tvActivationSubHeaderScriptTitle = activationSubViewScript.findViewById(R.id.tvModeEditSubHeader);
        tvActivationSubHeaderScriptText = activationSubViewScript.findViewById(R.id.tvModeEditSubHeaderText);

        activationSubViewSensor = viewActivationLayout.findViewById(R.id.inModeEditActionSubHeaderSensor);
        // In the sensor sub-header the title view is kept as a field. initialiseSensors later
        // replaces its text with the selected sensor name.
        tvActivationSubHeaderSensor = activationSubViewSensor.findViewById(R.id.tvModeEditSubHeader);
        tvActivationSubHeaderSensorText = activationSubViewSensor.findViewById(R.id.tvModeEditSubHeaderText);

        View viewActivationNotifyHeader = viewActivationLayout.findViewById(R.id.inModeEditNotifyHeader);
        ImageView ivActivationNotifyHeader = viewActivationNotifyHeader.findViewById(R.id.ivModeEditActionHeaderIcon);
        TextView tvActivationNotifyHeader = viewActivationNotifyHeader.findViewById(R.id.tvModeEditActionHeaderTitle);
        vActivationNotifySms = viewActivationLayout.findViewById(R.id.inModeEditNotifySms);
        vActivationNotifyPush = viewActivationLayout.findViewById(R.id.inModeEditNotifyPush);
        vActivationNotifyTv = viewActivationLayout.findViewById(R.id.inModeEditNotifyTv);


        vActivationIcon.setImageResource(R.drawable.ic_mode_action_turn_on);
        tvActivationTitle.setText(R.string.modes_edit_activation_action_header);
        tvActivationSubHeaderScriptTitle.setText(R.string.modes_edit_activation_subheader_script);
        tvActivationSubHeaderSensor.setText(R.string.modes_edit_activation_subheader_sensor);
        tvActivationNotifyHeader.setText(R.string.modes_edit_activation_notify_header);
        ivActivationNotifyHeader.setImageResource(R.drawable.ic_mode_notify);


        View viewDeActivationLayout = view.findViewById(R.id.inModeEditDeActivationLayout);
        // These two lookups search the whole deactivation subtree and return the first view with
        // each id, instead of going through the inModeEditActionHeader child.
        ImageView vDeActivationIcon = viewDeActivationLayout.findViewById(R.id.ivModeEditActionHeaderIcon);
        TextView tvDeActivationTitle = viewDeActivationLayout.findViewById(R.id.tvModeEditActionHeaderTitle);

        deActivationSubViewScript = viewDeActivationLayout.findViewById(R.id.inModeEditActionSubHeaderScript);
        TextView tvDeActivationSubHeaderScriptTitle = deActivationSubViewScript.findViewById(R.id.tvModeEditSubHeader);
        tvDeActivationSubHeaderScriptText = deActivationSubViewScript.findViewById(R.id.tvModeEditSubHeaderText);

        deActivationSubViewSensor = viewDeActivationLayout.findViewById(R.id.inModeEditActionSubHeaderSensor);
        tvDeActivationSubHeaderSensor = deActivationSubViewSensor.findViewById(R.id.tvModeEditSubHeader);
        tvDeActivationSubHeaderSensorText = deActivationSubViewSensor.findViewById(R.id.tvModeEditSubHeaderText);

        View viewDeActivationNotifyHeader = viewDeActivationLayout.findViewById(R.id.inModeEditNotifyHeader);
        ImageView ivDeActivationNotifyHeader = viewDeActivationNotifyHeader.findViewById(R.id.ivModeEditActionHeaderIcon);
        TextView tvDeActivationNotifyHeader = viewDeActivationNotifyHeader.findViewById(R.id.tvModeEditActionHeaderTitle);
        vDeActivationNotifySms = viewDeActivationLayout.findViewById(R.id.inModeEditNotifySms);
        vDeActivationNotifyPush = viewDeActivationLayout.findViewById(R.id.inModeEditNotifyPush);
        vDeActivationNotifyTv = viewDeActivationLayout.findViewById(R.id.inModeEditNotifyTv);

        vDeActivationIcon.setImageResource(R.drawable.ic_mode_action_turn_off);
        tvDeActivationTitle.setText(R.string.modes_edit_deactivation_action_header);
        // Deactivation reuses the activation script and sensor sub-header titles.
        tvDeActivationSubHeaderScriptTitle.setText(R.string.modes_edit_activation_subheader_script);
        tvDeActivationSubHeaderSensor.setText(R.string.modes_edit_activation_subheader_sensor);
        tvDeActivationNotifyHeader.setText(R.string.modes_edit_deactivation_notify_header);
        ivDeActivationNotifyHeader.setImageResource(R.drawable.ic_mode_notify);

        deleteContainer = view.findViewById(R.id.inDelete);
        tvDeleteBtn = view.findViewById(R.id.tvDeleteBtn);

        // Called before initialiseToolbar and initialiseUI, since both query model.isNewMode().
        model.readArguments();
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loads only after onCreateView has set every field. The model's callbacks into
        // setWeekDay and the other view methods then find their widgets.
        model.loadData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the confirm menu remains.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // invalidateOptionsMenu below makes the activity re-run this method, so the done item
        // follows model.isSaveButtonEnabled().
        final MenuItem actionDone = menu.findItem(R.id.action_create_done);
        UIHelper.changeMenuItemEnableState(actionDone, model.isSaveButtonEnabled());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns false, even when the done item was handled.
        if (item.getItemId() == R.id.action_create_done) {
            model.saveMode();
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Goes back to the mode-name screen with this fragment's own arguments. If the host
        // activity gives no router, nothing happens. Returns false in both cases.
        ISmhRouterActivity iSmhRouter = getiSmhRouterActivity();
        if (iSmhRouter != null) {
            final Bundle args = getArguments();
            iSmhRouter.getiModeRouter().viewModeName(args);
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        // A new mode gets the create title; an existing mode gets the edit title.
        final int toolbarTitleId = model.isNewMode() ? R.string.modes_create_name_title : R.string.modes_create_name_edit_title_toolbar;
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), toolbarTitleId);
    }

    @Override
    protected void initialiseUI() {
        initialiseSchedulerUI();
        initialiseActivationUI();
        initialiseDeActivationUI();

        // The delete button asks the model to open the dialog. The row is hidden when the mode is
        // new.
        tvDeleteBtn.setOnClickListener(v -> model.showDeleteDialog());
        tvDeleteBtn.setText(R.string.modes_edit_btn_delete);
        showDeleteControl(!model.isNewMode());
    }

    private void initialiseSchedulerUI() {
        // The model pushes its scheduler state before the listeners below are attached. Those
        // early setChecked calls therefore do not echo back into the model.
        model.initSchedulerUI();
        // setChecked fires these listeners only when the state actually changes. A later
        // setWeekDay call from the model therefore also reaches model.setWeekDay, with the same
        // day number.
        btnMon.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 1, b));
        btnTue.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 2, b));
        btnWen.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 3, b));
        btnThi.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 4, b));
        bntFri.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 5, b));
        bntSat.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 6, b));
        btnSun.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekDay(compoundButton, 7, b));
        chRepeatEveryWeek.setOnCheckedChangeListener((compoundButton, b) -> model.setWeekRepeat(b));
        // Updates the model and the weekday panel's visibility together. A model call to
        // setSchedulerState that changes the switch also runs this listener, so the panel follows.
        swEnableSchedule.setOnCheckedChangeListener((compoundButton, b) -> {
            model.enableScheduler(b);
            showSchedulerSettings(b);
        });
        // Opens the picker, seeded with the current start text. model.checkNewStartTime is passed
        // to validate the choice, and the chosen time goes to model.setStartTimeString.
        tcStart.setOnClickListener((v) -> {
            final onTimeSaveListener iStartTimeSave = model::setStartTimeString;
            new TimePickerCustom(getContext(), iStartTimeSave, model::checkNewStartTime, tcStart.getText().toString()).show();
        });
        // Same as the start picker, but uses the end text and the model's end-time methods.
        tcEnd.setOnClickListener(v -> {
            final onTimeSaveListener iEndTimeSave = model::setEndTimeString;
            new TimePickerCustom(getContext(), iEndTimeSave, model::checkNewEndTime, tcEnd.getText().toString()).show();
        });
    }

    /**
     * Maps 1..7 to Monday..Sunday; any other value is ignored. For example, setWeekDay(5, true)
     * checks bntFri, whose listener then reports day 5 to the model.
     */
    @Override
    public void setWeekDay(int iDayId, boolean checked) {
        switch (iDayId) {
            case 1:
                btnMon.setChecked(checked);
                break;
            case 2:
                btnTue.setChecked(checked);
                break;
            case 3:
                btnWen.setChecked(checked);
                break;
            case 4:
                btnThi.setChecked(checked);
                break;
            case 5:
                bntFri.setChecked(checked);
                break;
            case 6:
                bntSat.setChecked(checked);
                break;
            case 7:
                btnSun.setChecked(checked);
                break;
            default:
                break;
        }
    }

    private void initialiseActivationUI() {
        // Code 1 marks the activation section and 3 the deactivation section. The view callbacks
        // treat any value other than 1 as deactivation.
        activationSubViewScript.setOnClickListener((v) -> model.viewModeAddScript(1));
        activationSubViewSensor.setOnClickListener((v) -> model.viewModeAddSensor(1));
        // Each button sends its section code and the matching menu item id. The same ids key the
        // map read in initialiseNotifications.
        vActivationNotifySms.setOnClickListener(v -> model.addNotifyRecipients(1, R.id.scenario_notify_list_item_sms));
        vActivationNotifyPush.setOnClickListener(v -> model.addNotifyRecipients(1, R.id.scenario_notify_list_item_push));
        vActivationNotifyTv.setOnClickListener(v -> model.addNotifyRecipients(1, R.id.scenario_notify_list_item_tv));
    }

    private void initialiseDeActivationUI() {
        // Deactivation passes code 3 for the same script, sensor and notification actions.
        deActivationSubViewScript.setOnClickListener((v) -> model.viewModeAddScript(3));
        deActivationSubViewSensor.setOnClickListener((v) -> model.viewModeAddSensor(3));
        vDeActivationNotifySms.setOnClickListener(v -> model.addNotifyRecipients(3, R.id.scenario_notify_list_item_sms));
        vDeActivationNotifyPush.setOnClickListener(v -> model.addNotifyRecipients(3, R.id.scenario_notify_list_item_push));
        vDeActivationNotifyTv.setOnClickListener(v -> model.addNotifyRecipients(3, R.id.scenario_notify_list_item_tv));
    }

    @Override
    public void onSaveFinished(boolean isSuccess) {
        // The progress indicator is hidden whatever the outcome. Only a successful save with a
        // router present goes to the dashboard, with an empty Bundle.
        showProgress(false);
        ISmhRouterActivity iSmhRouter = getiSmhRouterActivity();
        if (isSuccess && iSmhRouter != null) {
            iSmhRouter.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        // getActivity() is null while the fragment is detached; the refresh is skipped then.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public boolean checkWeekDays() {
        // True when at least one of the seven day toggles is checked, false when none is.
        return btnMon.isChecked() || btnTue.isChecked() || btnWen.isChecked() || btnThi.isChecked() || bntFri.isChecked() || bntSat.isChecked() || btnSun.isChecked();
    }

    @Override
    public void setSchedulerState(boolean checked) {
        // The null check covers calls made before onCreateView has bound the switch.
        if (swEnableSchedule != null) {
            swEnableSchedule.setChecked(checked);
        }
    }

    @Override
    public void setStartTimeString(String timeString) {
        // Leaves the text unchanged if the view is not yet bound.
        if (tcStart != null) {
            tcStart.setText(timeString);
        }
    }

    @Override
    public void setEndTimeString(String timeString) {
        if (tcEnd != null) {
            tcEnd.setText(timeString);
        }
    }

    @Override
    public void setRepeatState(boolean checked) {
        // Like setSchedulerState, this does nothing while the checkbox is unbound.
        if (chRepeatEveryWeek != null) {
            chRepeatEveryWeek.setChecked(checked);
        }
    }

    @Override
    public void showSchedulerSettings(boolean isShow) {
        // GONE also frees the panel's space in the layout, unlike INVISIBLE.
        if (isShow) {
            inFragmentScheduleWeekday.setVisibility(View.VISIBLE);
        } else {
            inFragmentScheduleWeekday.setVisibility(View.GONE);
        }
    }

    @Override
    public void initialiseScripts(@Nullable String scriptName, int notifyMmtpId) {
        // Both null and "" count as no script. Example: initialiseScripts("", 1) clears the
        // activation script text and hides it.
        final boolean isScriptName = scriptName != null && !scriptName.isEmpty();
        // Any id other than 1, such as 3, selects the deactivation widget.
        final TextView scriptHeaderName = notifyMmtpId == 1 ? tvActivationSubHeaderScriptText : tvDeActivationSubHeaderScriptText;
        scriptHeaderName.setText(isScriptName ? scriptName : "");
        scriptHeaderName.setVisibility(isScriptName ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initialiseSensors(@Nullable String sensorName, @Nullable String selectedState, int notifyMmtpId) {
        // A sensor name and a selected state are checked separately. A sensor can show its name
        // while the state line is hidden.
        final boolean isSensorName = sensorName != null && !sensorName.isEmpty();
        final boolean isSensorState = selectedState != null && !selectedState.isEmpty();
        final TextView sensorHeaderName;
        final TextView sensorHeaderState;
        if (notifyMmtpId == 1) {
            sensorHeaderName = tvActivationSubHeaderSensor;
            sensorHeaderState = tvActivationSubHeaderSensorText;
        } else {
            sensorHeaderName = tvDeActivationSubHeaderSensor;
            sensorHeaderState = tvDeActivationSubHeaderSensorText;
        }
        // With no sensor name, the title falls back to the default sensor sub-header string.
        if (sensorHeaderName != null)
            sensorHeaderName.setText(isSensorName ? sensorName : getString(R.string.modes_edit_activation_subheader_sensor));
        if (sensorHeaderState != null) {
            // An empty or null state clears and hides the state line.
            sensorHeaderState.setText(isSensorState ? selectedState : "");
            sensorHeaderState.setVisibility(isSensorState ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initialiseNotifications(Map<Integer, Boolean> itemsChecked, int notifyMmtpId) {
        // Keys are the notification menu item ids. get returns null for a missing key, and that
        // button is left as it was.
        final Boolean vSms = itemsChecked.get(R.id.scenario_notify_list_item_sms);
        final Boolean vPush = itemsChecked.get(R.id.scenario_notify_list_item_push);
        final Boolean vTV = itemsChecked.get(R.id.scenario_notify_list_item_tv);
        if (vSms != null) {
            initialiseNotifySms(vSms, notifyMmtpId);
        }
        if (vPush != null) {
            initialiseNotifyPush(vPush, notifyMmtpId);
        }
        if (vTV != null) {
            initialiseNotifyTv(vTV, notifyMmtpId);
        }
    }

    @Override
    public void initialiseNotifySms(boolean isChecked, int notifyMmtpId) {
        // No null check here: this must run after onCreateView has bound the notification buttons.
        final ModeNotifyButtonViewNew notifySmsView = notifyMmtpId == 1 ? vActivationNotifySms : vDeActivationNotifySms;
        notifySmsView.setChecked(isChecked);
    }

    @Override
    public void initialiseNotifyPush(boolean isChecked, int notifyMmtpId) {
        final ModeNotifyButtonViewNew notifyPushView = notifyMmtpId == 1 ? vActivationNotifyPush : vDeActivationNotifyPush;
        notifyPushView.setChecked(isChecked);
    }

    @Override
    public void initialiseNotifyTv(boolean isChecked, int notifyMmtpId) {
        final ModeNotifyButtonViewNew notifyTVView = notifyMmtpId == 1 ? vActivationNotifyTv : vDeActivationNotifyTv;
        notifyTVView.setChecked(isChecked);
    }

    /**
     * Public but not an interface override. initialiseUI calls it with !model.isNewMode().
     */
    public void showDeleteControl(boolean isShow) {
        deleteContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeleteDialog(String modeName, boolean activeMode) {
        final Context context = getContext();
        // Without a context no dialog is built, for example while the fragment is detached.
        // Otherwise the model builds the active-mode or plain-mode delete dialog, and this method
        // shows it.
        if (context == null) return;

        (activeMode ?
                model.showDeleteActiveModeDialog(-1, modeName, context) :
                model.showDeleteModeDialog(-1, modeName, context)).show();
    }
}
