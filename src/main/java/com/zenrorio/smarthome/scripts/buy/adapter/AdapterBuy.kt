/*
 * Shows the script's devices as cards in a RecyclerView. FragmentDialogBuy fills dataSet, and each
 * bound card shows its item's name and dvsnId. A tap opens the purchase page through LinkHelper,
 * using the item's customCluster.
 */
package com.zenrorio.smarthome.scripts.buy.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrorio.smarthome.device.list.view.DeviceCard
import com.zenrorio.smarthome.scripts.buy.fragment.FragmentDialogBuy
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper
import com.zenrorio.smarthome.scripts.buy.interfaces.ScriptTemplDeviceWrapper
import com.zenrorio.smarthome.scripts.buy.view.DeviceCardBuy

import kotlin.math.abs

class AdapterBuy(val parentFragment: FragmentDialogBuy) : RecyclerView.Adapter<AdapterBuy.ViewHolder>() {

    /**
     * The setter copies the given items into the existing list instead of keeping the caller's
     * list, then redraws every row.
     */
    var dataSet: ArrayList<ScriptTemplDeviceWrapper> = arrayListOf()
        set(value) {
            dataSet.clear()
            dataSet.addAll(value)
            notifyDataSetChanged()
        }




    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view.
        val view = DeviceCardBuy(viewGroup.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindType(dataSet[position], position)
    }

    override fun getItemCount() = dataSet.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast depends on onCreateViewHolder supplying a DeviceCard; any other view throws
         * ClassCastException.
         */
        val deviceCard: DeviceCard = itemView as DeviceCard

        fun bindType(item: ScriptTemplDeviceWrapper, position: Int) {
            deviceCard.setDeviceInfo(item.name, item.dvsnId, false)
            // The listener is set again on each bind, so a recycled card opens the page for its
            // current item. abs turns a customCluster of -12 into 12, and a detached fragment's
            // click does nothing.
            deviceCard.setOnClickListener {
                parentFragment.context?.let {
                    LinkHelper.openBrowserToBuy(it, abs(item.customCluster))
                }
            }
        }
    }
}
