/*
 * Fragment for a schedule condition screen with three tappable rows: start time, end time and
 * repeat. Each row reads and writes through a ScriptScheduleConditionModel, which is built in
 * onCreate with the fragment passed in as its view. onCreateView binds the rows and then runs
 * toolbar and UI setup, where the model reads its arguments; onViewCreated then asks the model to
 * load data. model.isNewScript() decides the toolbar title, whether the confirm menu exists and
 * which screen back leads to.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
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

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.pickers.time.TimePickerCustom;
import com.zenrorio.smarthome.scripts.model.ScriptScheduleConditionModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrScriptScheduleCondition extends SmhFragment implements IScriptScheduleConditionView {
	private String TAG = "Test";
	private ScriptScheduleConditionModel model;

	private TextView tvConditionSubheader;
	private View startContainer;
	private TextView tvStartTitle;
	private TextView tvStartValue;
	private View endContainer;
	private TextView tvEndTitle;
	private TextView tvEndValue;
	private View repeatContainer;
	private TextView tvRepeatTitle;
	private TextView tvRepeatValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The model is created here because onCreateView uses it at once, in initialiseToolbar and
		// initialiseUI.
		model = new ScriptScheduleConditionModel(this);
		// Only a new script gets an options menu; in edit mode the framework never calls
		// onCreateOptionsMenu, so there is no confirm button.
		setHasOptionsMenu(model.isNewScript());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fr_script_schedule_condition, container, false);

		tvConditionSubheader = view.findViewById(R.id.tvScenarioCreateSubtitle);

		// All three rows use the same inner ids, so each title and value label is looked up inside
		// its own container rather than from the root.
		startContainer = view.findViewById(R.id.firstElement);
		tvStartTitle = startContainer.findViewById(R.id.tvScenarioElementTitle);
		tvStartValue = startContainer.findViewById(R.id.tvScenarioElementSubtitle);

		endContainer = view.findViewById(R.id.secondElement);
		tvEndTitle = endContainer.findViewById(R.id.tvScenarioElementTitle);
		tvEndValue = endContainer.findViewById(R.id.tvScenarioElementSubtitle);

		repeatContainer = view.findViewById(R.id.thirdElement);
		tvRepeatTitle = repeatContainer.findViewById(R.id.tvScenarioElementTitle);
		tvRepeatValue = repeatContainer.findViewById(R.id.tvScenarioElementSubtitle);

		// Runs after every field above is bound, because initialiseUI sets text and click
		// listeners on them.
		initialiseToolbar();
		initialiseUI();

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading starts only after the view exists, so values the model passes to the setters
		// below find their labels bound.
		model.loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The menu is cleared first so that only the confirm menu's items remain, not items left
		// by earlier inflations.
		menu.clear();
		inflater.inflate(R.menu.menu_for_confirm, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The done item's enabled state follows model.enableSave(); invalidateOptionsMenu below
		// makes the activity run this check again.
		UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), model.enableSave());
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
			// Only the confirm item is handled. Returning false lets other handlers still see the
			// selection.
			case R.id.action_create_done:
				model.save();
		}
		return false;
	}

	@Override
	public boolean onBackPressed() {
		// The router is null when no router activity is available; back then navigates nowhere
		// here.
		ISmhRouterActivity iRouter = getiSmhRouterActivity();
		Bundle data = getArguments();
		if (iRouter != null) {
			if (model.isNewScript()) {
				iRouter.getiScriptRouter().viewScriptCreateType(data);
			} else {
				// In edit mode the changes are applied before going back to the common edit
				// screen. A new script goes back to type selection with the same arguments and
				// applies nothing.
				model.applyData();
				iRouter.getiScriptRouter().viewScriptEditCommon(data, true);
			}
		}
		return false;
	}

	@Override
	protected void initialiseToolbar() {
		int toolBarTitle = model.isNewScript() ? R.string.scenario_create_data : R.string.script_edit_common_title_condition;
		ToolBarHelper.setToolBar(getContext(), getIToolbar(), toolBarTitle);
	}

	@Override
	protected void initialiseUI() {
		// Arguments are read before the scheduler UI is set up, and both run before any labels are
		// filled.
		model.readArguments();
		model.initialiseSchedulerUI();

		tvConditionSubheader.setText(R.string.fragment_scenario_create_subtitle);

		tvStartTitle.setText(R.string.fragment_scenario_element_beginning_title);
		tvEndTitle.setText(R.string.fragment_scenario_element_end_title);
		tvRepeatTitle.setText(R.string.fragment_scenario_element_repeat_title);

		// A new picker is built on every tap, with the model's setter, its check for the new start
		// time and the current value as the starting point; the end row works the same way.
		startContainer.setOnClickListener(v ->
			new TimePickerCustom(getContext(), model::setStartTimeString, model::checkNewStartTime, model.getStartTimeString()).show()
		);
		endContainer.setOnClickListener(v ->
			new TimePickerCustom(getContext(), model::setEndTimeString, model::checkNewEndTime, model.getEndTimeString()).show()
		);
		repeatContainer.setOnClickListener(v ->
			model.showRepeatScreen()
		);
	}

	@Override
	public void invalidateOptionsMenu() {
		Activity activity = getActivity();
		if (activity != null)
			activity.invalidateOptionsMenu();
	}

	@Override
	public void setStartTimeString(String value) {
		// Label fields stay null until onCreateView binds them, so a value set before then is
		// dropped without error.
		if (tvStartValue != null) tvStartValue.setText(value);
	}

	@Override
	public void setEndTimeString(String value) {
		if (tvEndValue != null) tvEndValue.setText(value);
	}

	@Override
	public void setRepeatString(String value) {
		if (tvRepeatValue != null) tvRepeatValue.setText(value);
	}
}
