/*
 * Supplies the socket variant of the peripheral control screen's device state. It provides three
 * tab titles, a new fragment per tab, and an on/off request built from the socket's current state.
 * The logical device is read back as a Socket by a cast, isGroup reports false, and checkmark
 * saving yields true without touching the connection.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.socket;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.backend.OnOffRequestSender;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.socket.FragmentPeripheralControlSocketStateTab;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios.FrDeviceScriptList;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelDeviceState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.Observable;

public class VmStateSocket extends PerControlViewModelDeviceState {

    /**
     * Tags the state with the fixed socket value. The three-argument constructor lets a caller
     * pass a different VmPcState for a socket.
     */
    public VmStateSocket(ViewModelControlPeripheral vm, Socket socket) {
        super(vm, socket, VmPcState.VmStateSocket);
    }

    public VmStateSocket(ViewModelControlPeripheral vm, Socket socket, VmPcState state) {
        super(vm, socket, state);
    }

    @Override
    public int[] getNamesId() {
        // These are resource ids for the tab titles, in the order state, scenarios, other. A new
        // array is built on each call.
        int namesId[] = new int[]{R.string.fragment_control_peripheral_tab_state,
                R.string.fragment_control_peripheral_tab_scenarios,
                R.string.fragment_control_peripheral_tab_other
        };
        return namesId;
    }

    @Override
    public Fragment getFragmentStateTab() {
        return new FragmentPeripheralControlSocketStateTab();
    }

    @Override
    public Fragment getFragmentScenariosTab() {
        return new FrDeviceScriptList();
    }

    @Override
    public Fragment getFragmentOtherTab() {
        return new FragmentTabOther();
    }

    public Socket getSocket() {
        // The cast throws ClassCastException if the logical device is not a Socket.
        return (Socket) getLogicalDevice();
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    public void sendOnOffRequest(SmhFragment fragment, ConnectionService service) {
        // Reads the on flag before sending and passes it to OnOffRequestSender together with the
        // socket and isGroup(), which is false here. getSocket() is evaluated again for the call,
        // so the cast runs twice.
        boolean isOn = getSocket().isOn();
        OnOffRequestSender.sendOnOffRequest(getSocket(), isGroup(), isOn, fragment, service);
    }


    @Override
    public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService) {
        // Completes with true immediately, and connectionService is not used.
        return Observable.just(true);
    }
}
