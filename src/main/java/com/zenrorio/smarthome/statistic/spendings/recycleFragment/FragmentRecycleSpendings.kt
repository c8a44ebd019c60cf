/*
 * Shows per-device spending rows from the activity-scoped SpendingViewModel in a RecyclerView, or
 * an empty-state view when there is nothing to show. onCreateView inflates the layout, wires the
 * list with a linear layout manager, dividers and the adapter, then observes dataRecycleView. Each
 * emission either clears the adapter and shows the empty state (null or empty list), or hides the
 * empty state and hands the list to the adapter. The adapter reads viewModel when binding rows, so
 * viewModel must be assigned before any data reaches it.
 */
package com.zenrorio.smarthome.statistic.spendings.recycleFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.statistic.spendings.recycleFragment.adapters.AdapterRecycleViewDevicesSpending
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.views.DividerItemDecoration
import com.zenrorio.smarthome.views.SmhFragment
import com.zenrorio.smarthome.views.emptyState.EmptyStateView

class FragmentRecycleSpendings : SmhFragment() {

    lateinit var recycleView : RecyclerView
    lateinit var emptyView : EmptyStateView
    lateinit var layout : ConstraintLayout
    lateinit var viewModel: SpendingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout =UIHelper.inflateLayout(inflater, container, R.layout.layout_fragment_recycle_view_spendings)
        recycleView = layout.findViewById(R.id.rcView)
        emptyView = layout.findViewById(R.id.emptyStateView)
        // Using the activity as the owner gives one instance for the host activity's lifetime, the
        // same one any other caller of this provider on that activity receives.
        viewModel = ViewModelProvider(requireActivity()).get(SpendingViewModel::class.java)

        // The adapter keeps this fragment to get its context for inflation and its viewModel for
        // the currency symbol.
        val myAdapter = AdapterRecycleViewDevicesSpending(this)
        val layoutManager = LinearLayoutManager(context)
        val dividerDecoration = DividerItemDecoration(context, layoutManager.orientation)
        recycleView.layoutManager = layoutManager
        recycleView.addItemDecoration(dividerDecoration)
        recycleView.adapter = myAdapter

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the lateinit views are never touched after that.
        viewModel.dataRecycleView.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                initEmptyState()
                emptyView.visibility = View.VISIBLE
                // An empty list removes any rows left from an earlier emission, so the empty state
                // is not drawn over stale data.
                myAdapter.dataList =  arrayListOf<DeviceStatisticsDay>()
            } else {
                // INVISIBLE still keeps the view's space in the layout, unlike GONE.
                emptyView.visibility = View.INVISIBLE
                myAdapter.dataList = it
            }
        }

        initialiseUI()
        initialiseToolbar()
        return layout
    }

    private fun initEmptyState() {
        emptyView.findViewById<TextView>(R.id.title).setText(R.string.no_data_title)
        emptyView.findViewById<TextView>(R.id.subTitle).setText(R.string.no_data_subtitle_spendings)
    }


    /**
     * Back navigation goes through BackButtonHelper with the parent fragment manager, and this
     * always returns false.
     */
    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }

    override fun initialiseUI() {
    }

    override fun initialiseToolbar() {
    }

}
