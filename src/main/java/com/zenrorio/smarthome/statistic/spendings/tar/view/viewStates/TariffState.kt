/*
 * Base for tariff screen states; subclasses set up the parent fragment's views.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.viewStates

import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs

abstract class TariffState(val parent: FragmentTariffs) {
    abstract fun initializeUi()
}
