/*
 * Fragment that shows one item's event list. It creates a StatisticsTabModel with itself as the
 * view, lets the model read its arguments and load, and shows in a RecyclerView what the model
 * pushes back through the IStatisticsTabView methods. Pull-to-refresh reloads through the same
 * model, the refresh spinner is the progress indicator, and loading stops when the view is
 * destroyed.
 */
package com.zenrorio.smarthome.statistic.events.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.databinding.FrEventListBinding;
import com.zenrorio.smarthome.statistic.events.adapter.StatisticsTabAdapter;
import com.zenrorio.smarthome.statistic.events.dto.IEventListItem;
import com.zenrorio.smarthome.statistic.events.model.StatisticsTabModel;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/** Event tab of a sensor's control screen: its last state changes grouped by day. */
public class FrStatisticsTab extends SmhFragment implements IStatisticsTabView {

    private FrEventListBinding binding;
    private StatisticsTabModel model;
    private StatisticsTabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrEventListBinding.inflate(inflater, container, false);
        // A new model is created per view. readArguments runs before initialiseUI hands the model
        // to the adapter, and loadData runs last, once the adapter is in place to receive rows.
        model = new StatisticsTabModel(this);
        model.readArguments();
        initialiseUI();
        model.loadData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the model stops while the view it reports to still exists.
        model.stopLoading();
        super.onDestroyView();
    }

    @Override
    protected void initialiseToolbar() {
    }

    @Override
    protected void initialiseUI() {
        adapter = new StatisticsTabAdapter(model);
        binding.rwEventList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rwEventList.setAdapter(adapter);
        binding.srlContainer.setOnRefreshListener(() -> model.loadData());
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    public void showProgress(boolean isShow) {
        // The pull-to-refresh spinner shows progress for every load, not only for pulled ones.
        binding.srlContainer.setRefreshing(isShow);
    }

    @Override
    public void setAdapterData(List<IEventListItem> dataList) {
        adapter.setDataList(dataList);
    }

    @Override
    public void updateAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateListOnLoadFinished(boolean isEmpty) {
        // Exactly one of the empty-state view and the list is visible at a time.
        binding.inEventListEmptyState.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.rwEventList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
