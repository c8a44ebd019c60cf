/*
 * Fragment for a schedule's repeat settings: a radio group switches repeat on or off, and seven
 * toggle buttons select the week days. Listeners pass user changes to ScriptScheduleRepeatModel,
 * giving day numbers 1 to 7, and setWeekDay maps the same numbers back to the buttons.
 * checkWeekDays reports whether any day is selected, and setRepeatHint fills the description text.
 * Back navigation is left entirely to the model.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.scripts.model.ScriptScheduleRepeatModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrScriptScheduleRepeat extends SmhFragment implements IScriptScheduleRepeatView {
	private String TAG = "Test";
	private ScriptScheduleRepeatModel model;

	private RadioGroup rdGroup;
	private ToggleButton btnMon, btnTue, btnWen, btnThu;
	private ToggleButton bntFri, bntSat, btnSun;
	private TextView tvScheduleRepeatDesc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before onCreateView because initialiseUI calls readArguments and
		// initialiseSchedulerUI on it.
		model = new ScriptScheduleRepeatModel(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fr_script_schedule_repeat, container, false);

		rdGroup = view.findViewById(R.id.rdScriptScheduleRepeat);
		btnMon = view.findViewById(R.id.btnMon);
		btnTue = view.findViewById(R.id.btnTue);
		btnWen = view.findViewById(R.id.btnWen);
		btnThu = view.findViewById(R.id.btnThu);
		bntFri = view.findViewById(R.id.bntFri);
		bntSat = view.findViewById(R.id.bntSat);
		btnSun = view.findViewById(R.id.btnSun);
		tvScheduleRepeatDesc = view.findViewById(R.id.tvScriptScheduleDesc);

		initialiseToolbar();
		initialiseUI();

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Data loads only once the listeners in initialiseUI are registered.
		model.loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public boolean onBackPressed() {
		// The model decides where back leads; false is returned in every case.
		model.back();
		return false;
	}

	@Override
	protected void initialiseToolbar() {
		ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fragment_scenario_element_repeat_title);
	}

	@Override
	protected void initialiseUI() {
		model.readArguments();
		model.initialiseSchedulerUI();

		// RadioGroup.check also fires this listener when the checked id changes, so setRepeatState
		// called after this point is echoed back into model.enableRepeat.
		rdGroup.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
			case R.id.rbScriptScheduleRepeatOff:
				model.enableRepeat(false);
				break;
			case R.id.rbScriptScheduleRepeatOn:
				model.enableRepeat(true);
				break;
			// Also reached with -1 when the group is cleared; nothing is sent to the model then.
			default:
				break;
			}
		});
		// Week days are numbered 1 (Monday) to 7 (Sunday)
		btnMon.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 1, state));
		// ToggleButton.setChecked fires these listeners when the state changes, so setWeekDay from
		// the model also calls model.setWeekDay with the same day and state.
		btnTue.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 2, state));
		btnWen.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 3, state));
		btnThu.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 4, state));
		bntFri.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 5, state));
		bntSat.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 6, state));
		btnSun.setOnCheckedChangeListener((button, state) -> model.setWeekDay(button, 7, state));
	}

	@Override
	public void invalidateOptionsMenu() {
		Activity activity = getActivity();
		if (activity != null)
			activity.invalidateOptionsMenu();
	}

	@Override
	public void setRepeatState(boolean needRepeat) {
		// For example, true checks the "on" button and false checks the "off" button; the group
		// unchecks the other.
		int checkedId = needRepeat ? R.id.rbScriptScheduleRepeatOn : R.id.rbScriptScheduleRepeatOff;
		rdGroup.check(checkedId);
	}

	@Override
	public void setWeekDay(int iDayId, boolean checked) {
		// Day numbers outside 1 to 7 fall to the default and change nothing.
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
			btnThu.setChecked(checked);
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

	@Override
	public boolean checkWeekDays() {
		// True when at least one of the seven day toggles is checked; false only when all are off.
		return btnMon.isChecked() || btnTue.isChecked() || btnWen.isChecked() || btnThu.isChecked() || bntFri.isChecked() || bntSat.isChecked() || btnSun.isChecked();
	}

	@Override
	public void setRepeatHint(String hint) {
		// Unlike the other setters, this has no null check, so it must only be called after
		// onCreateView has bound the label.
		tvScheduleRepeatDesc.setText(hint);
	}
}
