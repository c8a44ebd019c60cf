/*
 * View contract for a permission start screen that also handles back presses and exposes its
 * Fragment.
 */
package com.zenrorio.smarthome.common.common

import androidx.fragment.app.Fragment

import com.zenrorio.smarthome.common.util.IBackPress
import com.zenrorio.smarthome.common.util.ICommonView

interface IStartPermissionView : ICommonView, IBackPress {
    fun getFragment(): Fragment
}
