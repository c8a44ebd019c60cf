/*
 * Shows a help-center tip as a RecyclerView list of text and image rows built from
 * HelpCenterElement items. Each element's type.typeVal serves as the view type, so getItemViewType
 * decides which layout onCreateViewHolder inflates and which holder subclass binds it. Text rows
 * show the element's name and image rows show an image resource, and the whole list is replaced at
 * once through dataList.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterTipElementImage
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

class TipHelpCenterAdapter(
    val parent: FragmentHelpCenterTip
) : RecyclerView.Adapter<TipHelpCenterAdapter.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(parent.context)
    /**
     * Assigning a new list copies its elements into this adapter-owned list rather than keeping
     * the caller's reference, then rebinds every row because no per-item diff is computed.
     */
    var dataList: ArrayList<HelpCenterElement> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * HEADER and STANDARD_ELEMENT both reuse the header layout and text holder, with
     * STANDARD_ELEMENT only switching the text to the body1 appearance; IMAGE_SMALL gets the
     * device card layout, and every other type falls through to the plain image layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when {
            viewType == HelpCenterElementType.HEADER.typeVal -> {
                val v = inflater.inflate(R.layout.layout_help_center_header, viewGroup, false)
                ViewHolderTextElement(v)
            }
            viewType == HelpCenterElementType.STANDARD_ELEMENT.typeVal -> {
                val v = inflater.inflate(R.layout.layout_help_center_header, viewGroup, false).apply {
                    TextViewCompat.setTextAppearance(
                        this.findViewById<TextView>(R.id.tvHeaderHelpCenterTip),
                        R.style.body1
                    )
                }
                ViewHolderTextElement(v)
            }
            viewType == HelpCenterElementType.IMAGE_SMALL.typeVal -> {
                val v = inflater.inflate(R.layout.layout_help_center_tip_device_card, viewGroup, false)
                ViewHolderImageElement(v)
            }
            else -> {
                val v = inflater.inflate(R.layout.layout_imageview_element, viewGroup, false)
                ViewHolderImageElement(v)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindType(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The returned code reaches onCreateViewHolder as viewType, so a HEADER element yields
     * HEADER.typeVal and therefore the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.typeVal
    }

    /**
     * Common base lets onBindViewHolder call bindType without knowing which layout was inflated.
     */
    abstract class ViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bindType(item: HelpCenterElement, position: Int)

    }

    class ViewHolderTextElement(itemView: View) : ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvHeaderHelpCenterTip)

        override fun bindType(item: HelpCenterElement, position: Int) {
            tvTitle.text = item.name
        }

    }

    class ViewHolderImageElement(itemView: View) : ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.ivHelpCenterTip)
        override fun bindType(item: HelpCenterElement, position: Int) {
            // Only image elements carry a resource id, so binding any other element here leaves
            // the ImageView unchanged.
            if (item is HelpCenterTipElementImage) {
                iv.setImageResource(item.imageResourceId)
            }
        }


    }

}
