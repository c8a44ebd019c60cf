/*
 * Holds the spending and tariff view models and lazily builds one year state and one month state
 * on first access. Both states share those two view models and are reused afterwards.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates

import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel

class VmStateHandler(val vmSpendingState: SpendingViewModel , val vmTariffs : TariffViewModel)  {

    val stateYear: VmStateYear by lazy { VmStateYear(vmSpendingState ,vmTariffs) }
    val stateMonth: VmStateMonth by lazy { VmStateMonth(vmSpendingState, vmTariffs) }

}
