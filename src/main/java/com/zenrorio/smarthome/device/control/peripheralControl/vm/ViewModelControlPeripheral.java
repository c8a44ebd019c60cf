/*
 * Android view model behind the peripheral edit and control screen, passing per-kind behaviour to
 * one current state object chosen by the setState methods. A state must be set before most calls,
 * since isGroup, name checks, room and icon edits and saves all read its group-or-device record.
 * Saved names and rooms are read on an IO thread, kept in local lists and announced through
 * LiveData. Saving writes the record, swaps in the returned copy, then runs the state's own
 * checkmark save.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.VmStateBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.groupBulb.VmStateGroupBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.groupSocket.VmStateGroupSocket;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.keyfob.VmStateKeyfob;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.sensors.VmStateSensor;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.siren.VmStateSiren;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.socket.VmStateSocket;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.switches.VmStateSwitch;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.device.list.util.ComparatorHelper;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.device.search.dto.Keyfob;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.dto.Siren;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.device.search.dto.Switch;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewModelControlPeripheral extends ViewModel {

    private final String TAG = "Test";
    /**
     * Names of the other saved groups or devices, without the record being edited; used for the
     * uniqueness check.
     */
    private List<String> savedNameList = new ArrayList<>();
    private PerControlViewModelState curState;
    private MutableLiveData<Boolean> validNameMLD = new MutableLiveData<>();
    /**
     * Every room in sorted order, default rooms included; the index and name lookups below search
     * this list.
     */
    private List<ModelRoom> roomList = new ArrayList<>();
    private MutableLiveData<List<String>> roomListMLD = new MutableLiveData<>();

    public void init() {
    }

    /**
     * Clears the state's data before dropping it, then empties both cached lists so the next
     * screen starts with no state, names or rooms.
     */
    public void cleanAll() {
        if (getCurState() != null) {
            getCurState().clearData();
        }
        this.curState = null;
        savedNameList.clear();
        roomList.clear();
    }

    public void getSavedGroupDevNames() {
        // Groups are compared only with saved groups and devices only with saved devices, so one
        // name can be used by a group and by a device at once.
        Observable<? extends IGroupDev> source = isGroup()?
            Observable.fromCallable(ModelGroup::readGroupModelList)
            .flatMap(Observable::fromIterable)
            : Observable.fromCallable(ModelDevice::readDeviceModelList)
            .flatMap(Observable::fromIterable);

        source.subscribeOn((Schedulers.io()))
        .toList()
        .toObservable()
        .map(nameList -> {
            ArrayList<String> groupNames = new ArrayList<>();
            for (IGroupDev groupModel : nameList) {
                // The edited record is skipped by id so that its own unchanged name is not
                // reported as a duplicate.
                if (!groupModel.getId().equals(this.getCurState().getGroupDev().getId())) {
                    groupNames.add(groupModel.getName());
                }
            }
            // The cached list is replaced only after the whole read succeeds; on error the old
            // names stay and only a log line is written.
            savedNameList.clear();
            savedNameList.addAll(groupNames);
            return true;
        })
        .subscribe(bool -> getMLDName().postValue(bool),
        exc -> {
            Log.e("Test", "edit device. read saved name list error: " + exc);
        });
    }

    public boolean checkScriptName() {
        return getWrongGroupDevNameError() == null;
    }

    /**
     * Checks the current record's name against the cached list, so it is only accurate after
     * getSavedGroupDevNames has finished.
     */
    public Integer getWrongGroupDevNameError() {
        return getWrongGroupDevNameError(getCurState().getGroupDev().getName(), savedNameList);
    }

    /**
     * Returns a string resource id for the first problem found, or null when the name passes.
     * Example: with list ["Lamp", "Hall"], "Lamp" gives the not-unique message, "" or null gives
     * the empty-name message, and "Desk" gives null. The comparison is exact, so "lamp" passes.
     */
    public static Integer getWrongGroupDevNameError(String newDeviceName, List<String> createdNameList) {
        if (newDeviceName == null || newDeviceName.isEmpty()) {
            return R.string.fr_peripheral_edit_name_empty_message;
        }
        if (createdNameList.contains(newDeviceName)) {
            return R.string.title_device_name_not_unique;
        }
        return null;
    }
