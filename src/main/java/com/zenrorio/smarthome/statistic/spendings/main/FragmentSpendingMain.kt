/*
 * Shows the spending statistics screen as a two-tab pager, with an empty-state panel on top and a
 * view model that the hosting activity owns. onCreateView inflates and binds the views, gets the
 * view model, and sets up the toolbar and pager. It then observes hasAnyData, which shows or hides
 * the panel. The options menu appears only when DashboardHelper reports a dashboard fragment, and
 * its tariffs item replaces the screen with FragmentTariffs.
 */
package com.zenrorio.smarthome.statistic.spendings.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction
import com.zenrorio.smarthome.dashboard.util.DashboardHelper
import com.zenrorio.smarthome.statistic.spendings.main.adapters.ViewPagerAdapter
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs
import com.zenrorio.smarthome.utils.IConnection
import com.zenrorio.smarthome.utils.onboarding.FragmentWithOnboarding
import com.zenrorio.smarthome.utils.onboarding.manager.OnBoardingViewManager

class FragmentSpendingMain : FragmentWithOnboarding(), IConnection {

    /**
     * It comes from the activity's ViewModelProvider, so it is scoped to the hosting activity
     * rather than to this fragment.
     */
    lateinit var viewModelSpending: SpendingViewModel
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var layout: ConstraintLayout
    lateinit var emptyView: ConstraintLayout

    override fun waitForServiceConnection() {
    }

    override fun onServiceConnected() {
    }

    override fun onConnectionError() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws here if inflation returns null, and every later findViewById depends on
        // layout being set.
        layout = UIHelper.inflateLayout(inflater, container, R.layout.layout_fragment_spendings_main)!!
        emptyView = layout.findViewById(R.id.empty_state_spendings)

        // This fills the panel's texts and image before any data arrives; its visibility stays as
        // the layout declares until hasAnyData emits.
        fillEmptyState()

        viewPager = layout.findViewById(R.id.viewPagerTest)
        tabLayout = layout.findViewById(R.id.tabLayoutTest)
        viewModelSpending = ViewModelProvider(requireActivity()).get(SpendingViewModel::class.java)


        // initialiseUI uses viewPager and tabLayout, so both must be bound before these calls.
        initialiseToolbar()
        initialiseUI()

        // Because it observes through viewLifecycleOwner, the callback stops when the view is
        // destroyed. Demo mode forces the empty state even with data: isDemo() true and hasData
        // true still calls setEmptyStateStrings.
        viewModelSpending.hasAnyData.observe(viewLifecycleOwner, { hasData ->
            if (viewModelSpending.isDemo() || !hasData) {
                setEmptyStateStrings()
            } else {
                hideEmptyState()
            }

        })

        return layout
    }


    private fun fillEmptyState() {
        layout.findViewById<TextView>(R.id.title)?.text =
            context?.getString(R.string.spendings_empty_state_title)
        layout.findViewById<TextView>(R.id.description)?.text =
            context?.getString(R.string.spendings_empty_state_subtitle)

        layout.findViewById<ImageView>(R.id.image)
            ?.setImageResource(R.drawable.ic_savings_empty_state)
    }

    private fun hideEmptyState() {
        layout.findViewById<ConstraintLayout>(R.id.empty_state_spendings)?.visibility = View.GONE
    }

    /**
     * This makes the panel visible and rewrites its title, description and image each time.
     */
    private fun setEmptyStateStrings() {
        layout.findViewById<ConstraintLayout>(R.id.empty_state_spendings)?.visibility = View.VISIBLE
        fillEmptyState()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * In any other host the menu is cleared instead, so no spending items show.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (DashboardHelper.isDashboardFragment(parentFragmentManager)) {
            inflater.inflate(R.menu.menu_spendings, menu)
            setMenu(menu)
        } else {
            menu.clear()
        }
    }

    /**
     * It returns true only for the tariffs item, which consumes the click; every other id returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_spending_tariffs) {
            FragmentReplacer.replaceFragment(requireActivity(), FragmentTariffs(), "TAG_TARIFF_LIST")
            return true
        }
        return false
    }

    /**
     * Back closes the whole activity instead of returning to an earlier fragment.
     */
    override fun onBackPressed(): Boolean {
        Log.w("BackPressCheck", "In main back pressed")
        activity?.finish()
        //tells app that exit application
        return false
    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(
            iToolbar,
            Application.getContext().getString(R.string.fragment_spendings_title_spending),
            false
        )
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun initialiseUI() {

        // Demo mode only raises a toast here; the pager is still built.
        context?.let {
            if(IModelReceiverAction.getDemoEnableState())
                Toast.makeText(it, it.getString(R.string.not_supported_in_demo), Toast.LENGTH_LONG).show()
        }

        // Tabs take their titles by position, so this order must match the adapter's pages 0 and
        // 1, and the array needs at least getItemCount entries.
        val tabTitles = arrayOf(
            Application.getContext().getString(R.string.fragment_spending_for_period),
            Application.getContext().getString(R.string.fragment_spending_by_devices)
        )

        // Built on this fragment, the adapter keeps its pages in this fragment's child fragment
        // manager.
        val viewPagerAdapter =
            ViewPagerAdapter(this)

        viewPager.adapter = viewPagerAdapter
        viewPager.isUserInputEnabled = true


        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        OnBoardingViewManager(activity, this).showHighlightWithDialogTariffs()
    }
}
