/*
 * Common base for each kind of peripheral control state, created and held by the view model. It
 * stores the logical device and the state kind, and leaves to subclasses the three tab fragments,
 * tab titles, the editable group-or-device record and an extra save step. The view model calls
 * saveDataByCheckmark after its own record save, and the pager asks this class which fragment to
 * build for each tab position.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

public abstract class PerControlViewModelState {
    private LogicalDevice device;
    private VmPcState type;
    protected ViewModelControlPeripheral viewModel;

    public PerControlViewModelState(ViewModelControlPeripheral viewModel, LogicalDevice device, VmPcState curType) {
        this.viewModel = viewModel;
        this.device = device;
        this.type = curType;
    }
    public VmPcState getType() {
        return type;
    }

    public abstract Fragment getFragmentStateTab();
    public abstract Fragment getFragmentScenariosTab();
    public abstract Fragment getFragmentOtherTab();
    public abstract int [] getNamesId();

    abstract public IGroupDev getGroupDev();
    abstract public void setGroupDev(IGroupDev groupDev);

    abstract public Observable<Boolean> saveDataByCheckmark(ConnectionService connectionService);
    abstract public boolean isGroup();


    public LogicalDevice getLogicalDevice() {
        return device;
    }

    protected void setLogicalDevice(LogicalDevice device) {
        this.device = device;
    }

    /**
     * Only the logical device is dropped here; a subclass's own record stays unless the subclass
     * overrides this.
     */
    public void clearData() {
        setLogicalDevice(null);
    }

    /**
     * Position 0 gives the state tab and 1 the scenarios tab; any other value, including a
     * negative one or one past the count, falls through to the other tab.
     */
    public Fragment handleCreateFragmentEvent(int position) {
        Fragment createdFragment;
        if (position == 0) {
            createdFragment = getFragmentStateTab();
        } else if (position == 1) {
            createdFragment = getFragmentScenariosTab();
        } else {
            createdFragment = getFragmentOtherTab();
        }
        return createdFragment;
    }

    /**
     * Fixed at three to match the three tab factories that handleCreateFragmentEvent dispatches
     * to.
     */
    public int getFragmentCount() {
        return 3;
    }



}