//
// ROOMS UI
//
    public void loadRoomList() {
        Observable.fromCallable(IModelRoom::readRoomList)
        .subscribeOn(Schedulers.io())
        .doOnNext(readList -> {
            // Sorting before storing means roomList keeps every room in comparator order, while
            // the list posted to observers is filtered afterwards.
            Collections.sort(readList, ComparatorHelper.getRoomComparator());
            setRoomList(readList);
        })
        .flatMap(Observable::fromIterable)
        .filter(k -> !IModelRoom.checkDefaultRoom(k.getRoomType(), k.getName()))
        .map(k -> k.getName())
        .toList().toObservable()
        .subscribe(list -> getMLDModelRoom().postValue(list),
        exc -> Log.e(TAG, "edit device. read room list error: " + exc));
    }

    /**
     * A group matches on the numeric room id, a device on the room's group id equal to its
     * peripheral's parent group id. The first match wins, and "" is returned when none matches,
     * for example before loadRoomList has filled roomList.
     */
    public String getRoomNameById() {
        for(ModelRoom room : roomList) {
            if(isGroup()) {
                ModelFullGroupRoom grModel = (ModelFullGroupRoom) getCurState().getGroupDev();
                if(room.getIdRoom().intValue() == grModel.roomId.intValue()) {
                    return room.getName();
                }
            } else {
                ModelFullDeviceRoom devModel = (ModelFullDeviceRoom) getCurState().getGroupDev();
                if(room.getGroupId().equals(devModel.commonPeripheral.parentGroupId)) {
                    return room.getName();
                }
            }

        }
        return "";
    }

    /**
     * roomIndex is a position in the full sorted roomList; a value outside it makes ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    public void setRoomId(int roomIndex) {
        ModelRoom newRoom = roomList.get(roomIndex);
        Log.d(TAG, String.format("device control. selected room: name - %s ", newRoom.getName()));
        for(ModelRoom room : roomList) {
            if(room.getRemoteIdRoom().equals(newRoom.getRemoteIdRoom())) {
                IModelRoom.setNewGroupDevRoom(getCurState().getGroupDev(), newRoom);
                break;
            }
        }
    }

    /**
     * A null record is logged and ignored; otherwise the icon number goes to groupSign for groups
     * or dvsnNum for devices, and null is stored as given.
     */
    public void setSign(Integer signNum) {
        if (getCurState().getGroupDev() == null) {
            Log.e(TAG, "edit device. apply new icon. error: device is NULL");
            return;
        }
        if(isGroup()) {
            ((ModelFullGroupRoom) getCurState().getGroupDev()).groupSign = signNum;
        } else {
            ((ModelFullDeviceRoom)getCurState().getGroupDev()).dvsnNum = signNum;
        }
    }

    /**
     * The record save runs first, then the state's checkmark save, whose Boolean becomes the
     * result. Work runs on the IO scheduler and results arrive on the main thread. Any error in
     * either step is logged, shown as a toast and turned into false, so subscribers never see
     * onError.
     */
    public Observable<Boolean> save(ConnectionService connectionService) {
        Observable<Boolean> result = (isGroup()? saveGroup(connectionService) : saveDevice(connectionService))
        .map(loadedId -> true)
        .flatMap(aBoolean -> getCurState().saveDataByCheckmark(connectionService))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn(er -> {
            Log.e("Test", "edit device. save peripheral. error: " + er);
            Utils.showErrorToast(er);
            return false;
        });
        return result;
    }

    private Observable<Long> saveGroup(ConnectionService connectionService) {
        ModelFullGroupRoom grModel = (ModelFullGroupRoom) getCurState().getGroupDev();
        // The returned group replaces the state's record, so later edits and the checkmark save
        // work on the saved copy; the 1L value is not used.
        Observable<Long> result = ModelGroup.saveOldGroup(grModel, connectionService).map(room -> {
            getCurState().setGroupDev(room);
            return 1L;
        });
        return result;
    }


    public Observable<Long> saveDevice(ConnectionService connectionService) {
        ModelFullDeviceRoom devModel = (ModelFullDeviceRoom)getCurState().getGroupDev();
        // Same swap as for groups: the state is given whatever saveOldDevice emits.
        Observable<Long> result = ModelDevice.saveOldDevice(devModel, connectionService).map(room -> {
            getCurState().setGroupDev(room);
            return 1L;
        });
        return result;
    }

    /**
     * Observers get true from getSavedGroupDevNames once the name list is refreshed; the null
     * branch builds a new holder and seeds it with the current name validity.
     */
    public MutableLiveData<Boolean> getMLDName() {
        if(validNameMLD == null) {
            validNameMLD = new MutableLiveData<>();
            validNameMLD.postValue(checkScriptName());
        }
        return validNameMLD;
    }

    /**
     * Posts lists of non-default room names from loadRoomList; the null branch seeds an empty
     * list.
     */
    public MutableLiveData<List<String>> getMLDModelRoom() {
        if(roomListMLD == null) {
            roomListMLD = new MutableLiveData<>();
            roomListMLD.postValue(new ArrayList<>());
        }
        return roomListMLD;
    }
