/*
 * Abstract base fragment for sensor script editors with three action sections: start, condition
 * and end. Each section is an included layout with a header, subheader, add button and
 * RecyclerView, and its ScriptActionAdapter shares the model. Subclasses must assign model, call
 * initialiseViews before initialiseUI, and supply the subheader resource. The model's
 * isHasStartEndActList and isHasStartActList flags choose which sections are shown and how they
 * are titled. Loading starts in onViewCreated and is stopped in onDestroyView.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.adapter.ScriptActionAdapter;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.model.ScriptSensorCommonModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public abstract class FrScriptSensorCommon extends SmhFragment implements IScriptSensorCommonView {
	private final String TAG = "Test";
	/**
	 * Never assigned in this class, so a subclass must set it before onViewCreated and
	 * initialiseUI run.
	 */
	protected ScriptSensorCommonModel model;
	/**
	 * Three adapters, one per section, all built with the same model.
	 */
	private ScriptActionAdapter startActionListAdapter;
	private ScriptActionAdapter condActionListAdapter;
	private ScriptActionAdapter endActionListAdapter;

	private View vStartContainer;
	private View vCondContainer;
	private View vEndContainer;

	private TextView tvStartHeader;
	private TextView tvStartSubHeader;
	private View btnStartAddAction;
	private RecyclerView rvStartActionList;

	private TextView tvCondHeader;
	private TextView tvCondSubHeader;
	private View btnCondAddAction;
	private RecyclerView rvCondActionList;

	private TextView tvEndHeader;
	private TextView tvEndSubHeader;
	private View btnEndAddAction;
	private RecyclerView rvEndActionList;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		model.loadData();
	}

	@Override
	public void onDestroyView() {
		// Stops the loading begun in onViewCreated, before the base class tears the view down, so
		// each view lifecycle starts and stops loading once.
		model.stopLoading();
		super.onDestroyView();
	}

	@Override
	protected void initialiseUI() {
		// Arguments are read before the sections are set up, because the section setup queries the
		// model's flags.
		model.readArguments();
		initialiseList();
	}

	@Override
	public void invalidateOptionsMenu() {
		Activity activity = getActivity();
		if (activity != null)
			activity.invalidateOptionsMenu();
	}

	@Override
	public void setStartActionAdapterData(List<IAction> dataList) {
		if (startActionListAdapter != null)
			startActionListAdapter.setDataList(dataList);
	}

	@Override
	public void setCondActionAdapterData(List<IAction> dataList) {
		if (condActionListAdapter != null)
			condActionListAdapter.setDataList(dataList);
	}

	@Override
	public void setEndActionAdapterData(List<IAction> dataList) {
		if (endActionListAdapter != null)
			endActionListAdapter.setDataList(dataList);
	}

	@Override
	public void updateAdapters() {
		if (startActionListAdapter != null)
			startActionListAdapter.notifyDataSetChanged();
		if (condActionListAdapter != null)
			condActionListAdapter.notifyDataSetChanged();
		if (endActionListAdapter != null)
			endActionListAdapter.notifyDataSetChanged();
	}

	protected void initialiseViews(View view) {
		// The three includes share inner ids, so each header, button and list is found within its
		// own container; initialiseStartUI and the others need these fields.
		vStartContainer = view.findViewById(R.id.inScrtSensorActionListStart);
		tvStartHeader = vStartContainer.findViewById(R.id.tvScriptConditionHeader);
		tvStartSubHeader = vStartContainer.findViewById(R.id.tvScriptConditionSubHeader);
		btnStartAddAction = vStartContainer.findViewById(R.id.inScrtActionListAddBtn);
		rvStartActionList = vStartContainer.findViewById(R.id.rvScrtActionList);

		vCondContainer = view.findViewById(R.id.inScrtSensorActionListCond);
		tvCondHeader = vCondContainer.findViewById(R.id.tvScriptConditionHeader);
		tvCondSubHeader = vCondContainer.findViewById(R.id.tvScriptConditionSubHeader);
		btnCondAddAction = vCondContainer.findViewById(R.id.inScrtActionListAddBtn);
		rvCondActionList = vCondContainer.findViewById(R.id.rvScrtActionList);

		vEndContainer = view.findViewById(R.id.inScrtSensorActionListEnd);
		tvEndHeader = vEndContainer.findViewById(R.id.tvScriptConditionHeader);
		tvEndSubHeader = vEndContainer.findViewById(R.id.tvScriptConditionSubHeader);
		btnEndAddAction = vEndContainer.findViewById(R.id.inScrtActionListAddBtn);
		rvEndActionList = vEndContainer.findViewById(R.id.rvScrtActionList);
	}

	protected void initialiseList() {
		initialiseStartUI();
		initialiseCondUI();
		initialiseEndUI();
	}

	protected void initialiseStartUI() {
		// With start and end lists, the header shows the schedule's start time. With a start list
		// only, it shows a fixed title. With neither, the section is hidden but still filled.
		if (model.isHasStartEndActList()) {
			tvStartHeader.setText(model.getScheduleStateStartTimeStr());
		} else if (model.isHasStartActList()) {
			tvStartHeader.setText(R.string.script_type_sensor_state_start_title);
		} else {
			vStartContainer.setVisibility(View.GONE);
			tvStartHeader.setText(R.string.script_create_type_activation_state_title);
		}
		// All three sections use the same subclass-supplied subheader.
		tvStartSubHeader.setText(getStateSubheaderResource());
		btnStartAddAction.setOnClickListener(v -> model.addStartAction());
		// Adapters are kept across view recreation, but each RecyclerView gets a new
		// LinearLayoutManager, because a layout manager can be attached to only one RecyclerView.
		if (startActionListAdapter == null)
			startActionListAdapter = new ScriptActionAdapter(model);

		LinearLayoutManager vLayoutManager = new LinearLayoutManager(getContext());
		rvStartActionList.setLayoutManager(vLayoutManager);
		rvStartActionList.setAdapter(startActionListAdapter);
	}

	protected void initialiseCondUI() {
		// The condition section is never hidden; only its title changes, depending on whether a
		// start list exists.
		if (model.isHasStartActList() || model.isHasStartEndActList()) {
			tvCondHeader.setText(R.string.script_type_sensor_state_cond_title);
		} else {
			tvCondHeader.setText(R.string.script_create_type_activation_state_title);
		}
		tvCondSubHeader.setText(getStateSubheaderResource());
		btnCondAddAction.setOnClickListener(v -> model.addCondAction());
		if (condActionListAdapter == null)
			condActionListAdapter = new ScriptActionAdapter(model);

		LinearLayoutManager vLayoutManager = new LinearLayoutManager(getContext());
		rvCondActionList.setLayoutManager(vLayoutManager);
		rvCondActionList.setAdapter(condActionListAdapter);
	}

	protected void initialiseEndUI() {
		// The end section is shown only in the start-and-end case, titled with the schedule's end
		// time.
		if (model.isHasStartEndActList()) {
			tvEndHeader.setText(model.getScheduleStateEndTimeStr());
		} else {
			vEndContainer.setVisibility(View.GONE);
			tvEndHeader.setText(R.string.script_create_type_activation_state_title);
		}
		tvEndSubHeader.setText(getStateSubheaderResource());
		btnEndAddAction.setOnClickListener(v -> model.addEndAction());
		if (endActionListAdapter == null)
			endActionListAdapter = new ScriptActionAdapter(model);

		LinearLayoutManager vLayoutManager = new LinearLayoutManager(getContext());
		rvEndActionList.setLayoutManager(vLayoutManager);
		rvEndActionList.setAdapter(endActionListAdapter);
	}

	/**
	 * Package-private, so overriding subclasses must live in this package.
	 */
	abstract int getStateSubheaderResource();
}
