/*
 * Month view of spending statistics. loadDataFromBd turns month and year into a timestamp interval
 * and loads tariffs and per-day device statistics through the base class. It then publishes them
 * to the tariff list, curTariff and hmData, or clears all three in demo mode. Changing month or
 * year does not reload by itself, so callers must follow it with dateChangeEvent or updateTariff.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates

import androidx.lifecycle.MutableLiveData

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.util.UtilsDate

class VmStateMonth(vm: SpendingViewModel , vmTariffs: TariffViewModel) : VmTimePeriodState(vm, vmTariffs) {

    override var spendingSpan = Application.getContext().getString(R.string.calendar_single_month)
    var month = UtilsDate.getCurrentMonth()
    var year = UtilsDate.getCurrentYear().toString()

    /**
     * Each read rewrites the value from month and year, so observers see the current fields. trim
     * drops the leading space when month is empty.
     */
    override var date = MutableLiveData<String>()
        get() {
            field.value = "$month $year".trim()
            return field
        }

    var curTariff = MutableLiveData<TariffLogical?>()

    override fun loadDataFromBd() {

        val interval = getTimeStampIntervalMonth(month, year.toInt())

        loadFromDbLocal(
            timeSpanCode = 1,
            timeIntervalFromTo = interval,
            idFunc = UtilsDate::getDayFromTimeStampSeconds,
            onDone = { tariffsResult, deviceStatisctics ->
                if(!vmSpendings.isDemo()) {
                    vmTariffs.dataList.value = tariffsResult
                    // Must run after dataList is assigned, because it searches that list.
                    findCurTariff()
                    this.hmData.value = deviceStatisctics
                }else{
                    clearData()
                }
            })
    }
    /**
     * Finds the tariff for the current month and year; it yields null when no list is loaded.
     */
    private fun findCurTariff(){
        if( vmTariffs.dataList.value != null ) {
            curTariff.value = findTariff( month ,year, vmTariffs.dataList.value!!)
        }else  {
            curTariff.value = null
        }
    }

    override fun updateTariff() {
        dateChangeEvent()
    }

    fun dateChangeEvent() {
        loadDataFromBd()
    }

    /**
     * Delegates to another getTimeStampIntervalMonth overload, passing the month as mapped by
     * UtilsDate.getCurrentMonth.
     */
    fun getTimeStampIntervalMonth(month: Int, year: Int): Pair<String, String> {
       return getTimeStampIntervalMonth(
            UtilsDate.getCurrentMonth(month),
            year
        )
    }



    /**
     * The list is emptied before findCurTariff, so the tariff is recomputed against an empty list
     * rather than the stale one.
     */
    fun clearData(){
        vmTariffs.dataList.value = ArrayList<TariffLogical>()
        findCurTariff()
        this.hmData.value = HashMap()
    }

}
