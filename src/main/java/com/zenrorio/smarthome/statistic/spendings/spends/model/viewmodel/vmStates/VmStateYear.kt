/*
 * Year view of spending statistics. loadDataFromBd loads tariffs and per-month device statistics
 * for the whole year. findCurrentTariffs then maps each month index to its tariff in hsTariffs,
 * which getAnyNotEmptyTariff and getMaxTariffType read. Demo mode clears the list, the map and
 * hmData instead. The getters on hsTariffs and date call setValue, so reading them belongs on the
 * main thread.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates

import androidx.lifecycle.MutableLiveData

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsDate

class VmStateYear(vmSpendings: SpendingViewModel, vmTariffs: TariffViewModel) : VmTimePeriodState(vmSpendings,vmTariffs) {

    override var spendingSpan = Application.getContext().getString(R.string.calendar_single_year)

    var year = UtilsDate.getCurrentYear().toString()


   /**
    * The getter replaces a null value with an empty map, so callers always get a map.
    */
   val hsTariffs = MutableLiveData<HashMap<Int, TariffLogical?>>()
       get() {
            if(field.value == null) {
                field.value = HashMap()
            }
            return field
        }

    override var date = MutableLiveData<String>()
        get() {
            field.value = "$year".trim()
            return field
        }

    override fun loadDataFromBd() {

            loadFromDbLocal(
                timeSpanCode = 2,
                timeIntervalFromTo = getTimeStampIntervalYear(this.year.toInt()),
                idFunc = UtilsDate::getMontFromEpochSeconds,
                onDone = { tariffsResult, deviceStatisctics ->
                    if (!vmSpendings.isDemo()) {
                        vmTariffs.dataList.value = tariffsResult
                        findCurrentTariffs()
                        this.hmData.value = deviceStatisctics
                    } else {
                        clearData()
                    }
                })
    }

    /**
     * Keys are month indexes 0 to 11, and a key exists only where findTariff finds a tariff. If
     * dataList is null, hsTariffs keeps its old value.
     */
    private fun findCurrentTariffs(){
        val hsTariffsValue = vmTariffs.dataList.value
        if(hsTariffsValue != null ) {
            val map  = HashMap<Int, TariffLogical?>()
            for( i in  0 ..11){
                if( findTariff(UtilsDate.getCurrentMonth(i),
                        year ,
                        hsTariffsValue) != null  ){
                    // findTariff runs twice for each month that matches: once for the test and
                    // once for storing.
                    map[i] = findTariff(UtilsDate.getCurrentMonth(i), year , hsTariffsValue)
                }
            }
            hsTariffs.value = map
        }
    }

    override fun updateTariff() {
        dateChangeEvent()
    }

    private fun getTimeStampIntervalYear(year: Int): Pair<String, String> {
        // Start is month index 0, day 1 of the year. The end comes from getNextYearTimeStamp
        // applied to that start.
        val timeStampSecondsBegin = UtilsDate.getSecondsEpoch(
            year ,
            0,
            1
        )
        val timeStampSecondsEnd = UtilsDate.getNextYearTimeStamp( timeStampSecondsBegin.toLong())
        val interval = Pair(timeStampSecondsBegin, timeStampSecondsEnd)
        return interval
    }

    fun dateChangeEvent() {
        loadDataFromBd()
    }

    /**
     * Returns the first non-null tariff in HashMap iteration order, which is not guaranteed to be
     * the earliest month; it returns null for an empty map.
     */
    fun getAnyNotEmptyTariff() : TariffLogical? {
        this.hsTariffs.value?.let {
            it.entries.forEach{
                if(it.value != null ) return it.value
            }
        }
        return null
    }

    fun clearData(){
        vmTariffs.dataList.value = ArrayList<TariffLogical>()
        findCurrentTariffs()
        this.hmData.value = HashMap()
    }

    /**
     * Ranks tariffs by getIntEquavalent. Example: types ONE, THREE, TWO rank 0, 2, 1, so the THREE
     * tariff wins. Because the comparison is strict, ties keep the first one found in iteration
     * order.
     */
    fun getMaxTariffType(): TariffLogical? {
        var codeMaxTariff = -1
        var maxTariff : TariffLogical? = null
        // Reads the year state held by vmStateHandler, not necessarily this instance.
        val hsTariffs = vmSpendings.vmStateHandler.stateYear.hsTariffs.value
        hsTariffs?.let{
            it.entries.forEach{
                if(it.value != null ){
                    // A tariff with a null type is skipped. Starting from -1 lets any typed tariff
                    // replace the initial null.
                    val curTariffValue = it.value?.let { it.type?.let { getIntEquavalent(it) }} ?: return@forEach
                    if( curTariffValue > codeMaxTariff ) {
                        codeMaxTariff = curTariffValue;
                        maxTariff = it.value
                    }
                }
            }
        }
        return maxTariff
    }

    /**
     * TWO ranks 1, THREE ranks 2, and every other type ranks 0.
     */
    fun getIntEquavalent(tariffType: TariffType): Int {
       return   when (tariffType) {
            TariffType.TWO -> 1
            TariffType.THREE -> 2
            else -> 0
       }

    }
}
