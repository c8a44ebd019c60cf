/*
 * Base for help tips that show HelpCenterElement rows in a RecyclerView. initLayout creates the
 * binding, and because viewBinding is lateinit it must run before root is read or
 * initialiseUiSimple is called. Subclasses then build their elements in initialiseUi and pass them
 * on.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrorio.smarthome.databinding.LayoutFragmentHelpCenterSimpleTipBinding
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.adapter.TipHelpCenterAdapter
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.HelpCenterFragmentState

abstract class HelpCenterFragmentStateSimple(parentFragment: FragmentHelpCenterTip) :
    HelpCenterFragmentState(parentFragment) {
    /**
     * Each initialiseUiSimple call appends to this list and never clears it, so repeated calls
     * accumulate elements.
     */
    val dataList = ArrayList<HelpCenterElement>()
    lateinit var viewBinding: LayoutFragmentHelpCenterSimpleTipBinding

    override val root: View get() = viewBinding.root

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false, so inflating does not add the view to container; container only
        // supplies the layout params.
        viewBinding = LayoutFragmentHelpCenterSimpleTipBinding.inflate(inflater, container, false)
    }

    fun initialiseUiSimple(vararg elements: HelpCenterElement) {
        elements.forEach { dataList.add(it) }
        // LinearLayoutManager defaults to vertical, so the elements stack from top to bottom.
        val layoutManager = LinearLayoutManager(parentFragment.context)
        viewBinding.rcView.layoutManager = layoutManager
        val adapter = TipHelpCenterAdapter(parentFragment)
        adapter.dataList = dataList
        viewBinding.rcView.adapter = adapter
    }
}
