/*
 * Callback passed to a month/year picker: it stores both picked strings on the tariff being edited
 * in the shared view model, then, once both are set, shows currentTariff.date as the month row's
 * subtitle.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.fragments

import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln

/**
 * invoke after selecting month or year
 * @param tariff - FragmentTariff
 */
internal class FragmentTariffMonthYearPicked(private val tariff: FragmentTariff) : (String, String) -> Unit {

    override fun invoke(month: String, year: String) {
        tariff.viewModel.currentTariff.month = month
        tariff.viewModel.currentTariff.year = year
        val ktln: TwoLineWithChevronKtln = tariff.elementMonth
        ktln.setSubtitle(tariff.viewModel.currentTariff.date)
    }
}
