/*
 * Holds one bottom menu entry: label, pick state, optional icon, tap action.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.dialog

data class ElementBottomDialog(
    val title: String,
    val isPicked:Boolean=false,
    val iconId: Int?,
    val onClickFunc: () -> Unit
)
