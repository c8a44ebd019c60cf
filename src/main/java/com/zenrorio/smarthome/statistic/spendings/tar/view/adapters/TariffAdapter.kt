/*
 * Lists tariffs in a RecyclerView inside FragmentTariffs, showing each tariff's date as the title
 * of a one-line row. Assigning dataList copies the given list and redraws all rows. Tapping a row
 * stores that tariff in the fragment's viewModel.currentTariff, then swaps in FragmentTariff under
 * the tag "TAG_TARIFF_EDIT" through FragmentReplacer.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariff
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical

class TariffAdapter(
        val fragmentTariffs: FragmentTariffs
) : RecyclerView.Adapter<TariffAdapter.ViewHolder>() {
    /**
     * Built from the host fragment's context when the adapter is constructed, so the fragment must
     * be attached by then.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(fragmentTariffs.context)
    var dataList: ArrayList<TariffLogical> =ArrayList()
        set(value) {
            field.clear()
            // Copying into a new ArrayList keeps later changes to the caller's list out of the
            // adapter until dataList is assigned again.
            field = ArrayList(value)
            notifyDataSetChanged()
        }


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.tarriff_adapter_element, parent, false)
        return ViewHolder(view)
    }
    // binds the data to the textview in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemMine.findViewById<TwoLineWithChevronKtln>(R.id.item).tvTitle.text= dataList[position].date

        holder.itemMine.setOnClickListener {
            // The tariff is stored in the shared view model before the replacement, so it is
            // already set when the new fragment is created.
            fragmentTariffs.viewModel.currentTariff=dataList[position]
            FragmentReplacer.replaceFragment(fragmentTariffs.requireActivity(), FragmentTariff(), "TAG_TARIFF_EDIT")
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return dataList.size
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder constructor(
            val itemMine: View
    ) : RecyclerView.ViewHolder(itemMine) {
        init {
            // One-line mode is set once per created holder, not on every bind, because each row
            // shows only a title.
            itemMine.findViewById<TwoLineWithChevronKtln>(R.id.item).setTypeOneLine()
        }
    }


}
