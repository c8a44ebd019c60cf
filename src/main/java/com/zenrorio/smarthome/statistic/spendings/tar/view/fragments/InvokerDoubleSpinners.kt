/*
 * Builds the label arrays for price, month/year and year pickers and pushes a
 * FragmentDoubleSpinner or FragmentSingleSpinner onto the given activity, with the caller's action
 * as the result callback. Start values are turned into labels in the same format as the entries so
 * the picker can preselect them.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.fragments

import androidx.fragment.app.FragmentActivity

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel

class InvokerDoubleSpinners {
    companion object {

        fun invokeFragmentRublesCents(activity: FragmentActivity,
                                       startValueRubles: Int,
                                       startValueCents: Int,
                                       action: (String, String) -> Unit) {
            val rates = Application.getContext()
            // 51 entries, labels "0 " + rublesRussian through "50 " + rublesRussian; the index
            // equals the amount.
            val ValueRubles = Array(51) { "" }
            for (i in ValueRubles.indices) {
                ValueRubles[i] = i.toString() + " " + TariffViewModel.rublesRussian
            }
            // 100 entries for 0..99 cents, in the same number-space-unit format.
            val ValueCents = Array(100) { "" }
            for (i in ValueCents.indices) {
                ValueCents[i] = i.toString() + " " + TariffViewModel.centsRussian
            }
            // Built like the entries, so startValueRubles 3 yields the same text as
            // ValueRubles[3]; amounts above 50 or below 0 match no entry.
            val rublesStart = startValueRubles.toString() + " " + TariffViewModel.rublesRussian
            val centStart = startValueCents.toString() + " " + TariffViewModel.centsRussian
            val fragment = FragmentDoubleSpinner(
                ValueRubles, ValueCents,
                rublesStart, centStart,
                rates.getString(R.string.fragment_tariff_price),
                action)
            FragmentReplacer.replaceFragment(activity, fragment, "doestNammter")
        }

        fun invokeFragmentMonthYear(activity: FragmentActivity,
                                     startValueMonth: String,
                                     startValueYear: String,
                                     action: (String, String) -> Unit) {
            val context = Application.getContext()
            // Index 0 is January through 11 December, so startValueMonth has to be one of these
            // localized names to be preselected.
            val month = Array(12) { "" }
            month[0] = context.getString(R.string.january)
            month[1] = context.getString(R.string.february)
            month[2] = context.getString(R.string.march)
            month[3] = context.getString(R.string.april)
            month[4] = context.getString(R.string.may)
            month[5] = context.getString(R.string.june)
            month[6] = context.getString(R.string.july)
            month[7] = context.getString(R.string.august)
            month[8] = context.getString(R.string.september)
            month[9] = context.getString(R.string.october)
            month[10] = context.getString(R.string.november)
            month[11] = context.getString(R.string.december)
            // 13 entries, i + 2018 gives "2018" through "2030"; startValueYear must be one of
            // these strings.
            val year = Array(13) { "" }
            for (i in year.indices) {
                year[i] = (i + 2018).toString()
            }
            val fragment = FragmentDoubleSpinner(
                month, year, startValueMonth, startValueYear,
                context.getString(R.string.fragment_choosing_month_title),
                action)
            FragmentReplacer.replaceFragment(activity, fragment, "doestNammter")
        }

        fun invokeFragmentYears(activity: FragmentActivity,
                                 startValueYear: String,
                                 title: String,
                                 action: (String) -> Unit) {
            val context = Application.getContext()
            val year = Array(13) { "" }
            for (i in year.indices) {
                year[i] = (i + 2018).toString()
            }
            // Same year range as invokeFragmentMonthYear, shown in a single wheel whose pick is
            // handed to action.
            val fragment = FragmentSingleSpinner(
                year, startValueYear,
                context.getString(R.string.fragment_choosing_year), action)
            FragmentReplacer.replaceFragment(activity, fragment, "doestNammter")
        }
    }
}
