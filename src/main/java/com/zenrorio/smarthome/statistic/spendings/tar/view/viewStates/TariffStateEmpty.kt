/*
 * Shows the empty tariff screen: hides the list, makes the empty-state view visible, then fills in
 * its title, subtitle and image from resources.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.viewStates

import android.view.View.GONE
import android.view.View.VISIBLE

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs
import com.zenrorio.smarthome.views.emptyState.EmptyStateView

class TariffStateEmpty(parent : FragmentTariffs) : TariffState(parent) {

    override fun initializeUi() {
        parent.emptyStateView.visibility = VISIBLE
        parent.recyclerView.visibility = GONE
        // получаем текст для емпти стейт
        val context = parent.context
        // The texts are set only while the fragment has a context; the image is set either way.
        context?.let {
            parent.layout.findViewById<EmptyStateView>(R.id.emptyStateView).setTitleText(it.getString(R.string.fragment_add_tariff_title))
            parent.layout.findViewById<EmptyStateView>(R.id.emptyStateView).setSubtitleText(it.getString(R.string.fragment_add_tariff_subtitle))
        }
        //задаем картинку
        parent.layout.findViewById<EmptyStateView>(R.id.emptyStateView).setImage(R.drawable.ic_roubles)
    }

}
