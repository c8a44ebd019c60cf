/*
 * Binds DeviceStatisticsDay entries into TwoLineWithText items showing name, room name, total
 * consumption with currency symbol, and a left icon. The adapter keeps its own copy of the list,
 * and assigning dataList redraws every row. The symbol comes from the fragment's viewModel each
 * time a row is bound.
 */
package com.zenrorio.smarthome.statistic.spendings.recycleFragment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper
import com.zenrorio.smarthome.statistic.spendings.recycleFragment.FragmentRecycleSpendings
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.EnergyConsumptionStatistics
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithText
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

import kotlin.math.max

class AdapterRecycleViewDevicesSpending(val fragmentSpendings: FragmentRecycleSpendings) :

    RecyclerView.Adapter<AdapterRecycleViewDevicesSpending.ViewHolder>() {

    /**
     * Holders start in two-line mode. Binding sets the mode again for each row, because a recycled
     * holder may have been switched to one line.
     */
    class ViewHolder(val itemMine: View): RecyclerView.ViewHolder(itemMine) {
        init {
            itemMine.findViewById<TwoLineWithText>(R.id.item).setTypeTwoLines()
        }
    }
    /**
     * Built at construction, which happens in the fragment's onCreateView while it has a context.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(fragmentSpendings.context)


    var dataList = arrayListOf<DeviceStatisticsDay>()
        set(newValue) {
            field.clear()
            field = ArrayList(newValue)
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemMine = mInflater.inflate(R.layout.element_recycle_view_two_line_image_left, parent, false)
        return ViewHolder(itemMine)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemMine.findViewById<TwoLineWithText>(R.id.item).tvTitle.text = dataList[position].name
        holder.itemMine.findViewById<TwoLineWithText>(R.id.item).tvSubtitle.text = dataList[position].roomName
        holder.itemMine.findViewById<TwoLineWithText>(R.id.item).textOnRight.text = sum(dataList[position].enConsumption)

        // A dsvnNumber of -1 selects the one-line layout and the fixed delete icon. Any other
        // value selects two lines and the icon DeviceImageHelper maps from that number.
        val resPool = if (dataList[position].dsvnNumber == -1) {
            holder.itemMine.findViewById<TwoLineWithText>(R.id.item).setTypeOneLine()
            R.drawable.ic_delete_spendings
        } else
        {
            holder.itemMine.findViewById<TwoLineWithText>(R.id.item).setTypeTwoLines()
            DeviceImageHelper.getIconDevRes(dataList[position].dsvnNumber)
        }

        holder.itemMine.findViewById<TwoLineWithText>(R.id.item).imageLeftBinding.setImageResource(resPool)
    }

    /**
     * Adds cap, halfCap and night, rounds with UtilsMath, then applies a floor of 0.01. A total of
     * 0 is therefore shown as "0.01", followed by a space and the currency symbol.
     */
    private fun sum(enConsumption: EnergyConsumptionStatistics) : String {
       val result = max(0.01f,
           UtilsMath.roundTo2DigitsAfterDot(enConsumption.cap + enConsumption.halfCap + enConsumption.night)
       ).toString() + " " + fragmentSpendings.viewModel.getCurSymbol()
        return result
    }

    override fun getItemCount(): Int { return dataList.size }
}
