/*
 * Lists tariffs held in an activity-scoped TariffViewModel and switches between an empty-state and
 * a list-state object whenever the view model's dataList changes. onCreateView binds the views,
 * subscribes to dataList and picks the first state; each state object receives this fragment and
 * sets up its own UI. The toolbar's add action resets currentTariff on the shared view model and
 * opens FragmentTariff for editing, so that fragment starts from the new TariffLogical.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.statistic.spendings.tar.view.viewStates.TariffState
import com.zenrorio.smarthome.statistic.spendings.tar.view.viewStates.TariffStateElements
import com.zenrorio.smarthome.statistic.spendings.tar.view.viewStates.TariffStateEmpty
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.views.SmhFragment
import com.zenrorio.smarthome.views.emptyState.EmptyStateView

class FragmentTariffs : SmhFragment() {
    lateinit var layout: ConstraintLayout
    lateinit var emptyStateView: EmptyStateView
    lateinit var recyclerView: RecyclerView
    private var currentState: TariffState? = null
    lateinit var viewModel : TariffViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate the layout for this fragment
        layout = UIHelper.inflateLayout(inflater, container, R.layout.layout_recicle_view)
        emptyStateView = layout.findViewById(R.id.emptyStateView)
        recyclerView = layout.findViewById(R.id.recycleview)
        // Scoped to the activity, so fragments of the same activity share this instance, including
        // the tariff being edited.
        viewModel = ViewModelProvider(requireActivity())[TariffViewModel::class.java]
        viewModel.dataList.observe(viewLifecycleOwner) { decideCurState() }
        // LiveData only calls observers once a value has been set, so this direct call also covers
        // a dataList that is still null.
        decideCurState()
        initialiseUI()
        initialiseToolbar()
        return layout
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.scenario_list_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_scenario) {
            createNewTariff()
            return true
        }
        return false
    }

    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }

    override fun initialiseUI() {

    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(context, iToolbar, R.string.statistics_energy_rates_title)
        setHasOptionsMenu(true)
    }

    private fun decideCurState() {
        // Null and an empty list both pick the empty state; any non-empty list picks the element
        // state, and a new state object is built on every change.
        if (viewModel.dataList.value == null || (viewModel.dataList.value as ArrayList<TariffLogical>).isEmpty()) {
            currentState = TariffStateEmpty(this)
            currentState?.initializeUi()
        } else {
            currentState = TariffStateElements(this)
            currentState?.initializeUi()
        }
    }

    fun createNewTariff() {
        // Set before the replace so the edit fragment reads a fresh tariff from the shared view
        // model rather than a previous one.
        viewModel.currentTariff = TariffLogical(-1L, -1L)
        val args = Bundle()
        args.putString("deleteButtonHide", "visible")
        FragmentReplacer.replaceFragment(requireActivity(), FragmentTariff(), "TAG_TARIFF_EDIT", args)
    }
}
