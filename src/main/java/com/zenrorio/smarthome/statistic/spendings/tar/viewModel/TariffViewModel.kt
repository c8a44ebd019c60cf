/*
 * Holds the tariff being edited and the list of tariffs, and sends create, update and delete
 * requests to the backend. Each request is started on the io scheduler through the fragment's
 * connectionService. On success it takes the current receiver from the Room database and writes
 * the change to the local tariff table. Back on the main thread it refreshes the spending data and
 * pops the back stack. Local rows for the same month are found by matching year and month against
 * dataList. The companion converts prices between whole cents and ruble/kopeck values.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.viewModel

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.databaseHelper.DbManager
import com.zenrorio.smarthome.statistic.spendings.dto.ElectricityTariff
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariff
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsDate
import com.zenrorio.smarthome.statistic.spendings.util.convertToTariffWithId
import com.zenrorio.smarthome.statistic.spendings.util.convertToTariffWithoutId

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Общая логика для модуля
 */
class TariffViewModel : ViewModel() {
    /**
     * Помогающие переменные, классы для общения между фрагментами
     */
    var currentTariff: TariffLogical = TariffLogical(-1L, -1L)
        set(value) {
            // The snapshot is taken before the field changes, so reinstantiateInitialTariffData
            // can roll edits back to the tariff as it was when assigned.
            initialTariffForm = value.rememberMe()
            field = value
        }
        get() = field

    /**
     * Property initializers do not call the setter, so this takes its own snapshot of the default
     * TariffLogical(-1L, -1L); it relies on currentTariff being declared above it.
     */
    var initialTariffForm: TariffLogical = currentTariff.rememberMe()

    var dataList = MutableLiveData<ArrayList<TariffLogical>>()
        get() {
            // Sets an empty list the first time the value is null, so readers never get a null
            // value; LiveData setValue must run on the main thread.
            if (field.value == null) {
                field.value = ArrayList()
            }
            return field
        }

    // Функция для восстановления первоначального состояния
    fun reinstantiateInitialTariffData() {
        // Hands the snapshot from the last assignment of currentTariff back to it.
        currentTariff.reinstantiateRemeberedForm(initialTariffForm)
    }

    /**
     * Логика соединения с внешним миром (бекенд, подписки на фрагменты и т п )
     */
    @SuppressLint("CheckResult")
    fun createTariffBackend(fragmentTariff: FragmentTariff, tariffLogical : TariffLogical) {
        // connectionService is force-unwrapped, so a null service throws before any request is
        // made.
        var electricityTariff = convertToElectricityTariff(tariffLogical)
        fragmentTariff.connectionService!!.createElectricityTariff(electricityTariff)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { item ->
                    val db = DbManager.getInstance().database
                    // The map runs for the current receiver, does the database write on the io
                    // scheduler and passes the receiver through unchanged.
                    db.receiverDao().currentReceiver.map{ receiver ->
                        // проверим, есть ли тариф
                        val localId = alreadyInLocalDb(item)
                            // Built from the currentTariff property, not from the tariffLogical
                            // parameter.
                            val tariff = item.convertToTariffWithoutId(receiver.id,currentTariff)
                            if (localId != -1){
                                tariff.id = localId
                            }
                            DbManager.getInstance().database.tariffDao().addTariff(tariff)
                        receiver
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe({ item ->
                        Log.w("EventCheck", "Tariff created ")
                        //обновляем данные
                        fragmentTariff.findAndUpdateInVmSpendings()
                        // Runs after the refresh, so the previous screen is shown with the updated
                        // spending data.
                        fragmentTariff.parentFragmentManager.popBackStack()
                    }, { error ->
                        Log.e("Error", " Error happened : ${error.message} ")
                    })
                },
                { error ->
                    Log.d("Error", error.toString())
                }
            )
    }

