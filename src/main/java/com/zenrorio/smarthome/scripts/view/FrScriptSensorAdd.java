/*
 * Fragment that lists sensors to pick from, in a three-column grid of IGroupDevListItem entries
 * with an empty-list message. The adapter is built with the model, and each item's column width
 * comes from the adapter. The model reads arguments during UI setup and loads in onViewCreated. It
 * then fills the list through setAdapterData and updateAdapter, and through
 * updateListOnLoadFinished, which switches between list and empty text. Back returns to sensor
 * creation when the model reports a script edit, and to the sensor list otherwise.
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.scripts.adapter.ScriptSensorAddAdapterNew;
import com.zenrorio.smarthome.scripts.model.ScriptSensorAddModelNew;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrScriptSensorAdd extends SmhFragment implements IScriptSensorAddView {
	private final String TAG = "Test";
	private ScriptSensorAddModelNew model;
	private ScriptSensorAddAdapterNew rvSensorListAdapter;

	private SwipeRefreshLayout slSwipeContainer;
	private RecyclerView rvSensorList;
	private TextView tvEmptyList;
	private ViewGroup pickerContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		model = new ScriptSensorAddModelNew(this);
		// This screen never shows an options menu.
		setHasOptionsMenu(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fr_script_sensor_add, container, false);

		slSwipeContainer = view.findViewById(R.id.srlrlScrtCreateSnrAdd);
		rvSensorList = view.findViewById(R.id.rlScrtCreateSnrAdd);
		tvEmptyList = view.findViewById(R.id.tvEmptyScriptItemListSelector);
		pickerContainer = view.findViewById(R.id.cScrtCreateSnrAddAction);

		initialiseToolbar();
		initialiseUI();
		// The list and adapter are set up before onViewCreated calls loadData; otherwise
		// setAdapterData would find no adapter and drop the data.
		initialiseList();

		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		model.loadData();
	}

	@Override
	public boolean onBackPressed() {
		ISmhRouterActivity iRouter = getiSmhRouterActivity();
		if (iRouter != null) {
			if (model.isScriptEdit()) {
				iRouter.getiScriptRouter().viewScriptSensorCreate(getArguments());
			} else {
				iRouter.getiScriptRouter().viewScriptSensorList(getArguments());
			}
		}
		return false;
	}

	@Override
	protected void initialiseToolbar() {
		ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.choose_sensor);
	}

	@Override
	protected void initialiseUI() {
		model.readArguments();

		// Pull-to-refresh is disabled, so the layout only holds the list.
		slSwipeContainer.setEnabled(false);
		tvEmptyList.setText(R.string.empty_list_sensors_view);
	}

	@Override
	public void invalidateOptionsMenu() {
		Activity activity = getActivity();
		if (activity != null)
			activity.invalidateOptionsMenu();
	}

	@Override
	public void setAdapterData(List<IGroupDevListItem> dataList) {
		// Before initialiseList creates the adapter, incoming data is ignored.
		if (rvSensorListAdapter != null)
			rvSensorListAdapter.setDataList(dataList);
	}

	@Override
	public void updateAdapter() {
		if (rvSensorListAdapter != null)
			rvSensorListAdapter.notifyDataSetChanged();
	}

	/**
	 * Single-item updates and a selected count are part of the view interface, but this screen
	 * does nothing with them.
	 */
	@Override
	public void updateAdapter(int id) {
	}

	@Override
	public void setToolbarSelectedCount(int selectedCount) {
	}

	@Override
	public void updateListOnLoadFinished(boolean isEmpty) {
		// Exactly one of the list and the empty-state text is visible after each load.
		if (isEmpty){
			rvSensorList.setVisibility(View.GONE);
			tvEmptyList.setVisibility(View.VISIBLE);
		} else {
			tvEmptyList.setVisibility(View.GONE);
			rvSensorList.setVisibility(View.VISIBLE);
		}
	}

	private void initialiseList() {
		// The adapter field survives view recreation, so a new view reuses the existing adapter
		// and its data.
		if (rvSensorListAdapter == null)
			rvSensorListAdapter = new ScriptSensorAddAdapterNew(model);

		// The grid has 3 columns. An item whose span size is 3 fills a row, while span size 1 puts
		// three items side by side.
		GridLayoutManager gLayoutManager = new GridLayoutManager(getContext(), 3);
		gLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return rvSensorListAdapter.getSpanSize(position);
			}
		});

		rvSensorList.setLayoutManager(gLayoutManager);
		rvSensorList.setAdapter(rvSensorListAdapter);
	}
}
