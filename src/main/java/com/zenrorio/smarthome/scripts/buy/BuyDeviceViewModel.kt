/*
 * Turns a list of ids into script-template device wrappers for the deviceList LiveData, looking
 * each id up in the default cluster device map. It also caches the stored groups and devices so
 * that isThereNoDevices can tell whether anything has been added. Both fields stay empty until
 * loadDevices finishes, and until then isThereNoDevices returns true.
 */
package com.zenrorio.smarthome.scripts.buy

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom
import com.zenrorio.smarthome.device.list.model.ModelDevice
import com.zenrorio.smarthome.device.list.model.ModelGroup
import com.zenrorio.smarthome.device.list.util.DeviceHelper
import com.zenrorio.smarthome.scripts.buy.interfaces.ScriptTemplDeviceWrapper
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.abs

class BuyDeviceViewModel : ViewModel() {
    /**
     * Replaced by loadDevices on an IO thread. It is read only by isThereNoDevices.
     */
    var groupListForCheck: List<ModelFullGroupRoom> = mutableListOf()
    var deviceListForCheck: List<ModelFullDeviceRoom> = mutableListOf()
    val deviceList: MutableLiveData<List<ScriptTemplDeviceWrapper>> by lazy {
        MutableLiveData<List<ScriptTemplDeviceWrapper>>().apply {
            value = arrayListOf()
        }
    }

    /**
     * The map is built on an IO thread, and the conversion runs on the main thread. Ids that give
     * null are left out, so the posted list can be shorter than ids.
     */
    fun loadData(ids: ArrayList<Long>) {
        Observable.fromCallable { DeviceHelper.getDefaultClusterDevIdMap() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { defaultClusterDevIdMap ->
                    val deviceTypeList:MutableList<ScriptTemplDeviceWrapper> = mutableListOf()
                    ids.forEach {
                        // toInt keeps only the low 32 bits of each Long id.
                        prepareDeviceIconId(it.toInt(), defaultClusterDevIdMap)?.let { item ->
                            deviceTypeList.add(item)
                        }
                    }
                    deviceList.value = deviceTypeList
                },
                { error -> Log.e("Error", "Error : ${error.message}") }
            )
    }

    /**
     * Only ids that are zero or negative are accepted, and their absolute value is the map key.
     * For example, -5 looks up key 5 and gives a wrapper with id 5, while 7 returns null at once.
     */
    fun prepareDeviceIconId(devId: Int, deviceByClusterMap: Map<Int, IScriptTemplDevice>): ScriptTemplDeviceWrapper? {
        if (devId > 0) {
            return null
        }

        return convertToISCriptTemplDevice(deviceByClusterMap[abs(devId)], devId)
    }

    /**
     * Returns null when the map has no entry for the id. Otherwise it copies the category,
     * division, type number and name into a new wrapper.
     */
    private fun convertToISCriptTemplDevice(modelFullDeviceRoom: IScriptTemplDevice?, devId: Int): ScriptTemplDeviceWrapper? {
        var device: ScriptTemplDeviceWrapper? = null
        if (modelFullDeviceRoom != null) {
            device = ScriptTemplDeviceWrapper(abs(devId))
            device.ctgrId = modelFullDeviceRoom.ctgrId
            device.dvsnId = modelFullDeviceRoom.dvsnId
            device.dvtpNum = modelFullDeviceRoom.dvtpNum
            device.name = modelFullDeviceRoom.name
        }
        return device
    }

    /**
     * Загружаем данные из базы по группам и клдстерным устройствам для проверки возможности
     * добавлять что-либо в сценарий
     *
     */
    fun loadDevices() {
        Observable.fromCallable {
            // If reading groups fails, the next line never runs, and deviceListForCheck keeps its
            // old value. The error is only logged.
            groupListForCheck = ModelGroup.readGroupModelList()
            deviceListForCheck = ModelDevice.getDeviceModelList()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
            },
                { error -> Log.e("Error", "Error loading local devices : ${error.message}") })
    }

    /**
     * Добавлять что то в список можно только когда есть какие-нибудь устройства добавленные,
     * если нет ничего то true,
     * если есть то false
     */
    fun isThereNoDevices() = groupListForCheck.isEmpty() && deviceListForCheck.isEmpty()

    /**
     * Posts a new empty list rather than clearing the current one.
     */
    fun clear(){
        deviceList.value = arrayListOf()
    }
}