    /**
     * The begin and end dates are the same date. etType is 1, 2 or 3 by rate count, and unused
     * price slots get 1. For example, TWO with priceSingle 450 and priceNight 250 gives etType 2,
     * dayMax 450, night 250 and dayMin 1.
     */
    private fun convertToElectricityTariff(tariffLogical : TariffLogical) : ElectricityTariff{
        val electricityTariff = ElectricityTariff()
        var date = UtilsDate.convertDateToStandard(tariffLogical)
        electricityTariff.dateBegin = date
        electricityTariff.dateEnd = electricityTariff.dateBegin
        // Any type other than SINGLE or TWO is sent as the three-rate form.
        when (tariffLogical.type) {
            TariffType.SINGLE -> {
                electricityTariff.etType = 1
                electricityTariff.dayMaxTariff = tariffLogical.priceSingle
                electricityTariff.dayMinTariff = 1
                electricityTariff.nightTariff = 1
            }
            TariffType.TWO -> {
                electricityTariff.etType = 2
                electricityTariff.dayMaxTariff = tariffLogical.priceSingle
                electricityTariff.nightTariff = tariffLogical.priceNight
                electricityTariff.dayMinTariff = 1
            }
            else -> /*three*/ {
                electricityTariff.etType = 3
                electricityTariff.dayMaxTariff = tariffLogical.priceSingle
                electricityTariff.dayMinTariff = tariffLogical.priceHalfCap
                electricityTariff.nightTariff = tariffLogical.priceNight
            }
        }
        return electricityTariff
    }

    @SuppressLint("CheckResult")
    fun updateTariff(fragmentTariff: FragmentTariff, currentTariff : TariffLogical) {
        //конвертируемся в тариф
        var electricityTariff = convertToElectricityTariff(currentTariff)
        //нужен id тарифа на бекенде
        val filterId = getIdTar(currentTariff)
        // filterId selects the backend tariff to change; getIdTar gives 0 when the tariff has no
        // backend id.
        fragmentTariff.connectionService!!.updateElectricityTariff(electricityTariff, filterId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { item ->
                    val db = DbManager.getInstance().database
                    db.receiverDao().currentReceiver.map{
                        val tariffLocalId = alreadyInLocalDb(item)
                        // If the month already has local rows, all of them are removed and the
                        // result is inserted without an id. Otherwise it is inserted with the id
                        // from the server response.
                        if (tariffLocalId != -1){
                            //надо обновить
                            //если есть, помимо тарифа с искомым ID, другие тарифы (такой может быть, обновили тариф
                            // и пришел с сервера уже другой тариф на тот же месяц), удаляем эти тарифы
                            Log.w("EventCheck", "Tariff with that date already exists - removing it")
                            // Deletes every row for the month listed in dataList, including the
                            // one with the id found above.
                            removeTarriffs(it.id, item)
                            DbManager.getInstance().database.tariffDao().addTariff(item.convertToTariffWithoutId(it.id,currentTariff))
                        } else{
                            //нет такого целиком, такого тарифа - сразу добавляем
                            DbManager.getInstance().database.tariffDao().addTariff(item.convertToTariffWithId(it.id, currentTariff))
                        }
                        // Returns the receiver so the main-thread step runs after the write.
                        it
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe({ item ->
                        Log.w("EventCheck", "Tariff updated ")
                        fragmentTariff.findAndUpdateInVmSpendings()
                        fragmentTariff.parentFragmentManager.popBackStack()
                    }, { error ->
                        Log.e("Error", " Error happened : ${error.message} ")
                    })
                },
                { error ->
                    Log.d("Error", error.toString())
                    //новый не сохраняем
                }
            )
    }

    /**
     * The Room ids come from the in-memory dataList, so rows missing from that list are not
     * removed.
     */
    private fun removeTarriffs(receiverId : String, electricityTariffs : ElectricityTariff){
        for (item in alreadyInLocalDbList(electricityTariffs)){
            DbManager.getInstance().database.tariffDao().removeTariffByRoomId(receiverId, item)
        }
    }

    @SuppressLint("CheckResult")
    fun deleteTariff(fragmentTariff: FragmentTariff, currentTariff : TariffLogical) {
        // Deletes by backend id; errors from this request are ignored.
        fragmentTariff.connectionService!!.deleteElectricityTariff(currentTariff.tariffIdBackend.toInt())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    val db = DbManager.getInstance().database
                    db.receiverDao().currentReceiver.map{
                        // Removes the local row for this receiver that has the same backend id.
                        DbManager.getInstance().database.tariffDao().removeTariffByBackendId(it.id, currentTariff.tariffIdBackend.toInt())
                        it
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe({ item ->
                        Log.w("EventCheck", "Tariff removed ")
                        //обновляем данные
                        fragmentTariff.findAndUpdateInVmSpendings()
                        // The back stack is popped only while the fragment still has a fragment
                        // manager.
                        if (fragmentTariff.fragmentManager != null) {
                            fragmentTariff.fragmentManager?.popBackStack()
                        }
                    }, { error ->
                        Log.e("Error", " Error happened : " + error.message)
                    })
                },
                {}
            )
    }

