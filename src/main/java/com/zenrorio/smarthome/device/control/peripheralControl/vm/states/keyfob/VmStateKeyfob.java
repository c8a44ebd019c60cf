/*
 * Holds the keyfob screen's state: the button setup list, loaded from the local database when the
 * state is built, and a LiveData that publishes it. Tab index 0 gives the buttons fragment and any
 * other index gives the other tab. Saving by checkmark sends the current list to the device.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.keyfob;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.model.ModelKeyfob;
import com.zenrorio.smarthome.device.control.keyfob.view.FrKeyfobButtonsNew;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios.FrDeviceScriptList;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelDeviceState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.search.dto.Keyfob;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * VmState - хранит состояние конкретного экрана.
 * Ссылка на viewModelControlPeripheral даётся, чтоб можно было достать VMDevice, если понадобится.
 */
public class VmStateKeyfob extends PerControlViewModelDeviceState {

    /**
     * Starts empty, so the UI sees an empty list until the asynchronous load finishes.
     */
    private ArrayList<IKeyfobButtonSetupDTO> keyfobButtonList = new ArrayList<>();//в формате который будет отправляться
    /**
     * Created lazily by getKeyfobBtnListMLD and null until then, which updateValues checks for.
     */
    private MutableLiveData<ArrayList<IKeyfobButtonSetupDTO>> keyfobBtnListMLD;

    public VmStateKeyfob(ViewModelControlPeripheral viewModelControlPeripheral, Keyfob keyfob) {
        super(viewModelControlPeripheral, keyfob, VmPcState.VmStateKeyfob);
        // The load starts as soon as the state exists; its result arrives later on the main
        // thread.
        loadData();
    }

    @Override
    public Fragment handleCreateFragmentEvent(int fragmentNum) {
        // Only 0 selects the state tab; every other index, negative ones included, gives the other
        // tab.
        if (fragmentNum == 0) {
            return getFragmentStateTab();
        } else {
            return getFragmentOtherTab();
        }
    }

    @Override
    public int[] getNamesId() {
        return new int[]{
                R.string.fragment_control_peripheral_tab_state_buttons,
                R.string.fragment_control_peripheral_tab_other
        };
    }

    @Override
    public Fragment getFragmentScenariosTab() {
        return new FrDeviceScriptList();
    }

    @Override
    public Fragment getFragmentOtherTab() {
        return new FragmentTabOther();
    }

    @Override
    public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService) {
        // Sends keyfobButtonList as it stands now, so edits must reach that field first; the id is
        // cast to int.
        return ModelKeyfob.getUpdateKeyfobObservable(connectionService, keyfobButtonList, (int) getKeyfob().getId());
    }

    @Override
    public int getFragmentCount() {
        // Must agree with the two names in getNamesId and the two cases in
        // handleCreateFragmentEvent.
        return 2;
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public Fragment getFragmentStateTab() {
        return new FrKeyfobButtonsNew();
    }

    public Keyfob getKeyfob() {
        return (Keyfob) getLogicalDevice();
    }

    public void loadData() {
        int devID = (int) getKeyfob().getId();
        // Reads on an io thread, maps the rows, then builds the button list with 4 and this
        // device's id.
        ModelKeyfob.getKefobDataLocal(devID)//из БД
                .subscribeOn(Schedulers.io())

                .map(ModelKeyfob::addObjectData)

                .map(mapList -> {
                    ArrayList<IKeyfobButtonSetupDTO> resultList =
                            ModelKeyfob.prepareKeyfobBtnList(mapList, 4, devID);
                    Log.v("Test", "keyfob control. load btn list. result size: " + resultList.size());
                    return resultList;
                })

                .observeOn(AndroidSchedulers.mainThread())//далее обработка на главном
                .subscribe(
                        arrList -> {
                            // The field is set first so saving and updateValues see the loaded
                            // list; on error the old list stays.
                            setKeyfobButtonList(arrList);
                            getKeyfobBtnListMLD().postValue(arrList);
                        },
                        e -> Log.e("Test", "keyfob control. load btn list. error: " + e)
                );
    }

    public ArrayList<IKeyfobButtonSetupDTO> getKeyfobButtonList() {
        return keyfobButtonList;
    }

    public void setKeyfobButtonList(ArrayList<IKeyfobButtonSetupDTO> keyfobButtonList) {
        this.keyfobButtonList = keyfobButtonList;
    }

    public void updateValues() {
        // Uses setValue, so it must run on the main thread.
        if(keyfobBtnListMLD != null) keyfobBtnListMLD.setValue(keyfobButtonList);
    }

    public MutableLiveData<ArrayList<IKeyfobButtonSetupDTO>> getKeyfobBtnListMLD() {
        // The first call seeds the LiveData with the current list, so an observer gets a value at
        // once.
        if (keyfobBtnListMLD == null) {
            keyfobBtnListMLD = new MutableLiveData<>();
            keyfobBtnListMLD.setValue(keyfobButtonList);
        }
        return keyfobBtnListMLD;
    }
}
