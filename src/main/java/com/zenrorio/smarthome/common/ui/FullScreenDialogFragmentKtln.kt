/*
 * Base dialog fragment that opens without a title under the fullScreenDialog style. Below Lollipop
 * it also stretches its window to match the parent in onStart, once the dialog's window exists.
 * Subclasses reach the host activity's router through iSmhRouterActivity, which is null when there
 * is no activity or it doesn't implement ISmhRouterActivity.
 */
package com.zenrorio.smarthome.common.ui

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.zenrorio.smarthome.common.R
import com.zenrorio.smarthome.common.util.AndroidVersionHelper
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity

open class FullScreenDialogFragmentKtln : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        if (!AndroidVersionHelper.hasLollipop()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    val iSmhRouterActivity: ISmhRouterActivity?
        get() = activity as? ISmhRouterActivity
}