    /**
     * For example, a tariffIdBackend of -1 gives 0, and 42 gives 42.
     */
    private fun getIdTar(tariffLogical : TariffLogical) : Int{
        var filterId = 0
        if (tariffLogical.tariffIdBackend != (-1).toLong()) {
            filterId = tariffLogical.tariffIdBackend.toInt()
        }
        return filterId
    }

    /**
     * Returns the first matching Room id, or -1 if no tariff exists for that month.
     */
    private  fun alreadyInLocalDb(electricityTariffs : ElectricityTariff) : Int{
        val alreadyExisting = alreadyInLocalDbList(electricityTariffs)
        if (alreadyExisting.isNullOrEmpty()){
            return -1
        }
        return alreadyExisting[0]
    }

    /**
     * Возвращает все тарифы, уже имеющиеся для этого месяца и года
     */
    private  fun alreadyInLocalDbList(electricityTariffs : ElectricityTariff) : ArrayList<Int> {
        // The parsed year and month are compared with each list entry's year and month after
        // trimming the stored strings.
        val yearAndMonth = UtilsDate.getYearAndMonthFromDateString(electricityTariffs.dateBegin)
        val year = yearAndMonth.first
        val month = yearAndMonth.second
        val alreadyExisting = ArrayList<Int>()
        dataList.value?.let { list ->
            for (i in list){
                if (year == i.year.trim() && month == i.month.trim()){
                    // idRoom is narrowed to Int for the DAO calls.
                    alreadyExisting.add(i.idRoom.toInt())
                }
            }
        }
        return alreadyExisting
    }

    companion object {
        /**
         * Both unit labels are read once, from the application context, when the companion is
         * first used.
         */
        val centsRussian = Application.getContext().getString(R.string.picker_kopeck)

        val rublesRussian = Application.getContext().getString(R.string.picker_roubles)

        /**
         * For example, 250 gives "2 <rubles> 50 <kopeck> " and 5 gives "0 <rubles> 5 <kopeck>".
         * Kopecks are not zero-padded, so 205 gives 2 and 5.
         */
        fun convertCentsToRublesAndCents(centsPrice: Int): String {
            val res = if (centsPrice < 100) "0 $rublesRussian $centsPrice $centsRussian"
            else "${centsPrice / 100} $rublesRussian ${centsPrice % 100} $centsRussian "
            return res
        }

        fun getRubles(cents: Int): Int {
            // For example, 350 gives 3 and 99 gives 0; any negative value also gives 0.
            if (cents < 100) return 0
            return cents / 100
        }

        fun getCents(cents: Int): Int {
            // For example, 350 gives 50.
            return cents % 100
        }

        /**
         * Non-digit characters are stripped before parsing. Empty or overlong digit strings make
         * toInt throw NumberFormatException. For example, "12" and "5" give 1205.
         */
        fun calculatePrice(rubles: String, cents: String): Int {
            // удалить все кроме цифр
            val rubleNumbersOnly = rubles.filter { it.isDigit() }.toString()
            val rubleNumbersOnlySigned = rubleNumbersOnly.toInt()
            val centsNumbersOnly = cents.filter { it.isDigit() }.toString()
            val centsNumbersOnlySigned = centsNumbersOnly.toInt()
            val result = centsNumbersOnlySigned + (100 * rubleNumbersOnlySigned)
            // A total of zero, such as "0" and "0", is returned as 1.
            return if (result == 0) 1
            else
                result
        }
    }
}
