/*
 * Base for the day, week and month spending views: it loads per-device energy records and tariffs
 * from the local database and hands both to a subclass callback. loadFromDbLocal first resolves
 * the current controller id off the main thread. It then zips a statistics query, folded into a
 * map from period key to per-device totals, with the tariff list, and delivers the pair on the
 * main thread. Subclasses implement loadDataFromBd and updateTariff, and can use
 * getTimeStampIntervalMonth and findTariff to pick the query range and the tariff in force for a
 * month.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction
import com.zenrorio.smarthome.databaseHelper.DbManager
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom
import com.zenrorio.smarthome.device.list.model.ModelConfiguration
import com.zenrorio.smarthome.statistic.spendings.dto.ModelEnergyStatistic
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.EnergyConsumptionStatistics
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsDate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

//Общий класс для разных отображений спустя период времени(день,неделя,месяц)
abstract class VmTimePeriodState(val vmSpendings: SpendingViewModel,
    val vmTariffs: TariffViewModel
) {

    //Данные расходов, сгруппированные по ключу периода
    val hmData: MutableLiveData<HashMap<Int, ArrayList<DeviceStatisticsDay>>> by lazy { MutableLiveData<HashMap<Int, ArrayList<DeviceStatisticsDay>>>() }

    open var date: MutableLiveData<String> = MutableLiveData()

    open var spendingSpan: String = Application.getContext().getString(R.string.calendar_single_month)


    /**
     * Finds the room name and device for an id across all rooms, or returns null when no room
     * holds it. The break leaves only the inner loop, so if the same id appears in several rooms,
     * the match from the last such room is returned.
     */
    fun getDevice(list : ArrayList<ModeItemRoomWithDevices>, id : Long): Pair<String, ModelFullDeviceRoom>?{
        var dev : Pair<String, ModelFullDeviceRoom>? = null;
        for (curElem in list){
            val listLights = curElem.modelDeviceListRoom;
            for (device in listLights) {
                if(device.devId == id){
                    dev = Pair(curElem.name, device);
                    break;
                }
            }
        }

        return dev;
    }


    //Загрузка из бд расхода потребления и тарифов
    fun loadFromDbLocal(timeSpanCode: Int, timeIntervalFromTo: Pair<String, String>, idFunc: (String) -> Int, onDone: (ArrayList<TariffLogical>, HashMap<Int, ArrayList<DeviceStatisticsDay>>) -> Unit) {
        // curReceiver starts empty and is filled in by the first fromCallable below. Both queries
        // read it only when they are subscribed, which happens inside that callable's subscriber,
        // so they see the resolved controller id.
        var curReceiver = ""

        // Emits one inner Observable, built after the room and device list loads. It queries
        // records for the given span code and date range and reduces them into a map keyed by
        // idFunc(statDate).
        val spendings =
            ModelConfiguration.getDevicesNGroupsNDevicesInGroupsInEveryGroup().toObservable().subscribeOn(Schedulers.io()).map {
                Log.w("ConcurrentCheck", "Inside dashboard query")
                it;
            }.doOnError{exception ->
                exception.printStackTrace();
                Log.w("ConcurrentCheck" , "" + Unit)
            }.map{
                    listFromRoom -> return@map ArrayList<ModeItemRoomWithDevices>(listFromRoom);
            }.map { list ->
             return@map DbManager.getInstance().getDatabase().energyStatisticDao()
                 .getEnergyStatisticBetweenDates(curReceiver, timeSpanCode , timeIntervalFromTo.first, timeIntervalFromTo.second).toObservable()
                 .flatMapIterable{ it }
                .flatMap{v ->
                     Log.w("ConcurrentCheck" , "Inside observable statistic");
                    return@flatMap Observable.just(v)
                }

                 .reduce(HashMap<Int, ArrayList<DeviceStatisticsDay>>()) { hm, curModel: ModelEnergyStatistic ->
                    val dateModel= curModel.statDate
                    // The key comes from the caller, and all records whose date strings map to the
                    // same key land in one list.
                    val daypart = idFunc.invoke(dateModel);

                    val device =  getDevice(list, curModel.devId.toLong());

                    var model : DeviceStatisticsDay;

                    // Records whose device is in no room get id -1 and the removed-devices label,
                    // so all of them merge into a single -1 entry per key.
                    if (device == null){
                        model = DeviceStatisticsDay(-1, Application.getContext().getString(R.string.remove_devices), "", -1,
                        EnergyConsumptionStatistics(curModel.powerDayMax, curModel.powerDayMin, curModel.powerNight))
                    }else{
                        model = DeviceStatisticsDay(curModel.devId.toLong(),  device.second.name, device.first, device.second.dvsnNum,
                            EnergyConsumptionStatistics(curModel.powerDayMax, curModel.powerDayMin, curModel.powerNight))
                    }


                    val tmpList = hm.get(daypart)
                    if (tmpList == null) {
                        val arr: ArrayList<DeviceStatisticsDay> = arrayListOf()
                        hm.put(daypart, arr)
                        arr.add(model)
                    } else {
                        // Keeps one entry per device id per key: the old entry's three values are
                        // added into the new model, the old entry is removed and the sum is
                        // appended. For example, cap 2 and then cap 3 for the same device and key
                        // leave one entry with cap 5, now at the end of the list.
                        if (tmpList.containsById(model)) {
                            // getIndexById is reached only after containsById found a match, so
                            // its fallback of 0 is not used here.
                            val deviceFromMap = tmpList.get(tmpList.getIndexById<DeviceStatisticsDay>(model))
                            model.enConsumption.cap += deviceFromMap.enConsumption.cap
                            model.enConsumption.halfCap += deviceFromMap.enConsumption.halfCap
                            model.enConsumption.night += deviceFromMap.enConsumption.night

                            tmpList.remove(deviceFromMap)
                        }

                        tmpList.add(model)
                    }

                    // The same map instance is mutated and returned for every record; the seed map
                    // is created once when the query is built.
                    hm
                }.doOnError{err ->
                    Log.w("Error", "Err happens")
                }.doFinally{
                     Log.w("FinallyCheck", " Finally in stat");
                }.toObservable().subscribeOn(Schedulers.io());


             }

        // fromCallable defers the DAO call, and its read of curReceiver, until subscription time,
        // when the controller id has already been set.
        val tariffFromResponse = Observable.fromCallable{
            return@fromCallable DbManager.getInstance().getDatabase().tariffDao().getAllTariffs(curReceiver).toObservable().map{
                models -> return@map ArrayList(models)
            }.flatMapIterable{ it }.reduce(ArrayList<TariffLogical>()) { listTariffs, curModel ->
                var tariffType: TariffType = TariffType.SINGLE
                // Codes 1, 2 and 3 map to SINGLE, TWO and THREE; any other code keeps the SINGLE
                // default.
                if (curModel.tariffType == 1) {
                    tariffType = TariffType.SINGLE
                } else if (curModel.tariffType == 2) {
                    tariffType = TariffType.TWO
                } else if (curModel.tariffType == 3) {
                    tariffType = TariffType.THREE
                }


                // The begin date's month value minus one goes to getCurrentMonth and its year is
                // kept as a string. TariffLogical receives dayMax, night and dayMin in that order.
                val date = UtilsDate.getDateFromEpochSeconds(curModel.dateBegin)
                listTariffs.add(
                    TariffLogical(
                        curModel.id, curModel.tariffId, tariffType,
                        UtilsDate.getCurrentMonth((date.month.value) - 1), date.year.toString(),
                        curModel.dayMax, curModel.night, curModel.dayMin
                    )
                )

                listTariffs;
            }.toObservable().subscribeOn(Schedulers.io()).doFinally{
                 Log.w("FinallyCheck", " Finally in tariffs");
            }
        }

        // Pairs the tariff list with the spending map once both inner queries have emitted.
        val zipper = BiFunction<ArrayList<TariffLogical>, HashMap<Int, ArrayList<DeviceStatisticsDay>>, Pair<ArrayList<TariffLogical>, HashMap<Int, ArrayList<DeviceStatisticsDay>>>>{
                tariffList, spendingsList -> return@BiFunction Pair<ArrayList<TariffLogical>, HashMap<Int, ArrayList<DeviceStatisticsDay>>>(tariffList, spendingsList)
        }

        // The controller id is resolved on the io scheduler; only after that succeeds are the
        // tariff and spending queries zipped and subscribed.
        Observable.fromCallable {
            val res = IModelReceiverAction.getCurrentController()
            curReceiver = res;

            return@fromCallable res;
        }.subscribeOn(Schedulers.io()).subscribe({_res ->
            //Оба источника выдают Observable, которые объединяются уже внутри
            Observable.zip(tariffFromResponse, spendings,
                BiFunction<Observable<ArrayList<TariffLogical>>, Observable<HashMap<Int, ArrayList<DeviceStatisticsDay>>>, Disposable> { val1, val2 ->
                    val combined =   Observable.zip(val1, val2, zipper);
                    // Results reach onDone on the main thread. A failure in either query is only
                    // logged, and onDone is not called. The returned Disposable and the outer
                    // subscribe() result are not kept.
                    combined.observeOn(AndroidSchedulers.mainThread()).subscribe({
                        onDone.invoke(it.first, it.second);
                    }, {
                        Log.e("Error", " Error downloading")
                    });
                }).subscribe()
        }, {
            // If resolving the controller fails, no query runs and onDone is never called.
            it.printStackTrace();
            Log.w("Err", "Error happened " + Unit);
        })
    }

    abstract fun updateTariff();

    abstract fun loadDataFromBd()

    /**
     * Returns, as the query's from/to pair, the epoch-second string for day 1 of the named month
     * and the timestamp that UtilsDate gives for the following month.
     */
    fun getTimeStampIntervalMonth(month: String, year: Int): Pair<String, String> {
        var timeStampStart = UtilsDate.getSecondsEpoch(year, UtilsDate.getMonthIndexByString(month), 1)

        return Pair(timeStampStart, UtilsDate.getNextMonthTimeStamp(timeStampStart.toLong()))
    }

    /**
     * Encodes year and month as year plus (month index + 1)/100 and picks the tariff with the
     * smallest non-negative gap, or null if none starts at or before the target. For example, a
     * target of 10.05 against tariffs at 10.03 and 9.12 gives gaps of 0.02 and 0.93, so the 10.03
     * tariff wins.
     */
    fun findTariff(month: String, year: String, tariffs: ArrayList<TariffLogical>): TariffLogical? {
        var minDif = 10000.0f;
        var curTariff : TariffLogical? = null;

        val yearWithMonth = year.toFloat() + ((UtilsDate.getMonthIndexByString(month) + 1).toFloat() / 100);

        tariffs.forEach {
            val monthTariff = (it.month);
            val yearTariff = it.year

            val yearWithMonthTariff = yearTariff.toFloat() + ((UtilsDate.getMonthIndexByString(monthTariff) + 1).toFloat() / 100);

            val diff = (yearWithMonth - yearWithMonthTariff);

            // Tariffs that start after the target give a negative diff and are skipped. Only a
            // strictly smaller diff replaces the current choice, so on a tie the earlier tariff in
            // the list is kept.
            if ((diff >= 0)){
                if (minDif > diff){
                    minDif = diff;
                    curTariff = it;
                }
            }

        }


        return curTariff;
    }
}
