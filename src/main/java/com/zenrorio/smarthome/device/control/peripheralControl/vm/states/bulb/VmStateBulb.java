/*
 * Holds the view model state for a single bulb. It supplies the state, scenarios and other tab
 * fragments, and owns three lazily created models for colour, temperature and brightness that the
 * PcState classes read and update. setBulb stores the device and copies its hue, saturation,
 * temperature and brightness into those models. cleanAll drops the models along with the inherited
 * data, so the next getter builds fresh ones.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.backend.OnOffRequestSender;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb.PeripheralControlNewBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios.FrDeviceScriptList;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelDeviceState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmBrightnessStateBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmColorStateBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmStateBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmTemperatureStateBulb;
import com.zenrorio.smarthome.device.search.dto.Bulb;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

public class VmStateBulb extends PerControlViewModelDeviceState {

    private PcVmStateBulb curState;
    private PcVmBrightnessStateBulb brightnessModel;
    private PcVmColorStateBulb colorModel;
    private PcVmTemperatureStateBulb temperatureModel;

    public VmStateBulb(ViewModelControlPeripheral vm, Bulb bulb) {
        super(vm, bulb, VmPcState.VmStateBulb);
    }

    /**
     * Lets a caller pass a VmPcState type other than the default used above.
     */
    public VmStateBulb(ViewModelControlPeripheral vm, Bulb bulb, VmPcState type) {
        super(vm, bulb, type);
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public Fragment getFragmentStateTab() {
        return new PeripheralControlNewBulb();
    }

    @Override
    public int[] getNamesId() {
        return new int[]{R.string.fragment_control_peripheral_tab_state,
                R.string.fragment_control_peripheral_tab_scenarios,
                R.string.fragment_control_peripheral_tab_other};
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
    public void clearData() {
        cleanAll();
    }

    @Override
    public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService) {
        return Observable.just(true);
    }

    public Bulb getBulb() {
        // Casts the inherited logical device, so anything other than a Bulb given to the
        // constructor or setLogicalDevice fails here with a ClassCastException.
        return (Bulb) getLogicalDevice();
    }

    public void sendOnOffRequest(PeripheralControlNewBulb caller, ConnectionService service) {
        // Hands the bulb, the group flag and the bulb's current on state to the shared sender,
        // along with the calling fragment.
        OnOffRequestSender.sendOnOffRequest(getBulb(), isGroup(), getBulb().isOn(), caller, service);
    }

    public void setBulb(Bulb bulb) {
        // Each getter below creates its model if needed, so setBulb also works right after
        // cleanAll.
        setLogicalDevice(bulb);
        getColorModel().setCurHue(bulb.getHue());
        getColorModel().setCurSaturation(bulb.getSaturation());
        getTemperatureModel().setCurKelvins(bulb.getTemperature());
        getBrightnessModel().setCurBrightness(bulb.getBrightness());
    }

    public void cleanAll() {
        // The inherited data is cleared first, then the models are nulled so stale values are not
        // read back after clearing.
        super.clearData();
        curState = null;
        brightnessModel = null;
        colorModel = null;
        temperatureModel = null;
    }

    public PcVmBrightnessStateBulb getBrightnessModel() {
        // Lazy creation lets the PcState classes call this at any time and get the same instance
        // until cleanAll or the setter replaces it.
        if (brightnessModel == null) {
            brightnessModel = new PcVmBrightnessStateBulb(viewModel);
        }
        return brightnessModel;
    }

    public void setBrightnessModel(PcVmBrightnessStateBulb brightnessModel) {
        this.brightnessModel = brightnessModel;
    }

    public PcVmColorStateBulb getColorModel() {
        if (colorModel == null) {
            colorModel = new PcVmColorStateBulb(viewModel);
        }
        return colorModel;
    }

    public void setColorModel(PcVmColorStateBulb colorModel) {
        this.colorModel = colorModel;
    }

    public PcVmTemperatureStateBulb getTemperatureModel() {
        if (temperatureModel == null) {
            temperatureModel = new PcVmTemperatureStateBulb(viewModel);
        }
        return temperatureModel;
    }

    public void setTemperatureModel(PcVmTemperatureStateBulb temperatureModel) {
        this.temperatureModel = temperatureModel;
    }

    public void setBrightnessVmState() {
        // curState points at one of the three models; these three methods choose which.
        curState = getBrightnessModel();
    }

    public void setColorVmState() {
        curState = getColorModel();
    }

    public void setTemperatureState() {
        curState = getTemperatureModel();
    }
}
