/*
 * Android ViewModel behind the spending statistics screen, holding LiveData for data presence, the
 * current time-period state, a clear-all event and the device statistics rows. loadFromBackend
 * fetches two energy statistic series and the electricity tariff in parallel and passes each
 * response through ModelSpending on io threads. Afterwards, on the main thread, it asks the
 * current period state to read the local database. In demo mode it skips the network and reads the
 * database directly. initVm must run before vmStateHandler is first touched, because the handler
 * is built from the lateinit tariff view model.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.activities.IWizardRouter
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction
import com.zenrorio.smarthome.services.ConnectionService
import com.zenrorio.smarthome.statistic.spendings.spends.model.ModelSpending
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateHandler
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmTimePeriodState
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class SpendingViewModel : ViewModel() {


    enum class TypeWatRubles {
        RUBLES,
        WATS
    }

    /**
     * Starts at false rather than null, so observers always get a defined value.
     */
    val hasAnyData: MutableLiveData<Boolean> by lazy {
        val data = MutableLiveData<Boolean>()
        data.value = false
        return@lazy data
    }
    /**
     * Set to true only in doFinally, and only when a period state exists.
     */
    var hasLoadedAnything: Boolean = false
    var checkedLoad: Boolean = false

    /**
     * The lazy initializer reads the lateinit vmTariffViewModel, so first access before initVm
     * throws UninitializedPropertyAccessException.
     */
    val vmStateHandler: VmStateHandler by lazy { VmStateHandler(this, vmTariffViewModel) }
    lateinit var vmTariffViewModel: TariffViewModel
    var shouldLoadData: Boolean = true

    /**
     * Stays null until initVm sets it, and while it is null both load paths do nothing locally.
     */
    var curState: MutableLiveData<VmTimePeriodState> = MutableLiveData<VmTimePeriodState>()
    var typeCalculation: TypeWatRubles = TypeWatRubles.WATS
    val deleteAllCounter: MutableLiveData<Boolean> by lazy {
        val data = MutableLiveData<Boolean>()
        data.value = false
        return@lazy data
    }

    val dataRecycleView: MutableLiveData<ArrayList<DeviceStatisticsDay>> by lazy {
        return@lazy MutableLiveData<ArrayList<DeviceStatisticsDay>>()
    }


    fun loadFromBackend(activity: FragmentActivity, vm: TariffViewModel) {
        val dateNow = getDateForRequest()

        // The activity must implement IWizardRouter, or this cast throws ClassCastException.
        val cService = (activity as IWizardRouter).connectionService

        // The request covers a fixed start date up to today; the trailing 1 or 2 selects the
        // series, and the same number is passed on to ModelSpending.
        val observableCAP: Observable<Boolean> = cService
                .getEnergyStatistic("2018-01-01", dateNow, 1)
                .flatMap { ModelSpending.getEnergyStatistic(it, 1, this).subscribeOn(Schedulers.io()) }

        val observableHALF: Observable<Boolean> = cService
                .getEnergyStatistic("2018-01-01", dateNow, 2)
                .flatMap { ModelSpending.getEnergyStatistic(it, 2, this).subscribeOn(Schedulers.io()) }

        val observableTariff: Observable<Boolean> = cService.getElectricityTariff()
                .flatMap {
                    ModelSpending.gaveAndSaveListTariffs(it).subscribeOn(Schedulers.io())
                }

        // In demo mode no requests are made, data is read from the local database
        if (!isDemo()) {
            activity.showProgress(true)
            // zip emits once all three sources have emitted; the combined value is ignored. An
            // error in any source fails the whole chain, which ConnectionService.checkRetry may
            // resubscribe.
            Observable.zip(observableCAP, observableHALF, observableTariff,
                    Function3 { _: Boolean, _: Boolean, _: Boolean -> Observable.just(true) })
                    .subscribeOn(Schedulers.newThread())
                    .retryWhen { obs -> ConnectionService.checkRetry(obs, Application.getContext()) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        activity.showProgress(false)
                        Log.w("FinishedThere", "At do finally")
                        curState.value?.let {
                            it.loadDataFromBd()
                            hasLoadedAnything = true
                        }
                    }
                    .subscribe(
                            { Log.w("DataLoad", " Loaded data in local db") },
                            {
                                Log.e("Error", "Energy data load error: $it")
                                activity.showProgress(false)
                                Utils.showErrorToast(it)
                            }
                    )


        } else {
            curState.value?.loadDataFromBd()
        }

    }


    // Whether demo mode is enabled
    public fun isDemo(): Boolean = IModelReceiverAction.getDemoEnableState()

    /**
     * Builds a zero-padded yyyy-MM-dd string. Calendar.MONTH is zero-based, so MONTH 2 with
     * DAY_OF_MONTH 5 yields "-03-05".
     */
    private fun getDateForRequest(): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        return (calendar.get(Calendar.YEAR).toString() +
                (if (calendar.get(Calendar.MONTH) + 1 < 10) "-0${calendar.get(Calendar.MONTH) + 1}" else "-${calendar.get(Calendar.MONTH) + 1}") +
                (if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "-0${calendar.get(Calendar.DAY_OF_MONTH)}" else "-${calendar.get(Calendar.DAY_OF_MONTH)}"))
    }


    /**
     * Sets the month state only when none exists, so repeated calls keep whichever period is
     * already current.
     */
    fun initVm(vmTariffs: TariffViewModel) {
        vmTariffViewModel = vmTariffs
        if (curState.value == null)
            curState.value = vmStateHandler.stateMonth
    }

    /**
     * setValue notifies active observers synchronously, so they see true and then false; an
     * observer attaching later sees only false. Must be called on the main thread.
     */
    fun clearAllEvent() {
        deleteAllCounter.value = true
        deleteAllCounter.value = false
    }

    /**
     * Picks the unit label from typeCalculation: the ruble symbol for RUBLES, otherwise the watts
     * string.
     */
    fun getCurSymbol(): String =
            if (typeCalculation == SpendingViewModel.TypeWatRubles.RUBLES)
                Application.getContext().getString(R.string.ruble_symbol)
            else Application.getContext().getString(R.string.fragment_statistics_wats_string)
}
