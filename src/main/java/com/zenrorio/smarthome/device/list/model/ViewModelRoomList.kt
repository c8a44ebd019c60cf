/*
 * Keeps a LiveData list of the non-default rooms and moves the selected devices and groups into a
 * chosen group or room. Rooms are read on an IO thread, then filtered and sorted before being
 * posted on the main thread. selectedItems is lateinit, so it must be set before relocateDevices
 * runs, or reading it throws UninitializedPropertyAccessException.
 */
package com.zenrorio.smarthome.device.list.model

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenrorio.smarthome.device.list.dto.IGroupDev
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom
import com.zenrorio.smarthome.room.dto.ModelRoom
import com.zenrorio.smarthome.room.model.IModelRoom
import com.zenrorio.smarthome.services.ConnectionService
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ViewModelRoomList : ViewModel() {

    /**
     * Starts as an empty list, so observers get an empty list before loadData finishes.
     */
    val roomsList: MutableLiveData<ArrayList<ModelRoom>> by lazy {
        MutableLiveData<ArrayList<ModelRoom>>().apply {
            value = arrayListOf()
        }
    }
    lateinit var selectedItems: Set<IGroupDev>
    lateinit var selectedRoom : ModelRoom

    fun loadData() {
        // Rooms for which checkDefaultRoom returns true are dropped. The rest are sorted in place
        // and copied into an ArrayList. On error the message is only logged and roomsList keeps
        // its previous value.
        Observable.fromCallable { IModelRoom.readRoomList() }
            .subscribeOn(Schedulers.io())
            .flatMap { Observable.fromIterable(it) }
            .filter { !IModelRoom.checkDefaultRoom(it.roomType, it.name) }
            .toList()
            .toObservable()
            .doOnNext { roomList -> roomList.sortWith(SimpleReverseIdComparator()) }
            .map { ArrayList(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                roomsList.value = list
            }, { error -> Log.e("Test", "groupDev replace. read room list error: $error") })
    }

    /**
     * Sorts selectedItems into devices and groups by isGroup. An item whose cast does not match
     * its flag is skipped.
     */
    fun relocateDevices(connectionService: ConnectionService, pickerRoomId : Long ,groupId: Long, actionOnRelocate: () -> Unit, actionOnError: () -> Unit) {
        val groups = selectedItems
        val _devices = ArrayList<ModelFullDeviceRoom>()
        val _groups = ArrayList<ModelFullGroupRoom>()
        groups.forEach {
            if (!it.isGroup) {
                (it as? ModelFullDeviceRoom)?.also { dev ->
                    _devices.add(dev)
                }
            } else {
                (it as? ModelFullGroupRoom)?.also { grp ->
                    _groups.add(grp)
                }
            }
        }
        // Devices are saved with groupId, while groups get pickerRoomId. toInt keeps only the low
        // 32 bits of the Long.
        val saveDev = ModelDevice.saveNewGroupToDevice(_devices, groupId, connectionService)
        val saveGrp = ModelGroup.saveListOfGroupsLocalAndRemote(_groups, connectionService, pickerRoomId.toInt())

        // concat subscribes to saveGrp only after saveDev completes, and all emits once both have
        // finished. So actionOnRelocate runs after both saves, and an error from either one calls
        // actionOnError instead.
        Observable.concat(saveDev, saveGrp)
            .all { true }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    actionOnRelocate.invoke()
                },
                {
                    Log.e("Test", "groupDev replace. error: $it")
                    actionOnError.invoke()
                }
            )
    }

}
