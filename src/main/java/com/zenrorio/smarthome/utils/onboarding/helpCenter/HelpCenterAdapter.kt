/*
 * Binds help center entries to a grid with two view types. Headers use the subheader layout and
 * span both columns, and all other entries use a single-line keyfob-style button that runs the
 * entry's onClick. Each entry's type supplies both the view type and the span. Holders read the
 * adapter's dataList to decide their margins.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.keyfob.KeyfobBtnValue
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType.HEADER

class HelpCenterAdapter(
    val parent: FragmentHelpCenter
) :
    RecyclerView.Adapter<HelpCenterAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own list; setDataList replaces its contents instead of holding the
     * caller's list.
     */
    val dataList = ArrayList<HelpCenterElement>()
    val inflater: LayoutInflater

    init {
        this.inflater = LayoutInflater.from(parent.context)
    }

    fun setDataList(value: ArrayList<HelpCenterElement>) {
        dataList.clear()
        dataList.addAll(value)
        // Refreshes all rows, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {


        // Any type other than HEADER gets the button layout.
        return if (viewType == HEADER.typeVal) {
            val view = inflater.inflate(R.layout.subheader_new, viewGroup, false)
            ViewHolderHeaderElement(view)
        } else {
            val view = inflater.inflate(R.layout.keyfob_button_wrapper, viewGroup, false)
            ViewHolderStandardElement(view)
        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindType(data, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.typeVal
    }

    fun getSpanSize(position: Int): Int {

        // With the two-span grid, a header takes 2 spans and fills a row, and any other entry
        // takes 1 span.
        return if (dataList[position].type == HEADER) 2
        else 1
    }

    /**
     * Gives both holder types one bindType entry point, so onBindViewHolder never casts.
     */
    abstract class ViewHolder(val itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bindType(item: HelpCenterElement, position: Int)
    }

    inner class ViewHolderHeaderElement(val myItemView: View) :
        ViewHolder(myItemView) {
        val tvTitle: TextView = myItemView.findViewById<View>(R.id.vtSubheader) as TextView

        override fun bindType(item: HelpCenterElement, position: Int) {

            tvTitle.text = item.name
            (myItemView.layoutParams as? GridLayoutManager.LayoutParams)?.apply {
                topMargin =
                    myItemView.resources.getDimension(R.dimen.device_card_subheader_margin_top)
                        .toInt()
                leftMargin =
                    myItemView.resources.getDimension(R.dimen.device_card_subheader_margin_top)
                        .toInt()
            }
        }

    }

    inner class ViewHolderStandardElement(val myItemView: View) : ViewHolder(myItemView) {
        val btnKeyfob = myItemView.findViewById<View>(R.id.btnKeyfob) as KeyfobBtnValue

        override fun bindType(item: HelpCenterElement, position: Int) {


            // The listener is set again on every bind, so a recycled holder runs the onClick of
            // its current entry.
            btnKeyfob.setOnClickListener {
                item.onClick.invoke()
            }

            btnKeyfob.setStyleSingleLine()
            btnKeyfob.setTextTitle(item.name)

            // Only the top margin is conditional; the start margin below is set on every bind.
            if (needsMarginTop(position)) {
                (myItemView.layoutParams as? GridLayoutManager.LayoutParams)?.apply {
                    topMargin =
                        myItemView.resources.getDimension(R.dimen.device_card_subheader_margin_top)
                            .toInt()
                }
            }

            (myItemView.layoutParams as GridLayoutManager.LayoutParams).marginStart =
                myItemView.resources.getDimension(R.dimen.device_card_subheader_margin_top).toInt()
        }

        /**
         * Returns true only for position 2 or later, and only when neither of the two earlier
         * entries is a header. For [H, A, B, C, D], positions 1 (A) and 2 (B) get false, and 3 (C)
         * and 4 (D) get true, so the top margin starts at the second button row under a header.
         */
        private fun needsMarginTop(position: Int): Boolean {
            // Lists of three or fewer entries never get this margin.
            return if (dataList.size <= 3) {
                false
            } else if (position - 1 > -1 && position - 2 > -1) {
                dataList[position - 1].type != HEADER && dataList[position - 2].type != HEADER
            } else {
                false
            }
        }


    }
}
