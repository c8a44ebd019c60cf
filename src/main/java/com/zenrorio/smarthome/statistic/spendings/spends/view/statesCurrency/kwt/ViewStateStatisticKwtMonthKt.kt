/*
 * Dims a compound button to 0.15 alpha and makes it unclickable on false; true restores both.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.kwt

import android.widget.CompoundButton

fun CompoundButton.setDisableState(boolean: Boolean) {
    if (!boolean) {
        alpha = 0.15f
        isClickable = false
    } else {
        alpha = 1f
        isClickable = true
    }
}
