/*
 * Shows the about screen. onCreateView inflates fragment_about_app, caches the version text, the
 * credit text and three included rows, and only then calls initialiseToolbar and initialiseUI,
 * which rely on those lateinit fields. initialiseUI fills in the version, makes the contract row
 * open FrLicense and the rate row open the store page, hides the additional agreement row, and
 * labels each row through setTextToInclude.
 */
package com.zenrorio.smarthome.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.ApplicationHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.common.util.IBackPress
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.utils.Utils
import com.zenrorio.smarthome.views.SmhFragment

class FrAboutApp : SmhFragment(), IBackPress {

    /**
     * These lateinit fields are set only in onCreateView, so reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layout: ConstraintLayout
    lateinit var tvVersion: TextView
    lateinit var tvMadeFrom: TextView
    lateinit var incContract: View
    lateinit var incAdditionalAgreement: View
    lateinit var incRateApp: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_about_app)
        tvVersion = layout.findViewById(R.id.tvVersion)
        tvMadeFrom = layout.findViewById(R.id.tvMadeFrom)
        tvMadeFrom.text = getString(R.string.about_developed_by)

        incContract = layout.findViewById(R.id.incContract)
        incAdditionalAgreement = layout.findViewById(R.id.incAdditionalAgreement)
        incRateApp = layout.findViewById(R.id.incRateApp)

        initialiseToolbar()
        // This must run after the findViewById calls above, because initialiseUI reads tvVersion
        // and all three included rows.
        initialiseUI()

        return layout
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu leaves this screen with no option items, even though initialiseToolbar
        // calls setHasOptionsMenu(true).
        menu.clear()
    }

    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(context, iToolbar, R.string.profile_nav_about)
        setHasOptionsMenu(true)
    }

    override fun initialiseUI() {
        // about_text is used as a format string, with the version name from ApplicationHelper as
        // its argument.
        tvVersion.text = String.format(getString(R.string.about_text), ApplicationHelper.getVersionName(context))
        incContract.setOnClickListener {
            FragmentReplacer.replaceFragment(requireActivity(), FrLicense(), "TAG_FRAGMENT_OFERTA")
        }

        // The row is disabled, dimmed and removed from the layout, yet it still gets a label
        // further down.
        incAdditionalAgreement.apply {
            isEnabled = false
            alpha = 0.55f
            visibility = View.GONE
        }

        incRateApp.setOnClickListener {
            Utils.openPlayMarketToUpdate(activity)
        }

        setTextToInclude(incContract, R.string.fragment_about_app_contract)
        setTextToInclude(incAdditionalAgreement, R.string.fragment_about_app_additional_agreement)
        setTextToInclude(incRateApp, R.string.fragment_about_app_rate_app)
    }

    /**
     * The included view must contain a TextView with id tvScenarioElementTitle. When the fragment
     * has no context, the title is set to null.
     */
    fun setTextToInclude(viewToFindIn: View, resId: Int) {
        val titleView: TextView =
            viewToFindIn.findViewById(R.id.tvScenarioElementTitle)
        titleView.text = context?.getString(resId)
    }
}
