/*
 * Shows the license text in a WebView. onCreateView inflates layout_license, sets the toolbar
 * title and hands the WebView to LicenseHelper.showLicense. It then requests an options menu,
 * which onCreateOptionsMenu clears.
 */
package com.zenrorio.smarthome.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.common.LicenseHelper
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.IBackPress
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.views.SmhFragment

class FrLicense : SmhFragment(), IBackPress {
    private lateinit var layout: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.layout_license)
        initialiseToolbar()
        initialiseUI()
        // This is called after initialiseToolbar. onCreateOptionsMenu then removes every item, so
        // the toolbar shows no menu entries.
        setHasOptionsMenu(true)
        return layout
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        // Unlike FrAboutApp, this returns true after passing the back press to BackButtonHelper
        // with the parent fragment manager.
        return true
    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(iToolbar, getString(R.string.fragment_about_app_contract_title))
    }

    override fun initialiseUI() {
        // The WebView is looked up from the layout on each call instead of being kept in a field.
        LicenseHelper.showLicense(context, layout.findViewById<WebView>(R.id.webViewLicense))
    }
}