//
// GETTERS-SETTERS
//

    public boolean isGroup(){
        // Throws NullPointerException when no state is set, as do the other methods that call
        // getCurState() without a check.
        return getCurState().isGroup();
    }
    public String  getName() {
        // Unlike isGroup and setName, this returns "" when there is no state or the state holds no
        // record.
        if(getCurState() == null) return "";
        IGroupDev gr = getCurState().getGroupDev();
        return gr != null? gr.getName() : "";
    }
    public void setName(String name) {
        getCurState().getGroupDev().getCommonPeripheral().name =  name;
    }
    /**
     * Finds the room by exact name and takes the first match, so with duplicate names only the
     * earliest room in sorted order can be chosen.
     */
    public void setRoomId(String roomName) {
        for(ModelRoom room : roomList) {
            if(room.getName().equals(roomName)) {
                IModelRoom.setNewGroupDevRoom(getCurState().getGroupDev(), room);
                break;
            }
        }
    }

    public PerControlViewModelState getCurState() {
        return curState;
    }

    public void setCurState(PerControlViewModelState curState) {
        this.curState = curState;
    }

    /**
     * Each typed getter casts the current state and throws ClassCastException if a different kind
     * is set.
     */
    public VmStateBulb getStateBulb() {
        return (VmStateBulb) getCurState();
    }

    public void setStateBulb(Bulb deviceLogical) {
        // Each setState method replaces the current state with a new one bound to this view model;
        // the old state is not cleared, which only cleanAll does.
        curState = new VmStateBulb(this, deviceLogical);
    }

    public void setStateSocket(Socket socket) {
        curState = new VmStateSocket(this, socket);
    }

    public VmStateSocket getStateSocket() { return  (VmStateSocket) getCurState(); }

    public void setStateSwitch(Switch swtch) {
        curState = new VmStateSwitch(this, swtch);
    }

    public VmStateSwitch getStateSwitch() {
        return  (VmStateSwitch) getCurState();
    }

    public void setStateSensor(Sensor sensor) {
        curState = new VmStateSensor(this, sensor);
    }

    public VmStateSensor getStateSensor() {
        return (VmStateSensor) getCurState();
    }

    public void setStateGroupBulb(Bulb bulb) {
        curState = new VmStateGroupBulb(this, bulb);
    }

    public void setStateGroupSocket(Socket socket) {
        curState = new VmStateGroupSocket(this, socket);
    }

    public void setStateKeyfob(Keyfob keyfob) {
        curState = new VmStateKeyfob(this, keyfob);
    }

    public  List<ModelRoom> getRoomList() { return  roomList;        }
    public void setRoomList(List<ModelRoom> list) {
        // The same list object is refilled, so a reference returned by getRoomList sees the new
        // rooms.
        roomList.clear();
        roomList.addAll(list);
    }

    public void setStateSiren(Siren siren) {
        curState = new VmStateSiren(this, siren);
    }

    public VmStateSiren getStateSiren() {
        return (VmStateSiren) getCurState();
    }

    public VmStateKeyfob getStateKeyfob() {
        return (VmStateKeyfob) getCurState();
    }

    public VmStateGroupBulb getStateGroupBulb() { return  (VmStateGroupBulb) getCurState();}

    public VmStateGroupSocket getStateGroupSocket() {
       return  (VmStateGroupSocket) getCurState();
    }
}
