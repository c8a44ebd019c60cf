/*
 * Fragment that shows the device's script list and acts as the view for DeviceScriptListModel. It
 * shares ViewModelControlPeripheral with its activity, creates the model in onCreate and starts
 * loading in onViewCreated. Update subscriptions stop in onStop and resume in onStart only after a
 * stop, and loading is stopped in onDestroyView. The model calls back through the
 * IDeviceScriptListView methods to fill the adapter, switch between the list and the empty state,
 * and show progress.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.scripts.adapter.ScriptAdapterNew;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrDeviceScriptList extends SmhFragment implements IDeviceScriptListView {

  // View
  private TextView tvEmptyTitle;
  private TextView tvEmptySubTitle;
  private View vEmptyList;

  private SwipeRefreshLayout srlScriptList;
  private RecyclerView rwScriptList;
  private ScriptAdapterNew dataListAdapter;

  // model
  private DeviceScriptListModel model;
  /**
   * Set in onStop and cleared in onStart and onCreateView. It separates a return from the
   * background from a first start, where loadFinally does the subscribing instead.
   */
  private boolean startFromBackground = false;

  private ViewModelControlPeripheral viewModel;

  // ------------------------------------------------------------------------------------------------------------------------------------
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Scoped to the activity, so the current device state is shared with every fragment that gets
    // the same view model from that activity.
    viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);

    // Created once per fragment instance, so it outlives view recreation.
    model = new DeviceScriptListModel(this);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fr_device_script_list, container, false);

    // find views
    srlScriptList = view.findViewById(R.id.srlScriptList);
    rwScriptList = view.findViewById(R.id.rwScriptList);
    vEmptyList = view.findViewById(R.id.inScriptListEmptyState);
    tvEmptyTitle = view.findViewById(R.id.tvEmptyStateTitle);
    tvEmptySubTitle = view.findViewById(R.id.tvEmptyStateSubtitle);

    // Reset because a recreated view triggers a full loadData, whose loadFinally subscribes to
    // updates itself.
    startFromBackground = false;
    initialiseToolbar();
    initialiseUI();
    initialiseList();

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts only after the views are bound, because loadFinally writes to them.
    model.loadData();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (startFromBackground) {
      startFromBackground = false;
      // Resubscribes only when coming back after onStop; on a first start the load handles
      // subscribing.
      model.subscribeUpdates();
    }
  }

  @Override
  public void onStop() {
    startFromBackground = true;
    // Paired with the resubscribe in onStart.
    model.stopSubscriptions();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // Called before the views are torn down, since the load's callbacks write to those views.
    model.stopLoad();
    super.onDestroyView();
  }

  @Override
  protected void initialiseUI() {
    tvEmptyTitle.setText(R.string.fr_cp_control_data_list_empty_title);
    tvEmptySubTitle.setText(R.string.fr_dev_control_script_empty_subtitle);
  }

  @Override
  protected void initialiseToolbar() {
  }

  private void initialiseList() {
    // The adapter is kept across view recreation and attached to each new RecyclerView.
    if (dataListAdapter == null) {
      dataListAdapter = new ScriptAdapterNew(model);
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rwScriptList.setLayoutManager(layoutManager);
    rwScriptList.setAdapter(dataListAdapter);
  }

  // ---------------------------------------------------------------------------------------------------------------------------------------
  @Override
  public ViewModelControlPeripheral getViewModel() {
    return viewModel;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void showProgress(boolean value) {
    // The null check covers calls made before onCreateView has bound the layout.
    if (srlScriptList != null) {
      srlScriptList.setRefreshing(value);
    }
  }

  @Override
  public void showSaveProgress(boolean value) {
    // The router can be absent, in which case the call is a no-op.
    IWizardRouter iWizardRouter = getIWizardRouter();
    if (iWizardRouter != null) {
      iWizardRouter.showProgress(value);
    }
  }

  @Override
  public void setAdapterData(List<IScriptListItem> dataList) {
    if (dataListAdapter != null) {
      dataListAdapter.setDataList(dataList);
    }
  }

  @Override
  public void updateAdapter() {
    if (dataListAdapter != null) {
      dataListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void updateAdapter(int position) {
    if (dataListAdapter != null) {
      dataListAdapter.notifyItemChanged(position);
    }
  }

  @Override
  public void updateListOnLoadFinished(boolean isEmpty) {
    // Only one of the list and the empty-state block is visible at a time.
    if (isEmpty) {
      rwScriptList.setVisibility(View.GONE);
      vEmptyList.setVisibility(View.VISIBLE);

    } else {
      vEmptyList.setVisibility(View.GONE);
      rwScriptList.setVisibility(View.VISIBLE);
    }
  }
}
