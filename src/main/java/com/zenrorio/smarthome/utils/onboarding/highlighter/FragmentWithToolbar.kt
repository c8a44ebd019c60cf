/*
 * Exposes a screen's toolbar, hosting activity, root layout and options menu;
 * ViewTreeListenerHandler reads the first three to find menu items.
 */
package com.zenrorio.smarthome.utils.onboarding.highlighter

import android.app.Activity
import android.view.Menu
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

interface FragmentWithToolbar{
    val myToolbar: Toolbar?
    val activity: Activity?
    val parentLayout : ViewGroup?
    val myOptionMenu : Menu?
}
