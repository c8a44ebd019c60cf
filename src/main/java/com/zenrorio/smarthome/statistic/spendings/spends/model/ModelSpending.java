/*
 * Converts tariff and energy statistic lists, received as Gson records, into Room rows for the
 * current controller, replacing what was stored for it. Both methods return an Observable built
 * with fromCallable, so nothing runs until subscription. At that point the controller id is
 * fetched. If the id is empty, the Observable emits false and the database is not touched.
 * Otherwise the old rows are removed first, each record is inserted one at a time, and true is
 * emitted. The work runs on the subscribing thread unless the caller adds a scheduler.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model;

import android.annotation.SuppressLint;
import android.util.Log;

import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.statistic.spendings.dto.ElectricityTariff;
import com.zenrorio.smarthome.statistic.spendings.dto.EnergyStatistic;
import com.zenrorio.smarthome.statistic.spendings.entity.Tariff;
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel;
import com.zenrorio.smarthome.statistic.spendings.util.UtilsDate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ModelSpending {
    static String TAG = "Test";

    /**
     * On each subscription, deletes every tariff of the current controller and then inserts one
     * Tariff per element, so an empty list just clears the stored tariffs. An exception from a DAO
     * call ends the stream with an error, and any rows inserted before it stay in place.
     */
    @SuppressLint("CheckResult")
    public static Observable<Boolean> gaveAndSaveListTariffs(List<ElectricityTariff> listOfTariffs) {
        return Observable.fromCallable(IModelReceiverAction::getCurrentController).map(s -> {
            if (s.isEmpty()) {
                Log.e(TAG, "save tariff list error: no current connection");
                return false;
            }

            DbManager.getInstance().getDatabase().tariffDao().removeTariffByBackendId(s);
            for (ElectricityTariff tariff : listOfTariffs) {
                Tariff elementTariff = new Tariff();
                // Only the begin date is converted, to epoch seconds written as decimal text.
                // dateEnd below keeps the raw string.
                elementTariff.dateBegin = String.valueOf(UtilsDate.Companion.getEpochSeconds(tariff.getDateBegin()));
                elementTariff.dateEnd = tariff.getDateEnd();
                elementTariff.dayMax = tariff.getDayMaxTariff();
                elementTariff.dayMin = tariff.getDayMinTariff();
                elementTariff.night = tariff.getNightTariff();
                // The controller id links each row to its receiver, and it is the key the delete
                // above uses.
                elementTariff.receiverId = s;
                elementTariff.tariffId = tariff.getEtId();
                elementTariff.tariffType = tariff.getEtType();
                DbManager.getInstance().getDatabase().tariffDao().addTariff(elementTariff);
            }
            Log.d(TAG, "Finished tariffs");
            return true;
        });
    }

    /**
     * Despite its name, it stores rather than fetches. It removes only the current controller's
     * rows with this argType, so statistics of other arg types remain, and then inserts each
     * record tagged with argType.
     */
    public static Observable<Boolean> getEnergyStatistic(List<EnergyStatistic> modelEnergyStatistic, int argType, SpendingViewModel spendingViewModel) {
        return Observable.fromCallable(IModelReceiverAction::getCurrentController).map(s -> {
            if (s.isEmpty()) {
                Log.e(TAG, "save spending data list error: no current connection");
                return false;
            }
            // Counts inserted rows for the final log line only.
            int cnt = 0;
            DbManager.getInstance().getDatabase().energyStatisticDao().removeStatistic(s, argType);
            for (EnergyStatistic statistic : modelEnergyStatistic) {
                com.zenrorio.smarthome.statistic.spendings.entity.EnergyStatistic elementStatistic = new com.zenrorio.smarthome.statistic.spendings.entity.EnergyStatistic();
                elementStatistic.receiverId = s;
                elementStatistic.devId = statistic.getDevDevId();
                elementStatistic.statDate = String.valueOf(UtilsDate.Companion.getEpochSeconds(statistic.getStatDate()));
                elementStatistic.powerDayMax = statistic.getPowerValueDayMax();
                elementStatistic.powerDayMin = statistic.getPowerValueDayMin();
                elementStatistic.powerNight = statistic.getPowerValueNight();
                elementStatistic.argType = argType;
                DbManager.getInstance().getDatabase().energyStatisticDao().addEnergyStatistic(elementStatistic);
                cnt++;
                // Posted once per inserted row through postValue, which may be called off the main
                // thread. An empty list never sets hasAnyData, so its earlier value stays.
                spendingViewModel.getHasAnyData().postValue(true);
                // Converts the just-stored epoch text back to a date purely for logging.
                Log.w(TAG, UtilsDate.Companion.getDateFromEpochSeconds(elementStatistic.statDate).toString() + " arg type : " + argType);
            }
            Log.d(TAG, "Finished arg type : " + argType + " cnt : " + cnt);
            return true;
        });
    }


}
