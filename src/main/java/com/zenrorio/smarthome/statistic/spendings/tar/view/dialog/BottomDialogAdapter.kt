/*
 * Renders the entries of a bottom sheet menu, one row per ElementBottomDialog with its title and,
 * when it has one, an icon. The icon is tinted by UtilsImages.changeColorDrawable with one of two
 * styles, chosen by isPicked. Tapping a row runs the entry's onClickFunc and then dismisses the
 * BottomSheetDialog passed in, so each choice closes the sheet.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.util.UtilsImages

class BottomDialogAdapter(
        val parent: BottomSheetDialog
) : RecyclerView.Adapter<BottomDialogAdapter.ViewHolder>() {
    /**
     * Taken from the application-wide context, so the adapter does not depend on the dialog's own
     * context.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(Application.getContext())
    /**
     * Assigned without a notify call, so reassigning it does not redraw rows on its own.
     */
    var dataList: List<ElementBottomDialog> = ArrayList()
    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.element_bottom_menu, parent, false)
        return ViewHolder(view)
    }
    // binds the data to the textview in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       // The guard skips binding when position falls outside the list, leaving the row as it was
       // inflated.
       if(dataList.isNotEmpty() && position < dataList.size ) {
           val item= dataList[position]
           holder.itemMine.findViewById<TextView>(R.id.tvListMenuItem).text = item.title
           // Entries with a null iconId skip the icon step.
           if (item.iconId != null)
           holder.itemMine.findViewById<ImageView>(R.id.ivListMenuItem).setImageDrawable(
               UtilsImages.changeColorDrawable(
                       holder.itemMine.findViewById(R.id.tvListMenuItem),
                       item.iconId,
                       R.style.elementBottomDialogPicked,
                       R.style.elementBottomDialogStandard,
                       item.isPicked
               ))

           holder.itemMine.setOnClickListener {
               // The callback runs before dismiss, so it executes while the sheet is still
               // showing.
               dataList[position].onClickFunc.invoke()
               parent.dismiss()
           }
       }
    }
    // total number of rows
    override fun getItemCount(): Int {
        return dataList.size
    }
    // stores and recycles views as they are scrolled off screen
    class ViewHolder constructor(
            val itemMine: View
    ) : RecyclerView.ViewHolder(itemMine)

}
