/*
 * Shows the help center as a two-column grid of buttons grouped under full-width headers.
 * onCreateView inflates the layout, stores the recycler view and then builds the list and the
 * toolbar. The entries come from HelpCenterHelper, and the adapter decides each entry's span.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterHelper
import com.zenrorio.smarthome.views.SmhFragment

class FragmentHelpCenter : SmhFragment() {
    lateinit var layout: ConstraintLayout
    lateinit var recyclerView: RecyclerView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.layout_fragment_help_center)
        // The lateinit fields must be assigned here, before initialiseUI reads recyclerView;
        // otherwise it throws UninitializedPropertyAccessException.
        recyclerView = (layout.findViewById<View>(R.id.recyclerViewHelpCenter) as RecyclerView)
        initialiseUI()
        initialiseToolbar()
        return layout
    }

    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        // Back handling is passed to BackButtonHelper with the parent fragment manager, and the
        // press is always reported as handled.
        return true
    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(context, iToolbar, R.string.fragment_help_center_title)
        this.setHasOptionsMenu(true)
    }

    override fun initialiseUI() {
        val recyclerView = recyclerView
        val adapter = HelpCenterAdapter(this)
        adapter.setDataList(buttonDataList)
        val manager = GridLayoutManager(context, 2)
        // Asks the adapter for each row's span: a header takes both columns and fills its row,
        // while other entries take one column each, so they sit two per row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getSpanSize(position)
            }
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
    }

    /**
     * Rebuilt on every access, and empty while the fragment has no activity or context, which
     * leaves the grid blank.
     */
    private val buttonDataList: ArrayList<HelpCenterElement>
        get() {
            val activity = activity
            return if (activity != null && context != null) {
                HelpCenterHelper.getHelpCenterArray(activity, context)
            } else {
                ArrayList()
            }

        }


}
