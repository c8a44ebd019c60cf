/*
 * Shows a bottom sheet menu built from a list of ElementBottomDialog entries. showDialog inflates
 * the menu layout, wires a vertical list to a BottomDialogAdapter that holds the sheet so rows can
 * dismiss it, fills the adapter, then sets the content and shows the sheet. A null context shows
 * nothing.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrorio.smarthome.R

class DialogBottomRecycleShower {
    companion object {
        fun showDialog(context: Context? , elements: List<ElementBottomDialog>) {
           context?.let{
                val dialogAll = BottomSheetDialog(it)
                val dialogView2 = View.inflate(context, R.layout.controller_list_domain_menu, null)
                val adapter= BottomDialogAdapter(dialogAll)
                val llm = LinearLayoutManager(context)
                val rv = dialogView2.findViewById<RecyclerView>(R.id.rvAuthDomainListMenu)
                rv.layoutManager = llm
                rv.adapter = adapter
                adapter.dataList = elements
                dialogAll.setContentView(dialogView2)
                dialogAll.show()
            }

        }
    }
}
