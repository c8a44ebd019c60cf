/*
 * Shows the tariff list: hides the empty-state view, attaches a fresh TariffAdapter to the
 * recycler view, and hands every dataList change from the view model to the adapter while the
 * fragment's view lifecycle is active.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.viewStates

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.tar.view.adapters.TariffAdapter
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs

class TariffStateElements(parent : FragmentTariffs) : TariffState(parent){

    /**
     * Assigned only in initializeUi; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAdapter : TariffAdapter

    override fun initializeUi() {
        // переключаем состояние view
        parent.emptyStateView.visibility = GONE
        parent.recyclerView.visibility = VISIBLE
        myAdapter = TariffAdapter(parent)
        // If no view with this id is found, the safe calls skip setting both the layout manager
        // and the adapter.
        parent.layout.findViewById<RecyclerView>(R.id.recycleview)?.layoutManager = LinearLayoutManager(parent.context)
        parent.layout.findViewById<RecyclerView>(R.id.recycleview)?.adapter = myAdapter
        //обновление при изменениях
        parent.viewModel.dataList.observe(parent.viewLifecycleOwner, Observer { item ->
            myAdapter.dataList = item
        })
    }

}
