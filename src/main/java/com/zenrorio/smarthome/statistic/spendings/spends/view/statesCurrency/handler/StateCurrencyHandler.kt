/*
 * Holds one spending view state per unit and period: kilowatts or rubles, by month or by year,
 * each built against the same FragmentSpending. Each state is created lazily.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.handler

import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.kwt.ViewStateStatisticKwtMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.kwt.ViewsTateStatisticKwnYear
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.rubles.ViewStateStatisticRublesMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.rubles.ViewStateStatisticRublesYear

class StateCurrencyHandler(val fragmentPeriod: FragmentSpending) {

    /**
     * The lazy delegate builds the state on first access and returns that same instance on every
     * later access.
     */
    val stateKwnMonth: ViewStateStatisticKwtMonth by lazy {
        ViewStateStatisticKwtMonth(fragmentPeriod)
    }
    val stateRublesMonth: ViewStateStatisticRublesMonth by lazy {
        ViewStateStatisticRublesMonth(fragmentPeriod)
    }
    val stateKwnYear: ViewsTateStatisticKwnYear by lazy {
        ViewsTateStatisticKwnYear(fragmentPeriod)
    }
    val stateRublesYear: ViewStateStatisticRublesYear by lazy {
        ViewStateStatisticRublesYear(fragmentPeriod)
    }

}
